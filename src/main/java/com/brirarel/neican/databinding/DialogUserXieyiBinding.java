/*
 * Exposes a text view and two buttons from the dialog_user_xieyi layout as typed fields, and
 * provides static factories to inflate or bind that layout. All inflate overloads lead to
 * DataBindingUtil.inflate with R.layout.dialog_user_xieyi; the shorter ones add the default
 * component or a null, unattached parent. The bind overloads use the base class lookup for the
 * same id and cast the result. The generated subclass picks the views for the fields through the
 * protected constructor.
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
import android.widget.Button;
import android.widget.TextView;

import com.brirarel.neican.R;

public abstract class DialogUserXieyiBinding extends ViewDataBinding {
    /**
     * The three fields are final, so each keeps the view assigned at construction.
     */
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button goButton;
    @NonNull
    public final TextView xieyiText;

    /**
     * Stores the views in parameter order; the subclass maps slots 2, 3 and 1 to these three
     * arguments, so the order here and there must agree.
     */
    protected DialogUserXieyiBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button cancelButton, Button goButton, TextView xieyiText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.goButton = goButton;
        this.xieyiText = xieyiText;
    }

    /**
     * Same as the four-argument form, with DataBindingUtil.getDefaultComponent supplying the
     * component.
     */
    @NonNull
    public static DialogUserXieyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUserXieyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This works only while dialog_user_xieyi generates this binding class.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_user_xieyi, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogUserXieyiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with no parent, so attaching the root is up to the caller.
     */
    @NonNull
    public static DialogUserXieyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_user_xieyi, null, false, bindingComponent);
    }

    public static DialogUserXieyiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casting holds only for a view that is the root of an inflated dialog_user_xieyi hierarchy.
     */
    public static DialogUserXieyiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogUserXieyiBinding) bind(bindingComponent, view, R.layout.dialog_user_xieyi);
    }
}
