/*
 * Dagger members injector for CrowdCommitActivity. injectMembers asks the provider for a
 * CustomDialog on every call and writes it straight into the activity's package-private
 * customDialog field; the static injectCustomDialog does the same write for a dialog the caller
 * already holds.
 */
package com.brirarel.neican.ui.activity;

import com.brirarel.neican.widget.CustomDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the CustomDialog from the provider into CrowdCommitActivity.customDialog.
 */
public final class CrowdCommitActivity_MembersInjector implements MembersInjector<CrowdCommitActivity> {
  private final Provider<CustomDialog> customDialogProvider;

  public CrowdCommitActivity_MembersInjector(Provider<CustomDialog> customDialogProvider) {
    this.customDialogProvider = customDialogProvider;
  }

  public static MembersInjector<CrowdCommitActivity> create(Provider<CustomDialog> customDialogProvider) {
    return new CrowdCommitActivity_MembersInjector(customDialogProvider);
  }

  @Override
  public void injectMembers(CrowdCommitActivity instance) {
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectCustomDialog(CrowdCommitActivity instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
