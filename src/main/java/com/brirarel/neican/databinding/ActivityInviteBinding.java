/*
 * Exposes the views of the activity_invite layout as typed public fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate variant ends in DataBindingUtil.inflate with R.layout.activity_invite, and every bind
 * variant ends in ViewDataBinding.bind with the same id. The concrete subclass that the data
 * binding library builds for that layout is what fills the fields. Variants without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(), so a caller that needs a custom
 * component must use the four-argument inflate or the two-argument bind.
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
 * Holder for the views of activity_invite. All fields are final and set once in the constructor.
 */
public abstract class ActivityInviteBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView currentInviteNumText;
    @NonNull
    public final com.brirarel.neican.widget.CustomTitleBar customTitleBar;
    @NonNull
    public final android.widget.TextView freeNumText;
    @NonNull
    public final android.widget.TextView giveNumText;
    @NonNull
    public final android.widget.TextView inviteCodeText;
    @NonNull
    public final android.widget.TextView invitePersonNumText;
    @NonNull
    public final android.widget.LinearLayout inviteRuleLayout;
    @NonNull
    public final android.widget.Button lookButton;
    @NonNull
    public final android.widget.TextView surplusNumText;

    /**
     * Stores each view the subclass has already located. _localFieldCount goes to ViewDataBinding
     * unchanged and sizes its table of observed fields; ActivityInviteBindingImpl passes 0.
     */
    protected ActivityInviteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView currentInviteNumText, com.brirarel.neican.widget.CustomTitleBar customTitleBar, android.widget.TextView freeNumText, android.widget.TextView giveNumText, android.widget.TextView inviteCodeText, android.widget.TextView invitePersonNumText, android.widget.LinearLayout inviteRuleLayout, android.widget.Button lookButton, android.widget.TextView surplusNumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentInviteNumText = currentInviteNumText;
        this.customTitleBar = customTitleBar;
        this.freeNumText = freeNumText;
        this.giveNumText = giveNumText;
        this.inviteCodeText = inviteCodeText;
        this.invitePersonNumText = invitePersonNumText;
        this.inviteRuleLayout = inviteRuleLayout;
        this.lookButton = lookButton;
        this.surplusNumText = surplusNumText;
    }

    /**
     * Uses the default component. With attachToRoot true the inflated layout is added to root.
     * With false, root only supplies layout parameters. A null root gives a detached view.
     */
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id is fixed here, so the binding returned always holds activity_invite views
     * whichever overload the caller starts from.
     */
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_invite, root, attachToRoot, bindingComponent);
    }
    /**
     * Gives a root with no parent, for callers that add it themselves, for example through
     * setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing null and false means no parent layout parameters are applied to the root view.
     */
    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_invite, null, false, bindingComponent);
    }
    /**
     * For a view that was already inflated from activity_invite; uses the default component.
     */
    public static ActivityInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id tells ViewDataBinding which binding class to build for the view. The cast
     * holds only when the view really comes from activity_invite.
     */
    public static ActivityInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInviteBinding) bind(bindingComponent, view, R.layout.activity_invite);
    }
}
