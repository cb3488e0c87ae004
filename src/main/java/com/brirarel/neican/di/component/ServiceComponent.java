/*
 * Declares the service graph. It exposes a service Context from ServiceModule and the application
 * Context forwarded from ApplicationComponent, kept apart by their ContextLife qualifiers.
 */
package com.brirarel.neican.di.component;

import android.content.Context;

import com.brirarel.neican.di.module.ServiceModule;
import com.brirarel.neican.di.scope.ContextLife;
import com.brirarel.neican.di.scope.PerService;

import dagger.Component;

@PerService
@Component(dependencies = ApplicationComponent.class,
        modules = {ServiceModule.class})
public interface ServiceComponent {

    @ContextLife("Service")
    Context getServiceContext();

    @ContextLife("Application")
    Context getApplicationContext();

}
