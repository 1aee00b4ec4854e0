package com.calvebex.yilai.utils;

import android.os.SystemClock;

/**
 * Double-click guard for click handlers: check(view.getId()) is true (ignore the click) when the
 * same id was accepted less than a second ago.
 */
public class AntiShake {

    private static final long INTERVAL = 1000;

    private static int lastId;
    private static long lastTime;

    public static synchronized boolean check(int id) {
        long now = SystemClock.elapsedRealtime();
        if (id == lastId && now - lastTime < INTERVAL) {
            return true;
        }
        lastId = id;
        lastTime = now;
        return false;
    }
}
