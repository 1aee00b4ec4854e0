/*
 * Shows one business order's fund detail and lets the user cancel the order, add a remark, or save
 * or share a picture of the detail block. initView reads the order id from the intent, attaches
 * the goods adapter and calls getDetails. getDetails fetches the order with the stored sessionId
 * and fills the header, goods list, totals, refund remarks and settlement rows. Cancel asks for
 * confirmation, sends the state change, posts REFRESH_LIST on RxBus and finishes. A REFRESH_DATA
 * event arriving through initEvent runs getDetails again, and the orderId field is shared by every
 * request.
 */
package com.calvebex.yilai.activity.user;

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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.boss.SaveRemarksActivity;
import com.calvebex.yilai.adapter.GoinDetailsListAdapter;
import com.calvebex.yilai.adapter.GoinRemarkListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.GoinInfoBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.BitmapUtil;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.wxapi.WXShareUtils;
import com.calvebex.yilai.api.ConfigCode;

/**
 * Supplier fund detail of one business order (extra "_id"): goods, totals, settlement money and
 * day, remarks. Loaded like BOrderDetails1Activity; save and share render the llShare block.
 */
public class GoinDetailsActivity extends EventActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_statusName)
    TextView tvStatusName;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_PreferentialMoney)
    TextView tvPreferentialMoney;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.rv_remark)
    RecyclerView rvRemark;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    /**
     * Read from the "_id" extra and null if that extra is absent. It is sent as "id" in the detail
     * and cancel requests and as "_orderId" to the remark screen.
     */
    private String orderId;
    private GoinDetailsListAdapter adapter;
    /**
     * Created only when a response carries refund entries, so it stays null for orders without
     * any.
     */
    private GoinRemarkListAdapter remarkListAdapter;
    /**
     * The last loaded details; null until the first successful response.
     */
    private GoinInfoBean infoBean;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("资金订单详情页面");
        return R.layout.activity_goin_details;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("详情");
        // The subtitle acts as the cancel button, and its click opens the confirmation dialog in
        // onClick.
        txtDefaultSub.setText("撤销");
        txtDefaultSub.setVisibility(View.VISIBLE);
        txtDefaultSub.setTextColor(Color.parseColor("#333333"));
        orderId = getIntent().getStringExtra("_id");
        adapter = new GoinDetailsListAdapter();
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so the callback always has an adapter
        // to fill.
        getDetails();
    }

    private void getDetails() {
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        // The session id is read from SharePreUtil under the key "sessionId"; the cancel request
        // sends the same pair.
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<GoinInfoBean>>get("https://shop.example/api/account/user/business/order/detail")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<GoinInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<GoinInfoBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        // The payload is logged before the null check, so a missing data object is
                        // logged as the text null.
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        infoBean = response.body().getData();
                        // A response without data returns here and leaves every view as it was.
                        if (infoBean == null) {
                            return;
                        }
                        tvCreateTime.setText(infoBean.getCreateTime());
                        tvOrderNo.setText("订单号:" + infoBean.getOrderNo());
                        tvStatusName.setText(infoBean.getStateNameTwo());
                        adapter.replaceData(infoBean.getGoodsList());
                        // With a money value of 120.5 and numAll 3, this reads "订单合计   120.5   3
                        // 件".
                        tvAllNum.setText("订单合计   " + infoBean.getMoney() + "   " + infoBean.getNumAll() + " 件");
                        tvAmount.setText("￥" + infoBean.getMoney());
                        tvPreferentialMoney.setText("优惠金额：￥" + infoBean.getPreferentialMoney());
                        // Visibility is only ever set to VISIBLE here. A reload whose refund list
                        // is empty keeps the previous list and state, while a non-empty one builds
                        // a fresh adapter each time.
                        if (infoBean.getRefundList() != null && infoBean.getRefundList().size() > 0) {
                            rvRemark.setLayoutManager(new LinearLayoutManager(mContext));
                            remarkListAdapter = new GoinRemarkListAdapter();
                            rvRemark.setAdapter(remarkListAdapter);
                            remarkListAdapter.setNewData(infoBean.getRefundList());
                            rvRemark.setVisibility(View.VISIBLE);
                        }
                        // Same status texts as the supplier order details: "待结算" shows the
                        // money still to settle and the days left, "已结算" the settled money and
                        // time; other states leave both rows hidden.
                        String state = infoBean.getStateNameTwo();
                        if ("待结算".equals(state)) {
                            // A null order money leaves the amount blank ("待结算金额：￥"), and a null
                            // day shows as "待结算时间：0天".
                            tvMoney.setText("待结算金额：￥" + (infoBean.getOrderMoney() != null ? infoBean.getOrderMoney() : ""));
                            tvDay.setText("待结算时间：" + (infoBean.getDay() != null ? infoBean.getDay() : "0") + "天");
                            tvMoney.setVisibility(View.VISIBLE);
                            tvDay.setVisibility(View.VISIBLE);
                        } else if ("已结算".equals(state)) {
                            tvMoney.setText("已结算金额：￥" + (infoBean.getJsMoney() != null ? infoBean.getJsMoney() : ""));
                            // A null or empty settle time shows as "结算时间：/".
                            tvDay.setText("结算时间：" + (!TextUtils.isEmpty(infoBean.getJsTime()) ? infoBean.getJsTime() : "/"));
                            tvMoney.setVisibility(View.VISIBLE);
                            tvDay.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<GoinInfoBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @OnClick({R.id.img_default_return, R.id.txt_default_sub, R.id.tv_add_remark, R.id.tv_share, R.id.tv_save})
    public void onClick(View view) {
        // When AntiShake.check returns true, the click is dropped before any branch runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.txt_default_sub:
                // The listener is attached after show(); the dialog's confirm and cancel paths
                // call onSuccess or onFail.
                BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "是否撤销当前订单?");
                dialog.show();
                dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        // The progress dialog stays up until the cancel request ends and is
                        // dismissed in either callback.
                        showProgressDialog();
                        HttpParams params = new HttpParams();
                        params.put("id", orderId);
                        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                        OkGo.<LjbResponse<Object>>get("https://shop.example/api/fuzhuang/order/updateOrderState")
                                .tag(GoinDetailsActivity.this)
                                .params(params)
                                .execute(new JsonCallback<LjbResponse<Object>>() {
                                    @Override
                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                        if (isFinishing()) {
                                            return;
                                        }
                                        dissMissProgressDialog();
                                        ToastUtils.showShort("操作成功");
                                        // REFRESH_LIST is posted on the default RxBus before
                                        // finish, so any subscriber to that code can reload after
                                        // the state change.
                                        RxBus.getDefault().post(new MessageEvent<>(ConfigCode.REFRESH_LIST));
                                        finish();
                                    }

                                    @Override
                                    public void onError(Response<LjbResponse<Object>> response) {
                                        super.onError(response);
                                        dissMissProgressDialog();
                                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                                    }
                                });
                        // The confirm dialog closes as soon as the request is queued, not when it
                        // returns; the progress dialog covers the wait.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFail() {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_add_remark:
                // The remark screen receives the order id under the key "_orderId".
                Bundle bundle = new Bundle();
                bundle.putString("_orderId", orderId);
                startActivity(SaveRemarksActivity.class, bundle);
                break;
            case R.id.tv_save:
                // Save and share both render the llShare block, as ReturnSellDetailsActivity does.
                if (BitmapUtil.saveBitmap2(WXShareUtils.viewToBitmap(llShare))) {
                    // The toast appears only when saveBitmap2 reports success; a false result
                    // gives no message.
                    ToastUtils.showShort("保存成功！");
                }
                break;
            case R.id.tv_share:
                // WXSceneSession sends the picture to a WeChat chat rather than to the moments
                // timeline.
                WXShareUtils.shareData(WXShareUtils.viewToBitmap(llShare), SendMessageToWX.Req.WXSceneSession);
                break;
        }
    }

    /**
     * Event 100042 (a remark was saved) reloads the details.
     */
    @Override
    public void initEvent(MessageEvent event) {
        // Any other event code is ignored. A reload goes through the same getDetails path, so the
        // remark list is rebuilt if it has entries.
        if (event.getEventCode() == ConfigCode.REFRESH_DATA) {
            getDetails();
        }
    }
}
