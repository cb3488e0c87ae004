/*
 * Holds typed references to the views of the fragment_home layout and offers static factories to
 * inflate or bind it. The views are two RecyclerViews, two ImageViews, two LinearLayouts, a
 * ViewFlipper, a SmoothRefreshLayout and a TextView. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.fragment_home; shorter forms add the default component or
 * a null parent with attachToRoot false. The bind overloads resolve that same layout through the
 * base class and cast the result. The generated subclass supplies the views through the protected
 * constructor, whose parameter order both classes must share.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.brirarel.neican.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * The nine view fields are final and NonNull, and each is set once in the constructor.
     */
    @NonNull
    public final RecyclerView coursesRecycler;
    @NonNull
    public final ImageView managementIcon;
    @NonNull
    public final ImageView messageIcon;
    @NonNull
    public final LinearLayout messageLayout;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final ViewFlipper nearbyFlipper;
    @NonNull
    public final RecyclerView recommendRecycler;
    @NonNull
    public final SmoothRefreshLayout refreshLayout;
    @NonNull
    public final TextView gradeText;

    /**
     * Stores views in parameter order. The subclass passes slots 6, 4, 3, 7, 2, 8, 9, 5 and 1 in
     * that order, so changing the order here means changing its super call to match.
     */
    protected FragmentHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView coursesRecycler, ImageView managementIcon, ImageView messageIcon, LinearLayout messageLayout, LinearLayout searchLayout, ViewFlipper nearbyFlipper, RecyclerView recommendRecycler, SmoothRefreshLayout refreshLayout, TextView gradeText) {
        super(bindingComponent, root, localFieldCount);
        this.coursesRecycler = coursesRecycler;
        this.managementIcon = managementIcon;
        this.messageIcon = messageIcon;
        this.messageLayout = messageLayout;
        this.searchLayout = searchLayout;
        this.nearbyFlipper = nearbyFlipper;
        this.recommendRecycler = recommendRecycler;
        this.refreshLayout = refreshLayout;
        this.gradeText = gradeText;
    }

    /**
     * Equivalent to the four-argument form with DataBindingUtil.getDefaultComponent as the
     * component.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This works only while fragment_home generates this binding class. Any other layout
        // id throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is detached and the caller
        // attaches it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }

    /**
     * Fills in the default component and delegates to the two-argument bind.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for a view that is the root of an inflated fragment_home hierarchy.
     */
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding) bind(bindingComponent, view, R.layout.fragment_home);
    }
}
