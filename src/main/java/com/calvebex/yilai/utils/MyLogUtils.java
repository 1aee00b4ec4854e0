package com.calvebex.yilai.utils;

import android.util.Log;

/**
 * Debug logging under one tag.
 */
public class MyLogUtils {

    private static final String TAG = "yilai";

    public static void Log_e(String msg) {
        Log.e(TAG, msg == null ? "null" : msg);
    }
}
