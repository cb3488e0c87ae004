/*
 * Abstract binding for the courseware detail layout, exposing three ImageViews, a LinearLayout and
 * a TextView as public final fields. The inflate and bind overloads resolve through
 * DataBindingUtil with R.layout.activity_courseware_detail. A subclass constructor supplies the
 * views already cast, in parameter order.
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
import android.widget.TextView;

import com.brirarel.neican.R;

public abstract class ActivityCoursewareDetailBinding extends ViewDataBinding {

    /**
     * The three image views share one type, so only the constructor argument order tells first,
     * second and third apart.
     */
    @NonNull
    public final android.widget.ImageView firstImageView;
    @NonNull
    public final android.widget.ImageView secondImageView;
    @NonNull
    public final android.widget.ImageView thirdImageView;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final TextView titleText;

    /**
     * The fields are final and set only here, and _localFieldCount is passed unchanged to
     * ViewDataBinding.
     */
    protected ActivityCoursewareDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView firstImageView, android.widget.ImageView secondImageView, android.widget.ImageView thirdImageView, android.widget.LinearLayout bottomLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivityCoursewareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a DataBindingComponent forward DataBindingUtil.getDefaultComponent() to the full form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The fixed layout id means the result always belongs to activity_courseware_detail.
     */
    @NonNull
    public static ActivityCoursewareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_courseware_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCoursewareDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This inflates detached, with a null parent and attachToRoot false, so the caller adds the
     * root view itself.
     */
    @NonNull
    public static ActivityCoursewareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_courseware_detail, null, false, bindingComponent);
    }
    public static ActivityCoursewareDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast expects view to be the root of an activity_courseware_detail layout.
     */
    public static ActivityCoursewareDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCoursewareDetailBinding)bind(bindingComponent, view, R.layout.activity_courseware_detail);
    }
}
