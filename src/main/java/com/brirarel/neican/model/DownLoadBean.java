/*
 * Holds a pair of Strings, a download address and its password, set and read through plain
 * accessors with no checks.
 */
package com.brirarel.neican.model;

public class DownLoadBean {

    private String downloadAddress;
    private String downloadPassword;

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }

    public void setDownloadPassword(String downloadPassword) {
        this.downloadPassword = downloadPassword;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public String getDownloadPassword() {
        return downloadPassword;
    }
}
