/*
 * Turns one Fragment into three PerFragment bindings: the fragment itself, its host Activity, and
 * that Activity again as the @ContextLife("Activity") Context.
 */
package com.brirarel.neican.di.module;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.brirarel.neican.di.scope.ContextLife;
import com.brirarel.neican.di.scope.PerFragment;

import dagger.Provides;

@dagger.Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 提供activity context 生命周期与activity相同
     * PerFragment作用范围
     *
     * @return activity context
     */
    @PerFragment
    @ContextLife("Activity")
    @Provides
    public Context provideActivityContext() {
        // getActivity() returns null while the fragment is detached; the matching factories then
        // throw, so resolve these bindings while it is attached.
        return fragment.getActivity();
    }

    @PerFragment
    @Provides
    public Activity provideActivity() {
        return fragment.getActivity();
    }

    @PerFragment
    @Provides
    public Fragment provideFragment() {
        return fragment;
    }

}
