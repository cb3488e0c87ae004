/*
 * Keeps OkHttp cookies in memory, grouped by request host, and mirrors them into an app-private
 * SharedPreferences file so they survive restarts. The constructor rebuilds the map from that
 * file. saveCookie and removeCookie change the map first, then rewrite the host's key list and the
 * cookie's own entry, and clearAll wipes both. A cookie is stored by wrapping it in OkHttpCookies,
 * Java-serializing it and hex-encoding the bytes; loading reverses those steps. Host lookups and
 * the full listing read only the map.
 */
package com.brirarel.neican.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.brirarel.neican.app.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 自定义cookies存储类
 */
public class PersistentCookieStore {

    private static final String PREFS_NAME = "Cookies_Prefs";
    private static final String TAG = "PersistentCookieStore";
    private final SharedPreferences prefs;
    /**
     * Keyed by url.host(); each bucket maps cookieKey() to its cookie. This map mirrors the prefs
     * file so lookups never read disk.
     */
    private final Map<String, ConcurrentMap<String, Cookie>> cookieMap;

    /**
     * The prefs file holds two kinds of string entries: a url.host() entry whose value is the
     * comma-joined cookie keys, and one entry per cookie key holding its hex-encoded form. Any
     * non-string value would fail the cast below.
     */
    public PersistentCookieStore() {
        this.cookieMap = new ConcurrentHashMap();
        this.prefs = App.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Every stored entry is visited, including the per-cookie entries; only split names that
        // are themselves stored keys yield a cookie.
        Iterator iterator = this.prefs.getAll().entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // TextUtils.split gives an empty array for an empty string, so a host whose key list
            // was saved empty adds nothing.
            String[] names = TextUtils.split((String)entry.getValue(), ",");
            int count = names.length;

            for(int index = 0; index < count; ++index) {
                String name = names[index];
                String encodedCookie = this.prefs.getString(name, null);
                if(encodedCookie != null) {
                    Cookie decodedCookie = this.deserializeCookie(encodedCookie);
                    if(decodedCookie != null) {
                        // Buckets are created lazily, so a url.host() with no decodable cookie gets
                        // no bucket.
                        if(!this.cookieMap.containsKey(entry.getKey())) {
                            this.cookieMap.put((String)entry.getKey(), new ConcurrentHashMap());
                        }

                        this.cookieMap.get(entry.getKey()).put(name, decodedCookie);
                    }
                }
            }
        }

    }

    protected String cookieKey(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    public void saveCookie( HttpUrl url,  Cookie cookie) {
        String name = this.cookieKey(cookie);
        // An expired cookie is taken out of the bucket instead of stored.
        if(cookie.expiresAt() > System.currentTimeMillis()) {
            if(!this.cookieMap.containsKey(url.host())) {
                this.cookieMap.put(url.host(), new ConcurrentHashMap());
            }

            // put replaces any cookie already held under the same key in this host's bucket.
            this.cookieMap.get(url.host()).put(name, cookie);
        } else if(this.cookieMap.containsKey(url.host())) {
            this.cookieMap.get(url.host()).remove(name);
        } else {
            // An expired cookie for a host with no bucket leaves both the map and the prefs
            // untouched.
            return;
        }

        Editor prefsWriter = this.prefs.edit();
        prefsWriter.putString(url.host(), TextUtils.join(",", this.cookieMap.get(url.host()).keySet()));
        prefsWriter.putString(name, this.serializeCookie(new OkHttpCookies(cookie)));
        // apply() commits both writes together and writes to disk asynchronously.
        prefsWriter.apply();
    }

    /**
     * Matches only the exact url.host() with no domain, path or expiry checks. It returns a new
     * list, which is empty for an unknown host.
     */
    public List<Cookie> getCookies( HttpUrl url) {
        ArrayList ret = new ArrayList();
        if(this.cookieMap.containsKey(url.host())) {
            ret.addAll(this.cookieMap.get(url.host()).values());
        }

        return ret;
    }

    /**
     * Prefs are cleared before the map. The method returns true in every case.
     */
    public boolean clearAll() {
        Editor prefsWriter = this.prefs.edit();
        prefsWriter.clear();
        prefsWriter.apply();
        this.cookieMap.clear();
        return true;
    }

    /**
     * Returns false and leaves the prefs alone when the cookie's key is not in this host's bucket.
     */
    public boolean removeCookie( HttpUrl url,  Cookie cookie) {
        String name = this.cookieKey(cookie);
        if(this.cookieMap.containsKey(url.host()) && this.cookieMap.get(url.host()).containsKey(name)) {
            this.cookieMap.get(url.host()).remove(name);
            Editor prefsWriter = this.prefs.edit();
            if(this.prefs.contains(name)) {
                prefsWriter.remove(name);
            }

            // If the bucket is now empty, an empty string is stored, which the constructor turns
            // into no cookies.
            prefsWriter.putString(url.host(), TextUtils.join(",", this.cookieMap.get(url.host()).keySet()));
            prefsWriter.apply();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Concatenates every host bucket, so a cookie saved under two hosts appears twice.
     */
    public List<Cookie> getAllCookies() {
        ArrayList ret = new ArrayList();
        Iterator iterator = this.cookieMap.keySet().iterator();

        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            ret.addAll(this.cookieMap.get(key).values());
        }

        return ret;
    }

    /**
     * Returns null for null input or if writing fails. Otherwise the result has two hex characters
     * per serialized byte.
     */
    protected String serializeCookie(OkHttpCookies cookies) {
        if(cookies == null) {
            return null;
        } else {
            ByteArrayOutputStream os = new ByteArrayOutputStream();

            try {
                ObjectOutputStream outputStream = new ObjectOutputStream(os);
                outputStream.writeObject(cookies);
            } catch (IOException e) {
                return null;
            }

            return this.bytesToHex(os.toByteArray());
        }
    }

    /**
     * IOException or ClassNotFoundException leaves the result null, which the constructor skips.
     */
    protected Cookie deserializeCookie(String cookieString) {
        byte[] bytes = this.hexToBytes(cookieString);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);

        Cookie cookie = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            cookie = ((OkHttpCookies)objectInputStream.readObject()).getCookies();
        } catch (IOException | ClassNotFoundException e) {
        }

        return  cookie;
    }

    protected String bytesToHex( byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        int length = bytes.length;

        for(int index = 0; index < length; ++index) {
            byte aByte = bytes[index];
            // Masking with 255 drops sign extension: byte -1 becomes 255, shown as "ff" and then
            // "FF".
            int v = aByte & 255;
            // Pads single-digit values so each byte takes exactly two characters: 10 gives "0a",
            // then "0A".
            if(v < 16) {
                sb.append('0');
            }

            sb.append(Integer.toHexString(v));
        }

        return sb.toString().toUpperCase(Locale.US);
    }

    /**
     * Reads pairs of characters, so the input must have even length. Example: "0A" gives (0 << 4)
     * + 10 = 10.
     */
    protected byte[] hexToBytes( String str) {
        int len = str.length();
        byte[] data = new byte[len / 2];

        for(int i = 0; i < len; i += 2) {
            data[i / 2] = (byte)((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
        }

        return data;
    }
}
