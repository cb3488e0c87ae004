/*
 * Dagger members injector for MessageNotificationActivity. It holds a Provider of CustomDialog,
 * and on each injectMembers call it asks the provider for an instance and stores it in the
 * activity's package-private dialog field. The static injectDialog makes the same assignment with
 * an instance passed in directly.
 */
package com.brirarel.neican.ui.activity;

import com.brirarel.neican.widget.CustomDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageNotificationActivity_MembersInjector implements MembersInjector<MessageNotificationActivity> {
  private final Provider<CustomDialog> dialogProvider;

  public MessageNotificationActivity_MembersInjector(Provider<CustomDialog> dialogProvider) {
    this.dialogProvider = dialogProvider;
  }

  public static MembersInjector<MessageNotificationActivity> create(Provider<CustomDialog> dialogProvider) {
    return new MessageNotificationActivity_MembersInjector(dialogProvider);
  }

  @Override
  public void injectMembers(MessageNotificationActivity instance) {
    // Calls get() on every injection. Whether that yields a new dialog or a shared one depends on
    // how the provider is scoped.
    injectDialog(instance, dialogProvider.get());
  }

  public static void injectDialog(MessageNotificationActivity instance, CustomDialog dialog) {
    instance.dialog = dialog;
  }
}
