/*
 * Mutable holder of four String fields for one advertisement, each with a plain getter and setter
 * that do no checks.
 */
package com.brirarel.neican.model;

public class AdvBean {


    /**
     * Every field stays null until its setter runs, so read values may be null.
     */
    private String adId;
    private String adImgUrl;
    private String adlink;
    private String adType;

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdlink() {
        return adlink;
    }

    public void setAdlink(String adlink) {
        this.adlink = adlink;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }
}
