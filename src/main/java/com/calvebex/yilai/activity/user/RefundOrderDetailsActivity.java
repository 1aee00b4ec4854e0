/*
 * Shows one after-sale refund request. onStart fetches the request's detail using the order id
 * passed in the intent, and the success callback fills the status text, the state-4 progress
 * marker, order amounts, the reason, up to three evidence pictures and which action rows are
 * visible. The fetched infoBean and imgLists, the list of picture URLs, are shared state that
 * onClick reads later. onClick uses them to open the photo viewer, the related refund list or the
 * original order, and to withdraw the request after a confirmation dialog. The branches that read
 * infoBean rely on a load having succeeded first.
 */
package com.calvebex.yilai.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.UserRefundDetailBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.widget.ImageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

public class RefundOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.screen_view)
    ScrollView screenView;
    @BindView(R.id.tv_typeName)
    TextView tvTypeName;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.iv_state4)
    ImageView ivState4;
    @BindView(R.id.v_state4)
    View vState4;
    @BindView(R.id.tv_refundTime)
    TextView tvRefundTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_state4)
    LinearLayout llState4;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_freightName)
    TextView tvFreightName;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_refundMoney)
    TextView tvRefundMoney;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Holds the last detail received from the server and is replaced on each successful load.
     */
    private UserRefundDetailBean infoBean;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    private String payType = "0";
    private String orderId;
    /**
     * Holds the full URLs of the pictures that are present, in picture order, and is handed to the
     * photo viewer.
     */
    private List<String> imgLists = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("售后订单详情页面");
        return R.layout.activity_u_refund_order_details;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("售后订单");
        // The order id is read once here, and onStart reuses it for every reload.
        orderId = getIntent().getStringExtra("orderId");
        imgLists = new ArrayList<>();
    }

    @Override
    protected void onStart() {
        super.onStart();
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        getOrderInfo(params);
    }

    /**
     * On success fills the whole screen from the response; on error shows the message and closes
     * the screen when the message contains the no-such-after-sale text.
     */
    private void getOrderInfo(HttpParams params) {
        OkGo.<LjbResponse<UserRefundDetailBean>>get("https://api.shop.example/api/refund/order/detail")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UserRefundDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UserRefundDetailBean>> response) {
                        if (isFinishing()) return;
                        infoBean = response.body().getData();
                        tvTypeName.setText("售后类型:" + infoBean.getTypeName());
                        tvCreateTime.setText(infoBean.getCreateTime());
                        // The refund amount is hidden first and shown again only for state 4, so a
                        // reload never leaves an old amount on screen.
                        tvRefundMoney.setVisibility(View.GONE);
                        // States 2 and 4 both show the refund-time block and colour the marker
                        // blue; any other state hides the block and greys the marker.
                        if (infoBean.getState() == 4 || infoBean.getState() == 2) {
                            llState4.setVisibility(View.VISIBLE);
                            tvRefundTime.setText(infoBean.getRefundTime());
                            if (infoBean.getState() == 4) {//退款成功
                                tvRefundMoney.setText("退款 ￥" + infoBean.getMoney());
                                tvRefundMoney.setVisibility(View.VISIBLE);
                            }
                            if (!TextUtils.isEmpty(infoBean.getDesc())) {
                                tvDesc.setText("平台回复：" + infoBean.getDesc());
                            }
                            ivState4.setBackgroundResource(R.drawable.solid_2894ff_50_bg);
                            vState4.setBackgroundColor(Color.parseColor("#2894ff"));
                        } else {
                            llState4.setVisibility(View.GONE);
                            ivState4.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
                            vState4.setBackgroundColor(Color.parseColor("#e9e9e9"));
                        }
                        tvStatus.setText(infoBean.getStateName());
                        // A state name meaning cancelled turns the marker blue even when the block
                        // above stays hidden.
                        if(infoBean.getStateName().equals("已取消")) {
                            ivState4.setBackgroundResource(R.drawable.solid_2894ff_50_bg);
                            vState4.setBackgroundColor(Color.parseColor("#2894ff"));
                        }
                        tvOrderNum.setText("订单号：" + infoBean.getOrderNo());
                        tvOrderTime.setText("订单时间：" + infoBean.getOrderCreateTime());
                        tvFreightName.setText("￥" + infoBean.getOrder().getFreight());
                        tvGoodsNum.setText("￥" + infoBean.getOrder().getMoney());
                        tvReason.setText(infoBean.getReason());

                        // All three pictures are reset before each load so that pictures from an
                        // earlier response don't remain. The list then fills in the order 1, 2, 3
                        // and skips empty paths: with image1 empty and images 2 and 3 set, it
                        // holds two URLs and image2 is at index 0.
                        imgLists.clear();
                        img1.setVisibility(View.GONE);
                        img2.setVisibility(View.GONE);
                        img3.setVisibility(View.GONE);
                        if(!TextUtils.isEmpty(infoBean.getImage1())) {
                            ImageUtil.loadErrorImageView(infoBean.getImage1(), img1);
                            img1.setVisibility(View.VISIBLE);
                            // The list gets the image host put in front of the stored path, while
                            // the loader is given the stored path unchanged.
                            imgLists.add("https://images.shop.example" + infoBean.getImage1());
                        }
                        if(!TextUtils.isEmpty(infoBean.getImage2())) {
                            ImageUtil.loadErrorImageView(infoBean.getImage2(), img2);
                            img2.setVisibility(View.VISIBLE);
                            imgLists.add("https://images.shop.example" + infoBean.getImage2());
                        }
                        if(!TextUtils.isEmpty(infoBean.getImage3())) {
                            ImageUtil.loadErrorImageView(infoBean.getImage3(), img3);
                            img3.setVisibility(View.VISIBLE);
                            imgLists.add("https://images.shop.example" + infoBean.getImage3());
                        }
                        // The cancel and pay buttons appear only for state 0, and the refund entry
                        // appears only when related refund orders exist.
                        llBtn.setVisibility(infoBean.getState() == 0 ? View.VISIBLE : View.GONE);
                        llRefund.setVisibility(infoBean.getRefundOrderList().size() > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserRefundDetailBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                        String msg = response.getException().getMessage();
                        // Only this specific error closes the screen; any other error leaves it
                        // showing its current content.
                        if (msg != null && msg.contains("无该售后")) {
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.img_default_return, R.id.tv_cancel, R.id.tv_pay, R.id.tv_back, R.id.ll_refund, R.id.img1, R.id.img2, R.id.img3, R.id.tv_details})
    public void onClick(View view) {
        // Ignores the click when AntiShake.check returns true for this view id.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.img1://图片
                // imgLists skips empty images, so each picture passes its own index in that list.
                this.showPhotos(0);
                break;
            case R.id.img2://图片
                // Image2 sits at index 1 when image1 is present and at index 0 when it is not.
                this.showPhotos(TextUtils.isEmpty(infoBean.getImage1()) ? 0 : 1);
                break;
            case R.id.img3://图片
                // Image3 is visible only when its path is present and is added to the list last,
                // so a click on it always opens the final entry.
                this.showPhotos(imgLists.size() - 1);
                break;
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_back:
                // Withdrawing needs confirmation: the delete request runs only in the dialog's
                // onSuccess, and onFail leaves the screen unchanged.
                BaseTitleDialog baseTitleDialog = new BaseTitleDialog(this, R.style.SubmitDialog, "是否撤销当前申请?");
                baseTitleDialog.show();
                baseTitleDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        showProgressDialog();
                        HttpParams params = new HttpParams();
                        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                        params.put("id", infoBean.getId());
                        OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/refund/order/delete")
                                .tag(this)
                                .params(params)
                                .execute(new JsonCallback<LjbResponse<Object>>() {
                                    @Override
                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                        if (isFinishing()) return;
                                        // Posts REFRESH_LIST41 on the app bus so that any
                                        // subscriber can reload before this screen closes.
                                        RxBus.getDefault().post(new MessageEvent<>(ConfigCode.REFRESH_LIST41));
                                        ToastUtils.showShort("操作成功");
                                        finish();
                                    }

                                    @Override
                                    public void onError(Response<LjbResponse<Object>> response) {
                                        super.onError(response);
                                        dissMissProgressDialog();
                                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onFail() {

                    }
                });
                break;
            case R.id.ll_refund:
                Bundle bundle = new Bundle();
                // The cast needs the returned list to be Serializable, as ArrayList is, so the
                // bundle can carry it to RefundOrderListActivity.
                bundle.putSerializable("_list", (Serializable) infoBean.getRefundOrderList());
                startActivity(RefundOrderListActivity.class, bundle);
                break;
            case R.id.tv_details:
                Bundle bundle1 = new Bundle();
                // String concatenation turns the numeric order id into the string extra that the
                // details page receives under orderId.
                bundle1.putString("orderId", "" + infoBean.getOrderId());
                startActivity(OrderDetailsActivity.class, bundle1);
                break;
        }
    }

    /**
     * Passes a copy of imgLists, so the viewer gets the picture URLs as they are at the moment of
     * the click, together with the index to open at.
     */
    private void showPhotos(int index) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgList", new ArrayList<>(imgLists));
        bundle.putInt("curIndex", index);
        Intent intent = new Intent();
        intent.setClass(mContext, PhotoPlayActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
