/*
 * Holds typed references to the views of the fragment_crowdfunding layout: a title bar, a
 * SmoothRefreshLayout, a RecyclerView, two LinearLayouts and two TextViews. It also offers static
 * factories that inflate or bind that layout. The inflate overloads all end in
 * DataBindingUtil.inflate with R.layout.fragment_crowdfunding; shorter forms fill in the default
 * component or a null, unattached parent. The bind overloads resolve the same layout id through
 * the base class and cast the result. The concrete subclass supplies the views through the
 * protected constructor, so the parameter order here is the contract between the two classes.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirarel.neican.R;
import com.brirarel.neican.widget.CustomTitleBar;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class FragmentCrowdfundingBinding extends ViewDataBinding {
    /**
     * All seven fields are final and annotated NonNull, and each is assigned once in the
     * constructor.
     */
    @NonNull
    public final LinearLayout crowdButtonLayout;
    @NonNull
    public final CustomTitleBar titleBar;
    @NonNull
    public final LinearLayout crowdSuccessLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmoothRefreshLayout refreshLayout;
    @NonNull
    public final TextView numText;
    @NonNull
    public final TextView sssText;

    /**
     * Views are stored in parameter order. The subclass passes slots 7, 1, 2, 6, 5, 3 and 4 in
     * that order, so reordering parameters here requires the same change in its super call.
     */
    protected FragmentCrowdfundingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout crowdButtonLayout, CustomTitleBar titleBar, LinearLayout crowdSuccessLayout, RecyclerView recyclerView, SmoothRefreshLayout refreshLayout, TextView numText, TextView sssText) {
        super(bindingComponent, root, localFieldCount);
        this.crowdButtonLayout = crowdButtonLayout;
        this.titleBar = titleBar;
        this.crowdSuccessLayout = crowdSuccessLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.numText = numText;
        this.sssText = sssText;
    }

    /**
     * Delegates to the four-argument form with DataBindingUtil.getDefaultComponent.
     */
    @NonNull
    public static FragmentCrowdfundingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCrowdfundingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This works only while fragment_crowdfunding generates this binding class. Any other
        // layout id throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_crowdfunding, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCrowdfundingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the fragment root is returned detached.
     */
    @NonNull
    public static FragmentCrowdfundingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_crowdfunding, null, false, bindingComponent);
    }

    /**
     * Uses the default component; otherwise identical to the two-argument bind.
     */
    public static FragmentCrowdfundingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only when view is the root of an inflated fragment_crowdfunding hierarchy.
     */
    public static FragmentCrowdfundingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCrowdfundingBinding) bind(bindingComponent, view, R.layout.fragment_crowdfunding);
    }
}
