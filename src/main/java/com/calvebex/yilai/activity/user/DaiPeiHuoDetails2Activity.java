/*
 * Shows one order's details for an order id. initView reads the id from the launching intent, sets
 * up the goods list and calls getDetails. getDetails fetches the order and fills the header,
 * goods, totals, address, remark list and settlement lines. The fetched bean is kept in infoBean
 * and later handed to the Bluetooth screen by the save button, so that button only carries data
 * after a fetch has succeeded. The title-bar sub button asks for confirmation and then sends a
 * state update for the same id; a non-zero reply code broadcasts REFRESH_LIST and closes the
 * screen, and a REFRESH_DATA event on the bus re-runs getDetails.
 */
package com.calvebex.yilai.activity.user;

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
import com.calvebex.yilai.activity.boss.SaveRemarksActivity;
import com.calvebex.yilai.adapter.GoinDetailsListAdapter;
import com.calvebex.yilai.adapter.GoinRemarkListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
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
 * 代配货订单详情2
 */
public class DaiPeiHuoDetails2Activity extends EventActivity {

    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_statusName)
    TextView tvStatusName;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_address)
    TextView tv_address;        //收货地址
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_orderMoney)
    TextView tv_orderMoney;     //待结算金额/已结算金额
    @BindView(R.id.tv_day)
    TextView tv_day;            //待结算时间/已结算时间
    @BindView(R.id.rv_remark)
    RecyclerView rvRemark;
    @BindView(R.id.ll_share)
    LinearLayout llShare;


    /**
     * Order id taken from the intent extra "_id". Both requests send it as the "id" parameter, so
     * it must be read before getDetails runs.
     */
    private String orderId;
    private GoinDetailsListAdapter adapter;
    /**
     * Last order returned by getDetails. It is null until the first successful response and is
     * replaced on each reload.
     */
    private GoinInfoBean infoBean;
    /**
     * Created only when a response carries a non-empty refund list, so it stays null for orders
     * without remarks.
     */
    private GoinRemarkListAdapter remarkListAdapter;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("带配货详情2页面");
        return R.layout.activity_daipeihuo_details2;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("详情");
        // The sub-title button is also the cancel-order trigger handled in onClick.
        txtDefaultSub.setVisibility(View.VISIBLE);
        txtDefaultSub.setTextColor(Color.parseColor("#333333"));

        orderId = getIntent().getStringExtra("_id");

        adapter = new GoinDetailsListAdapter();
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setAdapter(adapter);

        // The fetch is asynchronous, so the views keep their layout defaults until onSuccess fills
        // them.
        getDetails();
    }

    private String payType = "0";


    @OnClick({R.id.img_default_return, R.id.tv_share,R.id.tv_save, R.id.tv_add_remark, R.id.txt_default_sub})
    public void onClick(View view) {
        // When AntiShake reports a repeat for this view id, the click is dropped. This filter sits
        // on top of the debouncing that the generated binding already applies.
        if (AntiShake.check(view.getId())) {
            return;
        }

        switch (view.getId()) {

            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_share:

                break;
            case R.id.tv_save:
                // infoBean is passed as it is, so pressing save before the detail fetch returns
                // sends a null bean.
                Bundle bundle = new Bundle();
                bundle.putSerializable("_bean", infoBean);
                startActivity(BlueMainActivity.class, bundle);

                break;

            case R.id.tv_add_remark: {

                // Reuses the bundle variable declared in the previous case, which is legal because
                // the whole switch body is one scope. The fresh assignment is required because the
                // earlier case's assignment does not run on this path.
                bundle = new Bundle();
                bundle.putString("_orderId", orderId);
                startActivity(SaveRemarksActivity.class, bundle);

            }
            break;

            case R.id.txt_default_sub: {

                // Cancelling goes through a confirmation dialog. Only its onSuccess callback sends
                // the request; onFail just closes the dialog.
                final BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "是否撤销当前订单?");
                dialog.show();
                dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {

                        // The progress dialog is closed in both response callbacks, except that
                        // onSuccess returns before closing it if the activity is already
                        // finishing.
                        showProgressDialog();

                        HttpParams params = new HttpParams();
                        params.put("id", orderId);
                        // The session id comes from shared preferences; both requests send it
                        // alongside the order id.
                        params.put("sessionId", SharePreUtil.getStringData("sessionId"));

                        OkGo.<LjbResponse<Object>>get("https://shop.example/api/fuzhuang/order/updateOrderState")
                                .tag(this)
                                .params(params).execute(new JsonCallback<LjbResponse<Object>>() {
                                    @Override
                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                        if (isFinishing()) {
                                            return;
                                        }
                                        dissMissProgressDialog();
                                        MyLogUtils.Log_e(new Gson().toJson(response.body()));

                                        // A reply code of 0 only shows the server message and
                                        // keeps the screen open. Any other code shows a fixed
                                        // success toast, posts REFRESH_LIST so list screens can
                                        // reload, and closes this screen.
                                        if (response.body().getCode() == 0) {
                                            ToastUtils.showShort(response.body().getMsg());

                                        } else {
                                            ToastUtils.showShort("操作成功");

                                            RxBus.getDefault().post(new MessageEvent<>(ConfigCode.REFRESH_LIST));

                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<LjbResponse<Object>> response) {
                                        super.onError(response);

                                        dissMissProgressDialog();

                                        // The message shown is taken from the exception attached
                                        // to the failed response.
                                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                                    }
                                });
                        // The dialog is dismissed right after the request is queued, without
                        // waiting for the reply.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFail() {
                        dialog.dismiss();
                    }
                });

            }
            break;
            default:
                break;
        }
    }


    /**
     * Loads the order for orderId and fills the screen in onSuccess. It is called from initView
     * and again on each REFRESH_DATA event.
     */
    private void getDetails() {

        HttpParams params = new HttpParams();
        params.put("id", orderId);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));

        OkGo.<LjbResponse<GoinInfoBean>>get("https://shop.example/api/account/user/business/order/detail")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<GoinInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<GoinInfoBean>> response) {
                        // Skips every view update once the activity is finishing, since the
                        // response can arrive after the user has left.
                        if (isFinishing()) {
                            return;
                        }
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));

                        infoBean = response.body().getData();
                        tvCreateTime.setText(infoBean.getCreateTime());
                        tvOrderNo.setText("订单号:" + infoBean.getOrderNo());
                        tvStatusName.setText(infoBean.getStateNameTwo());

                        adapter.replaceData(infoBean.getGoodsList());

                        // Money and piece count are joined with fixed spacing; for example, money
                        // 120.5 and numAll 3 give "订单合计   120.5   3 件".
                        tvAllNum.setText("订单合计   " + infoBean.getMoney() + "   " + infoBean.getNumAll()+ " 件");

                        // The address is shown only when it is non-empty and not the literal text
                        // "null". Otherwise the view keeps whatever visibility it already had.
                        if (!TextUtils.isEmpty(infoBean.getAddressName()) && !infoBean.getAddressName().equals("null")) {
                            tv_address.setVisibility(View.VISIBLE);
                            tv_address.setText(infoBean.getAddressName() != null ? infoBean.getAddressName() : "");
                        }

                        //备注数据填充
                        if (infoBean.getRefundList().size() > 0) {

                            // Each fetch that returns refunds gets a new layout manager and
                            // adapter. An empty list leaves rvRemark as it was.
                            rvRemark.setLayoutManager(new LinearLayoutManager(mContext));
                            remarkListAdapter = new GoinRemarkListAdapter();
                            rvRemark.setAdapter(remarkListAdapter);
                            remarkListAdapter.setNewData(infoBean.getRefundList());
                            rvRemark.setVisibility(View.VISIBLE);

                        }

                        // The settlement lines are chosen from the status text just written to
                        // tvStatusName. Pending shows order money and day count, settled shows
                        // settled money and time, and any other status leaves both views
                        // untouched. Example: a pending order with null money and null day shows
                        // "待结算金额：￥" and "待结算时间：0天".
                        if (!TextUtils.isEmpty(tvStatusName.getText().toString()) && tvStatusName.getText().toString().equals("待结算")) {
                            tv_orderMoney.setText("待结算金额：￥" + (infoBean.getOrderMoney() != null ? infoBean.getOrderMoney() : ""));
                            tv_day.setText("待结算时间：" + (infoBean.getDay() != null ? infoBean.getDay() : "0") + "天");
                            tv_orderMoney.setVisibility(View.VISIBLE);
                            tv_day.setVisibility(View.VISIBLE);

                        } else if (!TextUtils.isEmpty(tvStatusName.getText().toString()) && tvStatusName.getText().toString().equals("已结算")) {
                            tv_orderMoney.setText("已结算金额：￥" + (infoBean.getJsMoney() != null ? infoBean.getJsMoney() : ""));
                            // A missing settlement time is shown as "/".
                            tv_day.setText("结算时间：" + (infoBean.getJsTime() != null ? infoBean.getJsTime() : "/"));
                            tv_orderMoney.setVisibility(View.VISIBLE);
                            tv_day.setVisibility(View.VISIBLE);
                        }


                    }

                    @Override
                    public void onError(Response<LjbResponse<GoinInfoBean>> response) {
                        super.onError(response);
                        // A failure only shows the exception message; the views keep their
                        // previous content.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void initEvent(MessageEvent event) {
        switch (event.getEventCode()) {
            case ConfigCode.REFRESH_DATA:
                getDetails();
                break;
        }
    }
}
