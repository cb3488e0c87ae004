/*
 * Shows the user agreement page in a WebView, loading the ERP base URL followed by "agree" when
 * the view is set up; the title bar's left button closes the screen. The WebView is resumed and
 * paused together with the activity's own onResume and onPause.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityUserXieyiBinding;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.viewmodel.LoginVM;

public class UserXieyiActivity extends BaseActivity {

    private ActivityUserXieyiBinding binding;
    private LoginVM viewModel;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_xieyi);
    }

    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(LoginVM.class);
        loadAgreement();
    }

    private void loadAgreement() {
        binding.webView.loadUrl(Constant.REQUEST_BASE_URL_ERP + "agree");
    }

    @Override
    protected void initListener() {
        binding.customTitle.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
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
        // resumeTimers acts on every WebView in the app, so it balances the global pauseTimers in
        // onPause; without it, timers would stay paused after returning.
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
