/*
 * Pairs a text with a checked flag that starts false. setCheck writes to the field isCheck.
 */
package com.brirarel.neican.model;

public class FeedBackBean {


    private String text;
    private boolean isCheck;

    public void setText(String text) {
        this.text = text;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getText() {
        return text;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
