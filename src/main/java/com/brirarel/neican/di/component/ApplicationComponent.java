/*
 * Root graph built once from ApplicationModule; it exposes the application Context that the
 * activity, fragment and service components read through their dependency on it.
 */
package com.brirarel.neican.di.component;

import android.content.Context;

import com.brirarel.neican.di.module.ApplicationModule;
import com.brirarel.neican.di.scope.ContextLife;
import com.brirarel.neican.di.scope.PerApp;

import dagger.Component;

@PerApp
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {
    @ContextLife("Application")
    Context getApplicationContext();
}
