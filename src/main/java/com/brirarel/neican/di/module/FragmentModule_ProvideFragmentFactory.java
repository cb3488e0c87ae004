/*
 * Supplies the Fragment held by a FragmentModule: get() runs provideFragment(), then the static
 * provideInstance and proxyProvideFragment, which calls the module.
 */
package com.brirarel.neican.di.module;

import android.support.v4.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideFragmentFactory implements Factory {
   private final FragmentModule module;

   public FragmentModule_ProvideFragmentFactory(FragmentModule module) {
      this.module = module;
   }

   public Fragment provideFragment() {
      return provideInstance(this.module);
   }

   public static Fragment provideInstance(FragmentModule module) {
      return proxyProvideFragment(module);
   }

   public static Fragment proxyProvideFragment(FragmentModule module) {
      // Fails with a NullPointerException carrying this message only if the module was built with
      // a null fragment; no instance is kept here.
      return Preconditions.checkNotNull(module.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static FragmentModule_ProvideFragmentFactory create(FragmentModule module) {
      return new FragmentModule_ProvideFragmentFactory(module);
   }

   @Override
   public Object get() {
      return this.provideFragment();
   }
}
