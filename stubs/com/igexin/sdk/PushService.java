package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Plain stand-in for the push SDK's PushService (the SDK is not served by Maven Central); not a
 * rebuild of it: a do-nothing service the app's DemoPushService can extend.
 */
public class PushService extends Service {

    public PushService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
