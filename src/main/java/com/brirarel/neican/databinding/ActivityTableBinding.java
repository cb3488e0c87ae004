/*
 * Gives typed, final access to the title bar and RecyclerView of the activity_table layout. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.activity_table. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent(), or a null parent with attachToRoot
 * false. bind wraps a view that is already inflated, and a concrete subclass passes the two views
 * to the protected constructor.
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
 * Holder for the views of activity_table. All fields are final and set once in the constructor.
 */
public abstract class ActivityTableBinding extends ViewDataBinding {
    @NonNull
    public final com.brirarel.neican.widget.CustomTitleBar titleBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * Stores the views it is given without checking them; the caller decides which view becomes
     * titleBar and which recyclerView.
     */
    protected ActivityTableBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.brirarel.neican.widget.CustomTitleBar titleBar, android.support.v7.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates so that all inflate paths share the single four-argument call into
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_table, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the returned root is attached nowhere; the caller must add it to a
        // container itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_table, null, false, bindingComponent);
    }
    public static ActivityTableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTableBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks which binding class to build; the cast assumes the view is the root
        // of an activity_table layout.
        return (ActivityTableBinding) bind(bindingComponent, view, R.layout.activity_table);
    }
}
