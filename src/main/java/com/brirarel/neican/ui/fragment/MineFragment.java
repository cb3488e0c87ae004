/*
 * Shows the signed-in user's profile screen and its account actions. Every onResume fetches user
 * info through MineVM, fills the name, VIP label, expiry and round avatar, and keeps the formatted
 * JSON for the top-up screen. Taps go through onClick, either to other activities, to a version
 * check or to the two-step logout. The update path runs checkVersion, which stores downloadUrl,
 * then the dialog's confirm, then a storage permission check or request, then downloadApk, which
 * drives progressHud and hands the finished file to the package installer. When permission has to
 * be requested, onRequestPermissionsResult resumes the download, so downloadUrl must already be
 * set by then.
 */
package com.brirarel.neican.ui.fragment;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brirarel.neican.R;
import com.brirarel.neican.app.App;
import com.brirarel.neican.base.BaseFragment;
import com.brirarel.neican.databinding.FragmentMineBinding;
import com.brirarel.neican.listener.DialogListener;
import com.brirarel.neican.listener.DownloadListener;
import com.brirarel.neican.model.UserInfoBean;
import com.brirarel.neican.model.VersionBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.activity.FeedBackActivity;
import com.brirarel.neican.ui.activity.InviteActivity;
import com.brirarel.neican.ui.activity.LoginActivity;
import com.brirarel.neican.ui.activity.MobileActivity;
import com.brirarel.neican.ui.activity.MyFavoriteActivity;
import com.brirarel.neican.ui.activity.TopUpActivity;
import com.brirarel.neican.ui.activity.UserInfoActivity;
import com.brirarel.neican.ui.activity.UserXieyiActivity;
import com.brirarel.neican.ui.activity.UserYinSiActivity;
import com.brirarel.neican.utils.AppManager;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.LogUtil;
import com.brirarel.neican.utils.ToastUtils;
import com.brirarel.neican.viewmodel.MineVM;
import com.brirarel.neican.widget.UpdataVersionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in getLayoutBinding; every other method reaches views through it, so it relies on
     * that call having run first.
     */
    private FragmentMineBinding binding;

    private String TAG = "MineFragment";
    private MineVM viewModel;
    /**
     * Reused for plain navigation targets; the top-up and installer intents are built locally
     * instead.
     */
    private Intent intent;
    /**
     * A relative path; loadUserInfo prefixes it with Constant.SHOW_IMG before handing it to Glide.
     */
    private String headUrl;
    /**
     * A determinate bar with maximum 100 that cannot be cancelled by the user. downloadApk shows
     * it, onProgress moves it, and only code dismisses it.
     */
    private KProgressHUD progressHud;
    /**
     * Written by the checkVersion response and read by downloadApk, which may run later from the
     * permission callback.
     */
    private String downloadUrl;

    /**
     * Shared between checkPermissions and both permission requests, so a re-request asks for
     * exactly the set found missing last time.
     */
    private List<String> missingPermissions = new ArrayList<>();
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Lets onRequestPermissionsResult tell this fragment's storage request apart from any other
     * result.
     */
    private int permissionRequestCode = 10;

    /**
     * Holds the formatted response of the latest loadUserInfo. It stays null until the first
     * response, and ll_sign_in then passes a null extra.
     */
    private String userInfoJson;

    @Override
    protected ViewDataBinding getLayoutBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        // Called here so viewModel and progressHud exist as soon as the binding is returned.
        initView();
        intent = new Intent();
        return binding;
    }

    @Override
    protected void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    protected void initView() {
        // Scoped to this fragment, so repeated calls return the same MineVM while the fragment
        // lives.
        viewModel = ViewModelProviders.of(this).get(MineVM.class);
        progressHud = new KProgressHUD(getActivity()).setStyle(KProgressHUD.Style.BAR_DETERMINATE)
                .setLabel("正在下载。。。")
                .setCancellable(false)
                .setMaxProgress(100);
    }

    @Override
    protected void initListener() {
        binding.llUserInfo.setOnClickListener(this);
        binding.llFeedBack.setOnClickListener(this);
        binding.llFavorite.setOnClickListener(this);
        binding.llAccountSecurity.setOnClickListener(this);
        binding.llUpdata.setOnClickListener(this);
        binding.btExit.setOnClickListener(this);
        binding.llSignIn.setOnClickListener(this);
        binding.tvUserXieyi.setOnClickListener(this);
        binding.tvUserYinsi.setOnClickListener(this);
        binding.tvOpenVip.setOnClickListener(this);
        binding.llInvite.setOnClickListener(this);
    }

    /**
     * Returns true only when every entry is granted, and refills missingPermissions on each call.
     * For example, with write denied and read granted the list becomes [WRITE_EXTERNAL_STORAGE]
     * and the result is false. An empty array gives true.
     */
    private boolean checkPermissions(String[] permissions) {
        missingPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getActivity(), permissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permissions[i]);
            }
        }
        if (missingPermissions.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    protected void initData() {
        // Shows the installed app's version name, not its numeric code.
        String version = CommUtils.getVersionName(getActivity());
        binding.tvVersion.setText(version);
    }

    /**
     * Runs on every onResume, so edits made in the activities opened from this screen show when
     * the user returns.
     */
    private void loadUserInfo() {
        viewModel.loadUserInfo(new BaseObserver<String>() {
            @Override
            protected void handleData(String responseBody) {
                try {
                    userInfoJson = CommUtils.gsonFormat(responseBody);
                    LogUtil.e(TAG, userInfoJson);
                    UserInfoBean userInfoBean = new Gson().fromJson(userInfoJson, UserInfoBean.class);
                    binding.tvUserName.setText(userInfoBean.getNickName());
                    // A process-wide flag, so other screens reading Constant.isVip see the value
                    // from the latest response.
                    Constant.isVip = userInfoBean.getIsVip();
                    // Only the exact string "1" counts as VIP; any other value, including null,
                    // gets the other label.
                    if ("1".equals(userInfoBean.getIsVip())) {
                        binding.tvUserType.setText("VIP");
                    } else {
                        binding.tvUserType.setText("游客");
                    }
                    binding.tvExpirationTime.setText(userInfoBean.getExpirationTime());
                    headUrl = userInfoBean.getHeadUrl();

                    // Glide.with rejects a destroyed activity, so the avatar load is skipped once
                    // the host is closing, while the text fields above are still updated.
                    if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                        return;
                    }

                    Glide.with(getActivity())
                            .load(Constant.SHOW_IMG + headUrl)
                            .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(getActivity()).getBitmapPool())})
                            .error(R.drawable.defult_icon)
                            .into(binding.ivHead);
                } catch (Exception e) {
                    // A parse failure is only logged. Views set before the failure keep their new
                    // values and the rest keep the old ones.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // tv_open_vip and ll_sign_in both open TopUpActivity, but only ll_sign_in passes
        // userInfoJson along.
        switch (view.getId()) {
            case R.id.bt_exit:
                exit();
                break;
            case R.id.tv_user_yinsi:
                openPrivacyPolicy();
                break;
            case R.id.tv_user_xieyi:
                openUserAgreement();
                break;
            case R.id.tv_open_vip:
                startActivity(new Intent(getActivity(), TopUpActivity.class));
                break;
            case R.id.ll_favorite:
                intent = new Intent(getActivity(), MyFavoriteActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_invite:
                intent = new Intent(getActivity(), InviteActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_updata:
                checkVersion();
                break;
            case R.id.ll_user_info:
                intent = new Intent(getActivity(), UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_account_security:
                intent = new Intent(getActivity(), MobileActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_feed_back:
                intent = new Intent(getActivity(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_sign_in:
                Intent topUpIntent = new Intent(getActivity(), TopUpActivity.class);
                topUpIntent.putExtra("userInfoJson", userInfoJson);
                startActivity(topUpIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }

    /**
     * Compares the server's version code with the installed one. For example, server "12 " trims
     * to 12, and against local 11 the update dialog appears, while against local 12 the up-to-date
     * toast shows. A non-numeric code throws NumberFormatException, which lands in the catch and
     * shows the query-error toast.
     */
    private void checkVersion() {
        viewModel.checkVersion(new BaseObserver<String>() {
            @Override
            protected void handleData(String responseBody) {
                try {
                    String json = CommUtils.gsonFormat(responseBody);
                    VersionBean versionBean = new Gson().fromJson(json, VersionBean.class);
                    String version = versionBean.getVersionCode();
                    downloadUrl = versionBean.getDownloadUrl();
                    int localVersion = CommUtils.getVersionCode(getActivity());

                    if (Integer.parseInt(version.trim()) > localVersion) {
                        UpdataVersionDialog dialog = new UpdataVersionDialog();
                        dialog.show(getActivity(), R.drawable.icon_updata_version, "发现新版本请前去更新", "取消", "去更新", new DialogListener() {
                            @Override
                            public void onConfirm() {
                                dialog.dismiss();
                                // With all storage permissions granted the download starts at
                                // once. Otherwise the fragment's own requestPermissions is used,
                                // so the answer returns to this fragment's
                                // onRequestPermissionsResult.
                                boolean isAllGranted = checkPermissions(permissions);
                                if (isAllGranted) {
                                    downloadApk();
                                } else {
                                    requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), permissionRequestCode);
                                }
                            }

                            @Override
                            public void onCancel() {
                                // The HUD is dismissed here too, so cancelling never leaves a
                                // progress bar on screen.
                                if (progressHud != null) {
                                    progressHud.dismiss();
                                }
                                dialog.dismiss();
                            }
                        });
                    } else {
                        Toast.makeText(getActivity(), "当前已是最新版本", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "查询异常", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // Only the first result is inspected. If it is denied and the system still allows a
        // rationale, the same missing set is asked for again. If it is denied permanently, nothing
        // happens and no download starts.
        if (requestCode == permissionRequestCode && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(permissions[0])) {
                    requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), permissionRequestCode);
                }
            } else {
                downloadApk();
            }
        }
        // Forwards to the base implementation after this fragment's own handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void downloadApk() {
        // Shown before the request so the first onProgress update has a visible bar.
        progressHud.show();
        viewModel.downloadApk(downloadUrl, new DownloadListener() {
            @Override
            public void onStart() {
                LogUtil.e("Download", "onStart");
            }

            @Override
            public void onComplete(File file) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri contentUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        contentUri = FileProvider.getUriForFile(App.getAppContext(), "com.brirarel.neican.fileprovider", file);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        contentUri = Uri.fromFile(file);
                    }
                    // The APK MIME type makes the system package installer handle the intent.
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(App.getAppContext(), "安装失败");
                }
            }

            @Override
            public void onFailure(File file, String errorInfo) {
                // Once the fragment is detached there is no activity to post the toast to, so the
                // failure is dropped.
                if (getActivity() == null) {
                    return;
                }
                // The toast is posted to the main thread so it still works if this callback
                // arrives on another thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(App.getAppContext(), "下载失败");
                    }
                });
                progressHud.dismiss();
            }

            @Override
            public void onProgress(int progress) {
                // Expects a value from 0 to 100, matching setMaxProgress(100).
                progressHud.setProgress(progress);
            }
        });
    }

    /**
     * Runs in two steps: the dialog reports the chosen label through the first observer, and only
     * the logout label calls viewModel.logout. On success the AES key and token are emptied,
     * LoginActivity is started, and AppManager.finishAllActivity is called with
     * LoginActivity.class.
     */
    public void exit() {
        viewModel.showLogoutDialog(getActivity(), new BaseObserver<String>() {
            @Override
            protected void handleData(String msg) {
                if ("退出登录".equals(msg)) {
                    viewModel.logout(new BaseObserver<String>() {
                        @Override
                        protected void handleData(String msg) {
                            Constant.setAesKey("");
                            Constant.setToken("");
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            AppManager.finishAllActivity(LoginActivity.class);
                        }
                    });
                }
            }
        });
    }

    public void openUserAgreement() {
        // Uses the base class's mContext rather than getActivity().
        startActivity(new Intent(mContext, UserXieyiActivity.class));
    }

    public void openPrivacyPolicy() {
        startActivity(new Intent(mContext, UserYinSiActivity.class));
    }

}
