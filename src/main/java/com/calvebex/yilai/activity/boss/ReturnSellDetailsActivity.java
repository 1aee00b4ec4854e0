/*
 * Shows one return order loaded from the server by the id passed in the launching intent, and lets
 * the user revoke it, save the receipt area as an image, or share that image through WXShareUtils
 * to a chat session scene. initView prepares an empty goods list; onStart then requests the order
 * details on every start and fills the text views, goods list and remark list from the response,
 * which is kept in infoBean. The header sub-button opens a confirmation dialog whose confirm path
 * sends a state update request; a non-zero response code posts a REFRESH_LIST event on RxBus and
 * closes the screen. Views and click handlers are attached through ButterKnife.
 */
package com.calvebex.yilai.activity.boss;

import android.content.Intent;
import android.graphics.Color;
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
import com.calvebex.yilai.adapter.BSellDetailsListAdapter;
import com.calvebex.yilai.adapter.RemarkListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.BOrderInfoBean;
import com.calvebex.yilai.data.SellInfoBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.BitmapUtil;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.widget.ListViewHeight;
import com.calvebex.yilai.wxapi.WXShareUtils;

import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

public class ReturnSellDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_realName)
    TextView tvRealName;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_toRealName)
    TextView tvToRealName;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_leaveMessage)
    TextView tvLeaveMessage;
    @BindView(R.id.list_view)
    ListViewHeight listView;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_closedReason)
    TextView tvClosedReason;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_PreferentialMoney)
    TextView tvPreferentialMoney;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.rv_remark)
    RecyclerView rvRemark;

    private String payType = "0";
    /**
     * Read from the "_id" intent extra in initView and sent as the "id" parameter of both the
     * detail request and the revoke request.
     */
    private String orderId;
    /**
     * Holds the most recently loaded order; each onStart response replaces it.
     */
    private SellInfoBean infoBean;
    private BSellDetailsListAdapter adapter;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("退货订单详情页面");
        return R.layout.activity_b_return_sell_details;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("退货单");
        // Only the sub-button's colour is set here; its text and visibility depend on the order
        // and are set once the details arrive.
        txtDefaultSub.setTextColor(Color.parseColor("#333333"));
        orderId = getIntent().getStringExtra("_id");
        // The list starts empty so it can be shown before the network call returns; refreshDatas
        // later replaces its contents with the order's goods.
        List<BOrderInfoBean.GoodslistBean> list = new ArrayList<>();
        adapter = new BSellDetailsListAdapter(mContext, list, R.layout.item_order_list_item);
        listView.setAdapter(adapter);
    }

    /**
     * Created only when a loaded order has at least one account remark, so it stays null for
     * orders without remarks.
     */
    private RemarkListAdapter remarkListAdapter;

    @Override
    protected void onStart() {
        // Because this runs on every start, returning to the screen from another one reloads the
        // order and refills all the views.
        super.onStart();
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<SellInfoBean>>get("https://api.example/api/fuzhuang/order/orderDetail").tag(this).params(params).execute(new JsonCallback<LjbResponse<SellInfoBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<SellInfoBean>> response) {
                // A response arriving after finish() is dropped so the views of a closing activity
                // are not touched.
                if(isFinishing()) {
                    return;
                }
                MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                infoBean = response.body().getData();

                // State "6" shows the already-revoked label and turns off clicking on the
                // sub-button; any other state shows the revoke label.
                if (infoBean.getState().equals("6")) {
                    txtDefaultSub.setText("已撤销");
                    txtDefaultSub.setClickable(false);
                } else {
                    txtDefaultSub.setText("撤销");
                }
                adapter.refreshDatas(infoBean.getGoodslist());
                tvRealName.setText("客户:" + infoBean.getRealName());
                tvCreateTime.setText(infoBean.getCreateTime());
                tvOrderNo.setText("单号:" + infoBean.getOrderNo());
                tvToRealName.setText("制单员:" + infoBean.getToRealName());
                tvLeaveMessage.setText("退款备注:" + infoBean.getLeaveMessage());
                // With nums 3 and oldMoney 90 the line reads 退款商品:3件 ￥:90.
                tvGoods.setText("退款商品:" + infoBean.getNums() + "件" + " ￥:" + infoBean.getOldMoney());

                // The discount and reason rows become visible only for a non-empty value; nothing
                // here hides them again on a later reload.
                if (!TextUtils.isEmpty(infoBean.getPreferentialMoney())) {
                    tvPreferentialMoney.setVisibility(View.VISIBLE);
                    tvPreferentialMoney.setText("减免金额:" + infoBean.getPreferentialMoney());
                }

                if (!TextUtils.isEmpty(infoBean.getClosedReason())) {
                    tvClosedReason.setVisibility(View.VISIBLE);
                    tvClosedReason.setText("退款理由:" + infoBean.getClosedReason());
                }

                tvMoney.setText("退款金额￥" + infoBean.getMoney());


                // A fresh adapter is built on each load that has remarks; a load with an empty
                // list leaves any earlier adapter and its data in place.
                if (infoBean.getOrderAccountRemarkList().size() > 0) {
                    rvRemark.setLayoutManager(new LinearLayoutManager(mContext));
                    remarkListAdapter = new RemarkListAdapter();
                    rvRemark.setAdapter(remarkListAdapter);
                    remarkListAdapter.setNewData(infoBean.getOrderAccountRemarkList());
                }

                // Type "7" is the only order type for which the revoke sub-button is shown; every
                // other type hides it completely.
                if (infoBean.getType().equals("7")) {
                    txtDefaultSub.setVisibility(View.VISIBLE);
                } else {
                    txtDefaultSub.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Response<LjbResponse<SellInfoBean>> response) {
                super.onError(response);
                // Network and parse failures are reported to the user through ApiOnSuccessMsg
                // using the exception message.
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    @OnClick({R.id.img_default_return, R.id.txt_default_sub, R.id.tv_share, R.id.tv_save})
    public void onClick(View view) {
        // AntiShake rejects a repeated click on the same view id, in addition to the debounce the
        // binding already applies.
        if (AntiShake.check(view.getId())) {//判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_save:
                // The llShare container is drawn into a bitmap and saved; the toast appears only
                // when the save reports true.
                if (BitmapUtil.saveBitmap2(WXShareUtils.viewToBitmap(llShare))) {
                    ToastUtils.showShort("保存成功！");
                }
                break;
            case R.id.tv_share:
                WXShareUtils.shareData(WXShareUtils.viewToBitmap(llShare), SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.txt_default_sub:
                // The revoke request is sent only from the dialog's onSuccess callback; onFail
                // just closes the dialog without sending anything.
                BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "是否撤销当前订单?");
                dialog.show();
                dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        // The progress dialog covers the request and is dismissed first in both
                        // callbacks, before the finishing check.
                        showProgressDialog();
                        HttpParams params = new HttpParams();
                        params.put("id", orderId);
                        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                        OkGo.<LjbResponse<Object>>get("https://api.example/api/fuzhuang/order/updateOrderState").tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                dissMissProgressDialog();
                                if (isFinishing()) {
                                    return;
                                }
                                MyLogUtils.Log_e(new Gson().toJson(response.body()));
                                // Code 0 shows the server's message and keeps the screen open; any
                                // other code shows a success toast, posts REFRESH_LIST on RxBus
                                // and closes this screen.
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
                        // The confirmation dialog closes as soon as the request is queued, without
                        // waiting for its result.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFail() {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
