/*
 * Shows the activity rules page in a WebView, loading the URL passed as the "ruleUrl" extra;
 * InviteActivity starts this screen only when that URL is non-empty. The WebView is paused and
 * resumed together with the activity.
 */
package com.brirarel.neican.ui.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityInviteRuleBinding;

public class InviteRuleActivity extends BaseActivity {
    private ActivityInviteRuleBinding binding;

    @Override
    protected void initView() {
        String ruleUrl = getIntent().getStringExtra("ruleUrl");
        binding.webView.loadUrl(ruleUrl);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initListener() {
        binding.customTitleBar.getTitleBarLeftBtn().setOnClickListener(view -> onBackClick(view));
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_rule);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.resumeTimers();
        binding.webView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        binding.webView.onPause();
        // pauseTimers stops layout, parsing and JavaScript timers for every WebView in the
        // process, which is why onResume resumes them.
        binding.webView.pauseTimers();
    }
}
