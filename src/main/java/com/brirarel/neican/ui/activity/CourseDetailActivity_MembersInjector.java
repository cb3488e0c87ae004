/*
 * create wraps a provider in a new injector. injectMembers fetches one dialog per call and assigns
 * it through injectCustomDialog, which can write the field directly because the injector sits in
 * the activity's package and the field is package-visible.
 */
package com.brirarel.neican.ui.activity;

import com.brirarel.neican.widget.CustomDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the CustomDialog from the provider into CourseDetailActivity.customDialog.
 */
public final class CourseDetailActivity_MembersInjector implements MembersInjector<CourseDetailActivity> {
  private final Provider<CustomDialog> customDialogProvider;

  public CourseDetailActivity_MembersInjector(Provider<CustomDialog> customDialogProvider) {
    this.customDialogProvider = customDialogProvider;
  }

  public static MembersInjector<CourseDetailActivity> create(Provider<CustomDialog> customDialogProvider) {
    return new CourseDetailActivity_MembersInjector(customDialogProvider);
  }

  @Override
  public void injectMembers(CourseDetailActivity instance) {
    // Each injection asks the provider again; whether that gives a new dialog depends on the
    // provider's scope.
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectCustomDialog(CourseDetailActivity instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
