/*
 * Gives final references to the two views of the activity_qr layout, a CustomTitleBar and an
 * ImageView, along with static methods that create or attach the binding. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(), and each path ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.activity_qr. The subclass fills
 * the fields through the protected constructor.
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
import android.widget.ImageView;

import com.brirarel.neican.R;
import com.brirarel.neican.widget.CustomTitleBar;

public abstract class ActivityQrBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final ImageView qrImage;

  /**
   * Arguments are assigned in order, title bar first and then the image, so the subclass must pass
   * them in that order.
   */
  protected ActivityQrBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      CustomTitleBar titleBar, ImageView qrImage) {
    super(bindingComponent, root, localFieldCount);
    this.titleBar = titleBar;
    this.qrImage = qrImage;
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The binding created for activity_qr must be of this type. Otherwise it fails
    // with ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.activity_qr, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent (null, with attachToRoot false), so the caller attaches the root.
   */
  @NonNull
  public static ActivityQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_qr, null, false, bindingComponent);
  }

  public static ActivityQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityQrBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works on a view already inflated from activity_qr; the cast requires the resolved binding to
    // be of this type.
    return (ActivityQrBinding)bind(bindingComponent, view, R.layout.activity_qr);
  }
}
