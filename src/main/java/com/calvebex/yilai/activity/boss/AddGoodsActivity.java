/*
 * Lets a seller create or edit a goods listing: the screen gathers the listing's fields, uploads
 * images, and posts everything as one form to a save or update endpoint. Category, warehouse, tag,
 * attribute, class and reference-size choices come from bottom-sheet dialogs. Colors, sizes and
 * per-size stock come back from three child screens through onActivityResult, under request codes
 * 100, 102 and 101. Colors and sizes must be chosen before stock, because setZKC builds the stock
 * grid from both and each new color or size result resets it. Picked images are uploaded one file
 * at a time through uploadImg and then shown in the adapter, and doSubmit reads the adapter,
 * checks the fields and, on success, posts a REFRESH_LIST event before closing the screen.
 */
package com.calvebex.yilai.activity.boss;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.GoodsImageCloseAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.AddStockBean;
import com.calvebex.yilai.data.BGoodsDetailsBean;
import com.calvebex.yilai.data.HomeSPSXBean;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.data.ReferSizeBean;
import com.calvebex.yilai.data.UploadFileBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomBQDialog;
import com.calvebex.yilai.dialog.BottomCKCCDialog;
import com.calvebex.yilai.dialog.BottomCKDialog;
import com.calvebex.yilai.dialog.BottomFLDialog;
import com.calvebex.yilai.dialog.BottomListDialog;
import com.calvebex.yilai.dialog.BottomSPSXDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.GlideEngine;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.StringUtils;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.utils.classFileSizeUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

/**
 * 发布商品
 */
public class AddGoodsActivity extends EventActivity {
    @BindView(R.id.et_Name)
    EditText etName;
    @BindView(R.id.tv_labelId)
    TextView tvLabelId;
    @BindView(R.id.tv_storehouseId)
    TextView tvStorehouseId;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_Price)
    EditText etPrice;
    @BindView(R.id.et_OldPrice)
    EditText etOldPrice;
    @BindView(R.id.et_Weight)
    EditText etWeight;
    /**
     * Shows the chosen color names joined by commas. onActivityResult request 100 sets it, and the
     * stock, submit and setZKC steps treat an empty text as "no colors chosen".
     */
    @BindView(R.id.tv_ViewSize)
    TextView tvViewSize;
    @BindView(R.id.tv_Tag)
    TextView tvTag;
    /**
     * Shows the stock summary text returned by AddStockActivity. It is cleared when the category
     * changes.
     */
    @BindView(R.id.tv_Inventory)
    TextView tvInventory;
    /**
     * Shows the chosen size names, the same text as specNames. An empty value blocks the stock and
     * reference-size pickers.
     */
    @BindView(R.id.tv_Size)
    TextView tvSize;
    /**
     * Shows the total stock as much followed by "件" when stock is counted (unlimited == 1), or
     * "不限" when it is not.
     */
    @BindView(R.id.textTotalInventory)
    TextView tvTotalInventory;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.iv_Warn)
    ImageView ivWarn;
    @BindView(R.id.iv_unlimited)
    ImageView ivUnlimited;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_Attr)
    TextView tvAttr;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_ReferSize)
    TextView tvReferSize;

    /**
     * The grid adapter whose data list is the current set of uploaded images. doSubmit reads the
     * image URLs and the first image's dimensions from it, and iv_add caps it at maxImgNum.
     */
    private GoodsImageCloseAdapter imageAdapter;
    /**
     * Taken from the launching intent. The exact value "编辑商品" makes doSubmit send goodsId and use
     * the update endpoint instead of the save endpoint.
     */
    private String title;

    /**
     * Holds the image URLs sent as image and image1..image9. doSubmit refills them from the
     * adapter on each submit.
     */
    private String image;
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String image5;
    private String image6;
    private String image7;
    private String image8;
    private String image9;
    /**
     * The server-side video value set by uploadVideo. The close button sets it back to null, and
     * doSubmit sends it only when it is non-empty.
     */
    private String video;
    /**
     * list1 and list2 keep the category dialog's lists, so reopening the dialog can show the
     * current selection without a new fetch.
     */
    private List<HomeTagListBean> list1 = new ArrayList<>();
    private List<HomeTagListBean> list2 = new ArrayList<>();
    private List<HomeTagListBean> ckList = new ArrayList<>();
    private List<HomeTagListBean> bqList = new ArrayList<>();
    private List<HomeTagListBean> colorList = new ArrayList<>();
    private List<HomeTagListBean> sizeList = new ArrayList<>();
    private List<HomeSPSXBean> spsxList = new ArrayList<>();
    /**
     * -1 means no category or warehouse has been chosen. While labelId2 is -1, the size and
     * attribute pickers refuse to open, and storehouseId is left out of the request.
     */
    private int labelId1 = -1;
    private int labelId2 = -1;
    private int storehouseId = -1;
    private int reduce = 0;//自动降价 0为不开启，1为开启
    private int recommend = 1;//推荐到首页 0为不开启，1为开启
    private int Warn = 0;//开启不足预警，0关闭 1开启
    private int unlimited = 1;//库存设置，1为按库存数量，0为不限
    /**
     * Filled from the chosen colors as "A,B,...". It lines up by position with imageUrls.
     */
    private String attributeNames;//商品属性名称 英文逗号分割
    private String specNames;//商品规格名称 英文逗号分割
    /**
     * The color image URLs in the same order as attributeNames, with the literal text "null" for a
     * color that has no URL. doSubmit swaps each "null" for the main image.
     */
    private String imageUrls;//多种颜色图片地址
    /**
     * Set to 0 by the publish button or 2 by the save button just before doSubmit runs. Only 0
     * triggers the full field check.
     */
    private int state = -1;  //下架状态 0为上架 1为下架 2为保存
    private BGoodsDetailsBean data;
    private String isClass = "1";//1新品，2特价，3清仓
    /**
     * Total stock as text, taken from AddStockActivity's "much" extra. When stock is counted, "0"
     * makes publishing fail, and a category change resets it to "0".
     */
    private String much = "0";
    private String attributeValueIds;
    private String TagIds;
    /**
     * The stock JSON string returned by AddStockActivity, sent unchanged as the "stocks"
     * parameter.
     */
    private String stocks;//商品库存json字符串
    /**
     * One AddStockBean per chosen color, each holding every chosen size. setZKC rebuilds it,
     * AddStockActivity edits it, and a category change empties it.
     */
    private List<AddStockBean> addStockList = new ArrayList<>();
    /**
     * One entry per chosen size name, rebuilt on each size result, and edited through
     * BottomCKCCDialog.
     */
    private List<ReferSizeBean> referSizeList = new ArrayList<>();
    private String nums;//颜色参考尺码
    private String nums1;//尺码参考尺码
    /**
     * The position in the current upload batch of the file uploadImg sends next. chooseImg resets
     * it to 0 before each batch.
     */
    private int index = 0;
    private int maxImgNum = 9;
    /**
     * Collects the upload results of the current batch in order. It is merged with mAdapterImg
     * once the last file succeeds.
     */
    private List<UploadFileBean> imgList = new ArrayList<UploadFileBean>();
    /**
     * Bound to the main looper and used to space out the chained uploads. Its pending posts are
     * removed in onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private List<Integer> etNum = new ArrayList<>();
    private String imageHeight, imageWidth, imageSize;
    /**
     * A copy of the images that were already in the adapter when picking began. uploadImg puts
     * these first and appends the new batch after them.
     */
    private List<UploadFileBean> mAdapterImg = new ArrayList<>();

    /**
     * Logs the page name, then gives the base activity the layout to inflate.
     */
    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("B发布商品页面");
        return R.layout.activity_add_goods;
    }

    /**
     * Reads the title and the goods data from the intent, sets up a three-column image grid whose
     * close button removes an image, and shows the starting total of "0件".
     */
    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        data = (BGoodsDetailsBean) getIntent().getSerializableExtra("data");
        txtDefaultTitle.setText(title);
        imageAdapter = new GoodsImageCloseAdapter();
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(imageAdapter);

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (AntiShake.check(view.getId())) {    //判断是否多次点击
                    return;
                }
                if (view.getId() == R.id.iv_close) {
                    // The image is removed from the adapter's own list, so the next doSubmit and
                    // the iv_add slot count both see the smaller set.
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        tvTotalInventory.setText(much + "件");
    }

    /**
     * Handles every clickable row and toggle on the screen. A repeated click on the same view is
     * dropped by AntiShake before the switch.
     */
    @OnClick({R.id.img_default_return, R.id.ll_Classify, R.id.ll_TagIds, R.id.ll_Warehouse, R.id.iv_reduce, R.id.iv_recommend, R.id.iv_Warn, R.id.iv_unlimited, R.id.ll_Size, R.id.ll_ColorSize, R.id.tv_add, R.id.tv_keep, R.id.iv_add, R.id.ll_class, R.id.ll_Inventory, R.id.ll_Attr,
            R.id.iv_add_video, R.id.iv_close, R.id.ll_ReferSize})
    public void onClick(View v) {
        if (AntiShake.check(v.getId())) {    //判断是否多次点击
            return;
        }
        switch (v.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_Classify:
                // The current lists and ids are passed in so the dialog opens on the present
                // selection.
                new BottomFLDialog(this, R.style.bottomDialog, new BottomFLDialog.Callback() {
                    @Override
                    public void onSelected(String key, int labelId1, int labelId2, List<HomeTagListBean> list1, List<HomeTagListBean> list2) {

                        // Since && binds tighter than ||, the new category is applied directly on
                        // a first choice (empty label) or when the same two ids come back. Any
                        // other choice needs confirmation, because sizes, stock and reference
                        // sizes depend on the category.
                        if (TextUtils.isEmpty(tvLabelId.getText().toString()) || labelId1 == AddGoodsActivity.this.labelId1 && labelId2 == AddGoodsActivity.this.labelId2) {
                            tvLabelId.setText(key);
                            AddGoodsActivity.this.labelId1 = labelId1;
                            AddGoodsActivity.this.labelId2 = labelId2;
                            AddGoodsActivity.this.list1 = list1;
                            AddGoodsActivity.this.list2 = list2;
                        } else {
                            BaseTitleDialog dialog = new BaseTitleDialog(AddGoodsActivity.this, R.style.SubmitDialog, "检测到新的分类,需要重新设置尺寸,库存,参考尺码等属性?");
                            dialog.show();
                            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                                @Override
                                public void onSuccess() {

                                    // Clears everything that depends on the category: sizes, the
                                    // stock grid, the total, the stock text and the reference
                                    // sizes. Colors are kept, and the new category is stored only
                                    // after the user confirms.
                                    tvSize.setText(null);
                                    sizeList.clear();
                                    addStockList.clear();
                                    much = "0";
                                    // The total label follows the stock mode, so in unlimited mode
                                    // it keeps showing "不限" even after the reset.
                                    if (unlimited == 1) {
                                        tvTotalInventory.setText(much + "件");
                                    } else {
                                        tvTotalInventory.setText("不限");
                                    }
                                    tvInventory.setText(null);
                                    tvReferSize.setText(null);
                                    referSizeList.clear();
                                    tvLabelId.setText(key);
                                    AddGoodsActivity.this.labelId1 = labelId1;
                                    AddGoodsActivity.this.labelId2 = labelId2;
                                    AddGoodsActivity.this.list1 = list1;
                                    AddGoodsActivity.this.list2 = list2;
                                }

                                @Override
                                public void onFail() {
                                }
                            });
                        }

                    }
                }, list1, list2, labelId1, labelId2, null).show();
                break;
            case R.id.ll_TagIds:
                // The tag dialog gets the current list and ids back, and returns the comma-style
                // id string saved in TagIds.
                new BottomBQDialog(this, R.style.bottomDialog, new BottomBQDialog.Callback() {
                    @Override
                    public void onSelected(String key, String labelId, List<HomeTagListBean> list) {
                        tvTag.setText(key);
                        TagIds = labelId;
                        bqList = list;
                    }
                }, bqList, TagIds).show();
                break;
            case R.id.ll_Warehouse:
                // A warehouse choice stores both its id and the list, so reopening the dialog
                // shows it as selected.
                new BottomCKDialog(this, R.style.bottomDialog, new BottomCKDialog.Callback() {
                    @Override
                    public void onSelected(String key, int id, List<HomeTagListBean> list) {
                        tvStorehouseId.setText(key);
                        storehouseId = id;
                        ckList = list;
                    }
                }, ckList, storehouseId, null).show();
                break;
            case R.id.ll_ColorSize:
                // Passes the current colorList so that earlier choices reappear. The result comes
                // back under request code 100.
                Bundle bundle = new Bundle();
                bundle.putSerializable("listColor", (Serializable) colorList);
                bundle.putString("_type", txtDefaultTitle.getText().toString());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(this, ChooseColorActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_Size:
                // ChooseSizeActivity needs the second-level category id as "_labelId", so no
                // category means no size list.
                if (labelId2 == -1) {
                    ToastUtils.showShort("请先添加分类");
                    ToastUtils.shake(tvLabelId);
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("_labelId", "" + labelId2);
                bundle1.putSerializable("sizeColor", (Serializable) sizeList);
                bundle1.putString("_type", txtDefaultTitle.getText().toString());
                Intent intent2 = new Intent();
                intent2.putExtras(bundle1);
                intent2.setClass(this, ChooseSizeActivity.class);
                startActivityForResult(intent2, 102);
                break;
            case R.id.ll_Inventory:
                // The stock screen edits addStockList, which setZKC fills only after both colors
                // and sizes exist, so both must be set first.
                if (TextUtils.isEmpty(tvViewSize.getText().toString())) {
                    ToastUtils.showShort("请先添加颜色");
                    ToastUtils.shake(tvViewSize);
                    return;
                }
                if (TextUtils.isEmpty(tvSize.getText().toString())) {
                    ToastUtils.showShort("请先添加尺寸");
                    ToastUtils.shake(tvSize);
                    return;
                }
                Bundle b = new Bundle();
                b.putSerializable("_colorSize", (Serializable) addStockList);
                //B发布商品页面-选择商品库存
                Intent intent1 = new Intent();
                intent1.putExtras(b);
                intent1.setClass(AddGoodsActivity.this, AddStockActivity.class);
                startActivityForResult(intent1, 101);
                break;
            // Each of the three toggles flips its 0/1 flag and swaps the icon to match. The flag
            // value is sent as-is in doSubmit.
            case R.id.iv_reduce:
                if (reduce == 1) {
                    ivReduce.setImageResource(R.mipmap.btn_nor);
                    reduce = 0;
                } else {
                    ivReduce.setImageResource(R.mipmap.btn_sel_1);
                    reduce = 1;
                }
                break;
            case R.id.iv_recommend:
                if (recommend == 1) {
                    ivRecommend.setImageResource(R.mipmap.btn_nor);
                    recommend = 0;
                } else {
                    ivRecommend.setImageResource(R.mipmap.btn_sel_1);
                    recommend = 1;
                }
                break;
            case R.id.iv_Warn:
                if (Warn == 1) {
                    ivWarn.setImageResource(R.mipmap.btn_nor);
                    Warn = 0;
                } else {
                    ivWarn.setImageResource(R.mipmap.btn_sel_1);
                    Warn = 1;
                }
                break;
            case R.id.iv_unlimited:
                // Clearance goods ("清仓") must count stock, so this forces unlimited back to 1 and
                // refuses to switch it off.
                if (tvClass.getText().toString().equals("清仓")) {
                    ivUnlimited.setImageResource(R.mipmap.btn_sel_1);
                    unlimited = 1;
                    tvTotalInventory.setText(much + "件");
                    ToastUtils.showShort("清仓商品必须设置库存");
                    ToastUtils.shake(tvInventory);
                    return;
                }
                MyLogUtils.Log_e(unlimited + "");
                if (unlimited == 1) {
                    ivUnlimited.setImageResource(R.mipmap.btn_nor);
                    unlimited = 0;
                    tvTotalInventory.setText("不限");
                } else {
                    ivUnlimited.setImageResource(R.mipmap.btn_sel_1);
                    unlimited = 1;
                    tvTotalInventory.setText(much + "件");
                }
                break;
            case R.id.ll_Attr:
                if (labelId2 == -1) {
                    ToastUtils.showShort("请先添加分类");
                    ToastUtils.shake(tvLabelId);
                    return;
                }
                // Fetches the attribute groups for the chosen second-level category and offers
                // only the groups that have at least one value. If every group is empty, a toast
                // is shown instead of the dialog.
                OkGo.<LjbResponse<List<HomeSPSXBean>>>post("https://api.shop.example/api/fuzhuang/goods/getGoodsAttribute").tag(this)
                        .params("labelId", labelId2)
                        .execute(new JsonCallback<LjbResponse<List<HomeSPSXBean>>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<List<HomeSPSXBean>>> response) {
                                MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                                List<HomeSPSXBean> list = new ArrayList<>();
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    if (response.body().getData().get(i).getList().size() > 0) {
                                        list.add(response.body().getData().get(i));
                                    }
                                }
                                if (list.size() > 0) {
                                    new BottomSPSXDialog(AddGoodsActivity.this, R.style.bottomDialog, new BottomSPSXDialog.Callback() {
                                        @Override
                                        public void onSelected(String key, String ids, List<HomeSPSXBean> list) {
                                            // An empty key clears the label and the ids, so
                                            // doSubmit leaves out attributeValueIds. spsxList
                                            // keeps its last value in that case.
                                            if (TextUtils.isEmpty(key)) {
                                                tvAttr.setText(null);
                                                attributeValueIds = "";
                                            } else {
                                                tvAttr.setText(key);
                                                attributeValueIds = ids;
                                                spsxList = list;
                                                MyLogUtils.Log_e("商品属性：" + attributeValueIds);
                                            }
                                        }
                                    }, list, spsxList).show();
                                } else {
                                    ToastUtils.showShort("该分类没有属性值");
                                    ToastUtils.shake(tvLabelId);
                                }
                            }

                            @Override
                            public void onError(Response<LjbResponse<List<HomeSPSXBean>>> response) {
                                super.onError(response);
                                ApiOnSuccessMsg.onError(response.getException().getMessage());
                            }
                        });

                break;
            case R.id.ll_ReferSize:
                if (TextUtils.isEmpty(tvSize.getText().toString())) {
                    ToastUtils.showShort("请先添加尺寸");
                    ToastUtils.shake(tvSize);
                    return;
                }
                // The dialog edits referSizeList in place and returns min and max values, which
                // are sent as nums and nums1 only when non-empty.
                new BottomCKCCDialog(this, R.style.bottomDialog, new BottomCKCCDialog.Callback() {
                    @Override
                    public void onSelected(String minNums, String maxNums, String sizeName, List<ReferSizeBean> list) {
                        nums = minNums;
                        nums1 = maxNums;
                        tvReferSize.setText(sizeName);
                        referSizeList = list;
                    }
                }, referSizeList).show();
                break;
            case R.id.ll_class:
                // The order of these options maps to isClass: "新品" to "1", "特价" to "2", and any
                // other choice, here "清仓", to "3".
                List<String> list = new ArrayList<>();
                list.add("新品");
                list.add("特价");
                list.add("清仓");
                new BottomListDialog(this, R.style.bottomDialog, new BottomListDialog.Callback() {
                    @Override
                    public void onTimeSelected(String cur) {
                        tvClass.setText(cur);
                        if (cur.equals("新品")) {
                            isClass = "1";
                        } else if (cur.equals("特价")) {
                            isClass = "2";
                        } else {
                            isClass = "3";
                        }
                        // Choosing clearance also switches stock counting on, matching the rule
                        // the iv_unlimited toggle enforces.
                        if (tvClass.getText().toString().equals("清仓")) {
                            ivUnlimited.setImageResource(R.mipmap.btn_sel_1);
                            unlimited = 1;
                            tvTotalInventory.setText(much + "件");

                        }
                    }
                }, list).show();
                break;
            case R.id.tv_add:
                state = 0;
                doSubmit();
                break;
            case R.id.tv_keep:
                state = 2;
                doSubmit();
                break;
            case R.id.iv_add:
                // Free image slots. For example, with 7 images in the grid i is 2, so the gallery
                // allows two more. A full grid of 9 stops here.
                int i = maxImgNum - imageAdapter.getData().size();
                if (i == 0) {
                    ToastUtils.showShort("最多上传9张");
                    return;
                }
                // A copy of the current images, so later changes to the adapter list do not change
                // what uploadImg prepends.
                List<UploadFileBean> imgList = new ArrayList<>();
                for (int j = 0; j < imageAdapter.getData().size(); j++) {
                    imgList.add(imageAdapter.getData().get(j));
                }
                chooseImg(maxImgNum - imageAdapter.getData().size(), imgList);
                break;
            case R.id.iv_add_video:
                chooseVideo();
                break;
            case R.id.iv_close:
                // Asks for confirmation first. Removing the video clears the stored value, so
                // doSubmit no longer sends it.
                BaseTitleDialog dialog = new BaseTitleDialog(AddGoodsActivity.this, R.style.SubmitDialog, "是否移除当前视频?");
                dialog.show();
                dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        video = null;
                        rlVideo.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail() {

                    }
                });
                break;
        }
    }

    /**
     * Opens the image gallery when storage permission is held. Otherwise it explains why the
     * permission is needed and, on confirm, either asks the system for it or opens the app's
     * settings page.
     */
    private void chooseImg(int imgNum, List<UploadFileBean> imgList) {
        if (ContextCompat.checkSelfPermission(AddGoodsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            BaseTitleDialog b = new BaseTitleDialog(AddGoodsActivity.this, R.style.SubmitDialog, "权限使用说明", "为方便您更新头像、保存商品图片/视频等功能，请允许云裳访问您的媒体权限。");
            b.show();
            b.setRightText("前往设置");
            b.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    MyLogUtils.Log_e(SharePreUtil.getStringData("time"));
                    // "time" counts earlier denials, written in onRequestPermissionsResult. With
                    // no count or a count of 0 the system prompt is shown again, and after at
                    // least one denial the user is sent to the app details settings.
                    if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                        ActivityCompat.requestPermissions(AddGoodsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else if (Integer.parseInt(SharePreUtil.getStringData("time")) > 0) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(AddGoodsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    }
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            // clear() empties the previous snapshot list. The field is then pointed at the
            // caller's fresh copy of the adapter data.
            mAdapterImg.clear();
            mAdapterImg = imgList;
            // The gallery allows at most imgNum picks, the number of free slots, so the merged
            // list cannot pass 9.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(imgNum)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @SuppressLint("CheckResult")
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result.size() > 0) {
                                MyLogUtils.Log_e("图片选择>" + result.size());
                                List<String> images = new ArrayList<>();
                                for (int i = 0; i < result.size(); i++) {
                                    images.add(result.get(i).getRealPath());
                                }
                                if (images.size() > 0) {
                                    //选择图片后进行网络请求上传
                                    showProgressDialog("图片批量上传中...");
                                    List<String> imgList1 = new ArrayList<>();
                                    String path = null;
                                    // An empty path keeps the previous non-empty path. Files over
                                    // the size limit are dropped with a toast while the rest still
                                    // go into the upload list.
                                    for (int i = 0; i < images.size(); i++) {
                                        if (!TextUtils.isEmpty(images.get(i))) {
                                            path = images.get(i);
                                        }
                                        double fileSize = classFileSizeUtil.getFileOrFilesSize(path, 2);
                                        if (fileSize > 1024 * 10) {
                                            ToastUtils.showShort("上传文件不能大于10M");
                                            dissMissProgressDialog();
                                        } else {
                                            imgList1.add(path);
                                        }
                                    }
                                    // The batch cursor and result list are reset before the first
                                    // upload, because uploadImg reads and advances both.
                                    index = 0;
                                    AddGoodsActivity.this.imgList.clear();
                                    MyLogUtils.Log_e("上传图片长度>" + imgList1.size());
                                    // If every picked file was dropped for size, nothing is
                                    // uploaded and the grid stays as it was.
                                    if (imgList1.size() == 0) {
                                        return;
                                    }
                                    uploadImg(imgList1, mAdapterImg);

                                }
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }

    }

    /**
     * 上传图片接口
     */
    private void uploadImg(List<String> paths, List<UploadFileBean> mAdapterImg) {
        // Uploads one file per call, the one at paths[index]. The next file is sent 300 ms after
        // a success, so the files go one at a time in order. Precondition: index < paths.size().
        MyLogUtils.Log_e("上传第" + index + "次");
        HttpParams params = new HttpParams();
        params.put("file", new File(paths.get(index)));
        OkGo.<LjbResponse<UploadFileBean>>post("https://api.shop.example/api/file/fileUploadMap").isMultipart(true)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UploadFileBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UploadFileBean>> response) {
                        // The batch is shown only after the last file succeeds. For example, with
                        // 2 images already shown and 3 picked, the third success sets the adapter
                        // to the 2 old images followed by the 3 new results.
                        dissMissProgressDialog();
                        boolean isComplete = false;
                        index++;
                        if (index == paths.size()) {
                            isComplete = true;
                            AddGoodsActivity.this.imgList.add(response.body().getData());
                            dissMissProgressDialog();
                        } else {
                            AddGoodsActivity.this.imgList.add(response.body().getData());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    uploadImg(paths, mAdapterImg);
                                }
                            }, 300);
                        }
                        if (isComplete) {
                            List<UploadFileBean> mData = new ArrayList<>();
                            for (int i = 0; i < mAdapterImg.size(); i++) {
                                mData.add(mAdapterImg.get(i));
                            }
                            for (int i = 0; i < AddGoodsActivity.this.imgList.size(); i++) {
                                mData.add(AddGoodsActivity.this.imgList.get(i));
                            }

                            imageAdapter.setNewData(mData);

                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<UploadFileBean>> response) {
                        super.onError(response);
                        // The cursor is advanced and the progress dialog closed, and this path
                        // posts no next upload.
                        index++;
                        ToastUtils.showShort("文件上传失败：" + response.getException().getMessage());
                        dissMissProgressDialog();
                    }
                });
    }

    /**
     * 上传视频
     */
    private void uploadVideo(String videoUrl) {
        // Uploads a single local video file to the plain upload endpoint. On success it shows the
        // rlVideo block, draws frame 0 of the local file as a preview through Glide, and stores
        // the server's video value for doSubmit.
        HttpParams params = new HttpParams();
        params.put("file", new File(videoUrl));
        OkGo.<LjbResponse<UploadFileBean>>post("https://api.shop.example/api/file/fileUpload").isMultipart(true)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UploadFileBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UploadFileBean>> response) {
                        dissMissProgressDialog();
                        rlVideo.setVisibility(View.VISIBLE);
                        Glide.with(AddGoodsActivity.this).setDefaultRequestOptions(new RequestOptions().frame(0).centerCrop()).load(videoUrl).into(ivVideo);
                        video = response.body().getData().getVideo();
                    }

                    @Override
                    public void onError(Response<LjbResponse<UploadFileBean>> response) {
                        super.onError(response);
                        ToastUtils.showShort("文件上传失败：" + response.getException().getMessage());
                        dissMissProgressDialog();
                    }
                });
    }

    //获取视频的第一帧作为封面
    public static Bitmap getLocalVideoBitmap(String videoPath) {
        // Returns the frame MediaMetadataRetriever picks for the file, or null when setDataSource
        // rejects the path. The retriever is released in finally on both paths, and a failed
        // release is rethrown as a RuntimeException.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            //根据文件路径获取缩略图
            mmr.setDataSource(videoPath);
            return mmr.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    private void chooseVideo() {
    }


    /**
     * 发布商品请求进行提交
     */
    private void doSubmit() {
        // Checks the form, turns the adapter's images into the image fields, builds the form
        // parameters and posts them. Save mode (state 2) skips the title, category, color, stock
        // and price checks that publish mode (state 0) requires.
        if (imageAdapter.getData().size() == 0) {
            ToastUtils.showShort("请上传商品图片");
            return;
        }
        // image and image1 both take the first picture, and imageN takes picture N-1. For example,
        // with 3 pictures image = image1 = p0, image2 = p1 and image3 = p2. Fields above the count
        // are emptied, so pictures removed after a failed submit are not sent again.
        image2 = image3 = image4 = image5 = image6 = image7 = image8 = image9 = "";
        if (imageAdapter.getData().size() == 1) {
            image = imageAdapter.getData().get(0).getResult();
            image1 = imageAdapter.getData().get(0).getResult();
        }
        if (imageAdapter.getData().size() == 2) {
            image = imageAdapter.getData().get(0).getResult();
            image1 = imageAdapter.getData().get(0).getResult();
            image2 = imageAdapter.getData().get(1).getResult();
        }
        if (imageAdapter.getData().size() == 3) {
            image = imageAdapter.getData().get(0).getResult();
            image1 = imageAdapter.getData().get(0).getResult();
            image2 = imageAdapter.getData().get(1).getResult();
            image3 = imageAdapter.getData().get(2).getResult();
        }
        if (imageAdapter.getData().size() == 4) {
            image = imageAdapter.getData().get(0).getResult();
            image1 = imageAdapter.getData().get(0).getResult();
            image2 = imageAdapter.getData().get(1).getResult();
            image3 = imageAdapter.getData().get(2).getResult();
            image4 = imageAdapter.getData().get(3).getResult();
        }
        if (imageAdapter.getData().size() == 5) {
            image = imageAdapter.getData().get(0).getResult();
            image1 = imageAdapter.getData().get(0).getResult();
            image2 = imageAdapter.getData().get(1).getResult();
            image3 = imageAdapter.getData().get(2).getResult();
            image4 = imageAdapter.getData().get(3).getResult();
            image5 = imageAdapter.getData().get(4).getResult();
        }
        if (imageAdapter.getData().size() == 6) {
            image = imageAdapter.getData().get(0).getResult();
            image1 = imageAdapter.getData().get(0).getResult();
            image2 = imageAdapter.getData().get(1).getResult();
            image3 = imageAdapter.getData().get(2).getResult();
            image4 = imageAdapter.getData().get(3).getResult();
            image5 = imageAdapter.getData().get(4).getResult();
            image6 = imageAdapter.getData().get(5).getResult();
        }
        if (imageAdapter.getData().size() == 7) {
            image = imageAdapter.getData().get(0).getResult();
            image1 = imageAdapter.getData().get(0).getResult();
            image2 = imageAdapter.getData().get(1).getResult();
            image3 = imageAdapter.getData().get(2).getResult();
            image4 = imageAdapter.getData().get(3).getResult();
            image5 = imageAdapter.getData().get(4).getResult();
            image6 = imageAdapter.getData().get(5).getResult();
            image7 = imageAdapter.getData().get(6).getResult();
        }
        if (imageAdapter.getData().size() == 8) {
            image = imageAdapter.getData().get(0).getResult();
            image1 = imageAdapter.getData().get(0).getResult();
            image2 = imageAdapter.getData().get(1).getResult();
            image3 = imageAdapter.getData().get(2).getResult();
            image4 = imageAdapter.getData().get(3).getResult();
            image5 = imageAdapter.getData().get(4).getResult();
            image6 = imageAdapter.getData().get(5).getResult();
            image7 = imageAdapter.getData().get(6).getResult();
            image8 = imageAdapter.getData().get(7).getResult();
        }
        if (imageAdapter.getData().size() == 9) {
            image = imageAdapter.getData().get(0).getResult();
            image1 = imageAdapter.getData().get(0).getResult();
            image2 = imageAdapter.getData().get(1).getResult();
            image3 = imageAdapter.getData().get(2).getResult();
            image4 = imageAdapter.getData().get(3).getResult();
            image5 = imageAdapter.getData().get(4).getResult();
            image6 = imageAdapter.getData().get(5).getResult();
            image7 = imageAdapter.getData().get(6).getResult();
            image8 = imageAdapter.getData().get(7).getResult();
            image9 = imageAdapter.getData().get(8).getResult();

        }
        // Catches an upload result whose URL is empty even though the grid is not.
        if (TextUtils.isEmpty(image) || TextUtils.isEmpty(image1)) {
            ToastUtils.showShort("最少上传1张图片");
            return;
        }
        if (state == 0) {
            {
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.showShort("请输入商品标题");
                    ToastUtils.shake(etName);
                    return;
                }

                if (TextUtils.isEmpty(tvLabelId.getText().toString().trim())) {
                    ToastUtils.showShort("请添加分类");
                    ToastUtils.shake(tvLabelId);
                    return;
                }
                if (TextUtils.isEmpty(tvViewSize.getText().toString().trim())) {
                    ToastUtils.showShort("请添加颜色尺寸");
                    ToastUtils.shake(tvViewSize);
                    return;
                }
                // The stock check applies only when stock is counted (unlimited == 1). It then
                // needs both a stock summary and a total other than "0".
                if (unlimited == 1 && TextUtils.isEmpty(tvInventory.getText().toString()) || unlimited == 1 && much.equals("0")) {
                    ToastUtils.showShort("请添加商品库存");
                    ToastUtils.shake(tvInventory);
                    return;
                }
                // A zero price counts as missing, so "0" and "0.00" are both rejected, and so is a
                // text that is not a number, such as ".".
                if (TextUtils.isEmpty(etPrice.getText().toString().trim()) || !StringUtils.isAmount(etPrice.getText().toString()) || Double.parseDouble(etPrice.getText().toString()) == 0) {
                    ToastUtils.showShort("请输入批发价");
                    ToastUtils.shake(etPrice);
                    return;
                }
                if (TextUtils.isEmpty(etOldPrice.getText().toString().trim()) || !StringUtils.isAmount(etOldPrice.getText().toString()) || Double.parseDouble(etOldPrice.getText().toString()) == 0) {
                    ToastUtils.showShort("请输入零售价");
                    ToastUtils.shake(etOldPrice);
                    return;
                }
            }
        }

        showProgressDialog("发布中...");
        HttpParams params = new HttpParams();

        String url;
        // Edit mode sends the id of the goods passed in through the intent and uses the update
        // endpoint. Any other title creates a new listing.
        if (title.equals("编辑商品")) {
            params.put("goodsId", data.getId());
            url = "https://api.shop.example/api/fuzhuang/goods/updateGoods";
        } else {
            url = "https://api.shop.example/api/fuzhuang/goods/saveGoods";
        }
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("name", etName.getText().toString());
        // storehouseId, video, content, weight, attribute ids, tags, nums and nums1 are sent only
        // when they were set. The other parameters go out every time, even when they are null or
        // empty.
        if (storehouseId != -1) {
            params.put("storehouseId", storehouseId);
        }

        params.put("isClass", isClass);
        params.put("labelId1", labelId1);
        params.put("labelId2", labelId2);
        params.put("image", image);
        params.put("image1", image1);
        params.put("image2", image2);
        params.put("image3", image3);
        params.put("image4", image4);
        params.put("image5", image5);
        params.put("image6", image6);
        params.put("image7", image7);
        params.put("image8", image8);
        params.put("image9", image9);
        if (!TextUtils.isEmpty(video)) {
            params.put("video", video);
        }

        if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
            params.put("content", etContent.getText().toString());
        }
        params.put("price", etPrice.getText().toString());
        params.put("oldPrice", etOldPrice.getText().toString());
        if (!TextUtils.isEmpty(etWeight.getText().toString().trim())) {
            params.put("weight", etWeight.getText().toString());
        }
        params.put("unlimited", unlimited);//库存设置，0为不限
        params.put("stock", much);//如果库存不无线
        params.put("warn", Warn);//开启不足预警，0关闭 1开启
        params.put("reduce", reduce);//是否自动降价
        params.put("recommend", recommend);//是否推荐到首页
        params.put("state", state);//0为上架 1为下架 2为保存
        if (!TextUtils.isEmpty(attributeValueIds)) {
            params.put("attributeValueIds", attributeValueIds);
        }
        if (!TextUtils.isEmpty(TagIds)) {
            params.put("TagIds", TagIds);
        }
        params.put("attributeNames", attributeNames);
        params.put("specNames", specNames);
        if (!TextUtils.isEmpty(imageUrls)) {
            // Colors that have no image of their own use the main image. For example, "u1,null"
            // becomes "u1," followed by the main image URL.
            if (imageUrls.contains("null")) {
                params.put("images", imageUrls.replace("null", image));
            } else {
                params.put("images", imageUrls);

            }
        }
        params.put("stocks", stocks);
        // The first image's height, width and size describe the listing's main image.
        params.put("imageHeight", imageAdapter.getData().get(0).getHeight());
        params.put("imageWidth", imageAdapter.getData().get(0).getWidth());
        params.put("imageSize", imageAdapter.getData().get(0).getSize());
        if (!TextUtils.isEmpty(nums)) {
            params.put("nums", nums);
        }
        if (!TextUtils.isEmpty(nums1)) {
            params.put("nums1", nums1);
        }
        MyLogUtils.Log_e("自动降价" + reduce + "荐到首页" + recommend + "库存预警" + Warn);

        // On success, a REFRESH_LIST event lets other screens reload their lists, and then this
        // screen closes. On error, the progress dialog is closed and the message is passed to
        // ApiOnSuccessMsg.
        OkGo.<LjbResponse<Object>>post(url).tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        ToastUtils.showShort("操作成功");
                        dissMissProgressDialog();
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
    protected void onDestroy() {
        // Removing the pending posts stops a delayed uploadImg call from running after the screen
        // is gone.
        super.onDestroy();
        //清除未执行的回调
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Result code 1 marks a confirmed choice. Request 100 carries colors, 102 sizes and 101 stock,
     * and the color and size results rebuild the stock grid through setZKC.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1 && requestCode == 100) {
            // Builds the color names and the color image URLs as two parallel comma-joined
            // strings, and substring drops the trailing comma. For example, red with URL u1 and
            // blue with none give "red,blue" and "u1,null".
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer stringBuffer1 = new StringBuffer();
            colorList = (List<HomeTagListBean>) data.getSerializableExtra("listColor");
            for (int j = 0; j < colorList.size(); j++) {
                if (colorList.get(j).isChoose()) {
                    stringBuffer.append(colorList.get(j).getName() + ",");
                    if (TextUtils.isEmpty(colorList.get(j).getUrl())) {
                        stringBuffer1.append("null" + ",");
                    } else {
                        stringBuffer1.append(colorList.get(j).getUrl() + ",");
                    }
                }
            }
            tvViewSize.setText(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
            attributeNames = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
            imageUrls = stringBuffer1.toString().substring(0, stringBuffer1.toString().length() - 1);
            setZKC();
        } else if (resultCode == 1 && requestCode == 102) {
            // The size names arrive already joined by commas. Each one becomes a blank
            // ReferSizeBean, so earlier reference-size edits are dropped.
            specNames = data.getStringExtra("sizeName");
            sizeList = (List<HomeTagListBean>) data.getSerializableExtra("listSize");
            referSizeList.clear();
            tvSize.setText(specNames);
            for (int j = 0; j < specNames.split(",").length; j++) {
                ReferSizeBean b = new ReferSizeBean();
                b.setName(specNames.split(",")[j]);
                referSizeList.add(b);
            }
            setZKC();
        } else if (resultCode == 1 && requestCode == 101) {
            // Stores the stock JSON, the summary text, the edited grid and the total. The total
            // label is refreshed according to the current stock mode.
            stocks = data.getStringExtra("stocks");
            tvInventory.setText(data.getStringExtra("stocksName"));
            addStockList = (List<AddStockBean>) data.getSerializableExtra("list");
            much = data.getStringExtra("much");
            if (unlimited == 1) {
                tvTotalInventory.setText(much + "件");
            } else {
                tvTotalInventory.setText("不限");
            }
        }
    }

    /**
     * Rebuilds the stock grid from the chosen colors and the current specNames once both labels
     * are non-empty, setting every count to 0. For example, 2 chosen colors and sizes "S,M,L" give
     * 2 beans with 3 zero-count sizes each, and any counts entered earlier are lost.
     */
    private void setZKC() {
        //拿到颜色添加库存
        if (!TextUtils.isEmpty(tvViewSize.getText().toString()) && !TextUtils.isEmpty(tvSize.getText().toString())) {
            MyLogUtils.Log_e("colorList>>" + new Gson().toJson(colorList));
            MyLogUtils.Log_e("specNames>>" + specNames);
            addStockList.clear();
            for (int i = 0; i < colorList.size(); i++) {
                if (colorList.get(i).isChoose()) {
                    AddStockBean bean = new AddStockBean();
                    bean.setColorName(colorList.get(i).getName());
                    bean.setImgUrl(colorList.get(i).getUrl());
                    List<AddStockBean.SizeBean> sizeList = new ArrayList<>();
                    for (int j = 0; j < specNames.split(",").length; j++) {
                        AddStockBean.SizeBean sizeBean = new AddStockBean.SizeBean();
                        sizeBean.setName(specNames.split(",")[j]);
                        sizeBean.setNum(0);
                        sizeList.add(sizeBean);
                        bean.setSize(sizeList);
                    }
                    addStockList.add(bean);
                }
            }
        }
    }


    /**
     * No event codes are handled here, so RxBus events that reach this screen have no effect.
     */
    @Override
    public void initEvent(MessageEvent event) {
        switch (event.getEventCode()) {

        }
    }

    /**
     * Counts each denial of request 100 in the "time" preference. For example, a first denial
     * stores "1", and the next confirmation in chooseImg then opens the settings page instead of
     * the system prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Log.e("hjy", "用户拒绝了权限");
                int permissionTimes = 0;
                if (!TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                    permissionTimes = Integer.parseInt(SharePreUtil.getStringData("time"));
                }
                SharePreUtil.saveStringData("time", (++permissionTimes) + "");
            }
        }
    }
}
