package com.calvebex.yilai.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvebex.yilai.MyApplication;

/**
 * String values in the application's one preferences file. Keys are the ones callers use
 * ("USER_ID", "sessionId", "token", "UserInfo2", "clientId", ...).
 */
public class SharePreUtil {

    private static final String FILE_NAME = "yilai_config";

    private static SharedPreferences getSp() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A key never saved, or cleared, reads as "".
     */
    public static String getStringData(String key) {
        return getSp().getString(key, "");
    }

    /**
     * A null value removes the key.
     */
    public static void saveStringData(String key, String value) {
        if (value == null) {
            getSp().edit().remove(key).apply();
        } else {
            getSp().edit().putString(key, value).apply();
        }
    }
}
