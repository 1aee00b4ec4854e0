package com.calvebex.yilai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.utils.MyLogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.calvebex.yilai.api.ConfigCode;

/**
 * WeChat opens this after a payment. The result goes out on RxBus as event 1013
 * (ConfigCode.WX_PAY) with the Integer errCode (0 = paid, -1 = error, -2 = cancelled); the
 * screen has no layout and closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        MyLogUtils.Log_e("微信支付结果>" + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            RxBus.getDefault().post(new MessageEvent<>(ConfigCode.WX_PAY, resp.errCode));
        }
    }
}
