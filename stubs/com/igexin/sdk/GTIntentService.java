package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

/**
 * Plain stand-in for the push SDK's GTIntentService (the SDK is not served by Maven Central); not
 * a rebuild of it. The app subclasses it to hear from the SDK. Nothing here reaches a push
 * server: a start intent with the extra "gt_client_id" (the client id the SDK got) or
 * "gt_payload" (a transmitted message's payload text), which only a test's own intent carries, is
 * handed to onReceiveClientId / onReceiveMessageData.
 */
public abstract class GTIntentService extends Service {

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("gt_client_id")) {
            onReceiveClientId(this, intent.getStringExtra("gt_client_id"));
        }
        if (intent != null && intent.hasExtra("gt_payload")) {
            onReceiveMessageData(this, new GTTransmitMessage(intent.getStringExtra("gt_payload").getBytes(StandardCharsets.UTF_8)));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
