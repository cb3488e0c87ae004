/*
 * Declares the title bar, empty-state LinearLayout, RecyclerView and refresh layout of the
 * favorites layout as final fields, along with static factories that inflate or attach a binding.
 * Every inflate overload reaches DataBindingUtil.inflate with R.layout.activity_my_favorite, and
 * both bind overloads reach the inherited bind with that id. The overloads that take no component
 * insert DataBindingUtil.getDefaultComponent(). The fields are assigned once, in the protected
 * constructor.
 */
package com.brirarel.neican.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brirarel.neican.R;
import com.brirarel.neican.widget.CustomTitleBar;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class ActivityMyFavoriteBinding extends ViewDataBinding {
    @NonNull
    public final CustomTitleBar customTitle;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmoothRefreshLayout refreshLayout;

    /**
     * Stores the views a subclass has already found; it passes localFieldCount on and does no
     * lookup of its own.
     */
    protected ActivityMyFavoriteBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CustomTitleBar customTitle
        , LinearLayout emptyLayout
        , RecyclerView recycler
        , SmoothRefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.customTitle = customTitle;
        this.emptyLayout = emptyLayout;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so all three-argument calls share one inflate
        // path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Throws ClassCastException if the layout yields a different binding type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_my_favorite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the caller places getRoot() in a hierarchy,
        // for example as an activity's content view.
        return DataBindingUtil.inflate(inflater, R.layout.activity_my_favorite, null, false, bindingComponent);
    }
    public static ActivityMyFavoriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyFavoriteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the layout id resolving to this binding type.
        return (ActivityMyFavoriteBinding)(bind(bindingComponent, view, R.layout.activity_my_favorite));
    }
}
