/*
 * Shows one order's details for the signed-in user and lets them act on it. onStart asks
 * OrderPresenter for the order, and the presenter calls back into getOrderInfo, which fills the
 * views. getOrderInfo then picks which buttons to show from the order state and refund state, and
 * calls getInfo to learn whether the account balance covers the order. Clicks read the loaded
 * infoBean to cancel, open after-sales, logistics or review screens, confirm receipt, or pay.
 * Payment goes through doPay, which uses payType to pick one of three routes. Alipay results come
 * back to mHandler, and a WeChat result arrives as a WX_PAY event that onResume acts on. Balance
 * payments finish at once.
 */
package com.calvebex.yilai.activity.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.OrderListDetailsItemAdapter;
import com.calvebex.yilai.adapter.RefundOrderDetailRefundAdapter;
import com.calvebex.yilai.alipay.AilPay;
import com.calvebex.yilai.alipay.PayResult;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.ExpressBean;
import com.calvebex.yilai.data.HomeUserInfoBean;
import com.calvebex.yilai.data.OrderInfoBean;
import com.calvebex.yilai.data.OrderListBean;
import com.calvebex.yilai.data.PayBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.ButtomDialogView;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.presenter.OrderPresenter;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.view.OrderView;
import com.calvebex.yilai.widget.SnapUpCountDownTimerView;
import com.calvebex.yilai.wxapi.WXpayUtils;

import java.util.List;
import java.util.Map;
import com.calvebex.yilai.api.ConfigCode;

/**
 * 用户订单详情页面
 */
public class OrderDetailsActivity extends EventActivity implements OrderView.View {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.item_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    @BindView(R.id.tv_deliverTime)
    TextView tvDeliverTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;

    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;
    @BindView(R.id.tv_transactionClosedTime)
    TextView tvTransactionClosedTime;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.count_down)
    SnapUpCountDownTimerView countDown;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.rv_refund)
    RecyclerView rvRefund;
    @BindView(R.id.tv_TextRefund)
    TextView tvTextRefund;
  @BindView(R.id.tv_finishTime)
    TextView tv_finishTime;
  @BindView(R.id.tv_freightName)
    TextView tvFreightName;
    @BindView(R.id.tv_overGoodsTime)
    TextView tv_overGoodsTime;

    /**
     * Set by the payment dialog just before doPay runs. It is sent to the pay endpoint and read
     * again in doPay's success callback to choose between Alipay, WeChat and balance handling.
     */
    private String payType = "0"; // 0支付宝 1微信 2余额
    /**
     * Comes from the "orderId" intent extra. It is sent as "id" to load the details, and as
     * order_id or orderId for remind and confirm-receipt requests.
     */
    private String orderId;
    /**
     * Holds the most recent detail response and stays null until the first getOrderInfo call.
     * Click handlers and getInfo's callback read it, so they assume the details have already
     * loaded.
     */
    private OrderInfoBean infoBean;
    private OrderPresenter presenter;
    private OrderListDetailsItemAdapter adapter;
    /**
     * Becomes true when a WX_PAY event arrives, and onResume then closes the page after the WeChat
     * app hands control back.
     */
    private boolean isPay = false;
    /**
     * Starts false and is only ever set to true, by getInfo when the balance covers the order. The
     * balance option in the payment dialog checks it.
     */
    private boolean isUserYE = false;
    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("用户订单详情页面");
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("订单详情");
        // Read only here, so the activity shows exactly one order for its whole life.
        orderId = getIntent().getStringExtra("orderId");
        presenter = new OrderPresenter(this);
        adapter = new OrderListDetailsItemAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//去除局部刷新的闪烁

    }

    /**
     * Runs on every start, not just creation, so coming back from after-sales, review or logistics
     * screens reloads the latest state. The result arrives asynchronously in getOrderInfo.
     */
    @Override
    public void onStart() {
        super.onStart();
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        presenter.getOrderInfo(params);
    }

    /**
     * Presenter failure path: it closes any progress dialog opened by cancel, remind or confirm
     * and shows the server message.
     */
    @Override
    public void onErrorData(String msg) {
        dissMissProgressDialog();
        ApiOnSuccessMsg.onError(msg);
    }

    @Override
    public void getOrderInfo(OrderInfoBean infoBean) {
        // The response can arrive after the user has left the page, so views are not touched once
        // the activity is finishing.
        if (isFinishing()){
            return;
        }
        this.infoBean = infoBean;
        MyLogUtils.Log_e("订单详情>" + new Gson().toJson(infoBean));
        // Replaces the goods list each time, so repeated onStart loads do not duplicate rows.
        adapter.setNewData(infoBean.getGoodslist());
        tvAddressName.setText("收货地址:" + infoBean.getSheng() + infoBean.getShi() + infoBean.getQu() + infoBean.getAddress());
        tvAddress.setText("联系方式:" + infoBean.getAddressPhone() + "(" + infoBean.getAddressName() + ")");

        // Maps the numeric state to a label, and both 8 and 9 read "已完成". Any other value shows
        // its number: state 5 gives "未知状态:5". Later checks compare against this text, so the
        // labels must stay in step with them.
        tvStatus.setText(infoBean.getState() == 0 ? "待付款" : (infoBean.getState() == 2 ? "待发货" :
                (infoBean.getState() == 7 ? "待收货" :
                        (infoBean.getState() == 8 ? "已完成" :
                    (infoBean.getState() == 15 ? "待发货（已配货）" :
                        (infoBean.getState() == 9 ? "已完成" :
                            (infoBean.getState() == 12 ? "交易关闭" :
                                (infoBean.getState() == 13 ? "交易成功" :
                                    ("未知状态:" + infoBean.getState()))))))))
        );
        // Second copy of the same state label for another spot in the layout, built by the same
        // chain.
        tvStatus2.setText(infoBean.getState() == 0 ? "待付款" : (infoBean.getState() == 2 ? "待发货" :
                (infoBean.getState() == 7 ? "待收货" :
                        (infoBean.getState() == 8 ? "已完成" :
                        (infoBean.getState() == 15 ? "待发货（已配货）" :
                                (infoBean.getState() == 9 ? "已完成" :
                                        (infoBean.getState() == 12 ? "交易关闭" :
                                                (infoBean.getState() == 13 ? "交易成功" :
                                                        ("未知状态:" + infoBean.getState()))))))))
        );

        tvOrderNum.setText(infoBean.getOrderNo());
      // Plain concatenation of freight name and amount. For example, name "快递" and freight "8"
      // give "快递￥8".
      tvFreightName.setText(""+infoBean.getFreightName()+"￥"+infoBean.getFreight());
        tvTime.setText("订单时间:" + infoBean.getCreateTime());
        // Payment info appears only when both payType and payTime are non-empty. Only codes "0",
        // "1" and "2" set a label, and any other code leaves tvPayType's earlier text. Whether
        // tvPayType is visible is decided later in the state switch.
        if (!TextUtils.isEmpty(infoBean.getPayType())&&!TextUtils.isEmpty(infoBean.getPayTime())){
            tvPayTime.setVisibility(View.VISIBLE);
            if (infoBean.getPayType().equals("0")){
                tvPayType.setText("付款方式:支付宝");
            }else if (infoBean.getPayType().equals("1")){
                tvPayType.setText("付款方式:微信");
            }else if (infoBean.getPayType().equals("2")){
                tvPayType.setText("付款方式:余额");
            }
            tvPayTime.setText("付款时间:" + infoBean.getPayTime());
        }
        // Delivery and allocation times show only when the server sent them. Once shown they stay
        // visible on later reloads, because nothing here hides them again.
        if(!TextUtils.isEmpty(infoBean.getDeliverTime())){
          tvDeliverTime.setVisibility(View.VISIBLE);
          tvDeliverTime.setText("发货时间:" + infoBean.getDeliverTime());
        }
        if(!TextUtils.isEmpty(infoBean.getOverGoodsTime())){
            tv_overGoodsTime.setVisibility(View.VISIBLE);
            tv_overGoodsTime.setText("配货时间:" + infoBean.getOverGoodsTime());
        }

        // Item count and total come straight from the bean; the total is the same value getInfo
        // compares against the balance.
        tvGoodsNum.setText(infoBean.getNums() + "件");
        tvGoodsPrice.setText(" ￥" + infoBean.getMoney());

        // Tests the label text instead of the state number, so it fires only for state 12, and
        // only when a close time exists.
        if (tvStatus.getText().toString().equals("交易关闭") && !TextUtils.isEmpty(infoBean.getTransactionClosedTime())) {
            tvTransactionClosedTime.setVisibility(View.VISIBLE);
            tvTransactionClosedTime.setText("关闭时间:" + infoBean.getTransactionClosedTime());
        }
        //交易成功显示成交时间
        if(!TextUtils.isEmpty(tvStatus.getText().toString().trim())&&tvStatus.getText().toString().equals("交易成功")){
            tv_finishTime.setVisibility(View.VISIBLE);
            tv_finishTime.setText("成交时间:"+(infoBean.getOvertimeNotTeceivingTime()!=null?infoBean.getOvertimeNotTeceivingTime():""));
        }

        //交易状态 0待付款 2待发货 7待收货 8/9已完成 12交易关闭 13交易成功 15已配货
        switch (infoBean.getState()) {
            case 0:
                //支付按钮
                tvCancel.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                llBtn.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.GONE);

                tvCancel.setText("取消订单");
                tvPay.setText("去付款");
                break;
            case 2:
                //取消按钮
                tvCancel.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.GONE);
                llBtn.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.GONE);
                tvPayType.setVisibility(View.VISIBLE);

                tvCancel.setText("取消订单");

                break;
            case 7:
                //确定收货按钮
                tvCancel.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                llBtn.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.GONE);
                tvPayType.setVisibility(View.VISIBLE);
                tvSee.setVisibility(View.VISIBLE);

                tvPay.setText("确认收货");

                // Refund state 0 shows 售后 and 1 shows 售后中, and any other value hides the button.
                // The tv_cancel click routes on the same values: 0 opens the after-sales form, and
                // 1 or 2 open refund progress.
                if (infoBean.getRefundState() == 0) {
                    tvCancel.setText("售后");
                } else if (infoBean.getRefundState() == 1) {
                    tvCancel.setText("售后中");
                } else {
                    //已退款
                    tvCancel.setVisibility(View.GONE);
                }
                break;
            // The button still reads 售后 here, but the tv_cancel click for state 13 only shows the
            // "已过售后时间" toast.
            case 13:
                //售后 评论
                tvSee.setVisibility(View.VISIBLE);
                tvDiscuss.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvPayType.setVisibility(View.VISIBLE);
                tvCancel.setText("售后");
                // Restyles the button as grey text on a light background for this state, unlike
                // the other states.
                tvCancel.setBackgroundResource(R.drawable.solid_f4f4f4_50_bg);
                tvCancel.setTextColor(Color.parseColor("#333333"));

                break;
            case 9:
                //售后
                tvSee.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.GONE);
                llBtn.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.GONE);
                tvPayType.setVisibility(View.VISIBLE);

                if (infoBean.getRefundState() == 0) {
                    tvCancel.setText("售后");
                    tvCancel.setVisibility(View.VISIBLE);
                } else if (infoBean.getRefundState() == 1) {
                    tvCancel.setText("售后中");
                    tvCancel.setVisibility(View.VISIBLE);

                } else {
                    //已退款
                    tvCancel.setVisibility(View.GONE);
                }
                break;
            case 8:
                //已完成 评论 售后
                tvSee.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.GONE);
                llBtn.setVisibility(View.VISIBLE);
                tvDiscuss.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.GONE);
                tvPayType.setVisibility(View.VISIBLE);
                if (infoBean.getRefundState() == 0) {
                    tvCancel.setText("售后");
                    tvCancel.setVisibility(View.VISIBLE);

                } else if (infoBean.getRefundState() == 1) {
                    tvCancel.setText("售后中");
                    tvCancel.setVisibility(View.VISIBLE);
                } else {
                    //已退款
                    tvCancel.setVisibility(View.GONE);
                }
                break;
            // Allocated orders (state 15) hide the logistics button but keep the same refund-state
            // rules as states 7, 8 and 9.
            case 15:
                //已配货 售后
                tvSee.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                llBtn.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.GONE);
                tvPayType.setVisibility(View.VISIBLE);
                if (infoBean.getRefundState() == 0) {
                    tvCancel.setText("售后");
                    tvCancel.setVisibility(View.VISIBLE);

                } else if (infoBean.getRefundState() == 1) {
                    tvCancel.setText("售后中");
                    tvCancel.setVisibility(View.VISIBLE);
                } else {
                    //已退款
                    tvCancel.setVisibility(View.GONE);
                }
                break;
            // Covers state 12 and any unlisted state: it hides the whole button row and the
            // payment type.
            default:
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                llBtn.setVisibility(View.GONE);
                tvRefund.setVisibility(View.GONE);

                tvPayType.setVisibility(View.GONE);
                break;


        }
        //退款订单进度
        if (infoBean.getRefundOrderList().size() > 0) {
            tvTextRefund.setVisibility(View.VISIBLE);
            rvRefund.setVisibility(View.VISIBLE);
            rvRefund.setLayoutManager(new LinearLayoutManager(mContext));
            RefundOrderDetailRefundAdapter refundOrderDetailRefundAdapter = new RefundOrderDetailRefundAdapter();
            rvRefund.setAdapter(refundOrderDetailRefundAdapter);
            refundOrderDetailRefundAdapter.setNewData(infoBean.getRefundOrderList());
        }
        // Called last because its callback compares the balance with infoBean.getMoney(), which
        // needs infoBean already set.
        getInfo();
    }

    /**
     * After a successful cancel it broadcasts REFRESH_LIST so list screens reload, then closes
     * this page.
     */
    @Override
    public void cancel() {
        RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_LIST));
        finish();
    }

    /**
     * Presenter-driven Alipay payment. The SDK result is delivered to mHandler, the same as in
     * doPay.
     */
    @Override
    public void payment(PayBean payBean) {
        AilPay.aliPay(payBean.getPay_str(), this, mHandler);
    }

    @Override
    public void remove() {

    }

    /**
     * Closes the progress dialog opened by the tv_pay state-2 branch before confirming the
     * reminder was sent.
     */
    @Override
    public void remind() {
        dissMissProgressDialog();
        ToastUtils.showShort("已提醒发货");
    }

    @Override
    public void getExpress(ExpressBean expressBean) {

    }

    @Override
    public void getOrderList(List<OrderListBean.ListBean> listBeanList) {

    }

    /**
     * A WeChat payment leaves for the WeChat app and returns here. If initEvent saw WX_PAY
     * meanwhile, the page closes and list screens are told to refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isPay) {
            finish();
            RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_LIST));
        }
    }

    /**
     * Fetches the account with the stored sessionId and only updates isUserYE; it has no view
     * changes of its own.
     */
    private void getInfo() {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<HomeUserInfoBean>>post("https://api.shop.example/api/account/user/getAccountUserInfoV2").tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<HomeUserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<HomeUserInfoBean>> response) {
                        // Skips the comparison once the page is finishing, because the response
                        // may arrive late.
                        if (isFinishing()){
                            return;
                        }
                        // Both values are strings parsed as doubles. A balance of "50.00" against
                        // money "49.90" sets the flag, and an exact match also passes.
                        if (Double.parseDouble(response.body().getData().getBalance())>=Double.parseDouble(infoBean.getMoney())){
                            isUserYE = true;
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeUserInfoBean>> response) {
                        super.onError(response);
                        // A failed fetch leaves isUserYE false, so the payment dialog will refuse
                        // balance payment.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }
    @Override
    public void confirm() {
        RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_LIST));
        finish();
    }

    @Override
    public void initEvent(MessageEvent event) {
       if (event.getEventCode()==ConfigCode.WX_PAY){
           isPay = true;
       }
    }


    /**
     * Every button reads infoBean or the views it filled, so taps are only meaningful after
     * getOrderInfo has run.
     */
    @OnClick({R.id.img_default_return, R.id.tv_see, R.id.tv_cancel, R.id.tv_pay, R.id.tv_discuss,R.id.iv_copy})
    public void onClick(View view) {
        switch (view.getId()) {
          // 复制订单号
            case R.id.iv_copy:
                String orderNum = tvOrderNum.getText().toString();
                // Uses the content clipboard API above Honeycomb and the older text clipboard
                // otherwise. Either way the order number shown on screen is copied.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);//获取剪贴板管理器：
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", orderNum);
                    // 将ClipData内容放到系统剪贴板里。
                    clipboardManager.setPrimaryClip(mClipData);
                    ToastUtils.showShort("复制成功");
                } else {
                    android.text.ClipboardManager c = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    c.setText(orderNum);
                    ToastUtils.showShort("复制成功");
                }
                break;
            case R.id.img_default_return:
                finish();
                break;
            // Passes the order number and logistics code to the logistics screen.
            case R.id.tv_see:
                //查看物流
                Bundle bundle = new Bundle();
                bundle.putString("_orderNo", infoBean.getOrderNo());
                bundle.putString("_logisticCode", infoBean.getLogisticCode());
                startActivity(LogisticActivity.class, bundle);

                break;
            // The same button means cancel for states 0 and 2 and after-sales for 7, 8, 9 and 15.
            // State 13 gives only a toast, and state 12 does nothing.
            case R.id.tv_cancel:
                //取消订单或售后
                switch (infoBean.getState()) {
                    case 0:
                    case 2:
                        // 0待付款 2待发货
                        BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "是否取消订单?");
                        dialog.show();
                        // The listener is attached after show(), but it only runs when the user
                        // taps, so the order does not matter. On success, cancel() closes the
                        // page.
                        dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                            @Override
                            public void onSuccess() {
                                showProgressDialog();
                                HttpParams params = new HttpParams();
                                params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                                params.put("orderNo", infoBean.getOrderNo());
                                params.put("state", 6);
                                presenter.cancel(params);
                            }

                            @Override
                            public void onFail() {
                                //点击取消事件
                            }
                        });
                        break;
                    case 7:
                    case 15:
                    case 8:
                    case 9:
                        // States 7, 8, 9 and 15 route on refund state. State 0 opens the
                        // after-sales form keyed by order id, and states 1 and 2 open the refund
                        // screen keyed by refund order id. Any other value does nothing.
                        Bundle refundBundle = new Bundle();
                        if (infoBean.getRefundState() == 0) {
                                //申请售后
                                refundBundle.putString("orderId", infoBean.getId() + "");
                                startActivity(UpdateAfterActivity.class, refundBundle);
                        } else if (infoBean.getRefundState() == 1) {
                                //退款进度
                                refundBundle.putString("orderId", infoBean.getRefundOrderId() + "");
                                startActivity(RefundOrderDetailsActivity.class, refundBundle);
                        } else if (infoBean.getRefundState() == 2) {
                                //退款详情
                                refundBundle.putString("orderId", infoBean.getRefundOrderId() + "");
                                startActivity(RefundOrderDetailsActivity.class, refundBundle);
                        }
                        break;
                    case 13:
                        // Only a button still labelled 售后 gives the expired after-sales toast.
                        if(!TextUtils.isEmpty(tvCancel.getText().toString().trim())&&tvCancel.getText().toString().equals("售后")){
                            ToastUtils.showShort("已过售后时间");
                        }
                        break;
                    case 12:
                        break;
                }
                break;
            // The action depends on state. State 0 opens the payment chooser and state 2 sends a
            // shipping reminder. States 3 and 7 confirm receipt, with state 3 sending order_id and
            // no sessionId, and state 7 sending sessionId and orderId.
            case R.id.tv_pay:
                switch (infoBean.getState()) {
                    //0待付款 2待发货 7待收货
                    case 0:
                        //选择支付方式
                        View view1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);
                        ButtomDialogView buttomDialogView = new ButtomDialogView(OrderDetailsActivity.this, view1, true, true);
                        ImageView ivWeixin = view1.findViewById(R.id.iv_weixin);
                        ImageView ivZhifubao = view1.findViewById(R.id.iv_zhifubao);
                        LinearLayout llYue = view1.findViewById(R.id.ll_yue);
                        llYue.setVisibility(View.VISIBLE);

                        // Each option sets payType before calling doPay, because doPay and its
                        // callback read the field instead of taking it as an argument.
                        ivWeixin.setOnClickListener((v) -> {
                            buttomDialogView.dismiss();
                            payType = "1";
                            doPay(infoBean.getOrderNo());
                        });
                        ivZhifubao.setOnClickListener((v) -> {
                            payType = "0";
                            buttomDialogView.dismiss();
                            doPay(infoBean.getOrderNo());
                        });
                        // Balance payment is allowed only if getInfo found enough balance. If that
                        // request has not returned yet, the user sees the insufficient-balance
                        // toast.
                        llYue.setOnClickListener((v) -> {
                            if (isUserYE){
                                payType = "2";
                                buttomDialogView.dismiss();
                                doPay(infoBean.getOrderNo());
                            }else {
                                ToastUtils.showShort("你的余额不足，无法使用余额支付");
                            }

                        });
                        buttomDialogView.show();
                        break;
                    case 2:
                        showProgressDialog();
                        HttpParams params = new HttpParams();
                        params.put("order_id", orderId);
                        presenter.remind(params);
                        break;
                    case 3:
                        // Confirm-receipt dialog for state 3. It is dismissed whether or not
                        // building the request throws.
                        final BaseTitleDialog dialog1 = new BaseTitleDialog(this, R.style.SubmitDialog, "确定收货?");
                        dialog1.show();
                        dialog1.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                            @Override
                            public void onSuccess() {
                                showProgressDialog();
                                try {
                                    HttpParams params = new HttpParams();
                                    params.put("order_id", orderId);
                                    presenter.confirm(params);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog1.dismiss();
                            }

                            @Override
                            public void onFail() {
                                //点击取消事件
                                dialog1.dismiss();
                            }
                        });
                        break;
                    case 7:
                        // Confirm-receipt dialog for state 7, which the layout labels 确认收货. On
                        // success, the presenter's confirm() callback refreshes lists and closes
                        // the page.
                        final BaseTitleDialog sureDialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "是否确定收货?");
                        sureDialog.show();
                        sureDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                            @Override
                            public void onSuccess() {
                                showProgressDialog();
                                try {
                                    //确认收货
                                    HttpParams params = new HttpParams();
                                    params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                                    params.put("orderId", orderId);
                                    presenter.confirm(params);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                sureDialog.dismiss();
                            }

                            @Override
                            public void onFail() {
                                //点击取消事件
                                sureDialog.dismiss();
                            }
                        });
                        break;
                    case 12:


                        break;

                }
                break;
            // Opens the review screen keyed by the order's numeric id, not its order number.
            case R.id.tv_discuss:
                //评论
                Bundle bundle2 = new Bundle();
                bundle2.putString("_orderId", "" + infoBean.getId());
                startActivity(DiscussGoodsActivity.class, bundle2);
                break;
        }
    }

    /**
     * Starts payment for the given order number with the current payType, then hands the server's
     * data to the matching SDK. The activity is the request tag.
     */
    private void doPay(String orderNo) {
        HttpParams params = new HttpParams();
        params.put("type", 0);
        params.put("payType", payType);
        params.put("orderNo", orderNo);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<PayBean>>post("https://api.shop.example/api/pay/pay").tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<PayBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<PayBean>> response) {
                        if (isFinishing()){
                            return;
                        }
                        // With null data nothing happens, so no dialog or toast is shown.
                        if (response.body().getData() != null) {
                            PayBean payBean = response.body().getData();
                            if (payType.equals("0")) {
                                AilPay.aliPay(payBean.getPay_str(), OrderDetailsActivity.this, mHandler);
                            } else if (payType.equals("1")) {
                                // Builds the WeChat request from server-signed fields with the
                                // fixed package value. The outcome comes back as a WX_PAY bus
                                // event rather than here.
                                PayReq payReq = new PayReq();
                                payReq.appId = payBean.getAppid();
                                payReq.partnerId = payBean.getPartnerid();
                                payReq.prepayId = payBean.getPrepayid();
                                payReq.packageValue = "Sign=WXPay";
                                payReq.nonceStr = payBean.getNoncestr();
                                payReq.timeStamp = payBean.getTimestamp();
                                payReq.sign = payBean.getPaySign();
                                WXpayUtils.Pay(payReq);
                            } else if (payType.equals("2")) {
                                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                                RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_LIST));
                                finish();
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


    /**
     * Receives Alipay results posted by AilPay with SDK_PAY_FLAG; msg.obj carries the result map.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AilPay.SDK_PAY_FLAG:
                    dissMissProgressDialog();
                    // Wraps the raw result map so the status code and result text can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // 先判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_LIST));
                        finish();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        dissMissProgressDialog();
                    }
            }
        }
    };

}
