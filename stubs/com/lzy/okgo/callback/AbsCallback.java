// Replacement for OkGo 3.x (not served by Maven Central): only the members this app calls.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

/** Base of the app's callbacks: onError logs the exception, onCacheSuccess does nothing. */
public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    @Override
    public abstract void onSuccess(Response<T> response);

    @Override
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        Log.w("OkGo", "request failed: " + e, e);
    }

    @Override
    public void onCacheSuccess(Response<T> response) {
    }
}
