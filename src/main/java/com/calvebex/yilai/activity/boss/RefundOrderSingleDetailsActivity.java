/*
 * Shows one order's details for a per-goods refund, lets the user pick goods and quantities in a
 * second screen, adds an editable freight amount and submits the refund. initView sets up the
 * goods list and the freight watcher and starts getDetails, whose response fills data and the
 * summary views. Tapping a row's edit button opens RefundGoodsListActivity; onActivityResult
 * stores the chosen ids, quantities and amount and recomputes the total shown in tvRefundMoney.
 * onClick checks the selection and that total against data before a confirm dialog calls doRefund,
 * which posts a refresh event and closes the screen on success.
 */
package com.calvebex.yilai.activity.boss;

import android.content.Intent;

import java.math.BigDecimal;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.RefundOrderDetailAdapter;
import com.calvebex.yilai.adapter.RefundOrderDetailRefundListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.SingleRefundOrderInfoBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.api.ConfigCode;

public class RefundOrderSingleDetailsActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_refundNum)
    TextView tvRefundNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_moneySong)
    TextView tvMoneySong;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_refund)
    RecyclerView rvRefund;
    @BindView(R.id.tv_text_refund)
    TextView tvTextRefund;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.et_freight)
    EditText etFreight;
    @BindView(R.id.et_desc)
    EditText etDesc;


    private RefundOrderDetailAdapter goodsAdapter;
    /**
     * Order id from the launching intent; sent with the detail request and passed on to the goods
     * picker.
     */
    private String id;
    /**
     * Selected goods ids and quantities exactly as the picker returned them; both stay null until
     * a selection comes back.
     */
    private String ids;
    private String nums;
    /**
     * Selected item count from the picker, used only for display.
     */
    private String allNum;
    /**
     * Goods amount from the picker, parsed as a double in every total; it starts as "0" so freight
     * edits made before any selection still parse.
     */
    private String moneys="0";
    /**
     * Detail response; null until getDetails succeeds.
     */
    private SingleRefundOrderInfoBean data;

    @OnClick({R.id.img_default_return, R.id.tv_refund})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) return;    //判断是否多次点击
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_refund: {
                //退款提交
                if (TextUtils.isEmpty(ids) && TextUtils.isEmpty(nums)) {
                    ToastUtils.showShort("请选择退款数量");
                    return;
                }
                // tvRefundMoney holds the computed total of freight plus goods amount, so this
                // compares that total with the order amount from the detail response.
                if (Double.parseDouble(tvRefundMoney.getText().toString()) > data.getMoney()) {
                    ToastUtils.showShort("退款金额不能大于原订单金额");
                    return;
                }
                final BaseTitleDialog dialog = new BaseTitleDialog(RefundOrderSingleDetailsActivity.this, R.style.SubmitDialog, "是否确定退款?");
                dialog.show();
                // The request goes out only if the user confirms; onFail does nothing.
                dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        doRefund(tvRefundMoney.getText().toString(), data.getId() + "");
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
            break;
        }
    }

    /**
     * 商品退款
     */
    private void doRefund(String money, String orderId) {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("ids", ids);
        params.put("nums", nums);
        params.put("money", money);
        params.put("orderId", orderId);
        // Freight and description are sent trimmed; freight is the raw field text and may be
        // empty.
        params.put("freight", etFreight.getText().toString().trim());
        params.put("desc", etDesc.getText().toString().trim());
        OkGo.<LjbResponse<Object>>get("https://shop.example/api/refund/order/updateGoodsNum").tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {
                dissMissProgressDialog();
                // The progress dialog is hidden first, then nothing else happens if the activity
                // is already finishing.
                if (isFinishing())
                    return;
                ToastUtils.showShort("操作成功");
                // The refresh event lets screens listening on the bus reload before this one
                // closes.
                RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_LIST));
                finish();
            }

            @Override
            public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("商品退款页面");
        return R.layout.activity_refund_single_order_details;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("商品退款");
        // Read before getDetails, which sends it as orderId.
        id = getIntent().getStringExtra("_id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        goodsAdapter = new RefundOrderDetailAdapter();
        goodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(goodsAdapter);
        // Only a row's edit button reacts; it opens the picker for that row's goods id with
        // request code 100, answered in onActivityResult.
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) return;    //判断是否多次点击
                switch (view.getId()) {
                    case R.id.tv_edit: {
                        Intent intent = new Intent();
                        intent.putExtra("orderId", id + "");
                        intent.putExtra("goodsId", goodsAdapter.getData().get(position).getGoodsId() + "");
                        intent.setClass(RefundOrderSingleDetailsActivity.this, RefundGoodsListActivity.class);
                        startActivityForResult(intent, 100);
                    }
                    break;
                }
            }
        });
        // Details are requested before the freight watcher is attached; data stays null until the
        // response arrives, which the watcher checks for.
        getDetails();

        etFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // With the field empty the total is the goods amount alone, e.g. moneys "12.3"
                // shows "12.3".
                if (s.toString().length() > 0) {
                    // Typed freight above the order's freight is replaced with that maximum;
                    // setText runs this watcher again, and on that pass the value no longer
                    // exceeds it, so the recursion stops after one level.
                    if (data != null && parseFreight(etFreight.getText().toString()) > data.getFreight()) {
                        etFreight.setText(data.getFreight() + "");
                    }
                    // Example: freight "5" and moneys "12.3" give 5.0 plus 12.3, shown as "17.3";
                    // BigDecimal.valueOf uses each double's shortest decimal form, so the sum is
                    // done in decimal.
                    tvRefundMoney.setText(BigDecimal.valueOf(parseFreight(etFreight.getText().toString())).add(BigDecimal.valueOf(Double.parseDouble(moneys))).doubleValue() + "");
                } else {
                    tvRefundMoney.setText(Double.parseDouble(moneys) + "");
                }
            }
        });
    }

    /**
     * Returns 0 for text that is not a number, such as a lone "." or "-", so partial input counts
     * as no freight instead of throwing.
     */
    private double parseFreight(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 获取详情
     */
    private void getDetails() {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("orderId", id);
        OkGo.<LjbResponse<SingleRefundOrderInfoBean>>get("https://shop.example/api/refund/order/refundOrderDetail").tag(this).params(params).execute(new JsonCallback<LjbResponse<SingleRefundOrderInfoBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<SingleRefundOrderInfoBean>> response) {
                // All view updates are skipped once the activity is finishing.
                if (isFinishing())
                    return;
                data = response.body().getData();
                tvOrderNo.setText("订单号:" + data.getOrderNo());
                tvMoney.setText("￥" + data.getMoney());
                tvNum.setText(data.getCount().getNum() + "件");
                goodsAdapter.setNewData(response.body().getData().getOrderGoodsList());
                tvMoneySong.setText("剩余可退:￥" + response.body().getData().getMoneySong());
                tvFreight.setText("最多:￥" + response.body().getData().getFreight());
                // Pay type 0 and 1 each get their own label; any other value shows the balance
                // label.
                if (data.getPayType() == 0) {
                    tvPayType.setText("将原路退回:支付宝");
                } else if (data.getPayType() == 1) {
                    tvPayType.setText("将原路退回:微信");
                } else {
                    tvPayType.setText("将原路退回:余额");
                }
                // The earlier refunds list is shown only when non-empty; otherwise its views keep
                // their layout visibility.
                if (data.getRefundOrderListTwo().size() > 0) {
                    tvTextRefund.setVisibility(View.VISIBLE);
                    rvRefund.setVisibility(View.VISIBLE);
                    rvRefund.setLayoutManager(new LinearLayoutManager(mContext));
                    RefundOrderDetailRefundListAdapter adapter = new RefundOrderDetailRefundListAdapter();
                    rvRefund.setAdapter(adapter);
                    adapter.setNewData(data.getRefundOrderListTwo());
                }
            }

            @Override
            public void onError(Response<LjbResponse<SingleRefundOrderInfoBean>> response) {
                super.onError(response);
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request made from the edit button; result code 1 is a custom value, not
        // RESULT_OK (which is -1), so the picker must set exactly 1.
        if (requestCode == 100 && resultCode == 1) {
            ids = data.getStringExtra("ids");
            nums = data.getStringExtra("nums");
            moneys = data.getStringExtra("money");
            allNum = data.getStringExtra("allNum");
            MyLogUtils.Log_e("选择退款商品>" + ids + "  " + nums + "  " + moneys);
            tvRefundNum.setText(allNum + "件 ￥" + moneys);
            // Same sum as the freight watcher, so the total stays consistent whichever of freight
            // or selection changes last.
            if (!TextUtils.isEmpty(etFreight.getText().toString())) {
                tvRefundMoney.setText(BigDecimal.valueOf(parseFreight(etFreight.getText().toString())).add(BigDecimal.valueOf(Double.parseDouble(moneys))).doubleValue() + "");
            } else {
                tvRefundMoney.setText(Double.parseDouble(moneys) + "");
            }
        }
    }
}
