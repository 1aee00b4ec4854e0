/*
 * Shows one supplier order's details. initView reads the order id from the "_id" intent extra,
 * attaches the goods list and calls getDetails. That request's callback fills the order number,
 * time, status, totals, address, refund remarks and settlement lines from the returned
 * GoinInfoBean. onClick handles the back button and a confirm dialog that sends a state-change
 * request, then posts REFRESH_LIST on RxBus and closes. It also opens SaveRemarksActivity with the
 * order id, or BlueMainActivity with the loaded bean.
 */
package com.calvebex.yilai.activity.boss;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.GoinDetailsListAdapter;
import com.calvebex.yilai.adapter.GoinRemarkListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.bluetooth.BlueMainActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.GoinInfoBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.api.ConfigCode;

/**
 * 供商 订单详情
 */
public class BOrderDetails1Activity extends BaseActivity {
    /**
     * These views are assigned by BOrderDetails1Activity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_statusName)
    TextView tvStatusName;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_orderMoney)
    TextView tv_orderMoney;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rv_remark)
    RecyclerView rvRemark;
    /**
     * Sent as "id" to both the detail and the state-change requests and passed on as "_orderId"
     * for remarks; null if the intent lacks the extra.
     */
    private String orderId;
    private GoinDetailsListAdapter adapter;
    private GoinRemarkListAdapter remarkListAdapter;
    private String payType = "0";
    /**
     * Null until the detail request succeeds, then replaced with each successful response's data.
     */
    private GoinInfoBean infoBean;


    @Override
    protected int getLayoutId() {
        // Logs a marker each time the layout id is requested.
        MyLogUtils.Log_e("供应商订单详情");
        return R.layout.activity_b_order_details1;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("详情");
        // The subtitle is shown because it serves as the revoke-order action handled in onClick.
        txtDefaultSub.setVisibility(View.VISIBLE);
        txtDefaultSub.setTextColor(Color.parseColor("#333333"));
        orderId = getIntent().getStringExtra("_id");
        adapter = new GoinDetailsListAdapter();
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setAdapter(adapter);
        // Runs after the adapter is attached, so replaceData in the callback fills a list that is
        // already on screen.
        getDetails();
    }

    private void getDetails() {
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        // The session id saved in shared preferences identifies the user to the server.
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        // Tagging with the activity lets OkGo find or cancel this request by that tag.
        OkGo.<LjbResponse<GoinInfoBean>>get("https://api.example/api/account/user/business/order/detail")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<GoinInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<GoinInfoBean>> response) {
                        // Once the activity is finishing, the response is ignored, so no views are
                        // touched after the user leaves.
                        if (BOrderDetails1Activity.this.isFinishing()) {
                            return;
                        }
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        infoBean = response.body().getData();
                        tvCreateTime.setText(infoBean.getCreateTime());
                        tvOrderNo.setText("订单号:" + infoBean.getOrderNo());
                        tvStatusName.setText(infoBean.getStateNameTwo());
                        adapter.replaceData(infoBean.getGoodsList());
                        // For example, money 120 and numAll 3 display as "订单合计   120   3 件".
                        tvAllNum.setText("订单合计   " + infoBean.getMoney() + "   " + infoBean.getNumAll() + " 件");
                        // The address is shown only when it is non-empty and is not the literal
                        // text "null"; otherwise the view keeps its layout visibility.
                        if (!TextUtils.isEmpty(infoBean.getAddressName()) && !infoBean.getAddressName().equals("null")) {
                            tv_address.setVisibility(View.VISIBLE);
                            tv_address.setText(infoBean.getAddressName() != null ? infoBean.getAddressName() : "");
                        }
                        // The remark list and its adapter are created only when refunds exist;
                        // with an empty list, rvRemark keeps its layout state.
                        if (infoBean.getRefundList().size() > 0) {
                            rvRemark.setLayoutManager(new LinearLayoutManager(mContext));
                            remarkListAdapter = new GoinRemarkListAdapter();
                            rvRemark.setAdapter(remarkListAdapter);
                            remarkListAdapter.setNewData(infoBean.getRefundList());
                            rvRemark.setVisibility(View.VISIBLE);
                        }

                        // The status just shown decides the settlement lines. "待结算" (pending
                        // settlement) shows the pending amount and days, and "已结算" (settled) shows
                        // the settled amount and time. Any other status leaves both views
                        // untouched.
                        if (!TextUtils.isEmpty(tvStatusName.getText().toString()) && tvStatusName.getText().toString().equals("待结算")) {
                            tv_orderMoney.setText("待结算金额：￥" + (infoBean.getOrderMoney() != null ? infoBean.getOrderMoney() : ""));
                            // A missing day count displays as zero, e.g. "待结算时间：0天"; below, a
                            // missing settle time shows "/".
                            tv_day.setText("待结算时间：" + (infoBean.getDay() != null ? infoBean.getDay() : "0") + "天");
                            tv_orderMoney.setVisibility(View.VISIBLE);
                            tv_day.setVisibility(View.VISIBLE);

                        } else if (!TextUtils.isEmpty(tvStatusName.getText().toString()) && tvStatusName.getText().toString().equals("已结算")){
                            tv_orderMoney.setText("已结算金额：￥" + (infoBean.getJsMoney() != null ? infoBean.getJsMoney() : ""));
                            tv_day.setText("结算时间：" + (infoBean.getJsTime() != null ? infoBean.getJsTime() : "/"));
                            tv_orderMoney.setVisibility(View.VISIBLE);
                            tv_day.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<GoinInfoBean>> response) {
                        super.onError(response);
                        // Failures are reported through ApiOnSuccessMsg using the exception's
                        // message, and no views change.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @OnClick({R.id.img_default_return, R.id.tv_add_remark, R.id.txt_default_sub, R.id.tv_share, R.id.tv_save})
    public void onClick(View view) {
        // Taps that AntiShake flags for this view id are dropped, on top of the listener's own
        // debouncing.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.txt_default_sub:
                // Asks the user to confirm revoking the order; the request starts only when the
                // dialog reports success.
                BaseTitleDialog baseTitleDialog = new BaseTitleDialog(this, R.style.SubmitDialog, "是否撤销当前订单?");
                baseTitleDialog.show();
                baseTitleDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        // The progress dialog opened here is closed in both the success and the
                        // error callbacks.
                        showProgressDialog();
                        HttpParams params = new HttpParams();
                        params.put("id", orderId);
                        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                        OkGo.<LjbResponse<Object>>get("https://api.example/api/fuzhuang/order/updateOrderState")
                                .tag(this)
                                .params(params)
                                .execute(new JsonCallback<LjbResponse<Object>>() {
                                    @Override
                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                        if (BOrderDetails1Activity.this.isFinishing()) {
                                            return;
                                        }
                                        dissMissProgressDialog();
                                        MyLogUtils.Log_e(new Gson().toJson(response.body()));
                                        // A code of 0 shows the server's message and keeps the
                                        // screen open. Any other code shows the success toast,
                                        // posts REFRESH_LIST so subscribers reload, and finishes.
                                        if (response.body().getCode() == 0) {
                                            ToastUtils.showShort(response.body().getMsg());
                                        } else {
                                            ToastUtils.showShort("操作成功");
                                            RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_LIST));
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<LjbResponse<Object>> response) {
                                        super.onError(response);
                                        dissMissProgressDialog();
                                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                                    }
                                });

                        // The confirm dialog closes right after the request is sent, without
                        // waiting for its result.
                        baseTitleDialog.dismiss();
                    }

                    @Override
                    public void onFail() {
                        baseTitleDialog.dismiss();

                    }
                });
                break;
            case R.id.tv_add_remark:
                //添加备注
                Bundle bundle = new Bundle();
                // SaveRemarksActivity reads the order id under the "_orderId" key.
                bundle.putString("_orderId", orderId);
                startActivity(SaveRemarksActivity.class, bundle);
                break;
            case R.id.tv_save:
                Bundle bundle1 = new Bundle();
                // The bean goes as a Serializable; it is still null if getDetails has not yet
                // succeeded.
                bundle1.putSerializable("_bean", infoBean);
                startActivity(BlueMainActivity.class, bundle1);

                break;
            case R.id.tv_share:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
