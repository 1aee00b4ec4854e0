// Replacement for OkGo 3.x (not served by Maven Central): only the members this app calls.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Persistent cookie store (kept in SharedPreferences, so the session survives restarts). Each
 * entry holds the url the cookie came from and its Set-Cookie form, parsed back on load.
 */
public class DBCookieStore implements CookieStore {

    private static final String PREFS = "okgo_cookie";

    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public DBCookieStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            Cookie cookie = decode(String.valueOf(e.getValue()));
            if (cookie == null || cookie.expiresAt() <= now) {
                editor.remove(e.getKey());
            } else {
                cookies.put(e.getKey(), cookie);
            }
        }
        editor.apply();
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = prefs.edit();
        long now = System.currentTimeMillis();
        for (Cookie cookie : list) {
            String key = cookie.name() + "@" + cookie.domain() + cookie.path();
            if (cookie.expiresAt() <= now) {
                // An expiry in the past is how a server deletes a cookie.
                cookies.remove(key);
                editor.remove(key);
            } else {
                cookies.put(key, cookie);
                editor.putString(key, url.scheme() + "://" + url.host() + "/\n" + cookie);
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies.values()) {
            if (cookie.expiresAt() > now && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private static Cookie decode(String stored) {
        int nl = stored.indexOf('\n');
        if (nl < 0) return null;
        HttpUrl url = HttpUrl.parse(stored.substring(0, nl));
        return url == null ? null : Cookie.parse(url, stored.substring(nl + 1));
    }
}
