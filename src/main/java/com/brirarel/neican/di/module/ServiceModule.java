/*
 * Exposes the Service given to the constructor as the Context qualified by @ContextLife("Service")
 * in the PerService scope.
 */
package com.brirarel.neican.di.module;

import android.app.Service;
import android.content.Context;

import com.brirarel.neican.di.scope.ContextLife;
import com.brirarel.neican.di.scope.PerService;

import dagger.Provides;

@dagger.Module
public class ServiceModule {

    private Service service;

    public ServiceModule(Service service) {
        this.service = service;
    }

    /**
     * 提供service context 生命周期与service相同
     * PerService作用范围
     *
     * @return service context
     */
    @PerService
    @ContextLife("Service")
    @Provides
    public Context provideServiceContext() {
        // Returns the Service object itself, not its application context.
        return service;
    }


}
