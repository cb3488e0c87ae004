/*
 * Offers typed fields for the eleven views of activity_login, among them three EditTexts, a
 * get-code text, an invite-code CheckBox with its container and divider line, and a login Button.
 * It also provides the static inflate and bind factories for that layout. Inflate overloads end in
 * DataBindingUtil.inflate with R.layout.activity_login, and bind overloads end in
 * ViewDataBinding.bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass built for this layout fills the fields.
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
 * Holder for the views of activity_login. All fields are final and set once in the constructor.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btLogin;
    @NonNull
    public final android.widget.ImageView cb;
    @NonNull
    public final android.widget.CheckBox cbInviteCode;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etInvite;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.ImageView ivCha;
    @NonNull
    public final android.view.View lineInviteCode;
    @NonNull
    public final android.widget.LinearLayout llInvite;
    @NonNull
    public final android.widget.TextView tvGetCode;
    @NonNull
    public final android.widget.TextView tvXieyi;

    /**
     * Saves each view from the subclass. cb is typed as ImageView and lineInviteCode as a plain
     * View, so only View methods are available on it. _localFieldCount goes to ViewDataBinding;
     * ActivityLoginBindingImpl passes 0.
     */
    protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btLogin, android.widget.ImageView cb, android.widget.CheckBox cbInviteCode, android.widget.EditText etCode, android.widget.EditText etInvite, android.widget.EditText etPhone, android.widget.ImageView ivCha, android.view.View lineInviteCode, android.widget.LinearLayout llInvite, android.widget.TextView tvGetCode, android.widget.TextView tvXieyi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btLogin = btLogin;
        this.cb = cb;
        this.cbInviteCode = cbInviteCode;
        this.etCode = etCode;
        this.etInvite = etInvite;
        this.etPhone = etPhone;
        this.ivCha = ivCha;
        this.lineInviteCode = lineInviteCode;
        this.llInvite = llInvite;
        this.tvGetCode = tvGetCode;
        this.tvXieyi = tvXieyi;
    }

    /**
     * Default-component form. attachToRoot chooses between adding the layout to root and using
     * root only for layout parameters.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The fixed activity_login id makes every inflate path yield a binding over that layout.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // null and false give a root with no parent and no parent layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }
    /**
     * Attaches to a view already inflated from activity_login.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the binding class; the cast holds only for a view inflated from
        // activity_login.
        return (ActivityLoginBinding) bind(bindingComponent, view, R.layout.activity_login);
    }
}
