/*
 * Keeps the collection status as a String, not a boolean, so readers compare text.
 */
package com.brirarel.neican.model;

public class IsCollectBean {

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    private String isCollect;
}
