/*
 * Exposes the one view of the activity_pdl_activity layout, a PLVideoView, as a final field. The
 * inflate and bind overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the variants that name R.layout.activity_pdl_activity. A concrete subclass supplies
 * the video view to the protected constructor.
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

import com.pili.pldroid.player.widget.PLVideoView;
import com.brirarel.neican.R;

public abstract class ActivityPdlActivityBinding extends ViewDataBinding {
  @NonNull
  public final PLVideoView videoView;

  /**
   * The view is stored exactly as given, and the final field is set only here.
   */
  protected ActivityPdlActivityBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, PLVideoView videoView) {
    super(bindingComponent, root, localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityPdlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The binding created for activity_pdl_activity must be of this type. Otherwise it
    // fails with ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.activity_pdl_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPdlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static ActivityPdlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_pdl_activity, null, false, bindingComponent);
  }

  public static ActivityPdlActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPdlActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds only if the binding resolved for this layout id is of this type.
    return (ActivityPdlActivityBinding)bind(bindingComponent, view, R.layout.activity_pdl_activity);
  }
}
