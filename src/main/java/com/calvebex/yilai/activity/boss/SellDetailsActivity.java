/*
 * Shows one sales order loaded from the server by id and lets the user revoke it, add a remark,
 * share it, or open BlueMainActivity with it. initView sets up the title bar and an empty goods
 * adapter, reads the order id from the "_id" extra, then calls getDetails. The getDetails callback
 * stores the response in infoBean and fills every view from it. Share and save read infoBean, so
 * they rely on a finished load, and share does nothing while it is null. A REFRESH_DATA event
 * reruns getDetails, and a successful revoke posts REFRESH_LIST and closes the page.
 */
package com.calvebex.yilai.activity.boss;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.PhotoPlayActivity;
import com.calvebex.yilai.adapter.BSellDetailsListAdapter;
import com.calvebex.yilai.adapter.RemarkListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bluetooth.BlueMainActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.BOrderInfoBean;
import com.calvebex.yilai.data.SellInfoBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.widget.ListViewHeight;
import com.calvebex.yilai.wxapi.WXShareUtils;

import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

public class SellDetailsActivity extends EventActivity {

    /**
     * Taken from the "_id" extra; sent as "id" in both requests, put into the share link, and
     * handed to SaveRemarksActivity as "_orderId".
     */
    private String orderId;
    private BSellDetailsListAdapter adapter;
    @BindView(R.id.list_view)
    ListViewHeight listView;
    @BindView(R.id.tv_realName)
    TextView tvRealName;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_leaveMessage)
    TextView tvLeaveMessage;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Null until the first detail request succeeds, then replaced by each later reload.
     */
    private SellInfoBean infoBean;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_oldMoney)
    TextView tvOldMoney;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.rv_remark)
    RecyclerView rvRemark;
    /**
     * Created only when the order has remarks; the image click handler reads its data by position,
     * so it must be the adapter currently set on rvRemark.
     */
    private RemarkListAdapter remarkListAdapter;
    @BindView(R.id.tv_deliveryMode)
    TextView tvDeliveryMode;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_PreferentialMoney)
    TextView tvPreferentialMoney;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    private String payType = "0";
    @BindView(R.id.tv_toRealName)
    TextView tvToRealName;
    /**
     * Visible only when the order state is "6".
     */
    @BindView(R.id.iv_state6)
    ImageView ivState6;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("销售订单详情页面");
        return R.layout.activity_b_sell_details;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("销售单");
        txtDefaultSub.setVisibility(View.VISIBLE);
        txtDefaultSub.setTextColor(Color.parseColor("#333333"));
        // Must be read before getDetails, because the request sends it as the "id" parameter.
        orderId = getIntent().getStringExtra("_id");
        List<BOrderInfoBean.GoodslistBean> datas = new ArrayList<>();
        // Starts with an empty list; refreshDatas fills it once the details arrive.
        adapter = new BSellDetailsListAdapter(mContext, datas, R.layout.item_order_list_item);
        listView.setAdapter(adapter);
        getDetails();
    }

    private void getDetails() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", orderId);
        // The session id comes from shared preferences; the detail request and the revoke request
        // both send it.
        httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<SellInfoBean>>get("https://api.shop.example/api/fuzhuang/order/orderDetail").tag(this).params(httpParams).execute(new JsonCallback<LjbResponse<SellInfoBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<SellInfoBean>> response) {
                MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                infoBean = response.body().getData();
                // State "6" shows the revoked label and the stamp image and makes the sub title
                // not clickable; any other state hides the stamp and offers the revoke action.
                if (infoBean.getState().equals("6")) {
                    txtDefaultSub.setText("已撤销");
                    ivState6.setVisibility(View.VISIBLE);
                    txtDefaultSub.setClickable(false);
                } else {
                    ivState6.setVisibility(View.GONE);
                    txtDefaultSub.setText("撤销");
                }
                adapter.refreshDatas(infoBean.getGoodslist());
                tvRealName.setText("客户:" + infoBean.getRealName());
                tvCreateTime.setText(infoBean.getCreateTime());
                tvOrderNo.setText("单号:" + infoBean.getOrderNo());
                tvToRealName.setText("销售员:" + infoBean.getToRealName());
                // The leave message view is only made visible here and is never hidden, so after a
                // reload it keeps whatever visibility it already had.
                if (!TextUtils.isEmpty(infoBean.getLeaveMessage())) {
                    tvLeaveMessage.setVisibility(View.VISIBLE);
                    tvLeaveMessage.setText("留言:" + infoBean.getLeaveMessage());
                }
                // Example: nums 3 and oldMoney 120 display "合计:3件  ￥:120".
                tvOldMoney.setText("合计:" + infoBean.getNums() + "件  ￥:" + infoBean.getOldMoney());
                if (!TextUtils.isEmpty(infoBean.getAmount())) {
                    tvAmount.setVisibility(View.VISIBLE);
                    // moneyType "1", "2" and "3" append a fee-kind suffix to the amount; any other
                    // value shows the amount without a suffix.
                    if (infoBean.getMoneyType().equals("1")) {
                        tvAmount.setText("费用:" + infoBean.getAmount() + "（运费）");
                    } else if (infoBean.getMoneyType().equals("2")) {
                        tvAmount.setText("费用:" + infoBean.getAmount() + "（服务费）");
                    } else if (infoBean.getMoneyType().equals("3")) {
                        tvAmount.setText("费用:" + infoBean.getAmount() + "（其他费用）");
                    } else {
                        tvAmount.setText("费用:" + infoBean.getAmount());
                    }
                }
                // Codes 1 to 4 each pick a delivery label; any other value, including 0, falls
                // through to the last label.
                if (infoBean.getDeliveryMode() == 1) {
                    tvDeliveryMode.setText("配送方式:发快递");
                } else if (infoBean.getDeliveryMode() == 2) {
                    tvDeliveryMode.setText("配送方式:档口自提");
                } else if (infoBean.getDeliveryMode() == 3) {
                    tvDeliveryMode.setText("配送方式:送拼包");
                } else if (infoBean.getDeliveryMode() == 4) {
                    tvDeliveryMode.setText("配送方式:发物流");
                } else {
                    tvDeliveryMode.setText("配送方式:留货不发");
                }
                // The discount line appears only when a discount value is present, prefixed with a
                // minus sign.
                if (!TextUtils.isEmpty(infoBean.getPreferentialMoney())) {
                    tvPreferentialMoney.setText("已优惠:-" + infoBean.getPreferentialMoney());
                    tvPreferentialMoney.setVisibility(View.VISIBLE);
                }
                tvMoney.setText("本单金额￥" + infoBean.getMoney());
                // The remark section is built only for a non-empty list, and each such reload
                // creates a new adapter and a new click listener.
                if (infoBean.getOrderAccountRemarkList().size() > 0) {
                    rvRemark.setLayoutManager(new LinearLayoutManager(mContext));
                    remarkListAdapter = new RemarkListAdapter();
                    rvRemark.setAdapter(remarkListAdapter);
                    remarkListAdapter.setNewData(infoBean.getOrderAccountRemarkList());
                    tvRemark.setVisibility(View.VISIBLE);
                    rvRemark.setVisibility(View.VISIBLE);
                    remarkListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                            // AntiShake drops repeated clicks on the same view id.
                            if (AntiShake.check(view.getId())) {       //判断是否多次点击
                                return;
                            }
                            // image1 is always added; image2 and image3 are added only when
                            // non-empty, and each path is prefixed with the image host.
                            List<String> images = new ArrayList<>();
                            images.add("https://images.shop.example" + remarkListAdapter.getData().get(position).getImage1());
                            if (!TextUtils.isEmpty(remarkListAdapter.getData().get(position).getImage2())) {
                                images.add("https://images.shop.example" + remarkListAdapter.getData().get(position).getImage2());
                            }
                            if (!TextUtils.isEmpty(remarkListAdapter.getData().get(position).getImage3())) {
                                images.add("https://images.shop.example" + remarkListAdapter.getData().get(position).getImage3());
                            }
                            // Clicks on any other child view build the list but open nothing.
                            if (view.getId() == R.id.img1 || view.getId() == R.id.img2 || view.getId() == R.id.img3) {
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("imgList", new ArrayList<>(images));
                                // img1 opens index 0, img2 opens index 1 and img3 opens the last
                                // entry. Example: with image2 empty and image3 set, the list has 2
                                // entries, so img3 opens index 1.
                                bundle.putInt("curIndex", view.getId() == R.id.img2 ? 1 : view.getId() == R.id.img3 ? images.size() - 1 : 0);
                                Intent intent = new Intent();
                                intent.setClass(mContext, PhotoPlayActivity.class);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Response<LjbResponse<SellInfoBean>> response) {
                super.onError(response);
                // The exception message from the failed response is passed to ApiOnSuccessMsg.
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });

    }


    /**
     * Each listed id reaches this handler. Every click first passes the same AntiShake check as
     * the remark images.
     */
    @OnClick({R.id.img_default_return, R.id.txt_default_sub, R.id.tv_add_remark, R.id.tv_save, R.id.tv_share})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {       //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_add_remark:
                Bundle bundle = new Bundle();
                bundle.putString("_orderId", orderId);
                // The remark screen gets only the order id; the page reloads when a REFRESH_DATA
                // event arrives.
                startActivity(SaveRemarksActivity.class, bundle);
                break;
            case R.id.tv_share:
                if (infoBean == null) {
                    break;
                }
                // Example: realName "A", nums 3 and money 100 give a description of "A 3件 100元"
                // followed by a new line and the order number, sent to a chat session.
                WXShareUtils.shareData2(SellDetailsActivity.this, "https://api.shop.example/H5/app/orderDetails.html?id=" + orderId, "衣莱销售单", infoBean.getRealName() + " " + infoBean.getNums() + "件 " + infoBean.getMoney() + "元" +
                        " \n单号:" + infoBean.getOrderNo(), SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.txt_default_sub:
                // The confirm path starts the revoke request, and the cancel path only closes the
                // dialog.
                BaseTitleDialog dialog = new BaseTitleDialog(SellDetailsActivity.this, R.style.SubmitDialog, "是否撤销当前订单?");
                dialog.show();
                dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        // The progress dialog is shown before the request and hidden in both the
                        // success and the error callback.
                        showProgressDialog();
                        HttpParams httpParams = new HttpParams();
                        httpParams.put("id", orderId);
                        httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));
                        OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/fuzhuang/order/updateOrderState").tag(this).params(httpParams).execute(new JsonCallback<LjbResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                dissMissProgressDialog();
                                MyLogUtils.Log_e(new Gson().toJson(response.body()));
                                // A result code of 0 is treated as refusal: the server message is
                                // shown and the page stays open. Any other code counts as success,
                                // posts REFRESH_LIST so listening lists reload, and finishes the
                                // page.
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

                        // The dialog closes as soon as the request is sent, without waiting for
                        // the response.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFail() {
                        dialog.dismiss();
                    }
                });
                break;

            case R.id.tv_save:
                Bundle bundle1 = new Bundle();
                // Passes whatever infoBean holds at click time as the "_bean" extra.
                bundle1.putSerializable("_bean", infoBean);
                startActivity(BlueMainActivity.class, bundle1);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        // a remark was saved, reload the order
        if (messageEvent.getEventCode() == ConfigCode.REFRESH_DATA) {
            getDetails();
        }
    }


}
