/*
 * Shows the details of one arrears bill chosen on an earlier screen. initView reads the list entry
 * passed in the intent. getArrears then fetches that entry's detail over HTTP, using the entry's
 * id and the stored session id. The success callback fills in the name, the amounts, the payment
 * method, the creation time and the name of the person who made the bill. The wording of the
 * amount lines depends on the entry's mType: "11" gives receipt wording and "12" gives refund
 * wording. The return button closes the screen.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.ArrearsDetailsBean;
import com.calvebex.yilai.data.PaymentsPageBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

public class ArrearsDetailsActivity extends EventActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_PreferentialMoney)
    TextView tvPreferentialMoney;
    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_toRealName)
    TextView tvToRealName;

    /**
     * List entry from the caller. initView sets it from the "_bean" extra, and both getArrears and
     * the success callback read it, so the extra must be present.
     */
    private PaymentsPageBean.ListBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arrears_details;
    }

    @Override
    public void initEvent(MessageEvent event) {

    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("账单明细页面");
        txtDefaultTitle.setText("账单明细");

        // Without this extra, bean is null and getArrears throws on bean.getId().
        bean = (PaymentsPageBean.ListBean) getIntent().getSerializableExtra("_bean");

        getArrears();
    }

    private void getArrears() {
        HttpParams params = new HttpParams();
        params.put("id", bean.getId());
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        // tag(this) marks the request with this activity, so OkGo can cancel it by tag.
        OkGo.<LjbResponse<ArrearsDetailsBean>>get("https://app.host.example/api/fuzhuang/payments/detail")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<ArrearsDetailsBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<ArrearsDetailsBean>> response) {
                        // The reply can arrive after the user has left the screen. Returning early
                        // then avoids updating the views of a finishing activity.
                        if (isFinishing()) return;
                        tvName.setText(response.body().getData().getRealName());
                        // getmType must not be null, because equals is called on it. For any value
                        // other than "11" or "12", the three amount lines keep their text from the
                        // layout.
                        if(bean.getmType().equals("11")){
                            tvPreferentialMoney.setText("本次收款：￥"+response.body().getData().getPreferentialMoney());
                            tvMoney.setText("应收金额：￥"+response.body().getData().getMoney());
                            // The shown amount is money minus preferentialMoney as an exact decimal. For
                            // example, "100" and "80" display as 20. Both strings must parse as
                            // numbers, or the BigDecimal constructor throws NumberFormatException.
                            tvYh.setText("优惠金额：￥"+new BigDecimal(response.body().getData().getMoney()).subtract(new BigDecimal(response.body().getData().getPreferentialMoney())).toPlainString());
                        }else if(bean.getmType().equals("12")){
                            // Refund wording: preferentialMoney is the amount refunded this time,
                            // and money is the amount owed back.
                            tvPreferentialMoney.setText("本次退款：￥"+response.body().getData().getPreferentialMoney());
                            tvMoney.setText("应退金额：￥"+response.body().getData().getMoney());
                            // The same subtraction as in the receipt case is shown here as the
                            // deduction. For example, money "50" and preferentialMoney "45" show
                            // 5.
                            tvYh.setText("扣款金额：￥"+new BigDecimal(response.body().getData().getMoney()).subtract(new BigDecimal(response.body().getData().getPreferentialMoney())).toPlainString());
                        }

                        // Payment codes map to Alipay (0), WeChat (1), cash (6), bank transfer (7)
                        // and other (8). Any other code leaves the layout's text in place, and
                        // getPayType must not be null.
                        if (response.body().getData().getPayType().equals("0")){
                            tvPayType.setText("收款方式：支付宝");
                        }else if (response.body().getData().getPayType().equals("1")){
                            tvPayType.setText("收款方式：微信");
                        }else if (response.body().getData().getPayType().equals("6")){
                            tvPayType.setText("收款方式：现金");
                        }else if (response.body().getData().getPayType().equals("7")){
                            tvPayType.setText("收款方式：银行转账");
                        }else if (response.body().getData().getPayType().equals("8")){
                            tvPayType.setText("收款方式：其他");
                        }


                        tvCreateTime.setText("制单时间："+response.body().getData().getCreateTime());
                        tvToRealName.setText("制单人："+response.body().getData().getToRealName());
                    }

                    @Override
                    public void onError(Response<LjbResponse<ArrearsDetailsBean>> response) {
                        super.onError(response);
                        // On failure, closes the progress dialog and shows the exception's message
                        // through ApiOnSuccessMsg.
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @OnClick(R.id.img_default_return)
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this view id, the click is dropped.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
        }
    }
}
