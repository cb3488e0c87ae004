/*
 * Base64 helpers for RSAUtil, built on the platform android.util.Base64.
 */
package com.brirarel.neican.utils.RSA;

import android.util.Base64;

/**
 * Base64 for RSAUtil. encode writes no line breaks, so the result travels in a URL query as one
 * line.
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        // DEFAULT decoding accepts input with or without line breaks, so text from encode or from
        // a wrapped source both decode.
        return Base64.decode(data, Base64.DEFAULT);
    }
}
