/*
 * Implements the root graph. Its Builder requires an ApplicationModule, and the single provider it
 * wires yields the application Context, created on the first request and reused for the life of
 * this instance.
 */
package com.brirarel.neican.di.component;

import android.content.Context;

import com.brirarel.neican.di.module.ApplicationModule;
import com.brirarel.neican.di.module.ApplicationModule_ProvideApplicationContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> applicationContextProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck memoizes the module's Context, so every child component that forwards to this
    // instance receives the same object.
    this.applicationContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.module));
  }

  @Override
  public Context getApplicationContext() {
    return applicationContextProvider.get();
  }

  public static final class Builder {
    private ApplicationModule module;

    private Builder() {}

    /**
     * Throws IllegalStateException when setModule was never called; setModule itself rejects null
     * with NullPointerException.
     */
    public ApplicationComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder setModule(ApplicationModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
