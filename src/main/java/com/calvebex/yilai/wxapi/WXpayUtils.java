package com.calvebex.yilai.wxapi;

import com.calvebex.yilai.MyApplication;
import com.calvebex.yilai.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's one WeChat API object (pay, share, mini-program launch). The result of a payment
 * comes back to WXPayEntryActivity.
 */
public class WXpayUtils {

    /**
     * Placeholder: the app's real WeChat app id is not known. Replace it with the id registered on
     * the WeChat open platform.
     */
    public static final String APP_ID = "wx_app_id";

    private static IWXAPI iwxapi;

    public static synchronized IWXAPI getWXAPI() {
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), APP_ID, true);
            iwxapi.registerApp(APP_ID);
        }
        return iwxapi;
    }

    /**
     * Sends the signed prepay request from the server to WeChat.
     */
    public static void Pay(PayReq req) {
        if (!getWXAPI().isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信");
            return;
        }
        getWXAPI().sendReq(req);
    }
}
