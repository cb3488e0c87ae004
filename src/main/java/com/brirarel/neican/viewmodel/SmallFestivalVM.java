/*
 * Loads paged lists for one course. Both methods send courseId and page, sorted by TreeMap and
 * encoded with CommUtils.encryptParmas and Constant.RSA_EN, to different DataModel calls, and
 * results reach the caller's BaseObserver. Encoding failures are only printed, leaving the
 * observer without a callback.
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

public class SmallFestivalVM extends AndroidViewModel {
    private DataModel dataModel;

    public SmallFestivalVM(@NonNull Application application) {
        super(application);
        dataModel = DataModel.getInstance();
    }
    /**加载教案，课件，练习列表
     *
     * @param page
     * @param observer
     */
    public void loadVideoList(String courseId,int page, BaseObserver<String> observer) {
        TreeMap<String, String> parmasMap = new TreeMap<>();
        parmasMap.put("courseId",courseId);
        // page is sent as text, so 3 becomes "3". loadFestivalCourseList sends the same two
        // parameters.
        parmasMap.put("page", page + "");
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.getVideoList(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**加载课程列表
     *
     * @param page
     * @param observer
     */
    public void loadFestivalCourseList(String courseId,int page,BaseObserver<String> observer){
        TreeMap<String, String> parmasMap = new TreeMap<>();
        parmasMap.put("courseId",courseId);
        parmasMap.put("page", page + "");
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.getFestivalCourseList(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
