package com.kk.taurus.playerbase.entity;

import android.net.Uri;

/**
 * Stand-in for PlayerBase's DataSource (com.kk.taurus.playerbase.entity): what to play.
 */
public class DataSource {

    private String data;
    private Uri uri;
    private String title;

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
