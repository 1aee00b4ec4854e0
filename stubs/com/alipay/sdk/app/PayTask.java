/*
 * Plain stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android). The served SDK
 * loads under Robolectric, but what payV2 answers there depends on the emulated clock (5000
 * "重复请求" within 3 s of boot) and on reaching Alipay's own gateway over the network (4000
 * "系统繁忙" when it can't), and no test could make it pay. This one makes no payment: it keeps the
 * order strings the app hands over (SENT, for tests to read) and answers unpaid, resultStatus
 * "6001" (cancelled), unless a test's own call to setNextResult chose the next answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTask {
    /** Every order string passed to payV2, oldest first. */
    public static final List<String> SENT = new ArrayList<>();

    private static String next;

    public PayTask(Activity activity) {
    }

    /** Tests only: the resultStatus of the next payV2 call, e.g. "9000" (paid); then 6001 again. */
    public static synchronized void setNextResult(String resultStatus) {
        next = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            SENT.add(orderInfo);
            status = next == null ? "6001" : next;
            next = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "订单支付成功" : "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }
}
