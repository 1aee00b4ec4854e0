/*
 * Shows one supplier goods record: the goods id comes from the launching intent, and the detail is
 * fetched from the server on every resume into the shared field data, which fills the image grid,
 * prices, stock, colours, sizes, rich-text description, spec prices and video cover. Click
 * handlers then act on that same data and on texts the load wrote into views: they delete the
 * goods, switch its shelf state, change its class with new prices, share it to WeChat or save its
 * images, and open the sales, stock-check, edit, photo and video screens. A shelf-state or class
 * change reloads the detail, and delete and shelf-state changes also post REFRESH_LIST; initEvent
 * answers that event by reloading. Storage-permission denials are counted in shared preferences
 * under "time", and that count decides whether the next attempt asks the system again or opens the
 * app's settings page.
 */
package com.calvebex.yilai.activity.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.boss.BGoodsSellLstActivity;
import com.calvebex.yilai.activity.boss.CheckGoodsListActivity;
import com.calvebex.yilai.activity.boss.EditGoodsActivity;
import com.calvebex.yilai.adapter.BGoodsSprcAdapter;
import com.calvebex.yilai.adapter.DetailsGoodsCKCCAdapter;
import com.calvebex.yilai.adapter.DetailsGoodsTagAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.BGoodsDetailsBean;
import com.calvebex.yilai.data.HomeUserInfoBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomListDialog;
import com.calvebex.yilai.dialog.BottomShareDialog;
import com.calvebex.yilai.dialog.ChangeStateDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.BitmapUtil;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.widget.ImageUtil;
import com.calvebex.yilai.wxapi.WXShareUtils;
import com.calvebex.yilai.wxapi.WXpayUtils;
import com.zzhoujay.richtext.RichText;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

public class SupplierGoodsDetailsActivity extends EventActivity {
    @BindView(R.id.txt_default_title)
    TextView tvTitle;
    @BindView(R.id.tv_pandian)
    TextView tv_pandian;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.video)
    ImageView ivVideo;
    @BindView(R.id.iv_test)
    ImageView iv_test;
    @BindView(R.id.ll_stock)
    LinearLayout ll_stock;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_isClass)
    TextView tvIsClass;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.image5)
    ImageView image5;
    @BindView(R.id.image6)
    ImageView image6;
    @BindView(R.id.image7)
    ImageView image7;
    @BindView(R.id.image8)
    ImageView image8;
    @BindView(R.id.image9)
    ImageView image9;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.tv_oldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_labelName)
    TextView tvLabelName;
    @BindView(R.id.tv_average)
    TextView tvAverage;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.tv_moneys)
    TextView tvMoneys;
    @BindView(R.id.tv_storehouseName)
    TextView tvStorehouseName;
    @BindView(R.id.rv_ckcc)
    RecyclerView rvCkcc;
    @BindView(R.id.rv_Spec)
    RecyclerView rvSpec;
    @BindView(R.id.ll_img2)
    LinearLayout llImg2;
    @BindView(R.id.ll_img3)
    LinearLayout llImg3;
    /**
     * Profile parsed from the "UserInfo2" preference in onResume; the load callback reads its sale
     * flag to choose between cost and wholesale price, while the goods-setup check there parses a
     * fresh local copy instead.
     */
    HomeUserInfoBean userInfoBean;
    private DetailsGoodsCKCCAdapter ckccAdapter;
    private DetailsGoodsTagAdapter tagAdapter;
    private BGoodsSprcAdapter sprcAdapter;
    private int isCollect = 0;
    /**
     * Goods id taken from the "_id" extra in initView; every reload, the share dialog and the
     * sales and stock-check screens use this value rather than data.getId().
     */
    private String id;
    /**
     * Latest detail bean from the server, null until the first successful load; delete, shelf and
     * edit clicks return early while it is null, and a failed reload keeps the previous bean.
     */
    private BGoodsDetailsBean data;
    /**
     * Holds full image URLs in slot order with empty slots left out, so its indexes differ from
     * slot numbers whenever an earlier slot is empty; it is cleared and rebuilt on each load.
     */
    private List<String> imgLists = new ArrayList<>();//轮播图列表
    /**
     * Filled on each load with the two class labels the goods does not currently have, and handed
     * to the bottom list dialog; it stays empty when the loaded class is not 1, 2 or 3.
     */
    private List<String> classOptions = new ArrayList<>();//状态列表
    /**
     * Set from the option picked in the bottom list just before the setGoods request is built, and
     * kept between dialogs, so an unmatched option sends the last value chosen.
     */
    private int isClass = 0;//新品1 特价2 清仓3

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("供应商商品详情页面");
        return R.layout.activity_supplier_goods_details;
    }

    @Override
    protected void initView() {
        // If the extra is missing, id stays null and that null is what every later request and
        // screen receives.
        id = getIntent().getStringExtra("_id");
        MyLogUtils.Log_e("商品id:" + id);
        tvTitle.setText("商品详情");
        //标签
        rvTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new DetailsGoodsTagAdapter();
        rvTag.setAdapter(tagAdapter);
    }

    @Override
    protected void onResume() {
        // Loading here rather than in initView means returning from the edit or stock-check screen
        // shows the server's current state.
        super.onResume();
        // Parsed before the request is sent so the price label chosen in the callback reflects the
        // profile saved at this moment.
        userInfoBean = new Gson().fromJson(SharePreUtil.getStringData("UserInfo2"), HomeUserInfoBean.class);
        doGetInfo(id);
    }

    /**
     * Sends a GET with the goods id, session id and account id from preferences; the progress
     * dialog shown first is dismissed in both the success and the error callback.
     */
    private void doGetInfo(String goodsId) {
        showProgressDialog();
        OkGo.<LjbResponse<BGoodsDetailsBean>>get("https://shop-api.example/api/fuzhuang/goods/detailGoods").tag(this)
                .params("goodsId", goodsId)
                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                .params("accountId", SharePreUtil.getStringData("USER_ID"))
                .execute(new JsonCallback<LjbResponse<BGoodsDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<BGoodsDetailsBean>> response) {
                        // Once the activity is finishing, the response is dropped without touching
                        // views.
                        if (isFinishing()) return;
                        dissMissProgressDialog();
                        data = response.body().getData();

                        // iv_test gets the first image and is passed as the view argument of the
                        // mini-program share call, so it must be filled before sharing.
                        ImageUtil.loadErrorImageView(data.getImage1(), iv_test);

                        // State 2 hides both the stock-check and shelf buttons; any other state
                        // shows stock check, and shows the shelf button only when the account's
                        // goods-setup flag is 1, otherwise the button keeps the visibility it
                        // already had.
                        if (data.getState() == 2) {
                            tv_pandian.setVisibility(View.GONE);
                            tvUp.setVisibility(View.GONE);
                        } else {
                            //供应商盘点按钮显示
                            tv_pandian.setVisibility(View.VISIBLE);
                            HomeUserInfoBean userInfoBean = new Gson().fromJson(SharePreUtil.getStringData("UserInfo2"), HomeUserInfoBean.class);
                            if (userInfoBean.getAccountUserBusiness().getGoodsSetup() == 1) {
                                tvUp.setVisibility(View.VISIBLE);
                            }
                        }

                        // Every slot is reset before filling so a reload with fewer images shows
                        // no stale pictures; slots go INVISIBLE, keeping their place in the row,
                        // while rows two and three go GONE.
                        imgLists.clear();
                        image1.setVisibility(View.INVISIBLE);
                        image2.setVisibility(View.INVISIBLE);
                        image3.setVisibility(View.INVISIBLE);
                        image4.setVisibility(View.INVISIBLE);
                        image5.setVisibility(View.INVISIBLE);
                        image6.setVisibility(View.INVISIBLE);
                        image7.setVisibility(View.INVISIBLE);
                        image8.setVisibility(View.INVISIBLE);
                        image9.setVisibility(View.INVISIBLE);
                        llImg2.setVisibility(View.GONE);
                        llImg3.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(data.getImage1())) {
                            // The stored URL gets the image-host prefix, while loadErrorImageView
                            // receives the bare path as the server returned it.
                            imgLists.add("https://img-bucket.example" + data.getImage1());
                            ImageUtil.loadErrorImageView(data.getImage1(), image1);
                            image1.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(data.getImage2())) {
                            imgLists.add("https://img-bucket.example" + data.getImage2());
                            ImageUtil.loadErrorImageView(data.getImage2(), image2);
                            image2.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(data.getImage3())) {
                            imgLists.add("https://img-bucket.example" + data.getImage3());
                            ImageUtil.loadErrorImageView(data.getImage3(), image3);
                            image3.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(data.getImage4())) {
                            imgLists.add("https://img-bucket.example" + data.getImage4());
                            // Row two is opened only by image4 and row three only by image7; for
                            // example with images 1, 2, 5 and 6 set, slots 5 and 6 are made
                            // visible but their row stays GONE.
                            llImg2.setVisibility(View.VISIBLE);
                            image4.setVisibility(View.VISIBLE);
                            ImageUtil.loadErrorImageView(data.getImage4(), image4);
                        }
                        if (!TextUtils.isEmpty(data.getImage5())) {
                            imgLists.add("https://img-bucket.example" + data.getImage5());
                            image5.setVisibility(View.VISIBLE);
                            ImageUtil.loadErrorImageView(data.getImage5(), image5);

                        }
                        if (!TextUtils.isEmpty(data.getImage6())) {
                            imgLists.add("https://img-bucket.example" + data.getImage6());
                            image6.setVisibility(View.VISIBLE);
                            ImageUtil.loadErrorImageView(data.getImage6(), image6);

                        }
                        if (!TextUtils.isEmpty(data.getImage7())) {
                            imgLists.add("https://img-bucket.example" + data.getImage7());
                            llImg3.setVisibility(View.VISIBLE);
                            image7.setVisibility(View.VISIBLE);
                            ImageUtil.loadErrorImageView(data.getImage7(), image7);

                        }
                        if (!TextUtils.isEmpty(data.getImage8())) {
                            imgLists.add("https://img-bucket.example" + data.getImage8());
                            image8.setVisibility(View.VISIBLE);
                            ImageUtil.loadErrorImageView(data.getImage8(), image8);

                        }
                        if (!TextUtils.isEmpty(data.getImage9())) {
                            imgLists.add("https://img-bucket.example" + data.getImage9());
                            image9.setVisibility(View.VISIBLE);
                            ImageUtil.loadErrorImageView(data.getImage9(), image9);

                        }

                        // Name and goods number are joined by a hyphen, the same title the
                        // mini-program share sends.
                        tvName.setText(data.getName() + "-" + data.getGoodsNo());
                        // The tag row is hidden when the list is empty so it takes no space;
                        // otherwise the reused adapter gets the new list.
                        if (data.getTagList().size() > 0) {
                            rvTag.setVisibility(View.VISIBLE);
                            tagAdapter.setNewData(data.getTagList());
                        } else {
                            rvTag.setVisibility(View.GONE);
                        }
                        tvStorehouseName.setText("库存位置:" + data.getStorehouseName());
                        tvOldPrice.setText("零售价:￥" + data.getOldPrice());
                        // Sale flag 1 on the account shows the cost price; any other value shows
                        // the wholesale price.
                        if (userInfoBean.getAccountUserBusiness().getSale() == 1) {
                            tvPrice.setText("成本价:￥" + data.getCost());
                        } else {
                            tvPrice.setText("批发价:￥" + data.getPrice());
                        }

                        tvNums.setText(data.getNums() + "件");
                        tvMoneys.setText("￥" + data.getMoneys());
                        tvAverage.setText("￥" + data.getAverage());
                        tvWeight.setText("重量:" + data.getWeight());
                        tvLabelName.setText("分类:" + data.getLabelNameOne() + "/" + data.getLabelNameTwo());
                        rvCkcc.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        ckccAdapter = new DetailsGoodsCKCCAdapter();
                        rvCkcc.setAdapter(ckccAdapter);
                        // Each spec becomes "specName\nnum-num1"; for example a spec "M" with num
                        // 90 and num1 100 gives "M\n90-100". An empty list still reaches
                        // setNewData, clearing rows from a previous load.
                        List<String> specRanges = new ArrayList<>();
                        if (data.getGoodsAttributeSpecConsultList().size() > 0) {
                            for (int i = 0; i < data.getGoodsAttributeSpecConsultList().size(); i++) {
                                specRanges.add(data.getGoodsAttributeSpecConsultList().get(i).getSpecName() + "\n" + data.getGoodsAttributeSpecConsultList().get(i).getNum() + "-" + data.getGoodsAttributeSpecConsultList().get(i).getNum1());
                            }
                        }
                        ckccAdapter.setNewData(specRanges);

                        // State 0 is shown as on shelf, 1 as off shelf, and anything else as
                        // pending; the shelf button offers the opposite action, and the
                        // stock-check click compares these exact texts.
                        if (data.getState() == 0) {
                            tvState.setText("已上架");
                            tvState.setTextColor(Color.parseColor("#333333"));
                            tvUp.setText("下架");
                        } else if (data.getState() == 1) {
                            tvState.setText("已下架");
                            tvState.setTextColor(Color.parseColor("#ff0000"));
                            tvUp.setText("上架");
                        } else {
                            tvState.setText("待上架");
                            tvState.setTextColor(Color.parseColor("#ff0000"));
                            tvUp.setText("上架");
                        }
                        // For example class 2 shows the sale badge and offers new and clearance;
                        // class 1 sets its text and colour but keeps the badge hidden; other
                        // values leave the badge as it was and the options empty.
                        classOptions.clear();
                        if (data.getIsClass() == 1) {
                            //新品1 特价2 清仓3
                            tvIsClass.setText("新品");
                            tvIsClass.setBackgroundResource(R.drawable.shape_1_ff6060);
                            tvIsClass.setVisibility(View.GONE);
                            classOptions.add("设为特价");
                            classOptions.add("设为清仓");
                        } else if (data.getIsClass() == 2) {
                            tvIsClass.setText("特价");
                            tvIsClass.setBackgroundResource(R.drawable.shape_2_54a1dc);
                            tvIsClass.setVisibility(View.VISIBLE);
                            classOptions.add("设为新品");
                            classOptions.add("设为清仓");
                        } else if (data.getIsClass() == 3) {
                            tvIsClass.setText("清仓");
                            tvIsClass.setBackgroundResource(R.drawable.shape_3_ed985f);
                            tvIsClass.setVisibility(View.VISIBLE);
                            classOptions.add("设为新品");
                            classOptions.add("设为特价");
                        }
                        // Unlimited 0 means no stock limit: the text "库存:不限" is shown and the
                        // stock row hidden, and the stock-check click tests for this exact text.
                        if (data.getUnlimited() == 0){
                            tvStock.setText("库存:不限");
                            ll_stock.setVisibility(View.GONE);
                        }else{
                            tvStock.setText("库存:" + data.getStock());
                            ll_stock.setVisibility(View.VISIBLE);
                        }
                        // Names are joined with a trailing "/" that the substring then drops; for
                        // example Red and Blue give "Red/Blue/" and then "Red/Blue". The buffer is
                        // non-empty whenever this runs, so the cut never goes below zero.
                        StringBuffer colorsBuffer = new StringBuffer();
                        if (data.getAttributeList().size() > 0) {
                            for (int i = 0; i < data.getAttributeList().size(); i++) {
                                colorsBuffer.append(data.getAttributeList().get(i).getName() + "/");
                            }
                            tvColor.setText("颜色:" + colorsBuffer.toString().substring(0, colorsBuffer.toString().length() - 1));
                            tvColor.setVisibility(View.VISIBLE);
                        } else {
                            tvColor.setVisibility(View.GONE);
                        }

                        // Built the same way as the colours, but from the spec names of the list
                        // used for the spec ranges above.
                        StringBuffer sizeBuffer = new StringBuffer();
                        if (data.getGoodsAttributeSpecConsultList().size() > 0) {
                            for (int i = 0; i < data.getGoodsAttributeSpecConsultList().size(); i++) {
                                sizeBuffer.append(data.getGoodsAttributeSpecConsultList().get(i).getSpecName() + "/");
                            }
                            tvSize.setText("尺寸:" + sizeBuffer.toString().substring(0, sizeBuffer.toString().length() - 1));
                            tvSize.setVisibility(View.VISIBLE);
                        } else {
                            tvSize.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(data.getContent())) {
                            // The content is rendered by RichText into tvContent, with autoFix on;
                            // the empty-string prefix turns the value into a String.
                            RichText.from("" + data.getContent())
                                    .autoFix(true)
                                    .into(tvContent);
                            tvContent.setVisibility(View.VISIBLE);
                        } else {
                            tvContent.setVisibility(View.GONE);
                        }
                        // A new spec-price adapter is made only when entries exist; otherwise the
                        // adapter is removed so rows from an earlier load disappear.
                        if (data.getGoodsSpecAttributePriceList().size() > 0) {
                            sprcAdapter = new BGoodsSprcAdapter();
                            rvSpec.setLayoutManager(new LinearLayoutManager(mContext));
                            rvSpec.setAdapter(sprcAdapter);
                            sprcAdapter.setNewData(data.getGoodsSpecAttributePriceList());
                        } else {
                            rvSpec.setAdapter(null);
                        }


                        if (!TextUtils.isEmpty(data.getVideo())) {
                            llVideo.setVisibility(View.VISIBLE);

                            // Glide's frame(0L) option decodes the video's frame at time zero,
                            // centre-cropped, as the cover image.
                            Glide.with(SupplierGoodsDetailsActivity.this)
                                    .setDefaultRequestOptions(
                                            new RequestOptions()
                                                    .frame(0L)
                                                    .centerCrop()
                                    )
                                    .load("https://img-bucket.example" + data.getVideo())
                                    .into(ivVideo);
                        } else {
                            llVideo.setVisibility(View.GONE);
                        }
                    }

                    // On failure the progress dialog is closed and the exception message shown;
                    // views and data keep what the last successful load set.
                    @Override
                    public void onError(Response<LjbResponse<BGoodsDetailsBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }


    @OnClick({R.id.img_default_return, R.id.tv_up, R.id.tv_delete, R.id.txt_default_sub, R.id.tv_share, R.id.tv_sell,R.id.video, R.id.tv_edit, R.id.tv_pandian,
            R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6, R.id.image7, R.id.image8, R.id.image9
    })
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) return; // 判断是否多次点击
        switch (view.getId()) {
            // Each picture passes its slot number, 0 for image1 through 8 for image9; showPhotos
            // turns it into the picture's index in imgLists, which skips empty slots.
            case R.id.image1:
                showPhotos(0);
                break;
            case R.id.image2:
                showPhotos(1);
                break;
            case R.id.image3:
                showPhotos(2);
                break;
            case R.id.image4:
                showPhotos(3);
                break;
            case R.id.image5:
                showPhotos(4);
                break;
            case R.id.image6:
                showPhotos(5);
                break;
            case R.id.image7:
                showPhotos(6);
                break;
            case R.id.image8:
                showPhotos(7);
                break;
            case R.id.image9:
                showPhotos(8);
                break;
            case R.id.img_default_return:
                finish();
                break;
            // Asks for confirmation; on confirm the goods is deleted by id, REFRESH_LIST is posted
            // so listening screens reload, and the screen closes. Cancelling does nothing.
            case R.id.tv_delete:
                if (data == null) {
                    break;
                }
                //删除供应商商品
                BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "删除后商品不可恢复？");
                dialog.show();
                dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        showProgressDialog();
                        HttpParams params = new HttpParams();
                        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                        params.put("goodsId", data.getId());
                        OkGo.<LjbResponse<Object>>post("https://shop-api.example/api/fuzhuang/goods/deleteGoodsAll").tag(this)
                                .params(params)
                                .execute(new JsonCallback<LjbResponse<Object>>() {
                                    @Override
                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                        if (isFinishing()) return;
                                        dissMissProgressDialog();
                                        ToastUtils.showShort("操作成功");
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
                    }

                    @Override
                    public void onFail() {

                    }
                });
                break;
            // The prompt depends on the current state: 0 asks to take the goods off the shelf,
            // anything else asks to put it on.
            case R.id.tv_up:
                if (data == null) {
                    break;
                }
                //供应商商品上下架
                String msg;
                if (data.getState() == 0) {
                    msg = "是否下架该商品？";
                } else {
                    msg = "是否上架该商品？";
                }
                BaseTitleDialog dialog1 = new BaseTitleDialog(this, R.style.SubmitDialog, msg);
                dialog1.show();
                dialog1.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        //        商品状态 state 0=上架;1=下架
                        int s = 0;
                        if (data.getState() == 0) {
                            s = 1;
                        } else {
                            s = 0;
                        }
                        showProgressDialog();
                        HttpParams params = new HttpParams();
                        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                        params.put("goodsId", data.getId());
                        params.put("state", s);
                        OkGo.<LjbResponse<Object>>post("https://shop-api.example/api/fuzhuang/goods/updateGoodsAll").tag(this)
                                .params(params)
                                .execute(new JsonCallback<LjbResponse<Object>>() {
                                    @Override
                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                        if (isFinishing()) return;
                                        dissMissProgressDialog();
                                        // Shows the server's own message, then reloads this screen
                                        // and posts REFRESH_LIST for other screens.
                                        ToastUtils.showShort(response.body().getMsg());
                                        doGetInfo(id);
                                        RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_LIST));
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
            // The share dialog receives the goods id and supplies the chosen channel and a share
            // path through its callback; "wx" and "py" send that path as a webpage to chat or to
            // the timeline, "wx_circle" sends a mini-program page carrying the goods id, and
            // "py_circle" only shows a coming-soon toast.
            case R.id.tv_share:
                //商品分享
                BottomShareDialog shareDialog = new BottomShareDialog(this, R.style.bottomDialog, new BottomShareDialog.Callback() {
                    @Override
                    public void onSelected(String type, String path) {
                        if (type.equals("wx")) {
                            //微信
                            shareData(path, data.getName(), data.getContent(), SendMessageToWX.Req.WXSceneSession);
                        } else if (type.equals("py")) {
                            //朋友圈
                            shareData(path, data.getName(), data.getContent(), SendMessageToWX.Req.WXSceneTimeline);
                        } else if (type.equals("wx_circle")) {
                            WXShareUtils.shareAppletToPerson(SupplierGoodsDetailsActivity.this, "pages/detail/detail?id=" + data.getId(), data.getName() + "-" + data.getGoodsNo(), 1, iv_test);
                        } else if (type.equals("py_circle")) {
                            ToastUtils.showShort("敬请期待");
                        }
                    }

                    // Saving images needs the storage permission; without it an explanation dialog
                    // is shown whose confirm button either asks the system again or opens the
                    // app's settings page.
                    @Override
                    public void onDownImg() {
                        //判断权限
                        if (ContextCompat.checkSelfPermission(SupplierGoodsDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            BaseTitleDialog dialog1 = new BaseTitleDialog(SupplierGoodsDetailsActivity.this, R.style.SubmitDialog, "权限使用说明", "为方便您更新头像、保存商品图片/视频等功能，请允许优衫访问您的媒体权限。");
                            dialog1.show();
                            dialog1.setRightText("前往设置");
                            dialog1.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                                @Override
                                public void onSuccess() {
                                    MyLogUtils.Log_e(SharePreUtil.getStringData("time"));
                                    // The denial count decides the route: no stored count or a
                                    // count of 0 asks the system again, while a count above 0
                                    // opens this app's details page in system settings instead.
                                    if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                                        ActivityCompat.requestPermissions(SupplierGoodsDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,}, 100);
                                    } else if (Integer.parseInt(SharePreUtil.getStringData("time")) > 0) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.parse("package:" + getPackageName());
                                        intent.setData(uri);
                                        startActivity(intent);
                                    } else {
                                        ActivityCompat.requestPermissions(SupplierGoodsDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,}, 100);
                                    }
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                            // Nothing is saved on this tap; once the permission is granted the
                            // user has to tap again.
                            return;
                        }
                        // The list is rebuilt from data in slot order with empty slots skipped,
                        // the same way imgLists is, and handed to BitmapUtil to save.
                        List<String> strings = new ArrayList<>();
                        if (!TextUtils.isEmpty(data.getImage1())) {
                            strings.add("https://img-bucket.example" + data.getImage1());
                        }
                        if (!TextUtils.isEmpty(data.getImage2())) {
                            strings.add("https://img-bucket.example" + data.getImage2());
                        }
                        if (!TextUtils.isEmpty(data.getImage3())) {
                            strings.add("https://img-bucket.example" + data.getImage3());
                        }
                        if (!TextUtils.isEmpty(data.getImage4())) {
                            strings.add("https://img-bucket.example" + data.getImage4());
                        }
                        if (!TextUtils.isEmpty(data.getImage5())) {
                            strings.add("https://img-bucket.example" + data.getImage5());
                        }
                        if (!TextUtils.isEmpty(data.getImage6())) {
                            strings.add("https://img-bucket.example" + data.getImage6());
                        }
                        if (!TextUtils.isEmpty(data.getImage7())) {
                            strings.add("https://img-bucket.example" + data.getImage7());
                        }
                        if (!TextUtils.isEmpty(data.getImage8())) {
                            strings.add("https://img-bucket.example" + data.getImage8());
                        }
                        if (!TextUtils.isEmpty(data.getImage9())) {
                            strings.add("https://img-bucket.example" + data.getImage9());
                        }
                        BitmapUtil.saveGlideImgList(SupplierGoodsDetailsActivity.this, strings);
                    }
                },id, true);
                shareDialog.show();
                break;
            // The sales screen receives the goods id under "_id".
            case R.id.tv_sell:
                //供应商商品销量
                Bundle bundle2 = new Bundle();
                bundle2.putString("_id", id);
                startActivity(BGoodsSellLstActivity.class, bundle2);
                break;
            // Passes every non-empty image URL plus the video URL when there is one, starting at
            // index 0 with type 1; the bundle has no video entry when the goods has none.
            case R.id.video:
                List<String> images = new ArrayList<>();
                if (!TextUtils.isEmpty(data.getImage1())) {
                    images.add("https://img-bucket.example" + data.getImage1());
                }
                if (!TextUtils.isEmpty(data.getImage2())) {
                    images.add("https://img-bucket.example" + data.getImage2());
                }
                if (!TextUtils.isEmpty(data.getImage3())) {
                    images.add("https://img-bucket.example" + data.getImage3());
                }
                if (!TextUtils.isEmpty(data.getImage4())) {
                    images.add("https://img-bucket.example" + data.getImage4());
                }
                if (!TextUtils.isEmpty(data.getImage5())) {
                    images.add("https://img-bucket.example" + data.getImage5());
                }
                if (!TextUtils.isEmpty(data.getImage6())) {
                    images.add("https://img-bucket.example" + data.getImage6());
                }
                if (!TextUtils.isEmpty(data.getImage7())) {
                    images.add("https://img-bucket.example" + data.getImage7());
                }
                if (!TextUtils.isEmpty(data.getImage8())) {
                    images.add("https://img-bucket.example" + data.getImage8());
                }
                if (!TextUtils.isEmpty(data.getImage9())) {
                    images.add("https://img-bucket.example" + data.getImage9());
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("_banner_img", (Serializable) images);
                bundle.putInt("curIndex", 0);
                bundle.putInt("type", 1);

                if (!TextUtils.isEmpty(data.getVideo())) {
                    bundle.putString("_video_url", "https://img-bucket.example" + data.getVideo());
                }

                startActivity(VideoPlayActivity.class, bundle);
                break;
            // The whole bean goes to the edit screen as a Serializable; onResume reloads the
            // detail when the user comes back.
            case R.id.tv_edit:
                if (data == null) {
                    break;
                }
                //供应商编辑
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "编辑商品");
                bundle1.putSerializable("data", data);
                startActivity(EditGoodsActivity.class, bundle1);
                break;
            // The checks read the texts the load wrote into tvState and tvStock rather than data,
            // so those texts must stay exactly as doGetInfo sets them.
            case R.id.tv_pandian:
                //供应商盘点
                //下架、待上架、库存不限的商品不可进行盘点
                if (tvState.getText().toString().equals("已下架")) {
                    ToastUtils.showShort("下架商品不能进行盘点");
                    return;
                }
                if (tvState.getText().toString().equals("待上架")) {
                    ToastUtils.showShort("待上架商品不能进行盘点");
                    return;
                }
                if (tvStock.getText().toString().equals("库存:不限")) {
                    ToastUtils.showShort("不限库存商品不能进行盘点");
                    return;
                }
                // Only on-shelf goods with limited stock reach the stock-check screen, which
                // receives the goods id.
                Bundle bundle3 = new Bundle();
                bundle3.putString("_id", id);
                startActivity(CheckGoodsListActivity.class, bundle3);

                break;

            // Offers the classes from classOptions; the chosen option sets isClass,
            // ChangeStateDialog collects a price and an old price for it, and setGoods is called
            // with all three, after which the detail reloads. No REFRESH_LIST is posted for this
            // change.
            case R.id.txt_default_sub:
                //供应商设置
                BottomListDialog listDialog = new BottomListDialog(this, R.style.bottomDialog, new BottomListDialog.Callback() {
                            @Override
                            public void onTimeSelected(String option) {
                                //新品1 特价2 清仓3
                                if (option.equals("设为新品")) {
                                    // The chosen text is mapped back to the class number. It must
                                    // match the strings put in classOptions. If nothing matches,
                                    // isClass keeps its earlier value.
                                    isClass = 1;
                                } else if (option.equals("设为特价")) {
                                    isClass = 2;
                                } else if (option.equals("设为清仓")) {
                                    isClass = 3;
                                }
                                ChangeStateDialog dialog = new ChangeStateDialog(SupplierGoodsDetailsActivity.this, R.style.SubmitDialog, option, data);
                                dialog.show();
                                dialog.setiDialogListenter(new ChangeStateDialog.IDialogListenter() {
                                    @Override
                                    public void onSuccess(String price, String oldPrice) {
                                        showProgressDialog();
                                        HttpParams params = new HttpParams();
                                        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                                        params.put("goodsId", data.getId());
                                        params.put("isClass", isClass);
                                        params.put("price", price);
                                        params.put("oldPrice", oldPrice);
                                        OkGo.<LjbResponse<Object>>post("https://shop-api.example/api/fuzhuang/goods/setGoods").tag(this)
                                                .params(params)
                                                .execute(new JsonCallback<LjbResponse<Object>>() {
                                                    @Override
                                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                                        if (isFinishing()) return;
                                                        dissMissProgressDialog();
                                                        ToastUtils.showShort("操作成功");
                                                        doGetInfo(id);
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

                            }
                        }, classOptions
                );
                listDialog.show();

                break;
        }
    }

    /**
     * Opens the photo viewer on a copy of the current full-URL list, so a later reload cannot
     * change the list it holds. position is the slot number, mapped to its index in that list.
     */
    private void showPhotos(int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgList", new ArrayList<>(imgLists));
        bundle.putInt("curIndex", listIndex(position));
        Intent intent = new Intent();
        intent.setClass(mContext, PhotoPlayActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Counts the filled slots before the given slot, which is the slot's position in imgLists. For
     * example with image2 and image3 empty, tapping image4 (slot 3) counts only slot 0, giving
     * index 1, and imgLists is [image1, image4, ...]. Both are built from the same data, so they
     * agree until the next load.
     */
    private int listIndex(int slot) {
        String[] paths = {data.getImage1(), data.getImage2(), data.getImage3(), data.getImage4(), data.getImage5(),
                data.getImage6(), data.getImage7(), data.getImage8(), data.getImage9()};
        int index = 0;
        for (int i = 0; i < slot; i++) {
            if (!TextUtils.isEmpty(paths[i])) index++;
        }
        return index;
    }

    /**
     * 分享
     *
     * @param path
     * @param title
     * @param desc
     * @param scene
     */
    private void shareData(String path, String title, String desc, int scene) {
        // Wraps the share path in a WeChat webpage message with the goods title and description,
        // attaches the app logo as thumbnail, and sends it through the API object from WXpayUtils;
        // scene picks chat or timeline.
        String webpageUrl = path;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo2);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the thumbnail bytes.
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        msg.thumbData = baos.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        WXpayUtils.getWXAPI().sendReq(req);
    }

    private String buildTransaction(String type) {
        // The transaction is the type followed by the millisecond clock, for example "webpage"
        // plus that number, so requests sent at different moments carry different ids; a null type
        // gives the clock value alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Only REFRESH_LIST is handled; it reloads the detail for the same goods id, and every other
     * event code is ignored.
     */
    @Override
    public void initEvent(MessageEvent event) {
        switch (event.getEventCode()) {
            case ConfigCode.REFRESH_LIST:
                //刷新界面
                doGetInfo(id);
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code used in onDownImg. Each denial raises the stored count by one:
        // no stored value becomes "1", and "1" becomes "2". A grant leaves the count unchanged.
        if (requestCode == 100) {
            int denials = 0;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Log.e("Permission", "用户拒绝了权限");
                if (!TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                    denials = Integer.parseInt(SharePreUtil.getStringData("time"));
                }
                denials++;
                SharePreUtil.saveStringData("time", denials + "");
            }

        }
    }
}
