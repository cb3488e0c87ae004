/*
 * Holds an int code, 0 when unset, and a msg string, both read-only.
 */
package com.brirarel.neican.model;

/**
 * The whole reply of profile/updateMobile; code 1 means success.
 */
public class NewMobileBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
