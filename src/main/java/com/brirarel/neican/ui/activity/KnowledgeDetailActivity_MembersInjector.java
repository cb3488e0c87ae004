/*
 * Sets the dialog field of a KnowledgeDetailActivity from a provider. create wraps the provider,
 * and injectMembers asks it for one CustomDialog per call and passes it to injectDialog.
 */
package com.brirarel.neican.ui.activity;

import com.brirarel.neican.widget.CustomDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeDetailActivity_MembersInjector implements MembersInjector<KnowledgeDetailActivity> {
  private final Provider<CustomDialog> dialogProvider;

  public KnowledgeDetailActivity_MembersInjector(Provider<CustomDialog> dialogProvider) {
    this.dialogProvider = dialogProvider;
  }

  public static MembersInjector<KnowledgeDetailActivity> create(
      Provider<CustomDialog> dialogProvider) {
    return new KnowledgeDetailActivity_MembersInjector(dialogProvider);
  }

  @Override
  public void injectMembers(KnowledgeDetailActivity instance) {
    injectDialog(instance, dialogProvider.get());
  }

  public static void injectDialog(
      KnowledgeDetailActivity instance, CustomDialog dialog) {
    // A plain field write, so the dialog field must stay non-private and in this package.
    instance.dialog = dialog;
  }
}
