/*
 * Exposes the title bar and web view of the activity_user_yinsi layout as typed fields, and
 * provides static factories that either inflate that layout or attach to a hierarchy that is
 * already inflated. Every inflate overload ends in DataBindingUtil.inflate with the same layout
 * id, and the default binding component is filled in when none is given. Both bind overloads go
 * through the base class lookup for that id. The concrete subclass built for the layout supplies
 * the view references through the protected constructor.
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

/**
 * 用户隐私界面的布局
 */
public abstract class ActivityUserYinsiBinding extends ViewDataBinding {
    /**
     * Both view fields are assigned once in the constructor and are final, so a caller may keep
     * the references instead of looking the views up again.
     */
    @NonNull
    public final CustomTitleBar customTitleBar;
    @NonNull
    public final WebView webView;

    /**
     * localFieldCount goes straight to the base class; the subclass in this package passes 0
     * because the layout observes no fields.
     */
    protected ActivityUserYinsiBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CustomTitleBar customTitleBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.customTitleBar = customTitleBar;
        this.webView = webView;
    }

    @NonNull
    public static ActivityUserYinsiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserYinsiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This works only while activity_user_yinsi generates this binding class. Any other
        // layout id here throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_yinsi, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserYinsiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root stays detached and
     * gets no parent layout parameters.
     */
    @NonNull
    public static ActivityUserYinsiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_yinsi, null, false, bindingComponent);
    }

    public static ActivityUserYinsiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast only holds when view is the root of an inflated activity_user_yinsi hierarchy.
     */
    public static ActivityUserYinsiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserYinsiBinding) bind(bindingComponent, view, R.layout.activity_user_yinsi);
    }
}
