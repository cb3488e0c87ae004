/*
 * Backs the personal-centre screens. Each request method packs its arguments into a key-sorted
 * TreeMap and turns the map into one string with CommUtils.encryptParmas and Constant.RSA_EN. It
 * then hands that string, with the caller's BaseObserver, to the matching DataModel call, so
 * results arrive only through the observer. If encoding throws, the exception is printed and the
 * observer gets no callback at all. Besides requests, the class builds a bottom logout dialog
 * whose two buttons report the choice to an Observer, uploads a Bitmap as a multipart part after
 * writing it to external storage, and starts an APK download into the public Downloads folder.
 */
package com.brirarel.neican.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brirarel.neican.R;
import com.brirarel.neican.listener.DownloadListener;
import com.brirarel.neican.model.DataModel;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.DateUtil;
import com.brirarel.neican.utils.DownLoadManager;

import io.reactivex.Observer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MineVM extends AndroidViewModel {

    /**
     * Computed once, when the class is first loaded, from the clock formatted as yyyyMMddHHmmss
     * plus .jpg. Every later uploadHead in the same process reuses this name and overwrites the
     * same file.
     */
    private static final String photoFileName=DateUtil.longToString(System.currentTimeMillis(),"yyyyMMddHHmmss") + ".jpg";
    private DataModel dataModel;
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public MineVM(@NonNull Application application) {
        super(application);
        // Every request method of this class goes through the DataModel obtained here.
        dataModel = DataModel.getInstance();
    }

    public void loadUserInfo(BaseObserver<String> observer) {
        // An empty map is still passed through encryptParmas, so even a request without arguments
        // sends a sign string.
        TreeMap<String, String> parmasMap = new TreeMap<>();
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.getUserInfo(sign, observer);
        } catch (Exception e) {
            // The exception is only printed: dataModel is never called and the observer is never
            // notified, so a caller waiting on it sees no result.
            e.printStackTrace();
        }
    }

    public void loadVipExpires(BaseObserver<String> observer){
        TreeMap<String, String> parmasMap = new TreeMap<>();
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.vipExpires(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void commitFeedback(String content,String feedbackType,String feedbackUrls, BaseObserver<String> observer) {
        TreeMap<String, String> parmasMap = new TreeMap<>();
        // TreeMap keeps the keys in sorted order (content, feedbackType, feedbackUrls) whatever
        // the order of the puts, so the encoded string does not depend on insertion order.
        parmasMap.put("content", content);
        parmasMap.put("feedbackType", feedbackType);
        parmasMap.put("feedbackUrls", feedbackUrls);
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.commitFeedBack(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**发送手机号验证码，用于修改手机号
     *
     */
    public void sendMobileCode(String mobile,BaseObserver<String> observer) {
        TreeMap<String, String> parmasMap = new TreeMap<>();
        parmasMap.put("mobile", mobile);
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.changeMobileSendShortMsg(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**检查版本
     *
     * @param observer
     */
    public void checkVersion(BaseObserver<String> observer) {
        TreeMap<String, String> parmasMap = new TreeMap<>();
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.upDataVersion(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //退出登录
    public void logout(BaseObserver<String> observer) {
        TreeMap<String, String> parmasMap = new TreeMap<>();
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.exitLogin(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**更换手机号
     *
     * @param verificationCode
     * @param observer
     */
    public void replaceMobile(String mobile,String verificationCode, BaseObserver<String> observer) {
        TreeMap<String, String> parmasMap = new TreeMap<>();
        // The new number and the verification code go into one request; TreeMap orders them as
        // mobile, verificationCode.
        parmasMap.put("mobile",mobile);
        parmasMap.put("verificationCode", verificationCode);
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.replaceMobile(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void loadShare(BaseObserver<String> observer) {
        TreeMap<String, String> parmasMap = new TreeMap<>();
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.getShare(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**我的邀请情况
     *
     * @param observer
     */
    public void loadInvitePage(BaseObserver<String> observer) {
        TreeMap<String, String> parmasMap = new TreeMap<>();
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.invitePage(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**邀请信息
     *
     * @param page
     * @param observer
     */
    public void loadInviteList(int page, BaseObserver<String> observer) {
        TreeMap<String, String> parmasMap = new TreeMap<>();
        // The page number is sent as its decimal text, so page 2 becomes "2".
        parmasMap.put("page",page+ "");
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.getInviteList(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadVipGrade(String memberType, BaseObserver<String> observer) {
        TreeMap<String, String> parmasMap = new TreeMap<>();
        try {

            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.vipGrade(sign,observer);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLogoutDialog(Activity activity, Observer<String> observer) {
        // Inflated with a null parent because the Dialog, not an existing view group, becomes its
        // container.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_login_out_select, null);
        Dialog logoutDialog = new Dialog(activity, R.style.StateChangedDialogStyle) {
            @Override
            public void dismiss() {
                // After the dialog closes, the activity's window is set to keep the soft keyboard
                // hidden, so a dismiss by button or by back press does not leave the keyboard
                // showing.
                super.dismiss();
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        };
        logoutDialog.setContentView(view);
        Window dialogWindow = logoutDialog.getWindow();
        // Gravity BOTTOM, full width and wrap-content height make the dialog appear as a sheet
        // along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        logoutDialog.show();

        // Listeners are attached after show(); they need only the inflated view, which already
        // exists.
        bindLogoutButtons(logoutDialog, view, observer);
    }
    //绑定按钮点击事件
    private void bindLogoutButtons(Dialog dialog, View view, Observer<String> observer) {
        //确定按钮点击事件
        AppCompatTextView tvSure = view.findViewById(R.id.tv_top);
        // tv_top sends the text 退出登录 and tv_button sends 取消, each followed by dismiss. onNext is
        // the only signal, never onComplete. Closing the dialog any other way emits nothing, so
        // callers must compare the emitted text.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                observer.onNext("退出登录");
                dialog.dismiss();
            }
        });
        //取消按钮点击事件
        AppCompatTextView tvCancle = view.findViewById(R.id.tv_button);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                observer.onNext("取消");
                dialog.dismiss();
            }
        });

    }

    /**更新头像
     *
     * @param bitmap
     * @param observer
     */

    public void uploadHead(Bitmap bitmap, BaseObserver<String> observer) {
        // The file goes in the root of external storage. If it cannot be opened for writing,
        // FileOutputStream throws and the IOException branch below runs.
        File file = new File(Environment.getExternalStorageDirectory(),
                photoFileName);
        // try-with-resources closes the buffered stream, and with it the FileOutputStream, before
        // the upload reads the file.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            //将Bitmap压缩成指定格式的图片并写到指定的流
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // The write failure goes to the observer and the method returns, so a missing or
            // partly written file is never uploaded.
            observer.onError(e);
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named userIcon and carries the timestamped file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("userIcon", file.getName(), requestBody);
        // The same observer that would have received a write error now receives the upload result
        // from DataModel.
        dataModel.updateHead(body, observer);
    }

    /**下载新版本
     * @param url
     *
     */
    public void downloadApk(String url, DownloadListener downloadListener) {

        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // The target path is always the same, so each download lands on the same file name as any
        // earlier one.
        String savePath = path + "/neican.apk";

        try {
            // Exceptions thrown while constructing or starting DownLoadManager are only printed;
            // this method does not report them to downloadListener.
            new DownLoadManager(url, savePath, downloadListener).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
