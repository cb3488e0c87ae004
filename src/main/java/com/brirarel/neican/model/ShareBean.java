/*
 * Holds a single shareUrl string, exposed read-only through getShareUrl.
 */
package com.brirarel.neican.model;

/**
 * Base of the invite link; the invite code is appended to it.
 */
public class ShareBean {

    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }
}
