/*
 * Turns crowdfunding actions into server requests through the shared DataModel instance. Each
 * request method collects its arguments in a TreeMap, encrypts them with CommUtils.encryptParmas
 * under Constant.RSA_EN, and passes the result and the caller's BaseObserver to one DataModel
 * call. If encryption throws, the stack trace is printed and the observer gets no callback.
 * uploadHead instead writes the bitmap to a JPEG file and posts that file as a multipart part.
 */
package com.brirarel.neican.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.brirarel.neican.model.DataModel;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;
import com.brirarel.neican.utils.DateUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CrowdVM extends AndroidViewModel {

    private DataModel dataModel;
    /**
     * This value is computed once, when the class loads. Every upload in the process therefore
     * reuses one name, a 14-digit timestamp plus ".jpg", and overwrites the earlier file.
     */
    private static final String  photoFileName = DateUtil.longToString(System.currentTimeMillis(),"yyyyMMddHHmmss")+".jpg";

    public CrowdVM(@NonNull Application application) {
        super(application);
        dataModel = DataModel.getInstance();
    }

    public void commitCrowdfunding(String courseName,String crowdfundingName,String coursePlatform,String coursePrice,String courseImgUrl,BaseObserver<String> observer){
        // A TreeMap iterates its keys in ascending order, so encryptParmas sees courseImgUrl,
        // courseName, coursePlatform, coursePrice, crowdfundingName whatever order they were put
        // in.
        TreeMap<String,String> map = new TreeMap<>();
        map.put("crowdfundingName",crowdfundingName);
        map.put("courseName",courseName);
        map.put("coursePlatform",coursePlatform);
        map.put("coursePrice",coursePrice);
        map.put("courseImgUrl",courseImgUrl);
        try {
            String params = CommUtils.encryptParmas(map,Constant.RSA_EN);
            dataModel.commitCrowd(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void loadCrowdList(int page,BaseObserver<String> observer){
        TreeMap<String,String> map = new TreeMap<>();
        map.put("page",""+page);
        try {
            String params = CommUtils.encryptParmas(map,Constant.RSA_EN);
            dataModel.getCrowdList(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void loadCrowdSuccessList(int page,BaseObserver<String> observer){
        TreeMap<String,String> map = new TreeMap<>();
        map.put("page",""+page);
        try {
            String params = CommUtils.encryptParmas(map,Constant.RSA_EN);
            dataModel.getCrowdSucessList(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void loadCourseType(BaseObserver<String> observer){
        TreeMap<String,String> map = new TreeMap<>();
        // The map has no entries, but it still goes through encryptParmas, so this request is
        // encrypted the same way as the others.
        try {
            String params = CommUtils.encryptParmas(map,Constant.RSA_EN);
            dataModel.getCourseType(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void voteCrowdfunding(String crowdfundingId, BaseObserver<String> observer){
        TreeMap<String,String> map = new TreeMap<>();
        map.put("crowdfundingId",crowdfundingId);
        try {
            String params = CommUtils.encryptParmas(map,Constant.RSA_EN);
            dataModel.vote(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void uploadHead(Bitmap bitmap,BaseObserver<String> observer){
        File file = new File(Environment.getExternalStorageDirectory(),photoFileName);
        //创建文件
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            // The bitmap is written as a JPEG at quality 100. The try-with-resources closes the
            // stream even if compress or flush throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the observer is told through onError, and the method returns
            // before any upload starts.
            observer.onError(e);
            return;
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server receives the file under the form field "userIcon", with the timestamped name
        // as its file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("userIcon", file.getName(), requestFile);
        dataModel.updateHead(body,observer);
    }
}
