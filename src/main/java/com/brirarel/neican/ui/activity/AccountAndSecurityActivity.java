/*
 * A title bar whose left button closes the screen, and a mobile row that starts MobileActivity.
 * initListener uses the titleBar that initView looks up, so the view hook must run first.
 */
package com.brirarel.neican.ui.activity;

import android.content.Intent;
import android.view.View;

import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.widget.CustomTitleBar;

/**
 * Account and security: one row that opens the bound phone number screen.
 */
public class AccountAndSecurityActivity extends BaseActivity {

    private CustomTitleBar titleBar;

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_account_security);
    }

    @Override
    protected void initInjector() {
        // Injection goes through the activity component from BaseActivity; this class has no
        // @Inject fields of its own.
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.custom_title);
    }

    @Override
    protected void initListener() {
        titleBar.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_mobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MobileActivity on top; this screen stays in the back stack.
                startActivity(new Intent(AccountAndSecurityActivity.this, MobileActivity.class));
            }
        });
    }
}
