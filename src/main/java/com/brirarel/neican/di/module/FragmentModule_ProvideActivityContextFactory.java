/*
 * Supplies the fragment's Activity as a Context: get() calls provideActivityContext(), which goes
 * through the static provideInstance and proxyProvideActivityContext to the FragmentModule.
 */
package com.brirarel.neican.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideActivityContextFactory implements Factory {
   private final FragmentModule module;

   public FragmentModule_ProvideActivityContextFactory(FragmentModule module) {
      this.module = module;
   }

   public Context provideActivityContext() {
      return provideInstance(this.module);
   }

   public static Context provideInstance(FragmentModule module) {
      return proxyProvideActivityContext(module);
   }

   public static Context proxyProvideActivityContext(FragmentModule module) {
      // A detached fragment makes the module return null, and checkNotNull then throws a
      // NullPointerException with this message; nothing is cached between calls.
      return Preconditions.checkNotNull(module.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static FragmentModule_ProvideActivityContextFactory create(FragmentModule module) {
      return new FragmentModule_ProvideActivityContextFactory(module);
   }

   @Override
   public Object get() {
      return this.provideActivityContext();
   }
}
