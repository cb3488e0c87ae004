/*
 * Holds a single url string, exposed read-only through getUrl.
 */
package com.brirarel.neican.model;

/**
 * Payment URL that QrActivity turns into a QR image.
 */
public class CreatQrBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
