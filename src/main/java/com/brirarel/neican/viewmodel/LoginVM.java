/*
 * Sends login-screen requests. login, sendSmsCode, checkUpdate and updateAddress each encrypt a
 * TreeMap of their arguments with CommUtils.encryptParmas and Constant.RSA_EN, then pass it with
 * the observer to the shared DataModel. downloadApk instead gives a URL, a target path and a
 * listener to DownLoadManager. Encryption failures are printed, and the observer is not told.
 */
package com.brirarel.neican.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.brirarel.neican.listener.DownloadListener;
import com.brirarel.neican.model.DataModel;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.DownLoadManager;

import java.util.TreeMap;

public class LoginVM extends AndroidViewModel {

    private DataModel dataModel;

    public LoginVM(@NonNull Application application) {
        super(application);
        dataModel = DataModel.getInstance();
    }

    public void login(String mobile, String verificationCode, String inviteCode, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        // The TreeMap orders the keys inviteCode, mobile, verificationCode. All three keys are put
        // even when inviteCode is null.
        map.put("mobile",mobile);
        map.put("verificationCode",verificationCode);
        map.put("inviteCode",inviteCode);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.login(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendSmsCode(String mobile, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        map.put("mobile",mobile);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.sendShortMsg(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkUpdate(BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.upDataVersion(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void downloadApk(String download_url, DownloadListener listener) {
        // The path is always the same file under the public Downloads directory, so each download
        // targets the same file as the one before.
        String fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/neican.apk";
        try {
            // The catch covers only exceptions thrown by the constructor or by execute itself. The
            // listener is never called from this method.
            new DownLoadManager(download_url, fileName, listener).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateAddress(String address,String country,String province,String city,String district,String street,String streetNum,String cityCode, String adCode, String latitude, String longitude, BaseObserver<String> observer){
        TreeMap<String,String> map = new TreeMap<>();
        // These are the same keys and the same DataModel.upAddress call as in
        // HomeVM.updateAddress. The coordinates stay strings, exactly as the caller formatted
        // them.
        map.put("address",address);
        map.put("country",country);
        map.put("province",province);
        map.put("city",city);
        map.put("district",district);
        map.put("street",street);
        map.put("streetNum",streetNum);
        map.put("cityCode",cityCode);
        map.put("adCode",adCode);
        map.put("latitude",latitude);
        map.put("longitude",longitude);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.upAddress(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
