/*
 * Gives typed access to the two views of activity_invite_rule, a title bar and a WebView, and
 * provides the static inflate and bind entry points for that layout. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_invite_rule, and each bind overload ends in
 * ViewDataBinding.bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The fields are filled by the subclass that the data
 * binding library creates for this layout.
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
 * Holder for the views of activity_invite_rule. All fields are final and set once in the constructor.
 */
public abstract class ActivityInviteRuleBinding extends ViewDataBinding {
    @NonNull
    public final com.brirarel.neican.widget.CustomTitleBar customTitleBar;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * Keeps the views the subclass located. _localFieldCount goes to ViewDataBinding as is;
     * ActivityInviteRuleBindingImpl passes 0.
     */
    protected ActivityInviteRuleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.brirarel.neican.widget.CustomTitleBar customTitleBar, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customTitleBar = customTitleBar;
        this.webView = webView;
    }

    /**
     * Uses the default component. attachToRoot decides whether the new layout is added to root or
     * root only supplies layout parameters.
     */
    @NonNull
    public static ActivityInviteRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The fixed layout id means every inflate overload returns a binding over
     * activity_invite_rule.
     */
    @NonNull
    public static ActivityInviteRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_invite_rule, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInviteRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInviteRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // null and false leave the root without a parent or parent layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_invite_rule, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from activity_invite_rule.
     */
    public static ActivityInviteRuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInviteRuleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Lets the layout id pick the binding class; the cast needs the view to come from
        // activity_invite_rule.
        return (ActivityInviteRuleBinding) bind(bindingComponent, view, R.layout.activity_invite_rule);
    }
}
