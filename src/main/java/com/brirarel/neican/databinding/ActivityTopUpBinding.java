/*
 * Declares the binding type for R.layout.activity_top_up and holds thirteen final view references:
 * the title bar, images, a RelativeLayout, a RecyclerView and several TextViews. The static
 * inflate and bind overloads pass the layout id to DataBindingUtil and use the default component
 * when none is given. A subclass fills every field through the protected constructor, which takes
 * the views as positional arguments after the component, root and local field count. The layout
 * declares no variables, so the class offers no setters.
 */
package com.brirarel.neican.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirarel.neican.R;
import com.brirarel.neican.widget.CustomTitleBar;

public abstract class ActivityTopUpBinding extends ViewDataBinding {
    /**
     * All of these fields are final and set once in the constructor. They are not null as long as
     * the layout holds each id.
     */
    @NonNull
    public final CustomTitleBar customTitle;
    @NonNull
    public final ImageView ivUserHead;
    @NonNull
    public final RelativeLayout reUserInfo;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvExpiresName;
    @NonNull
    public final TextView tvHour;
    @NonNull
    public final TextView tvMinute;
    @NonNull
    public final TextView tvOpen;
    @NonNull
    public final TextView tvSecond;
    /**
     * Filled from the view with id tv_status, which ActivityTopUpBindingImpl casts to ImageView.
     */
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUserName;
    // inflate methods legacy & attach
    @NonNull
    public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the component from DataBindingUtil.getDefaultComponent() when none is given.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * If attachToParent is true, the inflated root is added to parent; the binding is returned
     * either way.
     */
    @NonNull
    public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_top_up
                , parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root is not attached, so attachToParent is passed as false.
        return DataBindingUtil.inflate(inflater, R.layout.activity_top_up
                , null, false, bindingComponent);
    }
    /**
     * The view should be the root inflated from activity_top_up, the layout id that bind receives.
     */
    public static ActivityTopUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTopUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if bind returns another binding class. A null result
        // passes through.
        return (ActivityTopUpBinding)bind(bindingComponent, view, R.layout.activity_top_up);
    }
    /**
     * Views are matched by position alone. Every caller, such as ActivityTopUpBindingImpl, must
     * pass them in exactly this parameter order, or views of the same type, such as two TextViews,
     * end up swapped in silence.
     */
    protected ActivityTopUpBinding(DataBindingComponent bindingComponent, View root_view, int localFieldCount
        , CustomTitleBar customTitle
        , ImageView ivUserHead
        , RelativeLayout reUserInfo
        , RecyclerView recycler
        , TextView tvDay
        , TextView tvExpiresName
        , TextView tvHour
        , TextView tvMinute
        , TextView tvOpen
        , TextView tvSecond
        , ImageView ivStatus
        , TextView tvTime
        , TextView tvUserName
        ) {
        super(bindingComponent, root_view, localFieldCount);
        this.customTitle = customTitle;
        this.ivUserHead = ivUserHead;
        this.reUserInfo = reUserInfo;
        this.recycler = recycler;
        this.tvDay = tvDay;
        this.tvExpiresName = tvExpiresName;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvOpen = tvOpen;
        this.tvSecond = tvSecond;
        this.ivStatus = ivStatus;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
    }

}
