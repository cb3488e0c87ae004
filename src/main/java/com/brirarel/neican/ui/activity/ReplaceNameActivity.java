/*
 * Edits the user's nickname. The current name arrives in the nikeName extra. Save sends the edited
 * name to UserInfoVM.updateUserInfo, then returns it to the caller under the same key with
 * RESULT_OK. The back button finishes without setting a result, so the caller receives
 * RESULT_CANCELED.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.Button;

import com.brirarel.neican.R;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityReplaceNameBinding;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.viewmodel.UserInfoVM;

public class ReplaceNameActivity extends BaseActivity {

    private ActivityReplaceNameBinding binding;
    private UserInfoVM userInfoViewModel;
    private final int requestCode=111;
    @Override
    protected void initView() {
        userInfoViewModel=ViewModelProviders.of(this).get(UserInfoVM.class);
        binding.nickNameEditText.setText(getIntent().getStringExtra("nikeName"));
    }

    @Override
    protected void initListener() {
        Button exitTitleBtn = binding.titleBar.getTitleBarLeftBtn();
        Button saveTitleBtn = binding.titleBar.getTitleBarRightBtn();
        exitTitleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        saveTitleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the second argument carries data, the trimmed nickname. The other four are
                // sent as empty strings.
                userInfoViewModel.updateUserInfo("", binding.nickNameEditText.getText().toString().trim(), "", "", "",
                        new BaseObserver<String>() {
                            @Override
                            protected void handleData(String data) {
                                onUpdated(data);
                            }

                            // Any answer that reaches handleData counts as success, because the
                            // body is never parsed.
                            protected void onUpdated(String json) {
                                try {
                                    Intent  intent=new Intent();
                                    // The name is read from the edit text again when the answer
                                    // arrives. Any edits made while the request was running are
                                    // therefore what the caller receives.
                                    intent.putExtra("nikeName",binding.nickNameEditText.getText().toString().trim());
                                    setResult(RESULT_OK,intent);
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });

    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_replace_name);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }
}
