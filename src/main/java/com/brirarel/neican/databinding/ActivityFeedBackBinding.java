/*
 * Declares the seven views of activity_feed_back, two of them RecyclerViews, and offers static
 * factories that return the concrete binding. Inflate calls reach DataBindingUtil and bind calls
 * reach ViewDataBinding.bind. In both cases DataBinderMapper picks ActivityFeedBackBindingImpl for
 * this layout id, and that subclass locates the views and passes them in field order.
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
 * Holder for the views of activity_feed_back. All fields are final and set once in the constructor.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView addImageView;
    @NonNull
    public final android.widget.EditText contentEdit;
    @NonNull
    public final android.widget.TextView contentLengthText;
    @NonNull
    public final com.brirarel.neican.widget.CustomTitleBar customTitleBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView photoRecycler;
    @NonNull
    public final android.widget.TextView picLengthText;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;

    /**
     * The parameter order must match the subclass, which passes slots 1 to 7 of its array straight
     * through.
     */
    protected ActivityFeedBackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView addImageView, android.widget.EditText contentEdit, android.widget.TextView contentLengthText, com.brirarel.neican.widget.CustomTitleBar customTitleBar, android.support.v7.widget.RecyclerView photoRecycler, android.widget.TextView picLengthText, android.support.v7.widget.RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImageView = addImageView;
        this.contentEdit = contentEdit;
        this.contentLengthText = contentLengthText;
        this.customTitleBar = customTitleBar;
        this.photoRecycler = photoRecycler;
        this.picLengthText = picLengthText;
        this.recycler = recycler;
    }

    /**
     * Adds DataBindingUtil's default component and delegates to the overload below.
     */
    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_feed_back and binds it through the mapper. With attachToRoot true the new
     * tree is added to root; with false, root is used only for layout params, and only when it is
     * non-null.
     */
    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_feed_back, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the root gets no layout params from a container, and the caller must attach
     * it.
     */
    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_feed_back, null, false, bindingComponent);
    }
    public static ActivityFeedBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the mapper returning ActivityFeedBackBindingImpl for this id, and a view
     * tagged for another layout makes the mapper throw before the cast.
     */
    public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFeedBackBinding) bind(bindingComponent, view, R.layout.activity_feed_back);
    }
}
