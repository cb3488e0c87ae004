/*
 * Abstract binding for the course manager layout, exposing two RecyclerViews, a CustomTitleBar and
 * a TextView as public final fields. All inflate and bind overloads pass
 * R.layout.activity_course_manager to DataBindingUtil. The subclass constructor fills the fields
 * in parameter order.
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

public abstract class ActivityCourseManagerBinding extends ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.RecyclerView currentRecycler;
    @NonNull
    public final com.brirarel.neican.widget.CustomTitleBar titleBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView moreRecycler;
    @NonNull
    public final TextView moreText;

    /**
     * Both RecyclerView parameters have the same type. Swapping them at the call site still
     * compiles but binds each list to the other's field.
     */
    protected ActivityCourseManagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.RecyclerView currentRecycler, com.brirarel.neican.widget.CustomTitleBar titleBar, android.support.v7.widget.RecyclerView moreRecycler, TextView moreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentRecycler = currentRecycler;
        this.titleBar = titleBar;
        this.moreRecycler = moreRecycler;
        this.moreText = moreText;
    }

    @NonNull
    public static ActivityCourseManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id is fixed to activity_course_manager, so the result always belongs to that
     * layout.
     */
    @NonNull
    public static ActivityCourseManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_course_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCourseManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent and attachToRoot false, the caller attaches the returned root itself.
     */
    @NonNull
    public static ActivityCourseManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_course_manager, null, false, bindingComponent);
    }
    public static ActivityCourseManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result is cast to this type, so view is expected to be the root of an
     * activity_course_manager layout.
     */
    public static ActivityCourseManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCourseManagerBinding)bind(bindingComponent, view, R.layout.activity_course_manager);
    }
}
