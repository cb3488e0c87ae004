package com.brirarel.neican.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brirarel.neican.app.App;

/**
 * 网络状态
 */
public class NetworkUtils {

    /**
     * Needs ACCESS_NETWORK_STATE.
     */
    public static boolean isConnected() {
        // Uses the application context, so callers do not need a Context of their own.
        ConnectivityManager manager = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both a missing service and no active network give null, and both lead to false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
