/*
 * Declares the title bar, keyword EditText, RecyclerView, refresh layout and grade spinner of the
 * favorite-list layout as final fields, and provides static factories to inflate or attach a
 * binding. All inflate overloads reach DataBindingUtil.inflate with
 * R.layout.activity_my_favorite_list, and both bind overloads reach the inherited bind with the
 * same id. The overloads that take no component pass DataBindingUtil.getDefaultComponent(). A
 * subclass finds the views and fills the fields once through the protected constructor.
 */
package com.brirarel.neican.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brirarel.neican.R;
import com.brirarel.neican.widget.CustomTitleBar;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public abstract class ActivityMyFavoriteListBinding extends ViewDataBinding {
    @NonNull
    public final CustomTitleBar customTitle;
    @NonNull
    public final EditText keywordEdit;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final SmoothRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatSpinner gradeSpinner;

    /**
     * A subclass must pass the five views in this order, with the spinner last.
     */
    protected ActivityMyFavoriteListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CustomTitleBar customTitle
        , EditText keywordEdit
        , RecyclerView recycler
        , SmoothRefreshLayout refreshLayout
        , AppCompatSpinner gradeSpinner
        ) {
        super(bindingComponent, root, localFieldCount);
        this.customTitle = customTitle;
        this.keywordEdit = keywordEdit;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.gradeSpinner = gradeSpinner;
    }

    @NonNull
    public static ActivityMyFavoriteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyFavoriteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Throws ClassCastException if the layout does not map to this binding type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_my_favorite_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
        // Adds the default component and goes through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyFavoriteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add getRoot() to a
        // hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.activity_my_favorite_list, null, false, bindingComponent);
    }
    public static ActivityMyFavoriteListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyFavoriteListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds to an existing view; the cast assumes the activity_my_favorite_list id yields this
        // binding type.
        return (ActivityMyFavoriteListBinding)(bind(bindingComponent, view, R.layout.activity_my_favorite_list));
    }
}
