/*
 * Stores strings, booleans and ints in one private preferences file named "neican", through a
 * single lazily created instance.
 */
package com.brirarel.neican.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brirarel.neican.app.App;

/**
 * 本地存储：SharedPreferences 的简单封装
 */
public class SPUtil {

    private static final String SP_NAME = "neican";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SPUtil instance;

    /** Asked of the current application each time (the platform keeps one instance per name). */
    private SharedPreferences sp() {
        return App.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized, so two threads calling this for the first time both get the same instance.
     */
    public static synchronized SPUtil getInstance() {
        if (instance == null) {
            instance = new SPUtil();
        }
        return instance;
    }

    public void put(String key, String value) {
        // apply() writes to disk in the background, but the in-memory value changes at once, so a
        // getString right after this sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * 没有存过时返回 ""
     */
    public String getString(String key) {
        // Never returns null for a missing key; it returns "".
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        // A key that was never stored reads as false.
        return sp().getBoolean(key, false);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }
}
