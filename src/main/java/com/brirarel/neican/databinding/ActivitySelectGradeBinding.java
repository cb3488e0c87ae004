/*
 * Gives typed access to the views of activity_select_grade: a RecyclerView, a TextView and a
 * Button. It also offers static helpers to inflate that layout or bind an existing view of it.
 * Inflate calls end in DataBindingUtil.inflate with R.layout.activity_select_grade, and bind calls
 * end in ViewDataBinding.bind. ActivitySelectGradeBindingImpl passes the located views into the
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

import com.brirarel.neican.R;

/**
 * Holder for the views of activity_select_grade. All fields are final and set once in the constructor.
 */
public abstract class ActivitySelectGradeBinding extends ViewDataBinding {
    /**
     * Filled from id gao_recycler, slot 1 in ActivitySelectGradeBindingImpl.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView gaoRecycler;
    /**
     * Filled from id jump_text, slot 2; okButton comes from ok_button, slot 3.
     */
    @NonNull
    public final android.widget.TextView jumpText;
    @NonNull
    public final android.widget.Button okButton;

    /**
     * _localFieldCount is the observable-field count given to ViewDataBinding; the Impl passes 0.
     */
    protected ActivitySelectGradeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.RecyclerView gaoRecycler, android.widget.TextView jumpText, android.widget.Button okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gaoRecycler = gaoRecycler;
        this.jumpText = jumpText;
        this.okButton = okButton;
    }

    @NonNull
    public static ActivitySelectGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root is used only for layout parameters; when true, the new
        // tree is added to it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_select_grade, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so the root comes back detached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_select_grade, null, false, bindingComponent);
    }
    public static ActivitySelectGradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectGradeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Valid only for a view that is the root of activity_select_grade.
        return (ActivitySelectGradeBinding) bind(bindingComponent, view, R.layout.activity_select_grade);
    }
}
