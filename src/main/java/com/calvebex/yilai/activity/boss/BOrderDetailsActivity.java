/*
 * Shows a merchant's view of one order. The order id from the launching intent is sent to the
 * presenter together with the stored session id. The order bean passed to getOrderInfo is
 * rendered, and its state name text decides which times, lists and action buttons appear. Button
 * clicks open the remark, delivery, logistics and refund screens, or call the server directly to
 * confirm picking or to change the price. The order is fetched again in onStart, in confirm, after
 * a price change and after the remark screen returns, so infoBean holds the most recently rendered
 * bean. Alipay results come back through mHandler.
 */
package com.calvebex.yilai.activity.boss;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.DeliverGoodActivity;
import com.calvebex.yilai.activity.user.LogisticActivity;
import com.calvebex.yilai.adapter.BOrderDetailsListAdapter;
import com.calvebex.yilai.adapter.BRefundOrderDetailRefundListAdapter;
import com.calvebex.yilai.adapter.RecoedListAdapter;
import com.calvebex.yilai.adapter.RemarkListAdapter;
import com.calvebex.yilai.alipay.AilPay;
import com.calvebex.yilai.alipay.PayResult;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.BOrderInfoBean;
import com.calvebex.yilai.data.BOrderListBean;
import com.calvebex.yilai.data.ExpressBean;
import com.calvebex.yilai.data.PayBean;
import com.calvebex.yilai.dialog.BaseEditBottomDialog;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomChooseDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.presenter.BOrderPresenter;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.TimeUtils;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.view.BOrderView;
import com.calvebex.yilai.widget.ListViewHeight;
import com.calvebex.yilai.widget.SnapUpCountDownTimerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.calvebex.yilai.api.ConfigCode;

/**
 * 订单详情
 */
public class BOrderDetailsActivity extends BaseActivity implements BOrderView.View {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.list_view)
    ListViewHeight listView;  //商品列表
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;  //订单号
    @BindView(R.id.tv_status)
    TextView tvStatus;   //订单状态
    @BindView(R.id.tv_see)
    TextView tvSee;    //订单物流
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum; //件数
    @BindView(R.id.goods_price)
    TextView tvGoodsPrice;  //商品原价
    @BindView(R.id.goods_new_price)
    TextView goodsNewPrice;  //修改价格
    @BindView(R.id.tv_nick)
    TextView tvNick;  //下单人
    @BindView(R.id.tv_phone)
    TextView tvPhone;   //下单人电话
    @BindView(R.id.tv_time)
    TextView tvTime;   //订单时间
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;   //支付时间
    @BindView(R.id.tv_overGoodsTime)
    TextView tvOverGoodsTime;   //发货时间
    @BindView(R.id.tv_addressName)
    TextView tvAddressName;   //收货人
    @BindView(R.id.tv_leaveMessage)
    TextView tvLeaveMessage;   //客户留言
    @BindView(R.id.tv_payType)
    TextView tvPayType;   //付款信息
    @BindView(R.id.rv_remark)
    RecyclerView rvRemark;   //商家订单批注
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;   //商家修改价格记录
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.rv_refund)
    RecyclerView rvRefund;   //退款订单
    @BindView(R.id.tv_refund)   //退款按钮
    TextView tvRefund;
    @BindView(R.id.tv_TextRefund)
    TextView tvTextRefund;
    @BindView(R.id.tv_ddbz)
    TextView tvDdbz;
    @BindView(R.id.tv_qdph)
    TextView tvQdph;
    @BindView(R.id.tv_qfh)
    TextView tvQfh;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_freightName)
    TextView tvFreightName; //快递公司
    @BindView(R.id.tv_transactionClosedTime)
    TextView tvTransactionClosedTime; //关闭时间
    /**
     * Count-down view shown only for unpaid orders; it is set and started in getOrderInfo from the
     * time left in a 24-hour window.
     */
    @BindView(R.id.count_down)
    SnapUpCountDownTimerView countDown;
    @BindView(R.id.tv_countdownTime)
    TextView tvCountdownTime; //倒计时
    @BindView(R.id.tv_xgje)
    TextView tvXgje; //修改金额
    /**
     * Created in initView; it must exist before onStart issues the first order request.
     */
    private BOrderPresenter presenter;
    private BOrderDetailsListAdapter adapter;
    private RecoedListAdapter recoedListAdapter;
    private RemarkListAdapter remarkListAdapter;
    /**
     * Read once from the intent extra "orderId" and reused by every reload and by the remark,
     * delivery and refund screens.
     */
    private String orderId;
    /**
     * Last bean passed to getOrderInfo; it stays null until the first load finishes, and the
     * logistics and price-change clicks read it.
     */
    private BOrderInfoBean infoBean;
    private String payType = "0";

    @Override
    protected int getLayoutId() {
        // Logs the page name each time the base activity asks for the layout, then returns the
        // layout id.
        MyLogUtils.Log_e("商家端订单详情页面");
        return R.layout.activity_b_order_details;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("订单详情");
        // The adapter starts with an empty list, and getOrderInfo replaces its rows with the
        // loaded goods.
        orderId = getIntent().getStringExtra("orderId");
        presenter = new BOrderPresenter(this);
        List<BOrderInfoBean.GoodslistBean> list = new ArrayList<BOrderInfoBean.GoodslistBean>();
        adapter = new BOrderDetailsListAdapter(mContext, list, R.layout.item_order_list_item);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        // Reloads on every start, so returning from the delivery, logistics, refund or remark
        // screens shows fresh state without extra wiring.
        super.onStart();
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        presenter.getOrderInfo(params);
    }

    @Override
    public void onErrorData(String msg) {
        // Hides any progress dialog left open by an action before the message is passed on.
        dissMissProgressDialog();
        ApiOnSuccessMsg.onError(msg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getOrderInfo(BOrderInfoBean infoBean) {
        // Kept so that later clicks can read the order number, logistic code, id and current
        // amount.
        this.infoBean = infoBean;
        adapter.refreshDatas(infoBean.getGoodslist());
        tvOrderNum.setText("订单号:" + infoBean.getOrderNo());
        //快递公司
        tvFreightName.setText(infoBean.getFreightName() + "￥" + infoBean.getFreight());
        tvTime.setText("订单时间:" + infoBean.getCreateTime());
        // The close time is shown only when the state name exactly matches the closed-deal text;
        // other states leave the view as it is.
        if ("关闭交易".equals(infoBean.getStateName())) {
            tvTransactionClosedTime.setVisibility(View.VISIBLE);
            tvTransactionClosedTime.setText("关闭时间:" + infoBean.getTransactionClosedTime());
        }
        // The changed amount is shown only when the current money differs from the original money,
        // which is still displayed as the goods price.
        if (infoBean.getOldMoney() != infoBean.getMoney()) {
            goodsNewPrice.setVisibility(View.VISIBLE);
            goodsNewPrice.setText("修改金额:" + infoBean.getMoney());
        }
        if (infoBean.getPayTime() != null && !TextUtils.isEmpty(infoBean.getPayTime())) {
            tvPayTime.setText("交易时间:" + infoBean.getPayTime());
            tvPayTime.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(infoBean.getDeliverTime())) {
            tvOverGoodsTime.setText("发货时间:" + infoBean.getDeliverTime());
            tvOverGoodsTime.setVisibility(View.VISIBLE);
        }
        tvGoodsNum.setText(infoBean.getNums() + "件");
        tvGoodsPrice.setText("￥" + infoBean.getOldMoney());
        tvNick.setText("下单人:" + infoBean.getNick());
        tvPhone.setText("下单人电话:" + infoBean.getPhone());
        tvAddressName.setText("收货人:" + infoBean.getAddressName() + "，" + infoBean.getAddressPhone() + "，" + infoBean.getSheng() + infoBean.getShi() + infoBean.getQu() + infoBean.getAddress());
        tvLeaveMessage.setText("客户留言:" + infoBean.getLeaveMessage());
        // Maps pay type codes 0 to 4 to the method names written here; any other code leaves the
        // pay-type text untouched.
        if (infoBean.getPayType() == 0) {
            tvPayType.setText("付款方式:支付宝");
        } else if (infoBean.getPayType() == 1) {
            tvPayType.setText("付款方式:微信");
        } else if (infoBean.getPayType() == 2) {
            tvPayType.setText("付款方式:余额");
        } else if (infoBean.getPayType() == 3) {
            tvPayType.setText("付款方式:微信公众号");
        } else if (infoBean.getPayType() == 4) {
            tvPayType.setText("付款方式:小程序");
        }
        tvStatus.setText(infoBean.getStateName());
        // The state name is compared as display text, so a server wording change would fall
        // through to the branch that hides the button bar.
        if (!TextUtils.isEmpty(infoBean.getStateName())) {
            if (infoBean.getStateName().equals("待付款")) {
                tvPayType.setVisibility(View.GONE);
                tvSee.setVisibility(View.GONE);
                countDown.setVisibility(View.VISIBLE);
                // Both times are turned into stamps in the same format so that their difference
                // gives the elapsed time, which is treated as seconds.
                String strTime = TimeUtils.date2TimeStamp(infoBean.getSystemTime(), "yyyy-MM-dd HH:mm:ss"); //当前时间
                String createdStamp = TimeUtils.date2TimeStamp(infoBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"); //下单时间
                // Seconds left in a 24-hour payment window: with an order created at 10:00:00 and
                // a system time of 11:30:15, 5415 seconds have passed, leaving 86400 - 5415 =
                // 80985.
                int times = 60 * 60 * 24 - (Integer.parseInt(strTime) - Integer.parseInt(createdStamp));
                // When the window has already run out, the timer stays visible but is neither set
                // nor started.
                if (times > 0) {
                    //剩余秒数拆分为时、分、秒
                    int hourTime = times / 3600;
                    int minuteTime = (times % 3600) / 60;
                    int secondTime = (times % 3600) % 60;
                    countDown.setTime(hourTime, minuteTime, secondTime);
                    countDown.start();
                }
                // Unpaid orders show the button bar and the change-amount button; the other
                // buttons keep whatever visibility they already had.
                llBtn.setVisibility(View.VISIBLE);
                tvXgje.setVisibility(View.VISIBLE);
            } else {
                // Any state other than unpaid hides the timer and the change-amount button before
                // the per-state buttons are chosen.
                countDown.setVisibility(View.GONE);
                tvXgje.setVisibility(View.GONE);
                // Waiting for picking offers refund, remark and confirm picking, and the logistics
                // entry stays hidden.
                if (infoBean.getStateName().equals("待配货")) {  //待配货
                    tvSee.setVisibility(View.GONE);
                    tvRefund.setVisibility(View.VISIBLE);
                    tvDdbz.setVisibility(View.VISIBLE);
                    tvQdph.setVisibility(View.VISIBLE);
                    llBtn.setVisibility(View.VISIBLE);
                    tvPayType.setVisibility(View.VISIBLE);
                } else if (infoBean.getStateName().equals("待发货")) {
                    tvSee.setVisibility(View.GONE);
                    tvRefund.setVisibility(View.VISIBLE);
                    tvDdbz.setVisibility(View.VISIBLE);
                    tvQfh.setVisibility(View.VISIBLE);
                    llBtn.setVisibility(View.VISIBLE);
                    tvPayType.setVisibility(View.VISIBLE);
                } else if (infoBean.getStateName().equals("待收货")) {
                    tvSee.setVisibility(View.VISIBLE);
                    tvRefund.setVisibility(View.VISIBLE);
                    tvDdbz.setVisibility(View.VISIBLE);
                    tvQfh.setVisibility(View.GONE);
                    llBtn.setVisibility(View.VISIBLE);
                    tvPayType.setVisibility(View.GONE);
                } else if (infoBean.getStateName().equals("已完成")) {
                    tvSee.setVisibility(View.VISIBLE);
                    tvRefund.setVisibility(View.GONE);
                    tvDdbz.setVisibility(View.GONE);
                    tvQfh.setVisibility(View.GONE);
                    llBtn.setVisibility(View.VISIBLE);
                    tvPayType.setVisibility(View.GONE);
                } else {
                    // Any other state, such as a closed deal, hides the whole button bar.
                    llBtn.setVisibility(View.GONE);
                }

            }
        }
        // Each non-empty list gets a new layout manager and adapter on every load, which replaces
        // the rows shown by the previous load.
        if (infoBean.getOrderMoneyRecordList().size() > 0) {
            tvRecord.setVisibility(View.VISIBLE);
            rvRecord.setVisibility(View.VISIBLE);
            rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
            recoedListAdapter = new RecoedListAdapter();
            rvRecord.setAdapter(recoedListAdapter);
            recoedListAdapter.setNewData(infoBean.getOrderMoneyRecordList());
        }
        // Merchant remarks list, shown under its title only when the order has at least one
        // remark.
        if (infoBean.getOrderAccountRemarkList().size() > 0) {

            tvRemark.setVisibility(View.VISIBLE);
            rvRemark.setVisibility(View.VISIBLE);

            rvRemark.setLayoutManager(new LinearLayoutManager(mContext));
            remarkListAdapter = new RemarkListAdapter();
            rvRemark.setAdapter(remarkListAdapter);
            remarkListAdapter.setNewData(infoBean.getOrderAccountRemarkList());

        }
        // Refund orders list; its adapter is local because nothing else in this screen refreshes
        // it.
        if (infoBean.getRefundOrderList().size() > 0) {
            tvTextRefund.setVisibility(View.VISIBLE);
            rvRefund.setVisibility(View.VISIBLE);
            rvRefund.setLayoutManager(new LinearLayoutManager(mContext));
            BRefundOrderDetailRefundListAdapter refundListAdapter = new BRefundOrderDetailRefundListAdapter();
            rvRefund.setAdapter(refundListAdapter);
            refundListAdapter.setNewData(infoBean.getRefundOrderList());

        }
    }

    @Override
    public void getExpress(ExpressBean expressBean) {

    }

    @Override
    public void getOrderList(List<BOrderListBean.ListBean> listBeans) {

    }

    @Override
    public void remove() {

    }

    @Override
    public void cancel() {
        // Posts REFRESH_LIST on RxBus before closing, so list screens listening for it can reload
        // the changed order.
        RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_LIST));
        finish();
    }

    @Override
    public void payment(PayBean bean) {
        // Hands the pay string to AilPay together with mHandler, whose SDK_PAY_FLAG case reports
        // the outcome.
        AilPay.aliPay(bean.getPay_str(), this, mHandler);
    }

    @Override
    public void remind() {
        // Closes the progress dialog opened for the action before the reminder toast appears.
        dissMissProgressDialog();
        ToastUtils.showShort("已提醒发货");
    }

    @Override
    public void confirm() {
        // Confirmation is followed by a fresh load of the same order, so the state and buttons
        // update in place.
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        presenter.getOrderInfo(params);
    }

    @OnClick({R.id.img_default_return, R.id.tv_qdph, R.id.tv_see, R.id.tv_refund, R.id.tv_qfh, R.id.iv_copy, R.id.tv_ddbz, R.id.tv_xgje})
    public void onClick(View v) {
        // When AntiShake.check reports a repeat click on the same view id, the click is dropped.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.iv_copy:
                // Copies the whole displayed receiver line, including its label, name, phone and
                // full address.
                String msg = tvAddressName.getText().toString();
                // Newer platforms use the content clipboard with ClipData, and older ones fall
                // back to the text-only clipboard API.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", msg);
                    cm.setPrimaryClip(clipData);
                } else {
                    android.text.ClipboardManager cmb = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(msg);
                }
                ToastUtils.showShort("复制成功");
                break;

            case R.id.tv_ddbz:
                Intent intent = new Intent();
                intent.setClass(mContext, SaveRemarkActivity.class);
                intent.putExtra("_id", orderId);
                // Request code 100 is matched in onActivityResult, which reloads the order when
                // the remark screen returns result code 1.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_qdph:  //确定配货
                BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "是否确定配货?");
                dialog.show();
                dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        showProgressDialog();
                        HttpParams params = new HttpParams();
                        params.put("id", orderId);
                        // Type 0 is sent with the order id for the confirm-picking call.
                        params.put("type", 0);
                        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                        OkGo.<LjbResponse<Object>>get("https://api.example/api/fuzhuang/order/saveGoodsOrder").tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                dissMissProgressDialog();
                                // The progress dialog is dismissed before the finishing check, so
                                // it never stays open when the activity is already closing.
                                if (isFinishing()) {
                                    return;
                                }
                                ToastUtils.showShort("操作成功");
                                // After confirming picking, lists are told to refresh and this
                                // screen closes, not reloading in place.
                                RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_LIST));
                                finish();
                            }

                            @Override
                            public void onError(Response<LjbResponse<Object>> response) {
                                super.onError(response);
                                dissMissProgressDialog();
                                ApiOnSuccessMsg.onError(response.getException().getMessage());
                            }
                        });
                        // The confirm dialog closes as soon as the request is sent, without
                        // waiting for the server reply.
                        dialog.dismiss();
                    }


                    @Override
                    public void onFail() {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_see:
                Bundle bundle = new Bundle();
                // Depends on infoBean, which getOrderInfo has set by the time this entry is shown,
                // since it is gone until a loaded state shows it.
                bundle.putString("_orderNo", infoBean.getOrderNo());
                bundle.putString("_logisticCode", infoBean.getLogisticCode() + "");
                // _user is set to 1 for the logistics screen opened from this merchant page.
                bundle.putInt("_user", 1);
                startActivity(LogisticActivity.class, bundle);
                break;
            case R.id.tv_qfh: //去发货
                Bundle bundle2 = new Bundle();
                // The delivery screen gets the intent's order id; the order is refreshed by
                // onStart on return.
                bundle2.putString("_id", orderId);
                startActivity(DeliverGoodActivity.class, bundle2);
                break;
            case R.id.tv_refund:
                List<String> list = new ArrayList<String>();
                list.add("商品退款");
                list.add("整单退款");
                BottomChooseDialog dialog2 = new BottomChooseDialog(this, R.style.bottomDialog, new BottomChooseDialog.Callback() {
                    @Override
                    public void onSelected(String value) {
                        Bundle bundle = new Bundle();
                        bundle.putString("_id", orderId);
                        // Only the exact goods-refund text opens the single-item refund screen;
                        // any other choice opens the whole-order refund screen.
                        if (value.equals("商品退款")) {
                            startActivity(RefundOrderSingleDetailsActivity.class, bundle);
                        } else {
                            startActivity(RefundOrderAllDetailsActivity.class, bundle);
                        }
                    }
                }, list);
                dialog2.show();
                break;
            case R.id.tv_xgje: //修改金额
                BaseEditBottomDialog editBottomDialog = new BaseEditBottomDialog(this, -1, "请输入修改价格", R.style.bottomDialog, new BaseEditBottomDialog.Callback() {
                    @Override
                    public void onSelected(String value) {
                        // The new amount is checked against the current money, not the original
                        // price: with money 100, entering 120 is rejected and 80 is sent.
                        if (Double.parseDouble(value) > infoBean.getMoney()) {
                            ToastUtils.showShort("修改价格不能大于原来价格");
                            return;
                        }
                        // Uses the loaded bean's id as the order id for the price change, not the
                        // intent extra.
                        doChangeMoney(value, infoBean.getId() + "");
                    }
                });
                editBottomDialog.show();
                break;
        }
    }


    /**
     * Sends the new amount and order id by POST without a progress dialog. On success it reloads
     * the order using this method's orderId parameter, which hides the field of the same name.
     */
    private void doChangeMoney(String money, String orderId) {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("money", money);
        params.put("orderId", orderId);
        MyLogUtils.Log_e(params.toString());
        OkGo.<LjbResponse<Object>>post("https://api.example/api/fuzhuang/order/updateMoney").params(params).execute(new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {
                // Stops before the toast and reload when the activity is already finishing.
                if (isFinishing()) {
                    return;
                }
                ToastUtils.showShort("操作成功");
                HttpParams params = new HttpParams();
                params.put("id", orderId);
                params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                presenter.getOrderInfo(params);
            }

            @Override
            public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);
                // Shows the message of the exception attached to the failed response.
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }
    //阿里支付
    private Handler mHandler = new Handler() {

        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG messages are handled, and their obj is expected to be the result
            // map that PayResult reads.
            switch (msg.what) {
                case AilPay.SDK_PAY_FLAG:
                    dissMissProgressDialog();
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // A successful payment closes this screen, while a failed one shows a
                        // toast and leaves it open.
                        finish();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        dissMissProgressDialog();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the remark screen started with code 100 finishes with result code 1;
        // other results leave the page unchanged.
        if (requestCode == 100 && resultCode == 1) {
            HttpParams params = new HttpParams();
            params.put("id", orderId);
            params.put("sessionId", SharePreUtil.getStringData("sessionId"));
            presenter.getOrderInfo(params);
        }
    }
}
