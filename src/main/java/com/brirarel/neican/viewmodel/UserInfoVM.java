/*
 * Builds the profile screen's update request and its pickers on top of MineVM. updateUserInfo puts
 * the fields in a sorted map, turns them into one signed string with CommUtils, and sends it
 * through DataModel. The pickers report the chosen index as a string to an Observer.
 * uploadHead(Bitmap) shows a shared wait dialog, uploads through MineVM, reads the image URL from
 * the reply, and then calls updateUserInfo with only the head field filled in. setActivity must be
 * called before any dialog method is used.
 */
package com.brirarel.neican.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brirarel.neican.model.DataModel;
import com.brirarel.neican.model.UpImgBean;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.widget.CommonAlertDialog;
import com.google.gson.Gson;

import io.reactivex.Observer;

import java.util.TreeMap;

/** The profile screen's requests and dialogs; the profile and the head upload are MineVM's. */
public class UserInfoVM extends MineVM {

    /**
     * The shared DataModel instance, fetched once in the constructor.
     */
    private DataModel dataModel;
    /**
     * Used as the parent for every dialog here; it stays null until setActivity is called.
     */
    private Activity activity;

    public UserInfoVM(@NonNull Application application) {
        super(application);
        dataModel = DataModel.getInstance();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**修改个人信息，空字符串表示不修改
     *
     * @param headUrl 头像地址
     * @param nickName 昵称
     * @param sex "0" 女，"1" 男
     * @param addressProvince 省
     * @param city 市
     */
    public void updateUserInfo(String headUrl, String nickName, String sex, String addressProvince, String city, BaseObserver<String> observer) {
        // A TreeMap keeps its keys sorted, so the parameters always reach encryptParmas in the
        // order addressProvince, city, headUrl, nickName, sex, whatever order they are put in.
        TreeMap<String, String> parmasMap = new TreeMap<>();
        parmasMap.put("headUrl", headUrl);
        parmasMap.put("nickName", nickName);
        parmasMap.put("sex", sex);
        parmasMap.put("addressProvince", addressProvince);
        parmasMap.put("city", city);
        try {
            // RSA_EN is true, so the parameters are always passed with encryption turned on.
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.upUserInfo(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**选择头像来源："0" 相册，"1" 拍照
     *
     */
    public void showHeadSelectDialog(Observer<String> observer) {
        // Reports the tapped row index as a string, "0" or "1". Only onNext is called; Cancel just
        // closes the dialog.
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"从相册选择", "拍照"}, (dialog, which) -> observer.onNext(String.valueOf(which)))
                .setNegativeButton("取消", null)
                .show();
    }

    /**选择性别："0" 女，"1" 男
     *
     */
    public void showSexSelectDialog(String currentSex, Observer<String> observer) {
        // A sex that is neither "0" nor "1", for example "", gives -1, so no row starts checked.
        int checked = "0".equals(currentSex) ? 0 : "1".equals(currentSex) ? 1 : -1;
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(new String[]{"女", "男"}, checked, (dialog, which) -> {
                    // The dialog closes before the choice is passed on, so the observer can open
                    // another dialog at once.
                    dialog.dismiss();
                    observer.onNext(String.valueOf(which));
                })
                .show();
    }

    /**上传头像，成功后保存为新头像
     *
     * @param bitmap
     */
    public void uploadHead(Bitmap bitmap) {
        // The upload itself is MineVM's; the observer given here only drives the wait dialog and
        // the save that follows.
        uploadHead(bitmap, new BaseObserver<String>() {
            @Override
            protected void onStart() {
                super.onStart();
                // Opens the wait dialog when the subscription starts. handleData and showError
                // both close it.
                CommonAlertDialog.newInstance().showWaitDialog("上传中", activity);
            }

            @Override
            protected void handleData(String body) {
                // The dialog closes before parsing, so it also closes when the reply cannot be
                // parsed.
                CommonAlertDialog.newInstance().closeWaitingDialog();
                try {
                    UpImgBean upImgBean = new Gson().fromJson(CommUtils.gsonFormat(body), UpImgBean.class);
                    if (upImgBean != null && !TextUtils.isEmpty(upImgBean.getImgUrl())) {
                        // Only headUrl is filled in; the other fields are empty, which by the rule
                        // above leaves them unchanged.
                        updateUserInfo(upImgBean.getImgUrl(), "", "", "", "", new BaseObserver<String>() {
                            @Override
                            protected void handleData(String data) {
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void showError(String msg) {
                super.showError(msg);
                // super.showError runs first and the dialog closes after it.
                CommonAlertDialog.newInstance().closeWaitingDialog();
            }
        });
    }
}
