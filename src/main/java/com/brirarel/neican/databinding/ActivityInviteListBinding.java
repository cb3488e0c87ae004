/*
 * Holds the views of the activity_invite_list layout, which are a title bar, a RecyclerView and a
 * SmoothRefreshLayout, as final public fields. It provides the static inflate and bind entry
 * points for that layout. Each inflate overload reaches DataBindingUtil.inflate with
 * R.layout.activity_invite_list, and each bind overload reaches ViewDataBinding.bind with the same
 * id. The subclass the data binding library builds for this layout is the one that fills the
 * fields. Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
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
 * Holder for the views of activity_invite_list. All fields are final and set once in the constructor.
 */
public abstract class ActivityInviteListBinding extends ViewDataBinding {
    @NonNull
    public final com.brirarel.neican.widget.CustomTitleBar customTitleBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout;

    /**
     * Assigns the views already found by the subclass. _localFieldCount passes straight to
     * ViewDataBinding; ActivityInviteListBindingImpl passes 0.
     */
    protected ActivityInviteListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.brirarel.neican.widget.CustomTitleBar customTitleBar, android.support.v7.widget.RecyclerView recycler, me.dkzwm.widget.srl.SmoothRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customTitleBar = customTitleBar;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add
     * binding.getRoot() itself.
     */
    @NonNull
    public static ActivityInviteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * All other inflate overloads end here or in the two-argument form, and both fix the layout to
     * activity_invite_list.
     */
    @NonNull
    public static ActivityInviteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_invite_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInviteListBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the component overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInviteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Both null and false are passed, so the root view gets no parent and no parent layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_invite_list, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_invite_list.
     */
    public static ActivityInviteListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInviteListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects the binding class. The cast to ActivityInviteListBinding holds
        // only for a view from that layout.
        return (ActivityInviteListBinding) bind(bindingComponent, view, R.layout.activity_invite_list);
    }
}
