/*
 * Changes the account's phone number. The user requests a verification code for the new number,
 * enters it, and submits both from the title bar's right button. MineVM's sendMobileCode and
 * replaceMobile carry the two requests. A 60-second CountDownTime, started once the code request
 * succeeds, disables the code button and shows the seconds left. Two flags, updated by text
 * watchers on every edit, gate submission. On a success code the stored token and AES key are
 * cleared and the login screen is opened.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brirarel.neican.R;
import com.brirarel.neican.app.App;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityNewMobileBinding;
import com.brirarel.neican.model.NewMobileBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.utils.AppManager;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.CountDownTime;
import com.brirarel.neican.utils.ToastUtils;
import com.brirarel.neican.viewmodel.MineVM;
import com.brirarel.neican.widget.CustomTextWatcher;

public class NewMobileActivity extends BaseActivity implements View.OnClickListener,
        CountDownTime.CountDownListener {

    private ActivityNewMobileBinding binding;
    private MineVM viewModel;
    private CountDownTime countDownTimer;
    /**
     * True only while the phone field holds exactly 11 characters. It is checked before submit.
     */
    private boolean phoneValid=false;
    /**
     * True once the code field holds 4 or more characters.
     */
    private boolean codeValid=false;
    @Override
    protected void initView() {
        viewModel = ViewModelProviders.of(this).get(MineVM.class);
        // Runs 60000 ms in 1000 ms steps, which is one tick per second for a minute.
        countDownTimer = new CountDownTime(60000L, 1000L);
    }

    @Override
    protected void initListener() {
        binding.getCodeText.setOnClickListener(this);
        countDownTimer.setCountDownListener(this);
        binding.newMobileEdit.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Example: typing the eleventh digit sets the flag true, and deleting one sets it
                // false again on that edit.
                if(s.length()==11){
                    phoneValid=true;
                }
                else{
                    phoneValid=false;
                }
            }
        });
        binding.codeEdit.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if(s.toString().length()>=4){
                    codeValid=true;
                }
                else{
                    codeValid=false;
                }
            }
        });

        binding.customTitle.getTitleBarLeftBtn().setOnClickListener((v -> goBack(v)));
        binding.customTitle.getTitleBarRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone check comes first, so when both fields are wrong only the phone
                // message shows.
                if(!phoneValid){
                    Toast.makeText(mContext, "请填写正确的电话号码",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!codeValid){
                    Toast.makeText(mContext, "请填写正确的验证码",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                submitNewMobile();
            }
        });
    }

    private void goBack(View v) {
        finish();
    }

    private void submitNewMobile() {
        // Both fields are read and trimmed at the moment of submitting.
        viewModel.replaceMobile(binding.newMobileEdit.getText().toString().trim(),
                binding.codeEdit.getText().toString().trim(), new BaseObserver<String>() {
                    @Override
                    protected void handleData(String data) {
                        onReplaced(data);
                    }

                    protected void onReplaced(String json) {
                        try {
                            NewMobileBean mobileBean = new Gson().fromJson(json, NewMobileBean.class);
                            // Only a code of 1 counts as success. Any other code shows no message
                            // here and leaves the user on this screen.
                            if(mobileBean.getCode()==1){
                                ToastUtils.show(NewMobileActivity.this,mobileBean.getMsg());
                                Intent intent = new Intent(NewMobileActivity.this, LoginActivity.class);
                                startActivity(intent);
                                // The credentials are cleared by setting the AES key and token to
                                // empty strings, after the login screen has been started.
                                Constant.setAesKey("");
                                Constant.setToken("");
                                AppManager.finishAllActivity(LoginActivity.class);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_mobile);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the view with id tv_get_code is handled. The countdown starts from the success
            // callback, so a failed request never disables the button.
            case R.id.tv_get_code:
                viewModel.sendMobileCode(binding.newMobileEdit.getText().toString().trim(), new BaseObserver<String>() {
                    @Override
                    protected void handleData(String data) {
                        onCodeSent(data);
                    }

                    protected void onCodeSent(String json) {
                        countDownTimer.start();
                        // The toast uses the application context and shows the message
                        // CommUtils.getMessage takes from the response.
                        ToastUtils.show(App.getAppContext(), CommUtils.getMessage(json));
                    }
                });
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        binding.getCodeText.setEnabled(false);
        // Integer division floors the value, so 59999 ms shows 59.
        binding.getCodeText.setText(millisUntilFinished / 1000 + "");
    }

    @Override
    public void onFinish() {
        // Re-enabling the button and changing its text lets the user request another code.
        binding.getCodeText.setEnabled(true);
        binding.getCodeText.setText("重新获取");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching views of a destroyed activity.
        countDownTimer.cancel();
    }
}
