/*
 * Declares the six views of activity_creat_note and the factory methods that produce a concrete
 * binding for it. Every inflate and bind overload ends at DataBindingUtil or ViewDataBinding.bind
 * with this layout's id, where DataBinderMapper returns ActivityCreatNoteBindingImpl. That
 * subclass finds the views and passes them to the constructor here in field order.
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
 * Holder for the views of activity_creat_note. All fields are final and set once in the constructor.
 */
public abstract class ActivityCreatNoteBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btNext;
    @NonNull
    public final com.brirarel.neican.widget.CustomTitleBar customTitle;
    @NonNull
    public final android.widget.LinearLayout llSelectGrade;
    @NonNull
    public final android.widget.LinearLayout llSelectSubject;
    @NonNull
    public final android.widget.TextView tvSelectGrade;
    @NonNull
    public final android.widget.TextView tvSubject;

    /**
     * The view arguments must come in the declared order, because the subclass passes them
     * straight from its slot array.
     */
    protected ActivityCreatNoteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btNext, com.brirarel.neican.widget.CustomTitleBar customTitle, android.widget.LinearLayout llSelectGrade, android.widget.LinearLayout llSelectSubject, android.widget.TextView tvSelectGrade, android.widget.TextView tvSubject) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNext = btNext;
        this.customTitle = customTitle;
        this.llSelectGrade = llSelectGrade;
        this.llSelectSubject = llSelectSubject;
        this.tvSelectGrade = tvSelectGrade;
        this.tvSubject = tvSubject;
    }

    /**
     * Adds the default component and delegates; when attachToRoot is true, the inflated root is
     * also added to root.
     */
    @NonNull
    public static ActivityCreatNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreatNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_creat_note, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller places the root.
     */
    @NonNull
    public static ActivityCreatNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreatNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_creat_note, null, false, bindingComponent);
    }
    public static ActivityCreatNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only because the mapper answers this layout id with
     * ActivityCreatNoteBindingImpl, and a view whose tag names another layout throws there first.
     */
    public static ActivityCreatNoteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCreatNoteBinding) bind(bindingComponent, view, R.layout.activity_creat_note);
    }
}
