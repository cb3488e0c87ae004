/*
 * Shows the privacy policy page in a WebView, loading the ERP base URL followed by "agreePrivate"
 * when the view is set up; the title bar's left button closes the screen. The WebView's work and
 * timers follow the activity's onResume and onPause.
 */
package com.brirarel.neican.ui.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityUserYinsiBinding;
import com.brirarel.neican.utils.Constant;

public class UserYinSiActivity extends BaseActivity {

    private ActivityUserYinsiBinding binding;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_yinsi);
    }

    @Override
    protected void initView() {
        loadPrivacyPolicy();
    }

    private void loadPrivacyPolicy() {
        binding.webView.loadUrl(Constant.REQUEST_BASE_URL_ERP + "agreePrivate");
    }

    @Override
    protected void initListener() {
        binding.customTitleBar.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 激活WebView为活跃状态，能正常执行网页的响应
        binding.webView.resumeTimers();
        // resumeTimers is global, so it undoes the app-wide pauseTimers call made in onPause.
        binding.webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 当页面被失去焦点被切换到后台不可见状态，需要执行onPause
        // 通过onPause动作通知内核暂停所有的动作，比如DOM的解析、plugin的执行、JavaScript执行。
        binding.webView.onPause();
        binding.webView.pauseTimers();//当应用程序(存在WebView)被切换到后台时，这个方法不仅仅针对当前的WebView而是全局的全应用程序的WebView，它会暂停所有WebView的layout，parsing，JavaScript timer。降低CPU功耗。
    }
}
