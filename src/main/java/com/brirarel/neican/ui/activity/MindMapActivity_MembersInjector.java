/*
 * Dagger members injector for MindMapActivity. On each injectMembers call it takes a CustomDialog
 * from its Provider and stores it in the activity's package-private dialog field. The static
 * injectDialog makes the same assignment with an instance passed in directly.
 */
package com.brirarel.neican.ui.activity;

import com.brirarel.neican.widget.CustomDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MindMapActivity_MembersInjector implements MembersInjector<MindMapActivity> {
  private final Provider<CustomDialog> dialogProvider;

  public MindMapActivity_MembersInjector(Provider<CustomDialog> dialogProvider) {
    this.dialogProvider = dialogProvider;
  }

  public static MembersInjector<MindMapActivity> create(Provider<CustomDialog> dialogProvider) {
    return new MindMapActivity_MembersInjector(dialogProvider);
  }

  @Override
  public void injectMembers(MindMapActivity instance) {
    // Calls get() on every injection, so the dialog's sharing follows the provider's scope.
    injectDialog(instance, dialogProvider.get());
  }

  public static void injectDialog(MindMapActivity instance, CustomDialog dialog) {
    instance.dialog = dialog;
  }
}
