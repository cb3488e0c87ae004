/*
 * Abstract binding for the course list layout, holding its search row, refresh container and list
 * as public final views. The inflate and bind overloads all reach DataBindingUtil with
 * R.layout.activity_course_list. A subclass constructor supplies the views already cast.
 */
package com.brirarel.neican.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirarel.neican.R;

public abstract class ActivityCourseListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText searchEdit;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    /**
     * This field is typed as the library's SmoothRefreshLayout, so callers get its API without a
     * cast.
     */
    @NonNull
    public final me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final TextView cancelText;

    /**
     * Each view is stored once. Because the fields are final, the binding keeps these exact
     * instances for its lifetime.
     */
    protected ActivityCourseListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.EditText searchEdit, android.widget.LinearLayout searchLayout, me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout, android.support.v7.widget.RecyclerView recyclerView, TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.searchLayout = searchLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.cancelText = cancelText;
    }

    @NonNull
    public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id is fixed, so this binding can only come from activity_course_list.
     */
    @NonNull
    public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_course_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent with attachToRoot false leaves attaching the root view to the caller.
     */
    @NonNull
    public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_course_list, null, false, bindingComponent);
    }
    public static ActivityCourseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result is cast to this type, so view is expected to be the root of an
     * activity_course_list layout.
     */
    public static ActivityCourseListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCourseListBinding)bind(bindingComponent, view, R.layout.activity_course_list);
    }
}
