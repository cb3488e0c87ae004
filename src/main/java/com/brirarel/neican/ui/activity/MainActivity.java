/*
 * Hosts the home screen. On start it checks for a stored token and AES key. If either is missing
 * it opens LoginActivity and finishes; otherwise it fills a ViewPager with four fragments from
 * MainFactory. Listeners set in initListener keep the ViewPager and the bottom RadioGroup in step
 * in both directions, and missing permissions are requested there with request code 11. Once
 * coarse location is granted, at start or in onRequestPermissionsResult, getLocation asks AMap for
 * a location and uploads the result through HomeVM. A back press shows a toast, and only a second
 * press within two seconds closes all activities.
 */
package com.brirarel.neican.ui.activity;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.brirarel.neican.R;
import com.brirarel.neican.app.App;
import com.brirarel.neican.base.BaseActivity;
import com.brirarel.neican.databinding.ActivityMainBinding;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.ui.adapter.ViewPagerFragmentAdapter;
import com.brirarel.neican.utils.AppManager;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.ToastUtils;
import com.brirarel.neican.viewmodel.HomeVM;
import com.brirarel.neican.widget.MainFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen with a four-page ViewPager driven by a bottom RadioGroup. Without a stored token
 * and AES key it sends the user to login instead.
 */
public class MainActivity extends BaseActivity {

    /**
     * Set in initDataBinding. initView and initListener dereference it, so that call must come
     * before them.
     */
    private ActivityMainBinding binding;
    /**
     * View model scoped to this activity. mLocationListener calls updateAddress on it to upload
     * each successful fix.
     */
    private HomeVM homeViewModel;

    /**
     * These fields hold the last successful fix. mLocationListener fills them only when the AMap
     * error code is 0 and then passes them straight on to HomeVM.updateAddress.
     */
    private String address;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    private String cityCode;
    private String adCode;
    private double latitude;
    private double longitude;
    /**
     * Becomes true once a fix with error code 0 arrives, and is never set back to false in this
     * class.
     */
    private boolean locationReady;

    /**
     * True for two seconds after a first back press. A second press while it is set exits the app.
     */
    private boolean exitPending;

    @Override
    protected void initView() {
        // Fetched before the token check, because mLocationListener calls updateAddress on it.
        homeViewModel = ViewModelProviders.of(this).get(HomeVM.class);

        // TextUtils.isEmpty treats null and "" alike. Either value missing sends the user to
        // login, and the pager is never built.
        if (TextUtils.isEmpty(Constant.getToken()) || TextUtils.isEmpty(Constant.getAesKey())) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            ArrayList<Fragment> fragments = new ArrayList<>();
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Pages 0 to 3 come from MainFactory. Pager position i must match the RadioGroup child
            // at index i, because onPageSelected below relies on that.
            for (int i = 0; i < 4; i++) {
                Fragment fragment = MainFactory.createFragment(i);
                fragments.add(fragment);
            }
            ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(fragmentManager, fragments);
            binding.mainViewPager.setAdapter(adapter);
            // Location starts here only if coarse location is already granted. Otherwise it waits
            // for the grant that onRequestPermissionsResult handles.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 11 matches the request made in initListener. The permission is checked directly
        // instead of reading grantResults. Location therefore starts whenever coarse location ends
        // up granted, even if other permissions in the same batch were refused.
        if (requestCode == 11 && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getLocation();
        }
    }

    @Override
    protected void initListener() {
        // A checked change does not move the pager by itself. It tags the newly checked button
        // with its child index and gives it a click listener that reads the tag back into
        // setCurrentItem. For example, checking the third child tags it with 2, so clicks on it
        // show page 2.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Finds the checked child's index by comparing ids. When nothing matches, such as
                // checkedId -1 after clearCheck, the loop does nothing.
                for (int i = 0; i < group.getChildCount(); i++) {
                    final int p = i;
                    if (group.getChildAt(p).getId() == checkedId) {
                        findViewById(checkedId).setTag(p);
                        findViewById(checkedId).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // setTag(p) stored the index as an Integer, so this unboxing cast
                                // holds.
                                int tag = (int) v.getTag();
                                binding.mainViewPager.setCurrentItem(tag);
                            }
                        });
                    }
                }
            }
        });
        // Reverse direction: selecting page position checks the RadioGroup child at the same
        // index. This needs every direct child of the group to be a RadioButton, in pager order.
        binding.mainViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                ((RadioButton) binding.radioGroup.getChildAt(position)).setChecked(true);
            }
        });
        // checkPermissions refills pendingPermissions, so the array passed here holds exactly the
        // permissions not yet granted. Its request code 11 is the one onRequestPermissionsResult
        // checks.
        if (!checkPermissions(requiredPermissions)) {
            ActivityCompat.requestPermissions(this, pendingPermissions.toArray(new String[pendingPermissions.size()]), 11);
        }
    }

    /**
     * Scratch list that each checkPermissions call clears and refills. It is read right after that
     * call to build the permission request.
     */
    private List<String> pendingPermissions = new ArrayList<>();
    /**
     * Permissions checked at startup. ACCESS_COARSE_LOCATION is the one that gates getLocation.
     */
    private String[] requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * Returns true only when every given permission is granted, and leaves the missing ones in
     * pendingPermissions. An empty array returns true with an empty list.
     */
    private boolean checkPermissions(String[] permissions) {
        pendingPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                pendingPermissions.add(permissions[i]);
            }
        }
        return pendingPermissions.isEmpty();
    }

    /**
     * 得到要写入布局文件的对象
     */
    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    }

    /**
     * 依赖注入
     */
    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            Log.d("Location", "mLocationListener>>>>: ");
            // A null location or a non-zero error code leaves the stored fields untouched and
            // uploads nothing. Only error code 0 counts as a fix.
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    locationReady = true;
                    address = aMapLocation.getAddress();
                    country = aMapLocation.getCountry();
                    province = aMapLocation.getProvince();
                    city = aMapLocation.getCity();
                    district = aMapLocation.getDistrict();
                    street = aMapLocation.getStreet();
                    streetNum = aMapLocation.getStreetNum();
                    cityCode = aMapLocation.getCityCode();
                    adCode = aMapLocation.getAdCode();
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    // Latitude and longitude are sent as strings built by concatenating with "",
                    // so 39.9 becomes "39.9". The observer only logs on success and does not touch
                    // the UI.
                    homeViewModel.updateAddress(address, country, province, city, district, street, streetNum, cityCode, adCode, latitude + "", longitude + "", new BaseObserver<String>(){
                        @Override
                        protected void handleData(String response) {
                            onUploadSuccess(response);
                        }

                        protected void onUploadSuccess(String data) {
                            Log.e("upAddress", "MainActivity上传地理位置信息成功");
                        }
                    });
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    //声明定位参数
    public AMapLocationClientOption mLocationOption = null;

    /**
     * 获取经纬度
     */
    public void getLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置是否单次定位。
        mLocationOption.setOnceLocation(true);
        //设置是否需要最新的wifi信息，定位更准确。
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息。
        mLocationOption.setNeedAddress(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);

        //给定位客户端设置定位参数
        if(null != mLocationClient){

            mLocationClient.setLocationOption(mLocationOption);
            //停止定位后，本地定位服务并不会被销毁
            mLocationClient.stopLocation();
            //启动定位
            mLocationClient.startLocation();
        }

        // The mode is set after the first startLocation call. The options are therefore applied
        // again and location is started once more, now in high-accuracy mode.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.startLocation();
    }

    /**
     * Handles the back key on release and returns true in both branches, so the default back
     * handling never runs.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitPending) {
                finish();
                // Finishes this activity and then every activity tracked by AppManager.
                AppManager.finishAllActivity();
            } else {
                exitPending = true;
                ToastUtils.showToast(App.getAppContext(), "再点一次退出应用");
                // A Handler clears the flag after 2000 ms, so a press after that window starts the
                // cycle again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
