/*
 * Supplies the application Context from an ApplicationModule: get() calls
 * provideApplicationContext(), which goes through the static provideInstance and
 * proxyProvideApplicationContext to the module.
 */
package com.brirarel.neican.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationContextFactory implements Factory {
   private final ApplicationModule module;

   public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
      this.module = module;
   }

   public Context provideApplicationContext() {
      return provideInstance(this.module);
   }

   public static Context provideInstance(ApplicationModule module) {
      return proxyProvideApplicationContext(module);
   }

   public static Context proxyProvideApplicationContext(ApplicationModule module) {
      // If the module's method returns null, checkNotNull throws a NullPointerException with this
      // message; the factory keeps no copy, so each call reaches the module again.
      return Preconditions.checkNotNull(module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
      return new ApplicationModule_ProvideApplicationContextFactory(module);
   }

   @Override
   public Object get() {
      return this.provideApplicationContext();
   }
}
