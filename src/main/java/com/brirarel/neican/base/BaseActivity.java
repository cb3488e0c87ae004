package com.brirarel.neican.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.brirarel.neican.app.App;
import com.brirarel.neican.di.component.ActivityComponent;
import com.brirarel.neican.di.component.DaggerActivityComponent;
import com.brirarel.neican.di.module.ActivityModule;
import com.brirarel.neican.utils.AppManager;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * 所有 Activity 的基类：绑定布局 → 建立 ActivityComponent → 注入 → 初始化界面 → 设置监听
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected ActivityComponent mActivityComponent;

    protected Context mContext;

    private KProgressHUD loadingHud;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.addActivity(this);
        initDataBinding();
        mActivityComponent = DaggerActivityComponent.builder()
                .setModule(new ActivityModule(this))
                .setApplicationComponent(((App) getApplication()).getApplicationComponent())
                .build();
        initInjector();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        AppManager.removeActivity(this);
        super.onDestroy();
    }

    protected abstract void initDataBinding();

    protected abstract void initInjector();

    protected abstract void initView();

    protected abstract void initListener();

    protected void showLoading() {
        if (loadingHud == null) {
            loadingHud = new KProgressHUD(this);
        }
        loadingHud.show();
    }

    protected void hideLoading() {
        if (loadingHud != null) {
            loadingHud.dismiss();
        }
    }
}
