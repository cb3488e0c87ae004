/*
 * Keeps the id and ignores the context.
 */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng U-Share's UMImage (com.umeng.socialize.media): an image from a resource id.
 */
public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
