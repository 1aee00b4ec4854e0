package com.calvebex.yilai.getui;

import android.content.Context;
import android.os.Message;

import com.calvebex.yilai.MyApplication;
import com.calvebex.yilai.api.ConfigCode;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Hears from the push SDK: the client id goes to MyApplication's handler (stored) and out on RxBus
 * for the home screen to send to the server; a message's payload (JSON {type, id}) goes to the
 * handler, which opens the matching screen.
 */
public class DemoIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Message msg = Message.obtain();
        msg.what = MyApplication.DemoHandler.RECEIVE_CLIENT_ID;
        msg.obj = clientid;
        MyApplication.sendMessage(msg);
        RxBus.getDefault().post(new MessageEvent<>(ConfigCode.UPDATE_CID, clientid));
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtMsg) {
        Message msg = Message.obtain();
        msg.what = MyApplication.DemoHandler.RECEIVE_MESSAGE_DATA;
        msg.obj = new String(gtMsg.getPayload());
        MyApplication.sendMessage(msg);
    }
}
