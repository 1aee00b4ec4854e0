/*
 * Shows one after-sale order for the shop side. initView reads the order id from the intent and
 * attaches an empty goods adapter. Each onStart then fetches the record and fills the text fields,
 * the goods list and up to three photo thumbnails, and shows the action row only for the pending
 * state. The fetched record is kept in infoBean, which the click handlers read to post a handling
 * note, open a refund screen by type, open the order details, or page through the photos. A
 * successful handling note broadcasts a list-refresh event and closes the screen.
 */
package com.calvebex.yilai.activity.boss;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.PhotoPlayActivity;
import com.calvebex.yilai.adapter.RefundDetailsListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.UserRefundDetailBean;
import com.calvebex.yilai.dialog.BottomChooseDialog;
import com.calvebex.yilai.dialog.BottomEditDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.widget.ImageUtil;
import com.calvebex.yilai.widget.ListViewHeight;

import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

public class BRefundDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_typeName)
    TextView tvTypeName;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.list_view)
    ListViewHeight listView;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_freightName)
    TextView tvFreightName;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_addressName)
    TextView tvAddressName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.tv_addressPhone)
    TextView tvAddressPhone;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    /**
     * Set once from the intent extra "orderId" and sent as the id of each detail request.
     */
    private String orderId;
    private String payType = "0";
    private RefundDetailsListAdapter adapter;
    /**
     * Holds the last successful detail response; it stays null until the first one arrives, and
     * the click handlers read the ids from it.
     */
    private UserRefundDetailBean infoBean;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("售后详情页面");
        return R.layout.activity_b_refund_details;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("售后订单");
        orderId = getIntent().getStringExtra("orderId");
        List<UserRefundDetailBean.GoodslistBean> goods = new ArrayList<>();
        // Starts with an empty list so the list view has an adapter before the response arrives;
        // refreshDatas later supplies the goods.
        adapter = new RefundDetailsListAdapter(mContext, goods, R.layout.item_order_list_item);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The request runs on every onStart, not just once, so coming back from a refund or
        // details screen shows the current state.
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        // The session id is read from shared preferences at request time.
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        getOrderInfo(params);
    }

    private void getOrderInfo(HttpParams params) {
        // The request is tagged with the activity, so it can be cancelled by that tag.
        OkGo.<LjbResponse<UserRefundDetailBean>>get("https://shop-api.example/api/refund/order/detail")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UserRefundDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UserRefundDetailBean>> response) {
                        // The fields below are written straight from the response with fixed label
                        // text in front; the order sub-object supplies freight, total money, goods
                        // count and consignee details.
                        infoBean = response.body().getData();
                        adapter.refreshDatas(infoBean.getGoodslist());
                        tvTypeName.setText("售后类型:" + infoBean.getTypeName());
                        tvCreateTime.setText(infoBean.getCreateTime());
                        tvStatus.setText(infoBean.getStateName());
                        tvOrderNum.setText("订单号 " + infoBean.getOrderNo());
                        tvFreightName.setText("￥" + infoBean.getOrder().getFreight());
                        tvNick.setText("下单人：" + infoBean.getNick());
                        tvAddressName.setText("收货人：" + infoBean.getOrder().getAddressName());
                        tvPhone.setText("下单人电话：" + infoBean.getPhone());
                        goodsPrice.setText("￥：" + infoBean.getOrder().getMoney());
                        tvAddressPhone.setText("收货人电话：" + infoBean.getOrder().getAddressPhone());
                        tvGoodsNum.setText(infoBean.getOrder().getNum() + "件");
                        tvReason.setText(infoBean.getReason());
                        // Cleared first because onStart can run again; without this, each reload
                        // would append the same URLs again and shift the viewer indexes.
                        imgLists.clear();
                        // Each non-empty image path is loaded into its thumbnail and appended in
                        // order with the image host in front, so imgLists holds zero to three URLs
                        // with no gaps for missing images.
                        if (!TextUtils.isEmpty(infoBean.getImage1())) {
                            ImageUtil.loadErrorImageView(infoBean.getImage1(), img1);
                            img1.setVisibility(View.VISIBLE);
                            imgLists.add("https://shop-images.example" + infoBean.getImage1());
                        }
                        if (!TextUtils.isEmpty(infoBean.getImage2())) {
                            ImageUtil.loadErrorImageView(infoBean.getImage2(), img2);
                            img2.setVisibility(View.VISIBLE);
                            imgLists.add("https://shop-images.example" + infoBean.getImage2());
                        }
                        if (!TextUtils.isEmpty(infoBean.getImage3())) {
                            ImageUtil.loadErrorImageView(infoBean.getImage3(), img3);
                            img3.setVisibility(View.VISIBLE);
                            imgLists.add("https://shop-images.example" + infoBean.getImage3());
                        }
                        // The action row becomes visible only when the state name matches the
                        // pending text exactly.
                        if (infoBean.getStateName().equals("待处理")) {
                            llBtn.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserRefundDetailBean>> response) {
                        super.onError(response);
                        // Closes any progress dialog and passes the exception message to the
                        // shared error handler.
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                        // The null check guards contains; the screen closes only when the message
                        // contains the record-not-found text.
                        if (response.getException().getMessage() != null && response.getException().getMessage().contains("无该售后")) {
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img_default_return, R.id.tv_details, R.id.tv_refund, R.id.tv_finish})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {        //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_finish:
                // The dialog hands back the typed note, and only then is the update request built,
                // from the record id and order id in infoBean plus the note as desc.
                new BottomEditDialog(BRefundDetailsActivity.this, R.style.bottomDialog, new BottomEditDialog.Callback() {
                    @Override
                    public void onTimeSelected(String message) {
                        HttpParams params = new HttpParams();
                        params.put("id", infoBean.getId());
                        params.put("orderId", infoBean.getOrderId());
                        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                        params.put("desc", message);
                        MyLogUtils.Log_e(params.toString());
                        OkGo.<LjbResponse<Object>>get("https://shop-api.example/api/refund/order/update")// 请求方式和请求url
                                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                                .params(params)// 添加所有参数
                                .execute(new JsonCallback<LjbResponse<Object>>() {
                                    @Override
                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                        ToastUtils.showShort("处理完毕");
                                        // Posting REFRESH_LIST lets RxBus subscribers reload their
                                        // lists before this screen closes.
                                        RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_LIST));
                                        finish();
                                    }

                                    @Override
                                    public void onError(Response<LjbResponse<Object>> response) {
                                        super.onError(response);
                                    }
                                });
                    }
                }, "售后留言").show();
                break;
            case R.id.tv_refund:

                // These two labels are also the values compared in onSelected below, so renaming
                // one means changing both places.
                List<String> types = new ArrayList<>();
                types.add("商品退款");
                types.add("整单退款");

                new BottomChooseDialog(BRefundDetailsActivity.this, R.style.bottomDialog,
                        new BottomChooseDialog.Callback() {
                            @Override
                            public void onSelected(String choice) {
                                Bundle bundle = new Bundle();
                                bundle.putString("_id", "" + infoBean.getOrderId());
                                // The first label opens the per-goods refund screen and any other
                                // choice opens the whole-order one; both receive the order id
                                // under the key "_id".
                                if (choice.equals("商品退款")) {
                                    startActivity(RefundOrderSingleDetailsActivity.class, bundle);
                                } else {
                                    startActivity(RefundOrderAllDetailsActivity.class, bundle);
                                }
                            }
                        }, types).show();

                break;
            case R.id.tv_details:
                Bundle bundle = new Bundle();
                // The order details screen receives the order id under "orderId", not the "_id"
                // key used by the refund screens.
                bundle.putString("orderId", "" + infoBean.getOrderId());
                startActivity(BOrderDetailsActivity.class, bundle);
                break;
            case R.id.img_default_return:
                finish();
                break;
            // The three thumbnails open the viewer at their position among the images present in imgLists.
            case R.id.img1:
                // img1 is always first in imgLists when it is present.
                showPhotos(0);
                break;
            case R.id.img2:
                // Example: with image1 empty and images 2 and 3 present, imgLists holds two URLs,
                // so img2 opens index 0 and img3 opens index 1.
                showPhotos(TextUtils.isEmpty(infoBean.getImage1()) ? 0 : 1);
                break;
            case R.id.img3:
                // img3 is always appended last, so its index is size minus one whatever images
                // come before it.
                showPhotos(imgLists.size() - 1);
                break;
        }
    }

    /**
     * Full image URLs in display order, rebuilt by each detail response and indexed by showPhotos.
     */
    private List<String> imgLists = new ArrayList<>();

    /**
     * Opens the photo viewer over the current image list, starting at position.
     */
    private void showPhotos(int position) {
        Bundle bundle = new Bundle();
        // A fresh copy is passed, so a later reload that clears imgLists does not change the
        // extras already handed over.
        bundle.putStringArrayList("imgList", new ArrayList<>(imgLists));    //传递图片列表过去,索引从0开始
        bundle.putInt("curIndex", position);    //当前位置
        Intent intent = new Intent();
        intent.setClass(mContext, PhotoPlayActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
