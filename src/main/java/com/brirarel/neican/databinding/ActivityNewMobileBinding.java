/*
 * Declares the title bar, the code and new-mobile EditTexts and the get-code TextView of the
 * new-mobile layout as final fields, and offers static factories to inflate or attach a binding.
 * Every inflate overload ends in DataBindingUtil.inflate with R.layout.activity_new_mobile, and
 * both bind overloads end in the inherited bind with that id. Overloads that take no component
 * pass DataBindingUtil.getDefaultComponent(). The protected constructor fills the fields once.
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
import android.widget.EditText;
import android.widget.TextView;

import com.brirarel.neican.R;
import com.brirarel.neican.widget.CustomTitleBar;

public abstract class ActivityNewMobileBinding extends ViewDataBinding {
    @NonNull
    public final CustomTitleBar customTitle;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final EditText newMobileEdit;
    @NonNull
    public final TextView getCodeText;

    /**
     * codeEdit and newMobileEdit share the EditText type, so a subclass that swaps them still
     * compiles; the order here, code before new mobile, must be kept.
     */
    protected ActivityNewMobileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CustomTitleBar customTitle
        , EditText codeEdit
        , EditText newMobileEdit
        , TextView getCodeText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.customTitle = customTitle;
        this.codeEdit = codeEdit;
        this.newMobileEdit = newMobileEdit;
        this.getCodeText = getCodeText;
    }

    @NonNull
    public static ActivityNewMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so three-argument calls share one path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Throws ClassCastException if the layout maps to another binding type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_new_mobile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the caller adds getRoot() to a hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.activity_new_mobile, null, false, bindingComponent);
    }
    public static ActivityNewMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewMobileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view; the cast assumes activity_new_mobile resolves to this binding
        // type.
        return (ActivityNewMobileBinding)(bind(bindingComponent, view, R.layout.activity_new_mobile));
    }
}
