/*
 * Sends requests about one course detail item. Each method sends a TreeMap holding only
 * courseDetailId, encrypted by CommUtils.encryptParmas with Constant.RSA_EN, to one DataModel
 * method, and the reply goes to the given BaseObserver. All five methods build the same one-entry
 * map and differ only in which DataModel call they make. If encryption fails, the error is printed
 * and the observer is not called.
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

public class KnowledgeDetailVM extends AndroidViewModel {

    private DataModel dataModel;

    public KnowledgeDetailVM(@NonNull Application application) {
        super(application);
        dataModel = DataModel.getInstance();
    }

    public void loadVideo(String courseDetailId, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        // The id is passed on as given. A null id stays in the TreeMap as a null value and is left
        // for encryptParmas to handle.
        map.put("courseDetailId",courseDetailId);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.selectSingleVideo(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void collectDetail(String courseDetailId, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        // collectDetail goes through DataModel.collection, whereas HomeVM.addFavorite uses
        // addMyCollect with a courseId.
        map.put("courseDetailId",courseDetailId);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.collection(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadErrorProne(String courseDetailId, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        map.put("courseDetailId",courseDetailId);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.getErrorProne(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadPlan(String courseDetailId, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        map.put("courseDetailId",courseDetailId);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.selectSinglePlan(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkCollectDetail(String courseDetailId, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        map.put("courseDetailId",courseDetailId);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            // This shares DataModel.isCollect with HomeVM.checkCollect. Only the key differs:
            // courseDetailId here, courseId there.
            dataModel.isCollect(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
