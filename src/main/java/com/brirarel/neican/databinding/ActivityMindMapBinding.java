/*
 * Holds the title bar and web view of the mind-map layout as final fields and offers static
 * factories that produce a binding for it. Each inflate overload ends in DataBindingUtil.inflate
 * with R.layout.activity_mind_map, and each bind overload ends in the inherited bind with the same
 * id. Overloads that take no component pass DataBindingUtil.getDefaultComponent(). A subclass sets
 * the fields once through the protected constructor.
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
import com.brirarel.neican.widget.CustomTitleBar;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityMindMapBinding extends ViewDataBinding {
    @NonNull
    public final CustomTitleBar customTitle;
    @NonNull
    public final WebView webView;

    /**
     * The views arrive already found by the subclass; this constructor only stores them and
     * forwards localFieldCount.
     */
    protected ActivityMindMapBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CustomTitleBar customTitle
        , WebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.customTitle = customTitle;
        this.webView = webView;
    }

    @NonNull
    public static ActivityMindMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMindMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Throws ClassCastException if the layout resolves to a binding of another type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_mind_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMindMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMindMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the returned root has no parent, so the
        // caller must add getRoot() to a view hierarchy itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_mind_map, null, false, bindingComponent);
    }
    public static ActivityMindMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMindMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this type, so the layout id must resolve to an
        // ActivityMindMapBinding.
        return (ActivityMindMapBinding)(bind(bindingComponent, view, R.layout.activity_mind_map));
    }
}
