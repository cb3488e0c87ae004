/*
 * Implements OkHttp's CookieJar by handing everything to one PersistentCookieStore: cookies from
 * each response are saved against its URL, and each request loads the store's cookies for its URL.
 * Static helpers clear, add or list cookies in that same store.
 */
package com.brirarel.neican.net;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookiesManager implements CookieJar {
    /**
     * Static, so every CookiesManager instance and the static helpers share this one store.
     */
    private static final PersistentCookieStore cookieStore = new PersistentCookieStore();

    /**
     * 保存 url对应所有cookie
     */
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        //保存cookies
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                cookieStore.saveCookie(url,item);
            }
        }
    }

    /**
     * 加载 url对应所有cookie
     */
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        //加载cookies
        return cookieStore.getCookies(url);
    }

    public static void clearCookies() {
        cookieStore.clearAll();
    }

    public static boolean addCookie(HttpUrl url, Cookie cookie) {
        cookieStore.saveCookie(url, cookie);
        return true;
    }

    public static List<Cookie> getAllCookies() {
        return cookieStore.getAllCookies();
    }
}
