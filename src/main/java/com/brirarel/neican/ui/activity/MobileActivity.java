/*
 * Shows the bound phone number from Constant.MOBILE and offers to change it. The change button
 * opens NewMobileActivity while this screen stays on the back stack, and the title bar's left
 * button finishes it. The number is read only in initView, so a change made elsewhere appears only
 * when this activity is created again.
 */
package com.brirarel.neican.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityMobileBinding;
import com.brirarel.neican.utils.Constant;

public class MobileActivity extends BaseActivity {

    private ActivityMobileBinding binding;

    @Override
    protected void initView() {
        // Reads Constant.MOBILE once. If it is null, concatenation shows the word "null" after the
        // prefix.
        binding.mobileText.setText("当前手机绑定号码为：" + Constant.MOBILE);
    }

    @Override
    protected void initListener() {
        binding.changeMobileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MobileActivity.this, NewMobileActivity.class);
                startActivity(intent);
            }
        });
        binding.customTitle.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 得到要写入布局文件的对象
     */
    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile);
    }

    /**
     * 依赖注入
     */
    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }
}
