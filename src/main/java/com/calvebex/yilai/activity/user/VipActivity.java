/*
 * Runs the balance top-up screen. initView fills a three-column single-choice grid with amounts
 * from the server and loads the balance. Tapping an amount updates money. The add button opens a
 * bottom sheet where choosing WeChat or Alipay sets payType and calls doOrderCreat, which creates
 * an order and hands its number to doPay. doPay fetches the payment parameters and launches the
 * matching payment SDK. An Alipay result arrives through mHandler and a WeChat result through the
 * event bus; both paths set isPay so that the balance is fetched again.
 */
package com.calvebex.yilai.activity.user;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.SingleChooseAdapter;
import com.calvebex.yilai.alipay.AilPay;
import com.calvebex.yilai.alipay.PayResult;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.CashMoneyBean;
import com.calvebex.yilai.data.HomeUserInfoBean;
import com.calvebex.yilai.data.PayBean;
import com.calvebex.yilai.data.SaveOrderBean;
import com.calvebex.yilai.dialog.ButtomDialogView;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.CommonUtil;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.wxapi.WXpayUtils;

import java.util.List;
import java.util.Map;
import com.calvebex.yilai.api.ConfigCode;

public class VipActivity extends EventActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    private SingleChooseAdapter mAdapter;

    // "0" = Alipay, "1" = WeChat Pay
    private String payType = "0";
    /**
     * Amount text of the selected grid item, sent as the order amount. It is null until the list
     * arrives, is set to the first item when the list loads, and is replaced on each tap of an
     * item's name.
     */
    private String money;

    /**
     * Set by either payment path and never reset, so after the first attempt every return to this
     * screen fetches the balance again.
     */
    private boolean isPay = false;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("vip升级页面");
        return R.layout.activity_vip;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from an external payment app resumes this activity, and that is when the
        // balance may have changed.
        if (isPay){
            getInfo();
        }
    }


    /**
     * Posts the stored session id, shows the returned balance and passes the whole account record
     * to CommonUtil.saveUserInfo2.
     */
    private void getInfo() {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<HomeUserInfoBean>>post("https://shop.example/api/account/user/getAccountUserInfoV2")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<HomeUserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<HomeUserInfoBean>> response) {
                        // The reply may arrive after the user has left; returning early avoids
                        // touching the views of a finishing activity.
                        if (isFinishing()) {
                            return;
                        }
                        tvBalance.setText(response.body().getData().getBalance());

                        CommonUtil.saveUserInfo2(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeUserInfoBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("充值");

        // Three amounts per row.
        rv.setLayoutManager(new GridLayoutManager(mContext,3));
        mAdapter = new SingleChooseAdapter();
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on an item's tv_name child change the selection; taps on other
                // children of the item are ignored.
                if (view.getId() == R.id.tv_name) {
                    mAdapter.setPosition(position);
                    money = ((CashMoneyBean)adapter.getData().get(position)).getMoney();
                }
            }
        });

        // The two requests are independent and may finish in either order.
        getRechargeAmounts();
        getInfo();
    }

    private void getRechargeAmounts() {
        OkGo.<LjbResponse<List<CashMoneyBean>>>post("https://shop.example/api/cash/getMoney")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<List<CashMoneyBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<CashMoneyBean>>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        mAdapter.setNewData(response.body().getData());
                        // Preselects the first amount so that money has a value even if the user
                        // never taps; for items A, B and C, A is highlighted and its amount is
                        // used.
                        mAdapter.setPosition(0);
                        money = response.body().getData().get(0).getMoney() ;
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<CashMoneyBean>>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void initEvent(MessageEvent event) {
        // Only the WeChat result arrives through the event bus. The balance is not refreshed here;
        // this only marks isPay, and the refresh happens in the next onResume.
        if (event.getEventCode() == ConfigCode.WX_PAY){
            isPay = true;
        }
    }

    @OnClick({R.id.img_default_return, R.id.tv_add})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this view id, the click is dropped.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_add:
                // The sheet reuses the dialog_share layout and only needs its WeChat and Alipay
                // icons from it.
                View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);
                ButtomDialogView buttomDialogView = new ButtomDialogView(this, customView, true, true);
                ImageView ivWeixin = customView.findViewById(R.id.iv_weixin);
                ImageView ivZhifubao = customView.findViewById(R.id.iv_zhifubao);
                // Each icon sets payType before doOrderCreat runs, because doPay later reads that
                // field to choose the SDK.
                ivWeixin.setOnClickListener(v -> {
                    buttomDialogView.dismiss();
                    payType = "1";
                    doOrderCreat();
                });
                ivZhifubao.setOnClickListener(v -> {
                    payType = "0";
                    buttomDialogView.dismiss();
                    doOrderCreat();
                });
                buttomDialogView.show();
                break;
        }
    }

    private void doOrderCreat() {
        // The progress dialog stays up until the order reply or an error dismisses it.
        showProgressDialog("订单生成中...");
        OkGo.<LjbResponse<SaveOrderBean>>post("https://shop.example/api/rechargeOrder/save")
                .tag(this)
                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                .params("money", money)
                .execute(new JsonCallback<LjbResponse<SaveOrderBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<SaveOrderBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dissMissProgressDialog();
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        // Without order data, no payment is requested and the flow ends quietly
                        // once the dialog has closed.
                        if (null != response.body().getData())
                            doPay(response.body().getData().getOrderNo());
                    }

                    @Override
                    public void onError(Response<LjbResponse<SaveOrderBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                        dissMissProgressDialog();
                    }
                });
    }

    private void doPay(String orderNo) {
        HttpParams params = new HttpParams();
        // type is always 1 here; payType "0" or "1" tells the server which provider's parameters
        // to return.
        params.put("type", 1);
        params.put("payType", payType);
        params.put("orderNo", orderNo);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        MyLogUtils.Log_e("充值订单："+orderNo);
        OkGo.<LjbResponse<PayBean>>post("https://shop.example/api/pay/pay")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<PayBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<PayBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        if (null != response.body().getData()) {
                            PayBean payBean = response.body().getData();
                            // "0" sends the server's single pay string to Alipay, together with
                            // mHandler so the result comes back to this activity; any other value
                            // builds a WeChat PayReq instead.
                            if (payType.equals("0")) {
                                AilPay.aliPay(payBean.getPay_str(), VipActivity.this, mHandler);
                            } else {
                                PayReq req = new PayReq();
                                req.appId = payBean.getAppid();
                                req.partnerId = payBean.getPartnerid();
                                req.prepayId = payBean.getPrepayid();
                                // The package value is a fixed constant; every other field is
                                // copied straight from the server's response.
                                req.packageValue = "Sign=WXPay";
                                req.nonceStr = payBean.getNoncestr();
                                req.timeStamp = payBean.getTimestamp();
                                req.sign = payBean.getPaySign();
                                WXpayUtils.Pay(req);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<PayBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    // receives the Alipay result
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG messages are handled, and their obj must be the result Map from
            // AilPay; any other message is ignored.
            switch (msg.what) {
                case AilPay.SDK_PAY_FLAG: {
                    dissMissProgressDialog();
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    @SuppressWarnings("unused") String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" is the success case and refreshes the balance right away. Any
                    // other status shows the failure toast but still sets isPay, so the next
                    // onResume fetches the balance anyway.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        isPay = true;
                        getInfo();
                    } else {
                        //支付失败
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        dissMissProgressDialog();
                        isPay = true;
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

}
