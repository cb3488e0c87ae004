/*
 * Declares the binding type for R.layout.activity_user_xieyi and exposes its CustomTitleBar and
 * WebView as final fields. The static inflate overloads pass the layout id to
 * DataBindingUtil.inflate. The bind overloads wrap an existing root view. Any overload without a
 * DataBindingComponent uses DataBindingUtil.getDefaultComponent(). Subclasses supply both views
 * through the protected constructor.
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
import android.webkit.WebView;

import com.brirarel.neican.R;
import com.brirarel.neican.widget.CustomTitleBar;

public abstract class ActivityUserXieyiBinding extends ViewDataBinding {
    @NonNull
    public final CustomTitleBar customTitle;
    /**
     * Filled from the view with id webview (slot 2 in ActivityUserXieyiBindingImpl). It is not
     * null as long as the layout holds that id.
     */
    @NonNull
    public final WebView webView;
    // inflate methods legacy & attach
    @NonNull
    public static ActivityUserXieyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the component from DataBindingUtil.getDefaultComponent() when none is given.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToParent is true, the inflated root is added to parent; the binding is returned
     * either way.
     */
    @NonNull
    public static ActivityUserXieyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_xieyi
                , parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ActivityUserXieyiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserXieyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, attachToParent is fixed to false.
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_xieyi
                , null, false, bindingComponent);
    }
    public static ActivityUserXieyiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view should be the root inflated from activity_user_xieyi, the layout id passed to bind.
     */
    public static ActivityUserXieyiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if bind returns another binding class. A null result
        // passes through.
        return (ActivityUserXieyiBinding)bind(bindingComponent, view, R.layout.activity_user_xieyi);
    }
    /**
     * The title bar and web view are passed by position after the component, root and local field
     * count; ActivityUserXieyiBindingImpl passes 0 for that count.
     */
    protected ActivityUserXieyiBinding(DataBindingComponent bindingComponent, View root_view, int localFieldCount
        , CustomTitleBar customTitle
        , WebView webView
        ) {
        super(bindingComponent, root_view, localFieldCount);
        this.customTitle = customTitle;
        this.webView = webView;
    }

}
