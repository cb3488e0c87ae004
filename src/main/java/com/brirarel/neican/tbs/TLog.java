/*
 * Sends debug messages to Logcat under the tag "SuperFileView".
 */
package com.brirarel.neican.tbs;

import android.util.Log;

public class TLog {

    private static final String TAG = "SuperFileView";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
