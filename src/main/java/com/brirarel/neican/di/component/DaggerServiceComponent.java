/*
 * Implements ServiceComponent. A Builder requires a ServiceModule and an ApplicationComponent. The
 * service Context comes from the module once and is then reused, while the application Context is
 * fetched from the parent on each call. Nothing is injected here: the component only hands out
 * these two Contexts.
 */
package com.brirarel.neican.di.component;

import android.content.Context;

import com.brirarel.neican.di.module.ServiceModule;
import com.brirarel.neican.di.module.ServiceModule_ProvideServiceContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {
  private Provider<Context> serviceContextProvider;

  private ApplicationComponent applicationComponent;

  private DaggerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck delays the module call until the first getServiceContext, so building the
   * component does not yet touch the service Context.
   */
  private void initialize(final Builder builder) {
    this.serviceContextProvider =
        DoubleCheck.provider(ServiceModule_ProvideServiceContextFactory.create(builder.module));
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public Context getServiceContext() {
    return serviceContextProvider.get();
  }

  @Override
  public Context getApplicationContext() {
    // A null from the parent throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        applicationComponent.getApplicationContext(),
        "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private ServiceModule module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is checked before the parent; if either is missing, an IllegalStateException
     * names that type.
     */
    public ServiceComponent build() {
      if (module == null) {
        throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder setModule(ServiceModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
