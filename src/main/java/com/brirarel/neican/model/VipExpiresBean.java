/*
 * Pairs an expiry option's display name with its value, both plain strings returned exactly as set
 * and null until assigned.
 */
package com.brirarel.neican.model;

public class VipExpiresBean {

    private String expiresName;

    private String expiresValue;

    public void setExpiresName(String expiresName) {
        this.expiresName = expiresName;
    }

    public void setExpiresValue(String expiresValue) {
        this.expiresValue = expiresValue;
    }

    public String getExpiresName() {
        return expiresName;
    }

    public String getExpiresValue() {
        return expiresValue;
    }
}
