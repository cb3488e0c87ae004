/*
 * Dagger members injector that writes NoteFragment's customDialog field. injectMembers asks the
 * provider on every call and assigns the field directly through the static helper, which needs the
 * field to be non-private in the same package.
 */
package com.brirarel.neican.ui.fragment;

import com.brirarel.neican.widget.CustomDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteFragment_MembersInjector implements MembersInjector<NoteFragment> {
  private final Provider<CustomDialog> customDialogProvider;

  public NoteFragment_MembersInjector(Provider<CustomDialog> customDialogProvider) {
    this.customDialogProvider = customDialogProvider;
  }

  public static MembersInjector<NoteFragment> create(Provider<CustomDialog> customDialogProvider) {
    return new NoteFragment_MembersInjector(customDialogProvider);
  }

  @Override
  public void injectMembers(NoteFragment instance) {
    injectCustomDialog(instance, customDialogProvider.get());
  }

  public static void injectCustomDialog(NoteFragment instance, CustomDialog customDialog) {
    instance.customDialog = customDialog;
  }
}
