/*
 * Wraps the activity_replace_name layout with typed final fields for an AppCompatEditText and a
 * CustomTitleBar. Callers get an instance from an inflate overload, which inflates
 * R.layout.activity_replace_name, or from bind, which attaches to a view already inflated from
 * that layout. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * concrete subclass supplies both views to the protected constructor.
 */
package com.brirarel.neican.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirarel.neican.R;
import com.brirarel.neican.widget.CustomTitleBar;

public abstract class ActivityReplaceNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText nickNameEditText;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * The edit text comes before the title bar in the parameter list, which is the reverse of the
   * subclass's viewIdMap order, so callers must match these positions.
   */
  protected ActivityReplaceNameBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AppCompatEditText nickNameEditText, CustomTitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.nickNameEditText = nickNameEditText;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityReplaceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReplaceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The binding created for activity_replace_name must be of this type. Otherwise it
    // fails with ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.activity_replace_name, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityReplaceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the root is returned detached.
   */
  @NonNull
  public static ActivityReplaceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_replace_name, null, false, bindingComponent);
  }

  public static ActivityReplaceNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityReplaceNameBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if the binding resolved for this layout id is an
    // ActivityReplaceNameBinding.
    return (ActivityReplaceNameBinding)bind(bindingComponent, view, R.layout.activity_replace_name);
  }
}
