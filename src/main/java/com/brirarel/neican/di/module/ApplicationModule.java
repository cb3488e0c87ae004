/*
 * Exposes the App's application context as the Context binding qualified by
 * @ContextLife("Application") in the PerApp scope.
 */
package com.brirarel.neican.di.module;

import android.content.Context;

import com.brirarel.neican.app.App;
import com.brirarel.neican.di.scope.ContextLife;
import com.brirarel.neican.di.scope.PerApp;

import dagger.Provides;

@dagger.Module
public class ApplicationModule {

    private App app;

    public ApplicationModule(App app) {
        this.app = app;
    }

    /**
     * 提供application context 生命周期与application相同
     * PerApp作用范围
     *
     * @return application context
     */
    @PerApp
    @ContextLife("Application")
    @Provides
    public Context provideApplicationContext() {
        // Read from app on each call rather than stored; a null app throws here.
        return app.getApplicationContext();
    }


}
