/*
 * Shows the fixed rules layout and only wires the title bar's back button to close the screen. It
 * loads no data and keeps no other state.
 */
package com.brirarel.neican.ui.activity;

import android.view.View;

import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.widget.CustomTitleBar;

/**
 * The crowdfunding rules, a fixed text.
 */
public class CrowdDescriptionActivity extends BaseActivity {

    private CustomTitleBar titleBar;

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_crowd_description);
    }

    @Override
    protected void initInjector() {
        // inject(this) runs even though this class declares no @Inject fields.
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
    }
}
