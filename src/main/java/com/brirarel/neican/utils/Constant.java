/*
 * Holds the server address and the URLs built from it, the keys used with SPUtil, a few values
 * shared across screens in static fields, and the login token and AES key. The token and key are
 * never held in memory here: every get and set goes straight to SPUtil.
 */
package com.brirarel.neican.utils;

import com.brirarel.neican.model.SubjectListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings and shared constants.
 */
public class Constant {
    /**
     * JVM system property with the server's base URL, ending in "/". Tests and the start command
     * set it (with the stand-in server's address); nothing else does.
     */
    public static final String SERVER_PROPERTY = "neican.server";
    /**
     * Read once, when the class is first loaded. The four URLs below are built at that moment, so
     * changing the property later changes none of them. Without the property, the local address on
     * port 8080 is used.
     */
    public static final String SERVER = System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080/");
    //接口地址
    public static final String REQUEST_BASE_URL = SERVER + "api/";
    //协议页面地址
    public static final String REQUEST_BASE_URL_ERP = SERVER + "erp/";
    //图片上传地址
    public static final String PIC_UP_BASE_URL = SERVER + "pic/";
    //图片、文件显示地址
    public static final String SHOW_IMG = SERVER + "img/";
    //请求参数是否RSA加密
    public static final boolean RSA_EN = true;

    //SharedPreferences keys
    public static final String xieyiKey = "xieyiKey";
    public static final String GRADE_KEY = "gradeKey";
    public static final String IS_WIFI_KEY = "isWifiKey";
    public static final String SearchHistory = "searchHistory";
    public static final String KEY_MINDMAP_NUM = "mindMapNum";
    /**
     * Private because these two keys are only used through getToken/setToken and
     * getAesKey/setAesKey below.
     */
    private static final String TOKEN_KEY = "token";
    private static final String AES_KEY = "aesKey";

    //年级列表json（笔记页写入）
    public static String gradeJson;
    //我的科目
    public static List<SubjectListBean.DataEntity> subjectList = new ArrayList<>();
    //是否会员 "1"是
    public static String isVip;
    //绑定手机号
    public static String MOBILE;
    //当前视频总时长
    public static long playTotalTime;

    /**
     * Token and AES key are kept in SharedPreferences, so a restarted app stays logged in. Both
     * read "" when unset (OkHttp rejects a null header value).
     */
    public static String getToken() {
        // If no token was ever saved, this returns the "" default rather than null.
        return SPUtil.getInstance().getString(TOKEN_KEY, "");
    }

    public static void setToken(String token) {
        SPUtil.getInstance().put(TOKEN_KEY, token);
    }

    public static String getAesKey() {
        return SPUtil.getInstance().getString(AES_KEY, "");
    }

    public static void setAesKey(String aesKey) {
        SPUtil.getInstance().put(AES_KEY, aesKey);
    }
}
