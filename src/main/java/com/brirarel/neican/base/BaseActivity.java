/*
 * Runs every activity's startup in a fixed order: register with AppManager, let the subclass
 * create its binding, build the ActivityComponent on App's ApplicationComponent, then inject, set
 * up views and attach listeners. The component is built after initDataBinding, so a subclass can
 * use it only from initInjector on. It also keeps one lazily created loading HUD. And it runs the
 * permission-then-gallery flow behind pickImage, whose permission answer and picked image both
 * return under PICK_IMAGE_REQUEST_CODE.
 */
package com.brirarel.neican.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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

    /** pickImage's request code, for its permission request and for the gallery's result. */
    protected static final int PICK_IMAGE_REQUEST_CODE = 160;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Paired with removeActivity in onDestroy, so AppManager holds each activity only while it
        // is alive.
        AppManager.addActivity(this);
        initDataBinding();
        // The cast needs App to be the running Application class, or it throws ClassCastException.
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
        // Created on first use and reused afterwards, so repeated calls show the same HUD instead
        // of stacking new ones.
        if (loadingHud == null) {
            loadingHud = new KProgressHUD(this);
        }
        loadingHud.show();
    }

    protected void hideLoading() {
        // Calling this before any showLoading does nothing.
        if (loadingHud != null) {
            loadingHud.dismiss();
        }
    }

    /**
     * Opens the gallery for one image; the pick comes back to onActivityResult under
     * PICK_IMAGE_REQUEST_CODE. The callers upload the image through a file on external storage
     * first, so the gallery opens only with the storage permission.
     */
    protected void pickImage() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICK_IMAGE_REQUEST_CODE);
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was interrupted, so the length test keeps a
        // cancelled prompt from reading index 0, and a denial simply opens nothing.
        if (requestCode == PICK_IMAGE_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        }
    }
}
