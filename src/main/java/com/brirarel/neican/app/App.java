/*
 * Keeps the running Application in a static field, so code without a Context, such as
 * DataBinderMapper.getLayoutId, can reach resources. It also builds the one ApplicationComponent
 * that every activity and fragment component is built on. Both are set only in onCreate, so before
 * that both getters return null.
 */
package com.brirarel.neican.app;

import android.app.Application;
import android.content.Context;

import com.brirarel.neican.di.component.ApplicationComponent;
import com.brirarel.neican.di.component.DaggerApplicationComponent;
import com.brirarel.neican.di.module.ApplicationModule;

/**
 * 应用入口：保存全局 Context，建立 ApplicationComponent 供 BaseActivity/BaseFragment 使用
 */
public class App extends Application {

    private static App instance;

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationComponent = DaggerApplicationComponent.builder()
                .setModule(new ApplicationModule(this))
                .build();
    }

    public static Context getAppContext() {
        return instance;
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
