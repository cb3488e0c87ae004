/*
 * Gives typed access to the views of activity_message_notification: a CustomTitleBar, a
 * RecyclerView and a SmoothRefreshLayout. It also provides static ways to inflate that layout or
 * bind an existing view of it. Every inflate overload resolves to DataBindingUtil.inflate with
 * R.layout.activity_message_notification, and every bind overload resolves to
 * ViewDataBinding.bind. The three views are handed in once through the protected constructor by
 * the concrete subclass.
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
 * Holder for the views of activity_message_notification. All fields are final and set once in the constructor.
 */
public abstract class ActivityMessageNotificationBinding extends ViewDataBinding {
    @NonNull
    public final com.brirarel.neican.widget.CustomTitleBar titleBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Typed as me.dkzwm.widget.srl.SmoothRefreshLayout, so callers use that library's refresh API
     * on it.
     */
    @NonNull
    public final me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
     * subclass will track.
     */
    protected ActivityMessageNotificationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.brirarel.neican.widget.CustomTitleBar titleBar, android.support.v7.widget.RecyclerView recyclerView, me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root; when false, a non-null
        // root only shapes the layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_message_notification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes to the two-argument form, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false returns a detached root with no parent layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_message_notification, null, false, bindingComponent);
    }
    public static ActivityMessageNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view is the root of an activity_message_notification hierarchy.
        return (ActivityMessageNotificationBinding) bind(bindingComponent, view, R.layout.activity_message_notification);
    }
}
