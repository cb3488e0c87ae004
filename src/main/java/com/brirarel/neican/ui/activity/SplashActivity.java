/*
 * Launch screen that asks HomeVM for an advert and routes on the result. An advert of type "1"
 * opens AdvertActivity with the image URL, anything else opens MainActivity, and in both cases the
 * splash then finishes.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivitySplashBinding;
import com.brirarel.neican.model.AdvBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.viewmodel.HomeVM;

public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding binding;
    private HomeVM homeViewModel;

    @Override
    protected void initView() {
        homeViewModel = ViewModelProviders.of(this).get(HomeVM.class);
        // Navigation happens only in this callback, so the splash stays up until the advert
        // response arrives.
        homeViewModel.loadAd(new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                handleResult(data);
            }

            protected void handleResult(String data) {
                String json = CommUtils.gsonFormat(data);
                Log.e("getAd",json);
                AdvBean advBean = new Gson().fromJson(json,AdvBean.class);
                String adType = advBean.getAdType();
                // Comparing on the literal means a null adType falls through to MainActivity
                // instead of throwing.
                if ("1".equals(adType)){
                    Intent intent = new Intent(SplashActivity.this, AdvertActivity.class);
                    intent.putExtra("adUrl",advBean.getAdImgUrl());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                // Finishing in both branches removes the splash from the back stack, so Back does
                // not return to it.
                finish();
            }
        });
    }

    @Override
    protected void initDataBinding() {
        setContentView(com.brirarel.neican.R.layout.activity_splash);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initListener() {

    }
}
