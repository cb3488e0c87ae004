/*
 * Gives typed access to the views of the custom_dialog layout: its two buttons, close image, title
 * frame, two text views and divider. It also supplies factories that inflate or bind that layout.
 * Each inflate overload reaches DataBindingUtil.inflate with R.layout.custom_dialog; the shorter
 * forms fill in the default component and, where no parent is given, pass a null root with
 * attachToRoot false. The bind overloads look the layout up through the base class and cast the
 * result. The concrete subclass decides which inflated view fills each field, through the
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirarel.neican.R;

public abstract class CustomDialogBinding extends ViewDataBinding {
    /**
     * The seven view fields are final and set only by the constructor, so they do not change after
     * construction.
     */
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button sureButton;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final FrameLayout titleFrame;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;

    /**
     * Arguments are stored in parameter order. The subclass chooses which mapped slot feeds each
     * one, so its super call must match this order exactly.
     */
    protected CustomDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button cancelButton, Button sureButton, ImageView closeImage, FrameLayout titleFrame, TextView contentText, TextView titleText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.sureButton = sureButton;
        this.closeImage = closeImage;
        this.titleFrame = titleFrame;
        this.contentText = contentText;
        this.titleText = titleText;
        this.divider = divider;
    }

    /**
     * Behaves like the four-argument form, using the component from
     * DataBindingUtil.getDefaultComponent.
     */
    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This relies on custom_dialog generating this binding class. A different layout id
        // throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.custom_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the dialog root comes back detached, and the
        // caller places it itself.
        return DataBindingUtil.inflate(inflater, R.layout.custom_dialog, null, false, bindingComponent);
    }

    public static CustomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only when view is the root of an inflated custom_dialog hierarchy.
     */
    public static CustomDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CustomDialogBinding) bind(bindingComponent, view, R.layout.custom_dialog);
    }
}
