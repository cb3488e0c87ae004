/*
 * Sends the requests for the favourites screens. Each method builds a key-sorted TreeMap of its
 * arguments, encodes it with CommUtils.encryptParmas and Constant.RSA_EN, and passes the string
 * and the caller's BaseObserver to the matching DataModel call. Results reach the caller only
 * through that observer. If encoding throws, the exception is printed and neither the request nor
 * any callback happens.
 */
package com.brirarel.neican.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

import com.brirarel.neican.model.DataModel;
import com.brirarel.neican.net.BaseObserver;
import com.brirarel.neican.utils.CommUtils;
import com.brirarel.neican.utils.Constant;

import java.util.TreeMap;

public class MyFavoriteVM extends AndroidViewModel {

    private DataModel dataModel;

    public MyFavoriteVM(@NonNull Application application) {
        super(application);
        dataModel = DataModel.getInstance();

    }
//我喜欢的教师
    public void loadMyFavorite(BaseObserver<String> observer) {
        TreeMap<String, String> parmasMap = new TreeMap<>();
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.getMyFavorite(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //课程收藏
    public void loadMyFavoriteList(int page,String courseType,String grade,String keyword,BaseObserver<String> observer) {
        TreeMap<String, String> parmasMap = new TreeMap<>();
        // TreeMap orders the four keys as courseType, grade, keyword, page. A null filter is
        // stored as a null value, since TreeMap rejects only null keys.
        parmasMap.put("courseType", courseType);
        parmasMap.put("grade", grade);
        parmasMap.put("keyword", keyword);
        // page is sent as decimal text, so 1 becomes "1".
        parmasMap.put("page", page+"");
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.getMyFavoriteList(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //删除收藏
    public void deleteMyCollect(String courseDetailId,BaseObserver<String> observer){
        TreeMap<String, String> parmasMap = new TreeMap<>();
        // The favourite to delete is identified only by courseDetailId.
        parmasMap.put("courseDetailId", courseDetailId);
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.deleteMyCollect(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //获取年级列表
    public void loadGrade(BaseObserver<String> observer){
        TreeMap<String, String> parmasMap = new TreeMap<>();
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            // Makes the same parameterless DataModel.getGrade request as NoteVM.loadGrade.
            dataModel.getGrade(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
