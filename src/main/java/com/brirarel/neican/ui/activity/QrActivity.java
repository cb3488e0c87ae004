/*
 * Shows a QR code for a payment. The pay id from the payid extra goes to HomeVM.createQrCode, the
 * answer is parsed into CreatQrBean, and the URL it holds is drawn as a 400 by 400 bitmap in
 * qrImage. The only other control is the title bar's back button.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityQrBinding;
import com.brirarel.neican.model.CreatQrBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.ToastUtils;
import com.brirarel.neican.viewmodel.HomeVM;

public class QrActivity extends BaseActivity {
    private HomeVM homeViewModel;
    private ActivityQrBinding binding;
    /**
     * URL from the last parsed answer. Only showQrCode reads it.
     */
    private String qrUrl;

    @Override
    protected void initView() {
        homeViewModel = ViewModelProviders.of(this).get(HomeVM.class);
        // A missing payid extra gives null, which is passed on to createQrCode unchanged.
        String payId=getIntent().getStringExtra("payid");
        loadQrCode(payId);
    }

    @Override
    protected void initListener() {
        binding.titleBar.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }


    private void loadQrCode(String payId) {
        // The observer is untyped, so handleData receives an Object and casts it to String before
        // parsing.
        homeViewModel.createQrCode(payId, new BaseObserver() {
            @Override
            protected void handleData(Object data) {
                showQrCode((String) data);
            }

            protected void showQrCode(String json) {
                try {
                    String responseData= CommUtils.gsonFormat(json);
                    // Logs the formatted answer at error level under the tag creatQr.
                    Log.e("creatQr",responseData);
                    CreatQrBean qrBean=new Gson().fromJson(responseData,CreatQrBean.class);
                    // If parsing or generation throws, a toast says so and the image view stays
                    // empty.
                    qrUrl=qrBean.getUrl();
                    //生成二维码，设置二维码图片内容大小
                    Bitmap bitmap= CommUtils.generateBitmap(qrUrl,400,400);
                    binding.qrImage.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(QrActivity.this, "数据解析失败");
                }
            }
        });
    }
}
