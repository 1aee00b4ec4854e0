// Replacement for OkGo 3.x (not served by Maven Central): only the members this app calls, on okhttp3.
package com.lzy.okgo.request.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

/**
 * A request chain: every setter returns the request itself (R). execute sends it on OkGo's
 * OkHttpClient, runs convertResponse on okhttp's background thread and posts the outcome to the
 * main thread.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    private static final String CACHE_PREFS = "okgo_cache";

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;
    protected CacheMode cacheMode;
    protected long cacheTime;

    public Request(String url) {
        this.url = url;
        cacheMode = OkGo.getInstance().getCacheMode();
        cacheTime = OkGo.getInstance().getCacheTime();
    }

    /** The okhttp request for this method, with the params in place. */
    protected abstract okhttp3.Request.Builder generateRequest(HttpUrl url);

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, char value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode == null ? CacheMode.NO_CACHE : cacheMode;
        return (R) this;
    }

    /** Cache lifetime in ms; -1 means it never expires. */
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /**
     * Sends the request asynchronously; callback methods other than convertResponse run on the main
     * thread. The call starts on the main thread's next turn: the app's dialogs send a request and
     * then dismiss themselves, and their onStop's cancelAll in that same turn must not reach it.
     */
    public void execute(final Callback<T> callback) {
        // Unlike OkGo, nothing here calls onStart before sending or onFinish after the outcome.
        // This stub's Callback has no such methods, so only convertResponse and the on* outcome
        // methods are ever reached.
        new Handler(Looper.getMainLooper()).post(() -> start(callback));
    }

    private void start(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        final okhttp3.Request request;
        try {
            request = buildRequest(okGo);
        } catch (RuntimeException e) {
            deliver(null, () -> callback.onError(Response.<T>error(e)));
            return;
        }
        final String cacheKey = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE
                ? request.method() + " " + url + "?" + params : null;
        final int retryCount = okGo.getRetryCount();
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            private int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                if (retried < retryCount) {
                    retried++;
                    call.clone().enqueue(this);
                    return;
                }
                failed(call, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                if (call.isCanceled()) {
                    response.close();
                    return;
                }
                if (!response.isSuccessful()) {
                    response.close();
                    failed(call, new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                String cachedText = null;
                MediaType contentType = null;
                try {
                    if (cacheKey != null) {
                        // Read the body once so it can be both converted and kept.
                        ResponseBody raw = response.body();
                        contentType = raw == null ? null : raw.contentType();
                        cachedText = raw == null ? "" : raw.string();
                        response = response.newBuilder().body(ResponseBody.create(contentType, cachedText)).build();
                    }
                } catch (IOException e) {
                    response.close();
                    failed(call, e);
                    return;
                }
                try {
                    T body = callback.convertResponse(response);
                    if (cacheKey != null) {
                        saveCache(okGo.getContext(), cacheKey, contentType, cachedText);
                    }
                    deliver(call, () -> callback.onSuccess(Response.success(body)));
                } catch (Throwable t) {
                    deliver(call, () -> callback.onError(Response.<T>error(t)));
                } finally {
                    response.close();
                }
            }

            /** Network failure: the cached answer if there is one, otherwise onError. */
            private void failed(Call call, IOException e) {
                if (cacheKey != null) {
                    okhttp3.Response cached = readCache(okGo.getContext(), cacheKey, request);
                    if (cached != null) {
                        try {
                            // The saved text is put through convertResponse again, wrapped in the
                            // 200 response that readCache builds. OkGo instead hands the cached,
                            // already converted object straight to onCacheSuccess.
                            T body = callback.convertResponse(cached);
                            deliver(call, () -> callback.onCacheSuccess(Response.success(body)));
                            return;
                        } catch (Throwable ignored) {
                            // An unreadable cache entry counts as no cache.
                        } finally {
                            cached.close();
                        }
                    }
                }
                deliver(call, () -> callback.onError(Response.<T>error(e)));
            }
        });
    }

    private okhttp3.Request buildRequest(OkGo okGo) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        okhttp3.Request.Builder builder = generateRequest(httpUrl);
        for (Map.Entry<String, String> e : okGo.getCommonHeaders().headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        if (tag != null) builder.tag(tag);
        return builder.build();
    }

    /**
     * Posts to the main thread with the tag as token, so OkGo.cancelTag/cancelAll can drop it; a
     * call cancelled meanwhile is not reported.
     */
    private void deliver(final Call call, final Runnable runnable) {
        Handler handler = OkGo.getInstance().getDelivery();
        Runnable r = () -> {
            if (call == null || !call.isCanceled()) runnable.run();
        };
        if (tag != null) {
            handler.postAtTime(r, tag, SystemClock.uptimeMillis());
        } else {
            handler.post(r);
        }
    }

    /**
     * This stub keeps the body text, its content type and the save time in the SharedPreferences
     * file okgo_cache, keyed by method, url and params. OkGo keeps its cache entries in its own
     * database and stores the converted object there, so T has to be Serializable for caching in
     * OkGo.
     */
    private void saveCache(Context context, String key, MediaType contentType, String text) {
        if (context == null) return;
        context.getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE).edit()
                .putString(key, text)
                .putString(key + "#type", contentType == null ? null : contentType.toString())
                .putLong(key + "#time", System.currentTimeMillis())
                .apply();
    }

    private okhttp3.Response readCache(Context context, String key, okhttp3.Request request) {
        if (context == null) return null;
        SharedPreferences prefs = context.getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE);
        String text = prefs.getString(key, null);
        if (text == null) return null;
        long savedAt = prefs.getLong(key + "#time", 0);
        if (cacheTime >= 0 && System.currentTimeMillis() - savedAt > cacheTime) return null;
        String type = prefs.getString(key + "#type", null);
        MediaType contentType = type == null ? null : MediaType.parse(type);
        return new okhttp3.Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(contentType, text))
                .build();
    }
}
