/*
 * Shows a whole-order refund screen that loads one order's refund details. The user can type a
 * refund amount or tick a box that fills in the full remaining refundable amount, and the refund
 * is submitted after a confirm dialog. initView reads the order id from the _id extra, starts
 * getDetails, and attaches a watcher that keeps the total label in step with the amount field,
 * capped at the remaining amount. The loaded data object is shared by the watcher, the tick box
 * and the submit path. A successful refund posts REFRESH_LIST on RxBus and closes the screen.
 */
package com.calvebex.yilai.activity.boss;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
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

/**
 * 整单退款
 */
public class RefundOrderAllDetailsActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_moneySong)
    TextView tvMoneySong;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.rv_refund)
    RecyclerView rvRefund;
    @BindView(R.id.tv_text_refund)
    TextView tvTextRefund;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_desc)
    EditText etDesc;


    /**
     * Holds the tick-box state; when it is 1, the loaded remaining amount fills etMoney.
     */
    private int isChoose = 0;  //0=未选中 ， 1=选中
    /**
     * Holds the order id from the intent, sent as orderId in the detail request and as id in the
     * refund request.
     */
    private String id;
    /**
     * Stays null until getDetails succeeds.
     */
    private SingleRefundOrderInfoBean data;
    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("整单退款页面");
        return R.layout.activity_refund_all_order_details;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("整单退款");
        id = getIntent().getStringExtra("_id");
        getDetails();

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is parsed as a double, and text that fails to parse, such as a
                // lone ".", counts as 0.
                if (s.length() > 0) {
                    double money;
                    try {
                        money = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        money = 0;
                    }
                    // An amount above the remaining refundable shows a toast and sets the total to
                    // the remaining amount while leaving the typed text in place. For example,
                    // with 50 remaining, typing 60 shows a total of 50.
                    if(data != null && money>data.getMoneySong()){
                        ToastUtils.showShort("退款金额不得大于可退金额");
                        tvAllMoney.setText("退款合计："+data.getMoneySong());
                        return;
                    }
                    tvAllMoney.setText("退款合计："+s.toString());
                } else {
                    // Clearing the field resets the total to 0.
                    tvAllMoney.setText("退款合计：0");
                }
            }
        });

    }

    private void getDetails() {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("orderId", id);
        OkGo.<LjbResponse<SingleRefundOrderInfoBean>>get("https://api.shop.example/api/refund/order/refundOrderDetail")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<SingleRefundOrderInfoBean>>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Response<LjbResponse<SingleRefundOrderInfoBean>> response) {
                        data = response.body().getData();
                        tvOrderNo.setText("订单号:" + data.getOrderNo());
                        tvMoney.setText("￥" + data.getMoney());
                        tvNum.setText(data.getCount().getNum() + "件");
                        // The remaining refundable amount (getMoneySong) is the cap used by the
                        // watcher and the value the tick box fills in.
                        tvMoneySong.setText("剩余可退:￥"+response.body().getData().getMoneySong());


                        // payType 0 and 1 name two specific payment channels; every other value
                        // shows the balance text.
                        if(data.getPayType()==0){
                            tvPayType.setText("将原路退回:支付宝");
                        }else if(data.getPayType()==1){
                            tvPayType.setText("将原路退回:微信");
                        }else{
                            tvPayType.setText("将原路退回:余额");
                        }

                        // The earlier-refunds heading and list keep their layout visibility when
                        // there are no records; each successful load builds a new adapter.
                        if(data.getRefundOrderListTwo().size()>0){  //退款记录
                            tvTextRefund.setVisibility(View.VISIBLE);
                            rvRefund.setVisibility(View.VISIBLE);
                            rvRefund.setLayoutManager(new LinearLayoutManager(mContext));
                            RefundOrderDetailRefundListAdapter mAdapter=new RefundOrderDetailRefundListAdapter();
                            rvRefund.setAdapter(mAdapter);
                            mAdapter.setNewData(data.getRefundOrderListTwo());
                        }

                        // If the box was ticked before the details arrived, the amount is filled
                        // in now that data exists.
                        if(isChoose==1){
                            ivChoose.setImageResource(R.mipmap.gou);
                            isChoose=1;
                            etMoney.setText(data.getMoneySong()+"");
                        }else{
                            ivChoose.setImageResource(R.mipmap.unselect);
                            isChoose=0;
                        }

                        // Recomputes the total label from whatever the field holds, showing 0 when
                        // it is blank.
                        if(TextUtils.isEmpty(etMoney.getText().toString().trim())){
                            tvAllMoney.setText("退款合计：0");
                        }else{
                            tvAllMoney.setText("退款合计："+etMoney.getText().toString());
                        }



                    }

                    @Override
                    public void onError(Response<LjbResponse<SingleRefundOrderInfoBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @OnClick({R.id.img_default_return, R.id.iv_choose, R.id.tv_refund})
    public void onClick(View v) {
        // Rapid repeat clicks on the same id are dropped.
        if (AntiShake.check(v.getId())) {        //判断是否多次点击
            return;
        }
        switch (v.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.iv_choose:
                // Unticking only changes the icon and leaves the amount already in the field.
                if(isChoose==1){
                    isChoose=0;
                    ivChoose.setImageResource(R.mipmap.unselect);
                }else{
                    isChoose=1;
                    ivChoose.setImageResource(R.mipmap.gou);
                    // Before the details load, ticking changes only the icon, and getDetails fills
                    // the amount later.
                    if(data != null){
                        etMoney.setText(data.getMoneySong()+"");
                        tvAllMoney.setText("退款合计："+data.getMoneySong());
                    }
                }

                break;
            case R.id.tv_refund:
                // Blank or whitespace-only input is rejected with a toast and a shake of the
                // field.
                if(TextUtils.isEmpty(etMoney.getText().toString().trim())){
                    ToastUtils.showShort("请输入退款金额");
                    ToastUtils.shake(etMoney);
                    return;
                }

                // The refund request goes out only from the dialog's confirm callback; cancelling
                // does nothing.
                BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog,"是否确定退款?" );
                dialog.show();
                dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        // The amount is read from the field when confirm is pressed, not when the
                        // dialog opened.
                        doRefund(etMoney.getText().toString(),data.getId()+"");
                    }

                    @Override
                    public void onFail() {
                    }
                });




                break;
        }
    }

    private void doRefund(String money, String id) {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        // The description is trimmed and added only when it is non-blank.
        if(!TextUtils.isEmpty(etDesc.getText().toString().trim())){
            params.put("desc", etDesc.getText().toString().trim());
        }
        params.put("id", RefundOrderAllDetailsActivity.this.id);
        params.put("money", money);
        OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/refund/order/refundMumberMoney")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        dissMissProgressDialog();
                        ToastUtils.showShort("操作成功");
                        // REFRESH_LIST tells listening screens to reload before this screen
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

}
