/*
 * Implements FragmentComponent in the same way as the activity graph. A Builder demands a
 * FragmentModule and an ApplicationComponent. The constructor wraps the module's Activity and
 * activity Context in providers that create once and then reuse, and application Context requests
 * go to the parent on each call. Of the four inject methods, only the NoteFragment one sets
 * anything, a new CustomDialog per call; the other three do nothing.
 */
package com.brirarel.neican.di.component;

import android.app.Activity;
import android.content.Context;

import com.brirarel.neican.di.module.FragmentModule;
import com.brirarel.neican.di.module.FragmentModule_ProvideActivityContextFactory;
import com.brirarel.neican.di.module.FragmentModule_ProvideActivityFactory;
import com.brirarel.neican.ui.fragment.CrowdfundingFragment;
import com.brirarel.neican.ui.fragment.HomeFragment;
import com.brirarel.neican.ui.fragment.MineFragment;
import com.brirarel.neican.ui.fragment.NoteFragment;
import com.brirarel.neican.ui.fragment.NoteFragment_MembersInjector;
import com.brirarel.neican.widget.CustomDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<Context> activityContextProvider;

  private ApplicationComponent applicationComponent;

  private Provider<Activity> activityProvider;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lazy wiring: neither module provider runs until its first get, so building the component does
   * not yet touch the Activity.
   */
  private void initialize(final Builder builder) {
    this.activityContextProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityContextFactory.create(builder.module));
    this.applicationComponent = builder.applicationComponent;
    this.activityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.module));
  }

  @Override
  public Context getActivityContext() {
    // Created by FragmentModule on the first call, then the same Context is returned on every
    // later call to this instance.
    return activityContextProvider.get();
  }

  @Override
  public Context getApplicationContext() {
    // Not cached here. A null from the parent becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        applicationComponent.getApplicationContext(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }


  /**
   * CrowdfundingFragment, HomeFragment and MineFragment receive nothing from injection, so these
   * three calls have no effect.
   */
  @Override
  public void inject(CrowdfundingFragment crowdfundingFragment) {}

  @Override
  public void inject(HomeFragment homeFragment) {}

  @Override
  public void inject(MineFragment mineFragment) {}

  @Override
  public void inject(NoteFragment noteFragment) {
    injectNoteFragment(noteFragment);
  }


  /**
   * Builds a fresh CustomDialog for each call and hands it, with the fragment, to the NoteFragment
   * members injector.
   */
  private NoteFragment injectNoteFragment(NoteFragment instance) {
    NoteFragment_MembersInjector.injectCustomDialog(instance, new CustomDialog());
    return instance;
  }

  public static final class Builder {
    private FragmentModule module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked first, so with both inputs missing the exception names FragmentModule.
     * Each setter separately throws NullPointerException on null.
     */
    public FragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder setModule(FragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
