package com.calvebex.yilai.utils;

import android.os.SystemClock;

import com.calvebex.yilai.MyApplication;

/**
 * Double-click guard for click handlers: check(view.getId()) is true (ignore the click) when the
 * same id was accepted less than a second ago.
 */
public class AntiShake {

    private static final long INTERVAL = 1000;

    private static int lastId;
    private static long lastTime;
    // The guard belongs to one application instance; a new one (a new process, or a new test
    // application) starts with no last click.
    private static Object owner;

    public static synchronized boolean check(int id) {
        long now = SystemClock.elapsedRealtime();
        Object app = MyApplication.getInstance();
        if (owner == app && id == lastId && now - lastTime < INTERVAL) {
            return true;
        }
        owner = app;
        lastId = id;
        lastTime = now;
        return false;
    }
}
