/*
 * Both fields are strings; comparing versionCode with an installed code needs Integer.parseInt,
 * which throws on non-numeric text.
 */
package com.brirarel.neican.model;

/**
 * Latest app version: versionCode is an integer string, downloadUrl the APK.
 */
public class VersionBean {

    private String versionCode;
    private String downloadUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
