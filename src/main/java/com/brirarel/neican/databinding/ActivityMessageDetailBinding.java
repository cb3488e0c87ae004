/*
 * Gives typed access to the views of activity_message_detail: a CustomTitleBar and three TextViews
 * for content, time and title. It also offers static inflate and bind entry points for that
 * layout. The inflate overloads end in DataBindingUtil.inflate with
 * R.layout.activity_message_detail, and the bind overloads end in ViewDataBinding.bind.
 * ActivityMessageDetailBindingImpl supplies the views through the protected constructor.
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
 * Holder for the views of activity_message_detail. All fields are final and set once in the constructor.
 */
public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
    /**
     * Filled from id custom_title, slot 1 of ActivityMessageDetailBindingImpl's array.
     */
    @NonNull
    public final com.brirarel.neican.widget.CustomTitleBar customTitle;
    /**
     * Filled from id tv_content, slot 2; tvTime and tvTitle follow in slots 3 and 4.
     */
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track;
     * ActivityMessageDetailBindingImpl passes 0.
     */
    protected ActivityMessageDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.brirarel.neican.widget.CustomTitleBar customTitle, android.widget.TextView tvContent, android.widget.TextView tvTime, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customTitle = customTitle;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot false only provides layout parameters; the tree is
        // added to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_message_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_message_detail, null, false, bindingComponent);
    }
    public static ActivityMessageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when view is the root of an activity_message_detail hierarchy.
        return (ActivityMessageDetailBinding) bind(bindingComponent, view, R.layout.activity_message_detail);
    }
}
