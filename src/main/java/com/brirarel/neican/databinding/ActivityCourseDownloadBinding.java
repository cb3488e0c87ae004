/*
 * Abstract binding for the course download layout, exposing four of its views as public final
 * fields. Every inflate and bind overload ends in DataBindingUtil with
 * R.layout.activity_course_download. A subclass constructor supplies the views already cast, in
 * parameter order.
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

public abstract class ActivityCourseDownloadBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button copyButton;
    @NonNull
    public final com.brirarel.neican.widget.CustomTitleBar titleBar;
    @NonNull
    public final TextView downloadAddressText;
    @NonNull
    public final TextView codeText;

    /**
     * The views arrive already cast by the subclass, and _localFieldCount goes to ViewDataBinding
     * unchanged. Because the fields are final, they stay fixed for the binding's lifetime.
     */
    protected ActivityCourseDownloadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button copyButton, com.brirarel.neican.widget.CustomTitleBar titleBar, TextView downloadAddressText, TextView codeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyButton = copyButton;
        this.titleBar = titleBar;
        this.downloadAddressText = downloadAddressText;
        this.codeText = codeText;
    }

    @NonNull
    public static ActivityCourseDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the full form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id is fixed here, so the returned binding always belongs to
     * activity_course_download, whatever root is given.
     */
    @NonNull
    public static ActivityCourseDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_course_download, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCourseDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This inflates with a null parent and attachToRoot false, so the caller must add the returned
     * root view to a hierarchy itself.
     */
    @NonNull
    public static ActivityCourseDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_course_download, null, false, bindingComponent);
    }
    public static ActivityCourseDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This binds to a view that was already inflated. Since the result is cast to this type, view
     * is expected to be the root of an activity_course_download layout.
     */
    public static ActivityCourseDownloadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCourseDownloadBinding)bind(bindingComponent, view, R.layout.activity_course_download);
    }
}
