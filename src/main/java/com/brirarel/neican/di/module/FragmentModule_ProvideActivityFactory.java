/*
 * Supplies the fragment's host Activity: get() runs provideActivity(), then the static
 * provideInstance and proxyProvideActivity, which asks the FragmentModule.
 */
package com.brirarel.neican.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideActivityFactory implements Factory {
   private final FragmentModule module;

   public FragmentModule_ProvideActivityFactory(FragmentModule module) {
      this.module = module;
   }

   public Activity provideActivity() {
      return provideInstance(this.module);
   }

   public static Activity provideInstance(FragmentModule module) {
      return proxyProvideActivity(module);
   }

   public static Activity proxyProvideActivity(FragmentModule module) {
      // Throws a NullPointerException with this message when the module yields null, as it does
      // while the fragment is detached; each call asks the module anew.
      return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static FragmentModule_ProvideActivityFactory create(FragmentModule module) {
      return new FragmentModule_ProvideActivityFactory(module);
   }

   @Override
   public Object get() {
      return this.provideActivity();
   }
}
