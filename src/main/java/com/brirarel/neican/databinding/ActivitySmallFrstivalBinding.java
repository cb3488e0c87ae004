/*
 * Gives typed access to the views of activity_small_frstival: a title bar, a
 * CanBanScrollViewPager, and two tabs that each have an icon and a label. It also offers static
 * helpers to inflate the layout or bind an existing view of it. The inflate overloads resolve to
 * DataBindingUtil.inflate with R.layout.activity_small_frstival, and the bind overloads resolve to
 * ViewDataBinding.bind. ActivitySmallFrstivalBindingImpl delivers all eight views once through the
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
 * Holder for the views of activity_small_frstival. All fields are final and set once in the constructor.
 */
public abstract class ActivitySmallFrstivalBinding extends ViewDataBinding {
    /**
     * Filled from id course_ware_icon, slot 1 in ActivitySmallFrstivalBindingImpl.
     */
    @NonNull
    public final android.widget.ImageView courseWareIcon;
    /**
     * Filled from id ll_tab_course_ware, slot 2, so the layout names it differently from this
     * field.
     */
    @NonNull
    public final android.widget.LinearLayout courseWareTab;
    @NonNull
    public final android.widget.TextView courseWareText;
    @NonNull
    public final com.brirarel.neican.widget.CustomTitleBar titleBar;
    @NonNull
    public final android.widget.ImageView videoIcon;
    /**
     * Filled from id ll_tab_video, slot 6, again differing from the field name.
     */
    @NonNull
    public final android.widget.LinearLayout videoTab;
    @NonNull
    public final android.widget.TextView videoText;
    /**
     * Filled from id view_pager, slot 8, the last slot.
     */
    @NonNull
    public final com.brirarel.neican.widget.CanBanScrollViewPager viewPager;

    /**
     * _localFieldCount is passed to ViewDataBinding as the observable-field count; the Impl passes
     * 0.
     */
    protected ActivitySmallFrstivalBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView courseWareIcon, android.widget.LinearLayout courseWareTab, android.widget.TextView courseWareText, com.brirarel.neican.widget.CustomTitleBar titleBar, android.widget.ImageView videoIcon, android.widget.LinearLayout videoTab, android.widget.TextView videoText, com.brirarel.neican.widget.CanBanScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseWareIcon = courseWareIcon;
        this.courseWareTab = courseWareTab;
        this.courseWareText = courseWareText;
        this.titleBar = titleBar;
        this.videoIcon = videoIcon;
        this.videoTab = videoTab;
        this.videoText = videoText;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivitySmallFrstivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmallFrstivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only contributes layout parameters; when true, the tree
        // is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_small_frstival, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySmallFrstivalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmallFrstivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation with no parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_small_frstival, null, false, bindingComponent);
    }
    public static ActivitySmallFrstivalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySmallFrstivalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for the root view of an activity_small_frstival hierarchy.
        return (ActivitySmallFrstivalBinding) bind(bindingComponent, view, R.layout.activity_small_frstival);
    }
}
