package com.calvebex.yilai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.calvebex.yilai.api.ConfigCode;

/**
 * WeChat opens this after a login (auth) or a share. A granted login goes out on RxBus as event
 * 1010 (ConfigCode.WX_LOGIN) with the auth code String, for the login screen to exchange at the
 * server; the screen has no layout and closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        WXpayUtils.getWXAPI().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        MyLogUtils.Log_e("微信回调>" + resp.getType() + " " + resp.errCode);
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                RxBus.getDefault().post(new MessageEvent<>(ConfigCode.WX_LOGIN, ((SendAuth.Resp) resp).code));
            } else {
                ToastUtils.showShort("微信授权失败");
            }
        }
    }
}
