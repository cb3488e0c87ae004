/*
 * Sets the CustomDialog field of a FeedBackActivity from a Provider. injectMembers goes through
 * injectDialog, which asks the provider for a dialog on each call and hands it to the static
 * setter.
 */
package com.brirarel.neican.ui.activity;

import com.brirarel.neican.widget.CustomDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<CustomDialog> dialogProvider;

  public FeedBackActivity_MembersInjector(Provider<CustomDialog> dialogProvider) {
    this.dialogProvider = dialogProvider;
  }

  public static MembersInjector<FeedBackActivity> create(Provider<CustomDialog> dialogProvider) {
    return new FeedBackActivity_MembersInjector(dialogProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    injectDialog(instance);
  }

  public void injectDialog(FeedBackActivity instance) {
    injectCustomDialog(instance, dialogProvider.get());
  }

  /**
   * Writes the package-private field directly, so that field cannot be made private or moved out
   * of this package.
   */
  public static void injectCustomDialog(FeedBackActivity instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
