/*
 * Starts an Alipay payment for orderInfo on a new background thread and hands the SDK's result map
 * back to the caller's Handler as a Message. The handler must check what == SDK_PAY_FLAG and cast
 * obj to Map<String, String>.
 */
package com.calvebex.yilai.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.Map;

public class AilPay {



    /**
     * The what value on every Message this class sends, so a handler can tell the payment result
     * apart from its other messages.
     */
    public static final int SDK_PAY_FLAG = 1;



    // 支付宝支付
    public static void aliPay(String orderInfo, Activity mContext, Handler mHandler) {
        MyLogUtils.Log_e( "支付宝支付信息>>" +orderInfo);

        Runnable payRunnable = new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                // payV2 blocks until the payment flow ends, which is why this runs off the main
                // thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }



}
