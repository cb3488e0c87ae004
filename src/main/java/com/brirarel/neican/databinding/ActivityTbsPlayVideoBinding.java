/*
 * Declares the binding type for R.layout.activity_tbs_play_video and exposes the layout's
 * CustomTitleBar as a final field. The static inflate overloads pass that layout id to
 * DataBindingUtil.inflate. The bind overloads attach to a view that is already inflated. Any
 * overload called without a DataBindingComponent uses DataBindingUtil.getDefaultComponent().
 * Subclasses supply the title bar through the protected constructor, which forwards the component,
 * the root and the local field count to ViewDataBinding.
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

public abstract class ActivityTbsPlayVideoBinding extends ViewDataBinding {
    @NonNull
    public final CustomTitleBar customTitle;
    // inflate methods legacy & attach
    @NonNull
    public static ActivityTbsPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Overloads without a component pass the one from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToParent is true, the inflated root is added to parent; the binding is returned
     * in both cases.
     */
    @NonNull
    public static ActivityTbsPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_tbs_play_video
                , parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ActivityTbsPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTbsPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, attachToParent is fixed to false.
        return DataBindingUtil.inflate(inflater, R.layout.activity_tbs_play_video
                , null, false, bindingComponent);
    }
    /**
     * The view should be the root inflated from activity_tbs_play_video, because that layout id is
     * what bind is given.
     */
    public static ActivityTbsPlayVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTbsPlayVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if bind returns a binding of another class. A null
        // result passes through unchanged.
        return (ActivityTbsPlayVideoBinding)bind(bindingComponent, view, R.layout.activity_tbs_play_video);
    }
    /**
     * localFieldCount is the number of observed fields the subclass tracks;
     * ActivityTbsPlayVideoBindingImpl passes 0.
     */
    protected ActivityTbsPlayVideoBinding(DataBindingComponent bindingComponent, View root_view, int localFieldCount
        , CustomTitleBar customTitle
        ) {
        super(bindingComponent, root_view, localFieldCount);
        this.customTitle = customTitle;
    }

}
