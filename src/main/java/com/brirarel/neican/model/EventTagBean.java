/*
 * Carries a public int code and an optional String msg. The one-argument constructor leaves msg
 * null.
 */
package com.brirarel.neican.model;

public class EventTagBean {


    public int code;
    public String msg;

    public EventTagBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public EventTagBean(int code) {
        this.code = code;
    }

    public EventTagBean() {
    }
}
