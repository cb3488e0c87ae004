/*
 * Supplies the activity Context from an ActivityModule: get() calls provideActivityContext(),
 * which passes through the static provideInstance and proxyProvideActivityContext down to the
 * module.
 */
package com.brirarel.neican.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityContextFactory implements Factory {
   private final ActivityModule module;

   public ActivityModule_ProvideActivityContextFactory(ActivityModule module) {
      this.module = module;
   }

   public Context provideActivityContext() {
      return provideInstance(this.module);
   }

   public static Context provideInstance(ActivityModule module) {
      return proxyProvideActivityContext(module);
   }

   public static Context proxyProvideActivityContext(ActivityModule module) {
      // checkNotNull throws a NullPointerException with this message if the module returns null;
      // nothing is cached here, so each get() asks the module again.
      return Preconditions.checkNotNull(module.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static ActivityModule_ProvideActivityContextFactory create(ActivityModule module) {
      return new ActivityModule_ProvideActivityContextFactory(module);
   }

   @Override
   public Object get() {
      return this.provideActivityContext();
   }
}
