/*
 * Supplies the service Context from a ServiceModule: get() calls provideServiceContext(), which
 * goes through the static provideInstance and proxyProvideServiceContext to the module.
 */
package com.brirarel.neican.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideServiceContextFactory implements Factory {
   private final ServiceModule module;

   public ServiceModule_ProvideServiceContextFactory(ServiceModule module) {
      this.module = module;
   }

   public Context provideServiceContext() {
      return provideInstance(this.module);
   }

   public static Context provideInstance(ServiceModule module) {
      return proxyProvideServiceContext(module);
   }

   public static Context proxyProvideServiceContext(ServiceModule module) {
      // checkNotNull turns a null from the module into a NullPointerException with this message;
      // nothing is cached, so each get() reaches the module again.
      return Preconditions.checkNotNull(module.provideServiceContext(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static ServiceModule_ProvideServiceContextFactory create(ServiceModule module) {
      return new ServiceModule_ProvideServiceContextFactory(module);
   }

   @Override
   public Object get() {
      return this.provideServiceContext();
   }
}
