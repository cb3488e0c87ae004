/*
 * Holds typed final references to nineteen views of the activity_search layout: a search EditText,
 * two FlowLayouts, three ImageViews, nine LinearLayouts, three TextViews and a
 * CanBanScrollViewPager. The static inflate and bind methods are the ways shown here to obtain an
 * instance. Those without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() and
 * delegate to the variants that name R.layout.activity_search. A subclass finds the views and
 * passes them to the protected constructor, which stores each one in its field.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirarel.neican.R;
import com.brirarel.neican.widget.CanBanScrollViewPager;
import com.brirarel.neican.widget.FlowLayout;

/**
 * The class only stores views; showing, hiding or filling the layouts and text views is left to
 * the code that holds the binding.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEditText;

  /**
   * historyFlowLayout and tagFlowLayout share the FlowLayout type, so swapping their constructor
   * arguments would compile without error.
   */
  @NonNull
  public final FlowLayout historyFlowLayout;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ImageView searchIconImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final FlowLayout tagFlowLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView emptyText;

  /**
   * Kept as the concrete CanBanScrollViewPager type so its own methods can be reached without a
   * cast.
   */
  @NonNull
  public final CanBanScrollViewPager pager;

  /**
   * Nineteen views are assigned by position, and several arguments share a type (nine
   * LinearLayouts, three ImageViews, three TextViews), so the compiler cannot catch a misordered
   * call.
   */
  protected ActivitySearchBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, EditText searchEditText, FlowLayout historyFlowLayout,
      ImageView clearImage, LinearLayout filterLayout, ImageView searchIconImage,
      ImageView deleteImage, LinearLayout hotLayout, LinearLayout historyLayout,
      LinearLayout resultLayout, LinearLayout tabLayout, LinearLayout priceLayout,
      LinearLayout sortLayout, LinearLayout brandLayout, LinearLayout categoryLayout,
      FlowLayout tagFlowLayout, TextView titleText, TextView hintText, TextView emptyText,
      CanBanScrollViewPager pager) {
    super(bindingComponent, root, localFieldCount);
    this.searchEditText = searchEditText;
    this.historyFlowLayout = historyFlowLayout;
    this.clearImage = clearImage;
    this.filterLayout = filterLayout;
    this.searchIconImage = searchIconImage;
    this.deleteImage = deleteImage;
    this.hotLayout = hotLayout;
    this.historyLayout = historyLayout;
    this.resultLayout = resultLayout;
    this.tabLayout = tabLayout;
    this.priceLayout = priceLayout;
    this.sortLayout = sortLayout;
    this.brandLayout = brandLayout;
    this.categoryLayout = categoryLayout;
    this.tagFlowLayout = tagFlowLayout;
    this.titleText = titleText;
    this.hintText = hintText;
    this.emptyText = emptyText;
    this.pager = pager;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The binding created for activity_search must be of this type. Otherwise it fails
    // with ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, which leaves the caller to attach the
   * returned root.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_search, null, false, bindingComponent);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to an existing view from activity_search; the cast requires the binding resolved
    // for that layout id to be of this type.
    return (ActivitySearchBinding)bind(bindingComponent, view, R.layout.activity_search);
  }
}
