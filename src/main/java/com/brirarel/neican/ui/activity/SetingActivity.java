/*
 * Settings screen: it shows the installed version name, persists a switch under
 * Constant.IS_WIFI_KEY, and handles the layout's account-security, update-check and logout
 * actions. The base-class hooks share the binding field, so initDataBinding must assign it before
 * initView and initListener touch its views. The update path gets a version code through
 * MineVM.checkVersion and compares it with the installed one. If the server's code is higher, it
 * offers a dialog, downloads the package behind a progress bar and hands the file to the system
 * installer. The logout path asks MineVM for a confirmation, calls logout, blanks the stored key
 * and token and returns to LoginActivity.
 */
package com.brirarel.neican.ui.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brirarel.neican.R;
import com.brirarel.neican.app.App;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivitySetingBinding;
import com.brirarel.neican.listener.DialogListener;
import com.brirarel.neican.listener.DownloadListener;
import com.brirarel.neican.model.VersionBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.utils.AppManager;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.LogUtil;
import com.brirarel.neican.utils.SPUtil;
import com.brirarel.neican.utils.ToastUtils;
import com.brirarel.neican.viewmodel.MineVM;
import com.brirarel.neican.widget.UpdataVersionDialog;

import java.io.File;

public class SetingActivity extends BaseActivity {

    /**
     * Obtained in initView and handed this activity through setContext before any update or logout
     * call uses it.
     */
    private MineVM mineViewModel;
    private ActivitySetingBinding binding;
    /**
     * Created only when the user confirms the update dialog; onFailure and onProgress read it,
     * which is why it is built before downloadApk is called.
     */
    private KProgressHUD progressHud;

    @Override
    protected void initView() {
        // ViewModelProviders scopes the MineVM to this activity, so a configuration change gets
        // the same instance back.
        mineViewModel = ViewModelProviders.of(this).get(MineVM.class);
        mineViewModel.setContext(this);

        String versionName = CommUtils.getVersionName(this);
        binding.versionText.setText(versionName);
        // The switch starts checked only when the stored value is exactly "1"; any other value
        // leaves it unchecked, and equals is called on the literal so a null result does not
        // throw.
        binding.switchButton.setChecked("1".equals(SPUtil.getInstance().getString(Constant.IS_WIFI_KEY)));
    }

    @Override
    protected void initListener() {
        // Every toggle is written back at once as "1" or "0", the same encoding initView reads.
        binding.switchButton.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(
                            CompoundButton buttonView, boolean isChecked) {
                        if (isChecked){
                            SPUtil.getInstance().put(Constant.IS_WIFI_KEY,"1");
                        }else {
                            SPUtil.getInstance().put(Constant.IS_WIFI_KEY,"0");
                        }
                    }
                });
        binding.customTitleBar.getTitleBarLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initDataBinding() {
        // Assigns binding; initView and initListener dereference it, so this hook has to run
        // before them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seting);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * 账号安全
     * */
    public void accountSecurity(View view) {
        // Opens AccountAndSecurityActivity on top of this screen, which stays on the back stack.
        startActivity(new Intent(this, AccountAndSecurityActivity.class));
    }

    /**
     * 版本更新
     * */
    public void upData(View view) {
        // Loading is shown in onStart and hidden both when a result arrives and in showError, so
        // either outcome clears it.
        mineViewModel.checkVersion(new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                handleResult(data);
            }

            protected void handleResult(String data) {
                SetingActivity.this.hideLoading();
                try {
                    // The raw response is passed through CommUtils.gsonFormat before Gson maps it
                    // onto VersionBean.
                    String json = CommUtils.gsonFormat(data);
                    LogUtil.e("upDataVersion",json);
                    VersionBean versionBean = new Gson().fromJson(json, VersionBean.class);
                    String version = versionBean.getVersionCode();
                    String downloadUrl = versionBean.getDownloadUrl();
                    int localVersionCode = CommUtils.getVersionCode(SetingActivity.this);
                    // The server's code arrives as a string. For example, "12" against an
                    // installed 11 shows the dialog, while "11" or lower does nothing. A
                    // non-numeric value throws NumberFormatException, which the outer catch only
                    // prints, so no dialog appears.
                    if (Integer.parseInt(version) > localVersionCode) {
                        UpdataVersionDialog dialog = new UpdataVersionDialog();
                        dialog.show(SetingActivity.this, R.drawable.icon_updata_version, "发现新版本请前去更新", "取消", "去更新", new DialogListener() {
                            @Override
                            public void onConfirm() {
                                // After the dialog closes, a non-cancellable determinate HUD with
                                // a maximum of 100 is created; onProgress feeds it directly, so
                                // progress is expected as a percentage from 0 to 100.
                                dialog.dismiss();
                                //准备 下载
                                progressHud = new KProgressHUD(SetingActivity.this)
                                        .setStyle(KProgressHUD.Style.BAR_DETERMINATE)
                                        .setLabel("正在下载。。。")
                                        .setCancellable(false)
                                        .setMaxProgress(100)
                                        .show();
                                // downloadUrl comes from the VersionBean parsed above; the
                                // listener callbacks drive the HUD and the install step.
                                mineViewModel.downloadApk(downloadUrl, new DownloadListener() {
                                    @Override
                                    public void onStart() {
                                        LogUtil.e("Download","onStart");
                                    }

                                    @Override
                                    public void onComplete(File path) {
                                        // Any failure while building or launching the install
                                        // intent is only printed; the user sees no message.
                                        try {
                                            //下载完成进行相关逻辑操作
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_VIEW);
                                            // FLAG_ACTIVITY_NEW_TASK lets the installer activity
                                            // start in its own task.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            Uri apkUri;
                                            // 判断版本大于等于7.0
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                // "com.brirarel.neican.fileprovider"即是在清单文件中配置的authorities
                                                apkUri = FileProvider.getUriForFile(App.getAppContext(), "com.brirarel.neican.fileprovider", path);
                                                // 给目标应用一个临时授权
                                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            } else {
                                                // Below Android 7.0 a plain file URI is passed. From
                                                // 7.0 on, exposing a file URI to another app throws
                                                // FileUriExposedException, which is why the branch
                                                // above goes through FileProvider.
                                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                                apkUri = Uri.fromFile(path);
                                            }
                                            // The package-archive MIME type is what routes this
                                            // view intent to the system package installer.
                                            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(File path, String reason) {
                                        // The reason is both logged and shown as a toast, and the
                                        // HUD is dismissed so the screen is usable again.
                                        LogUtil.e("Download",reason);
                                        ToastUtils.show(App.getAppContext(),reason);
                                        progressHud.dismiss();
                                    }

                                    @Override
                                    public void onProgress(int progress) {
                                        progressHud.setProgress(progress);
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling only closes the dialog; no download starts.
                                dialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                SetingActivity.this.showLoading();
            }

            @Override
            protected void showError(String message) {
                super.showError(message);
                SetingActivity.this.hideLoading();
            }
        });
    }

    /**
     * 退出登录
     * */
    public void exit(View view) {
        // showLogoutDialog reports the user's choice to this observer as a string; the same
        // onStart/showError pairing keeps the loading indicator balanced.
        mineViewModel.showLogoutDialog(this, new BaseObserver<String>() {
            @Override
            protected void handleData(String data) {
                handleResult(data);
            }

            protected void handleResult(String data) {
                SetingActivity.this.hideLoading();
                // Only the exact string "退出登录" goes on to the logout request; any other value just
                // ends with the loader hidden.
                if ("退出登录".equals(data)) {
                    mineViewModel.logout(new BaseObserver<String>() {
                        @Override
                        protected void handleData(String data) {
                            handleResult(data);
                        }

                        protected void handleResult(String data) {
                            // The AES key and token are blanked before leaving, so code that reads
                            // Constant afterwards no longer sees the old values.
                            Constant.setAesKey("");
                            Constant.setToken("");
                            Intent intent = new Intent(SetingActivity.this, LoginActivity.class);
                            startActivity(intent);
                            // LoginActivity is started first, and only then is its class handed to
                            // AppManager.finishAllActivity.
                            AppManager.finishAllActivity(LoginActivity.class);
                        }
                    });
                }
            }

            @Override
            protected void onStart() {
                super.onStart();
                SetingActivity.this.showLoading();
            }

            @Override
            protected void showError(String message) {
                super.showError(message);
                SetingActivity.this.hideLoading();
            }
        });
    }
}
