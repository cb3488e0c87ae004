/*
 * Sends search requests. Each method puts its keyword and page into a key-sorted TreeMap, encodes
 * the map with CommUtils.encryptParmas and Constant.RSA_EN, and passes the string and the caller's
 * BaseObserver to a DataModel call. If encoding throws, the exception is printed and the observer
 * receives nothing.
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

public class SearchVM extends AndroidViewModel {
    private DataModel dataModel;

    public SearchVM(@NonNull Application application) {
        super(application);
        dataModel = DataModel.getInstance();
    }

    /**
     * 热门搜索
     */
    public void loadHotSearch(int page,BaseObserver<String> observer) {
        TreeMap<String, String> parmasMap = new TreeMap<>();

        // page is sent as decimal text and is the only parameter of this request.
        parmasMap.put("page",page+"");
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.getHotSearch(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 课程搜索
     * @param keyword
     * @param page
     * @param observer
     */
    public void search(String keyword,int page, BaseObserver<String> observer) {
        TreeMap<String, String> parmasMap = new TreeMap<>();
        // search and loadKeywordByPlan send the identical keyword and page map and differ only in
        // the DataModel method they call. TreeMap orders the keys as keyword, page.
        parmasMap.put("keyword",keyword);
        parmasMap.put("page",page+"");
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.search(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**老师搜索
     *
     * @param keyword
     * @param page
     * @param observer
     */
    public void loadKeywordByPlan(String keyword,int page,BaseObserver<String> observer){
        TreeMap<String, String> parmasMap = new TreeMap<>();
        parmasMap.put("keyword",keyword);
        parmasMap.put("page",page+"");
        try {
            String sign = CommUtils.encryptParmas(parmasMap, Constant.RSA_EN);
            dataModel.keywordByPlan(sign, observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
