/*
 * Hands the constructor's Activity to Dagger twice: as the Activity binding and as the
 * @ContextLife("Activity") Context, both PerActivity-scoped.
 */
package com.brirarel.neican.di.module;

import android.app.Activity;
import android.content.Context;

import com.brirarel.neican.di.scope.ContextLife;
import com.brirarel.neican.di.scope.PerActivity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    /**
     * Set once in the constructor; both provider methods return this same reference.
     */
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * 提供activity context 生命周期与activity相同
     * PerActivity作用范围
     *
     * @return activity context
     */
    @PerActivity
    @ContextLife("Activity")
    @Provides
    public Context provideActivityContext() {
        return activity;
    }

    @PerActivity
    @Provides
    public Activity provideActivity() {
        return activity;
    }
}
