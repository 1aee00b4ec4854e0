// Replacement for OkGo 3.x (not served by Maven Central): only the members this app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * What a request reports to. convertResponse runs on a background thread; the on* methods run on
 * the main thread.
 */
public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    /** The network failed, or convertResponse threw; getException() says what happened. */
    void onError(Response<T> response);

    /** CacheMode.REQUEST_FAILED_READ_CACHE: the network failed and a cached answer was found. */
    void onCacheSuccess(Response<T> response);
}
