/*
 * Gives typed access to the views of activity_seting: a CustomTitleBar, a Switch and a version
 * TextView. It also provides static helpers to inflate that layout or bind an existing view of it.
 * All inflate overloads reach DataBindingUtil.inflate with R.layout.activity_seting, and both bind
 * overloads reach ViewDataBinding.bind. ActivitySetingBindingImpl supplies the views through the
 * protected constructor.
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

import com.brirarel.neican.R;

/**
 * Holder for the views of activity_seting. All fields are final and set once in the constructor.
 */
public abstract class ActivitySetingBinding extends ViewDataBinding {
    /**
     * Filled from id custom_title_bar, slot 1 in ActivitySetingBindingImpl.
     */
    @NonNull
    public final com.brirarel.neican.widget.CustomTitleBar customTitleBar;
    /**
     * Filled from id switch_button, slot 2; versionText comes from version_text, slot 3.
     */
    @NonNull
    public final android.widget.Switch switchButton;
    @NonNull
    public final android.widget.TextView versionText;

    /**
     * _localFieldCount becomes ViewDataBinding's observable-field count; the Impl passes 0.
     */
    protected ActivitySetingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.brirarel.neican.widget.CustomTitleBar customTitleBar, android.widget.Switch switchButton, android.widget.TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customTitleBar = customTitleBar;
        this.switchButton = switchButton;
        this.versionText = versionText;
    }

    @NonNull
    public static ActivitySetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default DataBindingComponent, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_seting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_seting, null, false, bindingComponent);
    }
    public static ActivitySetingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast requires view to be the root of an activity_seting hierarchy.
        return (ActivitySetingBinding) bind(bindingComponent, view, R.layout.activity_seting);
    }
}
