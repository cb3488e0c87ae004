/*
 * Static helpers for the video player: dp converted to pixels through DensityUtil, the screen
 * width in pixels from the display metrics, and a check that an Activity can still take UI work.
 */
package com.brirarel.neican.play_video;

import android.app.Activity;
import android.content.Context;

import com.brirarel.neican.utils.DensityUtil;

public class PUtil {

    public static int dp2px(Context context, int dp) {
        return DensityUtil.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Activity 存在且没有在结束或已销毁
     */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
