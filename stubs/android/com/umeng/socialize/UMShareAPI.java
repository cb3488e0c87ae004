/*
 * get ignores its context, and onActivityResult does nothing.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Umeng U-Share's UMShareAPI (com.umeng.socialize): the stand-in ShareAction hands
 * the share to the system, so no platform SDK returns results here and onActivityResult has
 * nothing to pass on.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
