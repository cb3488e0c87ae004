/*
 * Sends home, course, message, favorite, grade, payment and address requests to the server through
 * the shared DataModel. Each public method builds a TreeMap of its arguments, encrypts it with
 * CommUtils.encryptParmas using Constant.RSA_EN, and hands the encrypted string and the caller's
 * observer to one DataModel method. Replies arrive at that BaseObserver as strings. The methods
 * need no calling order and share only the DataModel. An exception during encryption is printed,
 * and the observer is then never called, so a caller waiting on it gets neither success nor error.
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

public class HomeVM extends AndroidViewModel {

    /**
     * Set once from DataModel.getInstance() in the constructor, so every HomeVM talks to the same
     * DataModel object.
     */
    private DataModel dataModel;

    public HomeVM(@NonNull Application application) {
        super(application);
        dataModel = DataModel.getInstance();
    }

    public void loadIndexGrade(BaseObserver<String> observer) {
        // There are no parameters, but the empty map is still encrypted, so this request has the
        // same encrypted form as those that carry values.
        TreeMap<String,String> map = new TreeMap<>();
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.selectIndexGrade(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void loadSubjectList(BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.getSubjectList(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadHomeMessage(BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.getHomeMessage(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadMessages(int
                                     page, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        // The map holds only strings, so the int page becomes its decimal text; for example, 2
        // becomes "2".
        map.put("page", ""+page);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.getMessage(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadMessageDetail(String
                                          msgId, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        // msgId is passed on unchanged. deleteMessage and markMessageRead use the same key.
        map.put("msgId", msgId);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.getMessageDetail(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadCoursesPage(int
                                        page, String keyword, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        map.put("page", ""+page);
        // A TreeMap accepts a null value, so a null keyword still reaches encryptParmas, which
        // decides how to encode it.
        map.put("keyword", keyword);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.getCoursesList(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadCourseDetail(String
                                         courseId, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        map.put("courseId", courseId);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.getCourseDetail(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkCollect(String
                                     courseId, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        // This uses the same DataModel.isCollect call as KnowledgeDetailVM.checkCollectDetail. The
        // only difference is the map key: "courseId" here, "courseDetailId" there.
        map.put("courseId", courseId);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.isCollect(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addFavorite(String
                                    courseId, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        // addFavorite and removeFavorite send identical one-entry maps. They differ only in the
        // DataModel method they call: addMyCollect or deleteMyCollect.
        map.put("courseId", courseId);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.addMyCollect(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeFavorite(String
                                       courseId, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        map.put("courseId", courseId);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.deleteMyCollect(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadDownload(String courseId, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        // The reply to getDownload reaches the observer as a string, and nothing is written to
        // storage here.
        map.put("courseId", courseId);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.getDownload(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadUserInfo(BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.getUserInfo(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addInvalid(String
                                   courseId, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        // With a single entry, key ordering plays no part; only the call to addInvalid separates
        // this from the other courseId requests.
        map.put("courseId", courseId);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.addInvalid(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadGrade(BaseObserver<String> observer) {
        // loadGrade reads through getGrade with an empty map. submitGrade, below, sends gradeNum
        // through commitGrade.
        TreeMap<String,String> map = new TreeMap<>();
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.getGrade(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void submitGrade(String gradeNum, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        // gradeNum goes out as the text the caller passed; it is not parsed or checked here.
        map.put("gradeNum",gradeNum);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.commitGrade(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadSingleCourses(int page,String courseType,BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        // The put order does not matter here: the TreeMap yields courseType before page either
        // way.
        map.put("courseType",courseType);
        map.put("page", ""+page);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.selectSingleCourses(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void searchCourses(String keyword, int page, BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        // This sends the same keyword and page keys as loadCoursesPage, but through
        // DataModel.search instead of getCoursesList.
        map.put("keyword",keyword);
        map.put("page", ""+page);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.search(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteMessage(String msgId,BaseObserver<String> observer) {
        TreeMap<String,String> map = new TreeMap<>();
        // deleteMessage and markMessageRead both send only msgId. Which DataModel method is
        // called, deleteMsg or readMsg, decides the action.
        map.put("msgId",msgId);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.deleteMsg(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void markMessageRead(String msgId,BaseObserver<String> observer){
        TreeMap<String,String> map = new TreeMap<>();
        map.put("msgId",msgId);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.readMsg(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadMyCourses(BaseObserver<String> observer){
        // No parameters are sent. submitCourses, below, writes courseNums through setCourse.
        TreeMap<String,String> map = new TreeMap<>();
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.myCourseList(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void submitCourses(String courseNums, BaseObserver<String> observer){
        TreeMap<String,String> map = new TreeMap<>();
        // courseNums is sent as one string value, and this method neither splits nor joins it.
        map.put("courseNums",courseNums);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.setCourse(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createQrCode(String payId,BaseObserver<String> observer){
        TreeMap<String,String> map = new TreeMap<>();
        // payId is the only key. Nothing is generated locally; the observer receives whatever
        // string creatQr returns.
        map.put("payId",payId);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.creatQr(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateAddress(String address,String country,String province,String city,String district,String street,String streetNum,String cityCode, String adCode, String latitude, String longitude, BaseObserver<String> observer){
        // These are the same eleven keys and the same DataModel.upAddress call as in
        // LoginVM.updateAddress, so equal input gives equal requests from both. latitude and
        // longitude travel as strings exactly as passed.
        TreeMap<String,String> map = new TreeMap<>();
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

    public void loadCatalogueCourses(String courseType,BaseObserver<String> observer){
        TreeMap<String,String> map = new TreeMap<>();
        // Unlike loadSingleCourses, this request sends no page key.
        map.put("courseType",courseType);
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.catalogueCourses(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAd(BaseObserver<String> observer){
        // Like loadIndexGrade, this sends an encrypted empty map; only the DataModel method,
        // getAd, differs.
        TreeMap<String,String> map = new TreeMap<>();
        try {
            String params = CommUtils.encryptParmas(map, Constant.RSA_EN);
            dataModel.getAd(params,observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
