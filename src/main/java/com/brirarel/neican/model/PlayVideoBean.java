/*
 * Carries a download address and its matching password as two separate strings; nothing links or
 * checks them, and both stay null until their setters run.
 */
package com.brirarel.neican.model;

public class PlayVideoBean {

    private String downloadPassword;

    private String downloadAddress;

    public void setDownloadPassword(String downloadPassword) {
        this.downloadPassword = downloadPassword;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }

    public String getDownloadPassword() {
        return downloadPassword;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }
}
