package com.calvebex.yilai.utils;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.calvebex.yilai.MyApplication;
import com.calvebex.yilai.activity.LoginActivity;
import com.calvebex.yilai.data.HomeUserInfoBean;
import com.calvebex.yilai.data.UserInfoBean;
import com.google.gson.Gson;

/**
 * Login state and the stored user session.
 */
public class CommonUtil {

    private static final long FAST_CLICK_INTERVAL = 500;

    private static long lastClickTime;

    /**
     * True (drop the tap) when the previous accepted tap was less than 500 ms ago.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Whether a session is stored (USER_ID and sessionId, saved by saveUserInfo and cleared on
     * logout or when JsonCallback sees an expired session). When none is, LoginActivity is opened
     * and false returned, so the caller just skips its action.
     */
    public static boolean isLogin() {
        if (!TextUtils.isEmpty(SharePreUtil.getStringData("USER_ID"))
                && !TextUtils.isEmpty(SharePreUtil.getStringData("sessionId"))) {
            return true;
        }
        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
        return false;
    }

    /**
     * Stores the session of a login / register / phone binding answer.
     */
    public static void saveUserInfo(UserInfoBean bean) {
        if (bean == null) {
            return;
        }
        SharePreUtil.saveStringData("USER_ID", text(bean.getId()));
        SharePreUtil.saveStringData("sessionId", text(bean.getSessionId()));
        MyApplication.getInstance().setToken(text(bean.getToken()));
    }

    /**
     * Caches the account info as JSON under "UserInfo2" (read back with Gson by the screens).
     */
    public static void saveUserInfo2(HomeUserInfoBean bean) {
        SharePreUtil.saveStringData("UserInfo2", bean == null ? null : new Gson().toJson(bean));
    }

    // A missing value clears the key rather than storing "null".
    private static String text(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
