/*
 * Drives a phone-number login screen: the login button turns yellow only while three flags are all
 * true, isPhone for an 11-character phone, isCode for a code of at least four characters, and
 * isChecked for agreement consent. An optional invite code can be added. On start the activity
 * asks the view model for the latest version, offers an APK download that needs storage
 * permission, and requests coarse location so that a one-shot AMap fix can fill the address
 * fields. A successful login stores the grade, token and AES key, sends the stored address when
 * one exists, and then opens grade selection or the main screen. Permission results come back
 * through onRequestPermissionsResult and are told apart by the two request codes.
 */
package com.brirarel.neican.ui.activity;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brirarel.neican.R;
import com.brirarel.neican.app.App;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityLoginBinding;
import com.brirarel.neican.listener.DialogListener;
import com.brirarel.neican.listener.DownloadListener;
import com.brirarel.neican.model.LoginBean;
import com.brirarel.neican.model.VersionBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.utils.AppManager;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.CountDownTime;
import com.brirarel.neican.utils.CurrencyUtils;
import com.brirarel.neican.utils.KeyboardUtils;
import com.brirarel.neican.utils.LogUtil;
import com.brirarel.neican.utils.SPUtil;
import com.brirarel.neican.utils.ToastUtils;
import com.brirarel.neican.viewmodel.LoginVM;
import com.brirarel.neican.widget.CustomTextWatcher;
import com.brirarel.neican.widget.UpdataVersionDialog;
import com.brirarel.neican.widget.UserXieYiDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the login, get-code and clear buttons, and as the countdown
 * listener that relabels the get-code button each second.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,CountDownTime.CountDownListener {
    private ActivityLoginBinding binding;
    private LoginVM viewModel;
    private String tag = "LoginActivity";
    /**
     * Set only by the phone watcher, and true while the phone field holds exactly 11 characters.
     */
    private boolean isPhone = false;
    /**
     * Set only by the code watcher, and true while the code field holds at least four characters.
     */
    private boolean isCode = false;
    /**
     * Agreement consent, mirrored to SPUtil under Constant.xieyiKey by both the checkbox and the
     * agreement dialog so it survives restarts.
     */
    private boolean isChecked = false;

    /**
     * Filled by checkPermissions with the permissions not yet granted and then turned into the
     * array for requestPermissions; the location and download paths share it, so every check
     * clears it first.
     */
    private List<String> needPermissions = new ArrayList<>();
    private String[] locationPermission = {Manifest.permission.ACCESS_COARSE_LOCATION};
    private String[] dowloadPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The request codes let onRequestPermissionsResult tell a storage request from a location
     * request.
     */
    private int downloadPermissionRequestCode = 10;
    private int permissionRequestLocationCode = 11;
    /**
     * Set from the version response and read by downloadApk, so a download can only start after
     * checkAppVersion has received data.
     */
    private String downloadUrl;
    private CountDownTime countDownTime;
    /**
     * Stays null until the first downloadApk call, which is why the update dialog's cancel path
     * checks it before dismissing.
     */
    private KProgressHUD progressHud;

    @Override
    protected void initView() {
        // binding is used below, so initDataBinding must already have set it when this runs.
        viewModel = ViewModelProviders.of(this).get(LoginVM.class);
        // Sixty seconds in total with a one-second interval, so onTick shows the remaining whole
        // seconds on the get-code button.
        countDownTime = new CountDownTime(60*1000, 1000);
        // Needs viewModel from the line above, and the version request is started before the rest
        // of the screen is set up.
        checkAppVersion();
        // The dialog shows when consent was never stored or the user later unticked the box; the
        // box stays unticked until the user confirms.
        if (!SPUtil.getInstance().getBoolean(Constant.xieyiKey)) {
            binding.cb.setBackgroundResource(com.brirarel.neican.R.drawable.icon_check_false);
            final UserXieYiDialog xieyiDialog = new UserXieYiDialog();
            xieyiDialog.show(this, new DialogListener() {
                @Override
                public void onConfirm() {
                    binding.cb.setBackgroundResource(com.brirarel.neican.R.drawable.icon_check_true);
                    isChecked = true;
                    xieyiDialog.dismiss();
                    SPUtil.getInstance().put(Constant.xieyiKey, true);
                    // Confirming may complete all three conditions, so the button colour is worked
                    // out again from the other two flags.
                    if (isCode && isPhone) {
                        binding.btLogin.setBackgroundResource(com.brirarel.neican.R.drawable.bg_login_btn_yellow);
                    } else {
                        binding.btLogin.setBackgroundResource(com.brirarel.neican.R.drawable.bg_login_gray);
                    }
                }

                @Override
                public void onCancel() {
                    binding.cb.setBackgroundResource(com.brirarel.neican.R.drawable.icon_check_false);
                    isChecked = false;
                    xieyiDialog.dismiss();
                    // Declining leaves consent false, so the button is gray whatever the fields
                    // contain.
                    binding.btLogin.setBackgroundResource(com.brirarel.neican.R.drawable.bg_login_gray);
                }
            });
        } else {
            // Consent was stored earlier, so the box starts ticked and no dialog is shown.
            isChecked = true;
            binding.cb.setBackgroundResource(com.brirarel.neican.R.drawable.icon_check_true);
        }
        // Makes two phrases inside the agreement text clickable: the first opens UserXieyiActivity
        // and the second opens UserYinSiActivity.
        CommUtils.setTextHighLightWithClick(binding.tvXieyi, getString(com.brirarel.neican.R.string.login_xieyi), getString(com.brirarel.neican.R.string.fuwu_xieyi), getString(com.brirarel.neican.R.string.yinsi_zhengce), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, UserXieyiActivity.class);
                startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, UserYinSiActivity.class);
                startActivity(intent);
            }
        });
        // The three hints are set at size 16, independently of the size of the typed text.
        CommUtils.setEditTextHintWithSize(binding.etCode, "请输入验证码", 16);
        CommUtils.setEditTextHintWithSize(binding.etInvite, "请输入邀请码", 16);
        CommUtils.setEditTextHintWithSize(binding.etPhone, "请输入手机号", 16);

    }

    /**
     * Returns true only when every given permission is granted; otherwise it leaves the missing
     * ones in needPermissions for the caller's request. For example, with coarse location denied
     * the list holds that single entry and the method returns false. An empty array returns true.
     */
    private boolean checkPermissions(String[] permissions) {
        needPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(permissions[i]);
            }
        }
        if (!needPermissions.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initListener() {
        binding.btLogin.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        // countDownTime is created in initView, so this registration relies on initView having run
        // first.
        countDownTime.setCountDownListener(this);
        binding.ivCha.setOnClickListener(this);

        // The parameter isChecked hides the consent field, and this listener only shows or hides
        // the invite row without touching consent.
        binding.cbInviteCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.llInvite.setVisibility(View.VISIBLE);
                    binding.lineInviteCode.setVisibility(View.VISIBLE);
                } else {
                    binding.llInvite.setVisibility(View.GONE);
                    binding.lineInviteCode.setVisibility(View.GONE);
                }
            }
        });

        // Without the grant, location is fetched later: onRequestPermissionsResult calls
        // getLocation when permissionRequestLocationCode comes back granted.
        if (!checkPermissions(locationPermission)) {
            ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), permissionRequestLocationCode);
        } else {
            getLocation();
        }
        binding.etPhone.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // The clear icon follows the text: it shows for any content and hides when the
                // field becomes empty.
                if (editable.toString().length() > 0) {
                    binding.ivCha.setVisibility(View.VISIBLE);
                } else {
                    binding.ivCha.setVisibility(View.GONE);
                }
                // Only the length is checked, so any 11 characters count. Example: typing the
                // eleventh digit with a four-character code and consent turns the button yellow,
                // and deleting one character turns it gray again.
                if (editable.length() == 11) {
                    isPhone = true;
                    if (isCode && isChecked) {
                        binding.btLogin.setBackgroundResource(com.brirarel.neican.R.drawable.bg_login_btn_yellow);
                    } else {
                        binding.btLogin.setBackgroundResource(com.brirarel.neican.R.drawable.bg_login_gray);
                    }
                } else {
                    isPhone = false;
                    binding.btLogin.setBackgroundResource(com.brirarel.neican.R.drawable.bg_login_gray);
                }
            }
        });
        binding.etCode.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Four or more characters mark the code as ready; fewer always gray the button,
                // whatever the other flags are.
                if (editable.toString().length() >= 4) {
                    isCode = true;
                    if (isPhone && isChecked) {
                        binding.btLogin.setBackgroundResource(com.brirarel.neican.R.drawable.bg_login_btn_yellow);
                    } else {
                        binding.btLogin.setBackgroundResource(com.brirarel.neican.R.drawable.bg_login_gray);
                    }
                } else {
                    isCode = false;
                    binding.btLogin.setBackgroundResource(com.brirarel.neican.R.drawable.bg_login_gray);
                }
            }
        });
        // Toggles consent and persists it. Writing false when unticking makes initView show the
        // agreement dialog again on the next launch.
        binding.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isChecked) {
                    isChecked = true;
                    SPUtil.getInstance().put(Constant.xieyiKey, true);
                    binding.cb.setBackgroundResource(com.brirarel.neican.R.drawable.icon_check_true);
                    if (isCode && isPhone) {
                        binding.btLogin.setBackgroundResource(com.brirarel.neican.R.drawable.bg_login_btn_yellow);
                    } else {
                        binding.btLogin.setBackgroundResource(com.brirarel.neican.R.drawable.bg_login_gray);
                    }
                } else {
                    isChecked = false;
                    binding.cb.setBackgroundResource(com.brirarel.neican.R.drawable.icon_check_false);
                    SPUtil.getInstance().put(Constant.xieyiKey, false);
                    binding.btLogin.setBackgroundResource(com.brirarel.neican.R.drawable.bg_login_gray);
                }
            }
        });
        // The clear icon shows only while the phone field has focus and holds non-blank text.
        binding.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                String content = binding.etPhone.getText().toString().trim();
                if (hasFocus) {
                    if (!TextUtils.isEmpty(content)) {
                        binding.ivCha.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivCha.setVisibility(View.GONE);
                    }
                } else {
                    binding.ivCha.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                // The button colour is only a hint, so the same flags are checked again here.
                // Missing fields are reported before missing consent.
                if (!isPhone || !isCode) {
                    ToastUtils.show(this,"请填写必要信息");
                    return;
                }
                if (!isChecked) {
                    ToastUtils.show(this,"请同意服务协议和隐私政策");
                    return;
                }
                submitLogin();

                break;
            case R.id.tv_get_code:
                // onTick disables the button for the whole countdown whether or not the SMS
                // request succeeds.
                countDownTime.start();
                viewModel.sendSmsCode(binding.etPhone.getText().toString().trim(), new BaseObserver<String>(){
                    @Override
                    protected void handleData(String data) {
                        displayCodeMessage(data);
                    }

                    protected void displayCodeMessage(String data) {
                        try {
                            // CommUtils.getMessage extracts the text that is shown; anything it
                            // throws is only printed.
                            ToastUtils.show(App.getAppContext(), CommUtils.getMessage(data));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.iv_cha:
                // Clearing the field fires the phone watcher, which sets isPhone to false, grays
                // the button and hides this icon.
                binding.etPhone.setText("");
                break;
        }

    }

    private void submitLogin() {
        final String phone = binding.etPhone.getText().toString().trim();
        String code = binding.etCode.getText().toString().trim();
        // The invite code is sent only while its checkbox is ticked; otherwise an empty string is
        // sent.
        String inviteCode=binding.cbInviteCode.isChecked() ? binding.etInvite.getText().toString().trim() : "";
        viewModel.login(phone, code,inviteCode, new BaseObserver<String>(){
            @Override
            protected void handleData(String data) {
                handleLoginResponse(data);
            }

            protected void handleLoginResponse(String data) {
                try {
                    // Any parse error in this block ends in the catch below, which shows a toast
                    // instead of navigating.
                    data = CommUtils.gsonFormat(data);
                    LoginBean bean = new Gson().fromJson(data, LoginBean.class);
                    String gradeId=bean.getGrade();
                    // The grade is stored only when the response has a non-empty value, so an
                    // earlier stored grade is not overwritten with blank.
                    if (!android.text.TextUtils.isEmpty(gradeId)) {
                        SPUtil.getInstance().put(Constant.GRADE_KEY, gradeId);
                    }
                    KeyboardUtils.hideKeyboard(binding.btLogin);
                    // Token and key are saved before the address update or the next screen starts,
                    // so later requests run after they are set.
                    Constant.setToken(bean.getToken());
                    Constant.setAesKey(bean.getAesKey());
                    // address stays null until the location callback succeeds. When it is present,
                    // the address is sent and navigation waits for that response; when it is
                    // absent, navigation happens at once.
                    if (!TextUtils.isEmpty(address)) {
                        // Latitude and longitude are concatenated with an empty string to send
                        // them as decimal strings, for example 0.0 when no fix has set them.
                        viewModel.updateAddress(address, country, province, city, district, street, streetNum, cityCode, adCode, latitude + "", longitude + "", new BaseObserver<String>(){
                            @Override
                            protected void handleData(String data) {
                                onAddressUpdated(data);
                            }

                            protected void onAddressUpdated(String data) {
                                routeAfterLogin(bean);
                            }
                        });
                    } else {
                        routeAfterLogin(bean);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(App.getAppContext(), "数据解析失败");
                }
            }
        });
    }

    private void routeAfterLogin(LoginBean bean) {
        //0 代表没选择年级 需要选择年级
        if("0".equals(bean.getIsGrade())){
            Intent intent = new Intent(LoginActivity.this, SelectGradeActivity.class);
            // The extra from=login tells SelectGradeActivity where it was opened from.
            intent.putExtra("from", "login");
            startActivity(intent);
            // Both branches finish this screen, so back from the next screen does not return to
            // login.
            finish();
        }else{
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        binding.tvGetCode.setEnabled(false);
        binding.tvGetCode.setTextColor(Color.WHITE);
        // Integer division drops the fraction: 59999 ms left shows "59".
        binding.tvGetCode.setText("" + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        // Re-enabled when the countdown ends, so the user can ask for a new code.
        binding.tvGetCode.setEnabled(true);
        binding.tvGetCode.setTextColor(Color.WHITE);
        binding.tvGetCode.setText("重新获取");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so onTick no longer touches the views, and frees the location client
        // when getLocation created one.
        countDownTime.cancel();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * True during the two-second window after the first back press.
     */
    private boolean isQuit;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The first back press sets isQuit and schedules a reset after 2000 ms. A second press
        // inside that window finishes this and every activity through AppManager. Returning true
        // consumes the key, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isQuit) {
                finish();
                AppManager.finishAllActivity();
            } else {
                isQuit = true;
                ToastUtils.showToast(App.getAppContext(), "再点一次退出应用");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isQuit = false;
                    }
                }, 2000);
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 检查App版本
     */
    private void checkAppVersion() {
        // The response handler below fills downloadUrl, and that value is what downloadApk later
        // uses.
        viewModel.checkUpdate(new BaseObserver<String>(){
            @Override
            protected void handleData(String data) {
                handleVersionResponse(data);
            }

            protected void handleVersionResponse(String data) {
                try {
                    data = CommUtils.gsonFormat(data);
                    VersionBean bean = new Gson().fromJson(data, VersionBean.class);
                    String version = bean.getVersionCode();
                    downloadUrl = bean.getDownloadUrl();
                    int localVersionCode = CommUtils.getVersionCode(LoginActivity.this);
                    // Both versions are compared as decimals: a server "12" against a local 11
                    // shows the dialog, while an equal or lower version does nothing.
                    if (CurrencyUtils.greaterThan(CurrencyUtils.toBigDecimal(version), CurrencyUtils.toBigDecimal(localVersionCode + ""))) {
                        final UpdataVersionDialog dialog = new UpdataVersionDialog();
                        dialog.show(LoginActivity.this, R.drawable.icon_updata_version, "发现新版本请前去更新", "取消", "去更新", new DialogListener() {
                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.M)
                            public void onConfirm() {
                                dialog.dismiss();
                                // Downloads at once when both storage permissions are granted;
                                // otherwise it asks for them, and downloadApk runs from
                                // onRequestPermissionsResult on a grant.
                                if (checkPermissions(dowloadPermission)) {
                                    downloadApk();
                                } else {
                                    ActivityCompat.requestPermissions(LoginActivity.this, needPermissions.toArray(new String[needPermissions.size()]), downloadPermissionRequestCode);
                                }
                            }

                            @Override
                            public void onCancel() {
                                if (progressHud != null) {
                                    progressHud.dismiss();
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    // A parse or comparison failure is only printed, so no update dialog appears.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == downloadPermissionRequestCode) {
            // Only the first permission's result is examined for the storage request.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "拒绝将不能更新版本", Toast.LENGTH_SHORT).show();
                // While the system would still show a rationale (denied, but not with "don't ask
                // again"), the request is repeated using needPermissions from the last check.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    ActivityCompat.requestPermissions(LoginActivity.this, needPermissions.toArray(new String[needPermissions.size()]), downloadPermissionRequestCode);
                }
            } else {
                downloadApk();
            }
        } else if (requestCode == permissionRequestLocationCode) {
            // On a location grant the fix starts now; a denial skips location, so login later
            // sends no address.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            }
        }
        // Always forwarded to the superclass after this activity's own handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void downloadApk() {
        // A determinate bar from 0 to 100 that cannot be cancelled, so onProgress is expected to
        // report percentages.
        progressHud = new KProgressHUD(LoginActivity.this)
                .setStyle(KProgressHUD.Style.BAR_DETERMINATE)
                .setLabel("正在下载。。。")
                .setCancellable(false)
                .setMaxProgress(100)
                .show();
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
                    Uri apkUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        apkUri = FileProvider.getUriForFile(App.getAppContext(), "com.brirarel.neican.fileprovider", file);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        apkUri = Uri.fromFile(file);
                    }
                    // The APK MIME type lets the system installer open the downloaded file.
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(File file, String msg) {
                // The toast is posted to the UI thread because this callback may arrive on another
                // thread.
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(App.getAppContext(), "下载失败");
                    }
                });
                progressHud.dismiss();
            }

            @Override
            public void onProgress(int progress) {
                // Forwards the value unchanged, so it must fall within the bar's maximum of 100.
                progressHud.setProgress(progress);
            }
        });

    }

    /**
     * Created in getLocation and released in onDestroy; it stays null when the location permission
     * is never granted.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = new AMapLocationListener() { //异步获取定位结果
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            Log.d("Location", "mLocationListener>>>>: ");
            if (amapLocation != null) {
                // Only error code 0 fills the fields. A failure leaves address null, so
                // submitLogin skips the address update and navigates directly.
                if (amapLocation.getErrorCode() == 0) {
                    locationReady = true;
                    //定位成功回调信息，设置相关消息
                    address = amapLocation.getAddress();
                    country = amapLocation.getCountry();
                    province = amapLocation.getProvince();
                    city = amapLocation.getCity();
                    district = amapLocation.getDistrict();
                    street = amapLocation.getStreet();
                    streetNum = amapLocation.getStreetNum();
                    cityCode = amapLocation.getCityCode();
                    adCode = amapLocation.getAdCode();
                    latitude = amapLocation.getLatitude();//获取纬度
                    longitude = amapLocation.getLongitude();//获取经度

                    Log.e("LOgin",address);
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Configured for one result that includes an address and refuses mock locations, so
     * mLocationListener receives a single fix per start.
     */
    public void getLocation() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(false);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        // High-accuracy mode is set and the option applied again, so the following start runs with
        // it.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Written only by mLocationListener and read when the login response arrives; null until a fix
     * succeeds.
     */
    private String address;
    //国家
    private String country;
    //省名
    private String province;
    //城市
    private String city;
    //城区
    private String district;
    //街道
    private String street;
    //门牌号
    private String streetNum;
    //城市编码
    private String cityCode;
    //地区编码
    private String adCode;
    /**
     * Both stay 0.0 until a successful fix.
     */
    private double latitude;
    private double longitude;
    private boolean locationReady; //定位都已经完成
}
