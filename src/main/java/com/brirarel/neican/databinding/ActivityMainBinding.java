/*
 * Exposes the two child views of the activity_main layout, a ViewPager and a RadioGroup, and
 * offers static entry points that inflate that layout or wrap an already inflated one. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.activity_main, and both bind
 * overloads end in ViewDataBinding.bind. The views themselves arrive through the protected
 * constructor, which ActivityMainBindingImpl calls with the views it located.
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
 * Holder for the views of activity_main. All fields are final and set once in the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v4.view.ViewPager mainViewPager;
    @NonNull
    public final android.widget.RadioGroup radioGroup;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields to watch;
     * ActivityMainBindingImpl passes 0.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.v4.view.ViewPager mainViewPager, android.widget.RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainViewPager = mainViewPager;
        this.radioGroup = radioGroup;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the process-wide component and may be null if none was ever
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, a non-null root only supplies layout parameters; with true, the
        // inflated tree is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the layout root is created detached and without parent layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on view being the root of an activity_main hierarchy.
        return (ActivityMainBinding) bind(bindingComponent, view, R.layout.activity_main);
    }
}
