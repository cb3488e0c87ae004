/*
 * Supplies the Activity held by an ActivityModule; get() runs provideActivity(), then the static
 * provideInstance and proxyProvideActivity, which calls the module.
 */
package com.brirarel.neican.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory implements Factory {
   private final ActivityModule module;

   public ActivityModule_ProvideActivityFactory(ActivityModule module) {
      this.module = module;
   }

   public Activity provideActivity() {
      return provideInstance(this.module);
   }

   public static Activity provideInstance(ActivityModule module) {
      return proxyProvideActivity(module);
   }

   public static Activity proxyProvideActivity(ActivityModule module) {
      // A null from the module becomes a NullPointerException with this message instead of
      // reaching the caller; no result is cached between calls.
      return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
      return new ActivityModule_ProvideActivityFactory(module);
   }

   @Override
   public Object get() {
      return this.provideActivity();
   }
}
