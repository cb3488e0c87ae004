/*
 * Variable ids for the bindings; each value is also the index of its name in DataBinderMapper's
 * table, where slot 1 is empty.
 */
package com.brirarel.neican;

/**
 * Binding variable ids, as the Impl classes use them (ActivityUserInfoBindingImpl,
 * ActivityCourseDetailBindingImpl).
 */
public class BR {
    public static final int _all = 0;
    public static final int phone = 2;
    public static final int courseDetail = 3;
    public static final int sex = 4;
    public static final int name = 5;
}
