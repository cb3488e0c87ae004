/*
 * Holds a single imgUrl string, read through getImgUrl.
 */
package com.brirarel.neican.model;

/**
 * Uploaded image path, relative to Constant.SHOW_IMG.
 */
public class UpImgBean {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
