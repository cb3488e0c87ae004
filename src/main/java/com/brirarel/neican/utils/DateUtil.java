/*
 * Formats epoch milliseconds as text in the device's default time zone.
 */
package com.brirarel.neican.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 毫秒时间转为 pattern 格式的字符串
     */
    public static String longToString(long time, String pattern) {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
