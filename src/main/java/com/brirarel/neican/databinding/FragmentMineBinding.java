/*
 * Exposes the sixteen views of the fragment_mine layout as final, typed fields: one Button, one
 * ImageView, seven LinearLayouts and seven TextViews. The static inflate overloads all end in
 * DataBindingUtil.inflate with R.layout.fragment_mine. They supply the default
 * DataBindingComponent when none is passed, and a null, unattached parent when no parent is
 * passed. bind wraps an already inflated view, and a concrete subclass locates the views and hands
 * them to the protected constructor in a fixed order.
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
 * Holder for the views of fragment_mine. All fields are final and set once in the constructor.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    /**
     * Fields are declared in alphabetical id order, the same order as the constructor parameters
     * and the slots 1 to 16 filled by FragmentMineBindingImpl.
     */
    @NonNull
    public final android.widget.Button btExit;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.LinearLayout llAccountSecurity;
    @NonNull
    public final android.widget.LinearLayout llFavorite;
    @NonNull
    public final android.widget.LinearLayout llFeedBack;
    @NonNull
    public final android.widget.LinearLayout llInvite;
    @NonNull
    public final android.widget.LinearLayout llSignIn;
    @NonNull
    public final android.widget.LinearLayout llUpdata;
    @NonNull
    public final android.widget.LinearLayout llUserInfo;
    @NonNull
    public final android.widget.TextView tvExpirationTime;
    @NonNull
    public final android.widget.TextView tvOpenVip;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.TextView tvUserType;
    @NonNull
    public final android.widget.TextView tvUserXieyi;
    @NonNull
    public final android.widget.TextView tvUserYinsi;
    @NonNull
    public final android.widget.TextView tvVersion;

    /**
     * Parameter order is the contract with callers: seven LinearLayouts and then seven TextViews
     * arrive in a row. Swapping two of the same type still compiles but wires, say, llFavorite to
     * the view meant for llFeedBack. Nothing here checks for null.
     */
    protected FragmentMineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btExit, android.widget.ImageView ivHead, android.widget.LinearLayout llAccountSecurity, android.widget.LinearLayout llFavorite, android.widget.LinearLayout llFeedBack, android.widget.LinearLayout llInvite, android.widget.LinearLayout llSignIn, android.widget.LinearLayout llUpdata, android.widget.LinearLayout llUserInfo, android.widget.TextView tvExpirationTime, android.widget.TextView tvOpenVip, android.widget.TextView tvUserName, android.widget.TextView tvUserType, android.widget.TextView tvUserXieyi, android.widget.TextView tvUserYinsi, android.widget.TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btExit = btExit;
        this.ivHead = ivHead;
        this.llAccountSecurity = llAccountSecurity;
        this.llFavorite = llFavorite;
        this.llFeedBack = llFeedBack;
        this.llInvite = llInvite;
        this.llSignIn = llSignIn;
        this.llUpdata = llUpdata;
        this.llUserInfo = llUserInfo;
        this.tvExpirationTime = tvExpirationTime;
        this.tvOpenVip = tvOpenVip;
        this.tvUserName = tvUserName;
        this.tvUserType = tvUserType;
        this.tvUserXieyi = tvUserXieyi;
        this.tvUserYinsi = tvUserYinsi;
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates, so every inflate path reaches
        // DataBindingUtil through one call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached root that the caller must add
        // to a container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mine, null, false, bindingComponent);
    }
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects which binding class the library builds; the cast assumes the view
        // is the root of a fragment_mine layout.
        return (FragmentMineBinding) bind(bindingComponent, view, R.layout.fragment_mine);
    }
}
