/*
 * Declares the change-mobile button, title bar and mobile text view of the mobile layout as final
 * fields, plus static factories that return a binding for it. All four inflate overloads reach
 * DataBindingUtil.inflate with R.layout.activity_mobile, either directly or through an overload
 * that adds the default component. The two bind overloads reach the inherited bind the same way.
 * The fields are set once, in the protected constructor that a subclass calls.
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
import com.brirarel.neican.widget.CustomTitleBar;

public abstract class ActivityMobileBinding extends ViewDataBinding {
    @NonNull
    public final Button changeMobileButton;
    @NonNull
    public final CustomTitleBar customTitle;
    @NonNull
    public final TextView mobileText;

    /**
     * The parameter order is button, title, text, so a subclass must pass the views in this order
     * whatever their positions in the layout.
     */
    protected ActivityMobileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button changeMobileButton
        , CustomTitleBar customTitle
        , TextView mobileText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.changeMobileButton = changeMobileButton;
        this.customTitle = customTitle;
        this.mobileText = mobileText;
    }

    @NonNull
    public static ActivityMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent(), so callers that have no component share
        // the four-argument path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Throws ClassCastException if the layout does not produce this binding type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_mobile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_mobile, null, false, bindingComponent);
    }
    /**
     * Attaches to a view that already exists instead of inflating one; the view is expected to
     * come from activity_mobile.
     */
    public static ActivityMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMobileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMobileBinding)(bind(bindingComponent, view, R.layout.activity_mobile));
    }
}
