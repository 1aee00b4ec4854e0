/*
 * Builds and submits a supplier's product listing, either new or edited depending on the title
 * extra. initView sets up the form and the image grid. onClick opens bottom dialogs and child
 * screens; results from the color (100), stock (101) and size (102) screens come back through
 * onActivityResult into fields. setZKC keeps those fields consistent by rebuilding the
 * color-by-size stock grid. Images pass through chooseImg, which checks storage permission and
 * then uploads picks one at a time in uploadImg, and a video passes through uploadVideo. doSubmit
 * validates the form in a fixed order, posts every field to the update or save endpoint chosen by
 * title, broadcasts a refresh and closes.
 */
package com.calvebex.yilai.activity.user;

import android.Manifest;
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
import com.calvebex.yilai.activity.boss.AddStockActivity;
import com.calvebex.yilai.activity.boss.ChooseColorActivity;
import com.calvebex.yilai.activity.boss.ChooseSizeActivity;
import com.calvebex.yilai.adapter.GoodsImageCloseAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.AddStockBean;
import com.calvebex.yilai.data.BGoodsDetailsBean;
import com.calvebex.yilai.data.HomeSPSXBean;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.data.HomeUserInfoBean;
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
import com.calvebex.yilai.utils.GlideEngine;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.StringUtils;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.utils.UriToFile;
import com.calvebex.yilai.utils.classFileSizeUtil;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

/**
 * Holds every form choice in fields rather than reading it back from the views, except for checks
 * on the TextViews' texts, which the validation and several gates use to tell whether colors,
 * sizes, category or stock have been set.
 */
public class SupplierAddGoodsActivity extends EventActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_keep)
    TextView tvKeep;
    @BindView(R.id.tv_labelId)
    TextView tvLabelId;
    @BindView(R.id.tv_storehouseId)
    TextView tvStorehouseId;
    @BindView(R.id.et_Name)
    EditText etName;
    @BindView(R.id.et_Price)
    EditText etPrice;
    @BindView(R.id.et_OldPrice)
    EditText etOldPrice;
    @BindView(R.id.et_Weight)
    EditText etWeight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_Size)
    TextView tvSize;
    @BindView(R.id.tv_ReferSize)
    TextView tvReferSize;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.iv_Warn)
    ImageView ivWarn;
    @BindView(R.id.tv_Inventory)
    TextView tvInventory;
    @BindView(R.id.iv_unlimited)
    ImageView ivUnlimited;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_Tag)
    TextView tvTag;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_Attr)
    TextView tvAttr;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.textTotalInventory)
    TextView tvTotalInventory;
    @BindView(R.id.tv_ViewSize)
    TextView tvViewSize;
    /**
     * Compared with "编辑商品" in doSubmit: that value selects the update endpoint and needs data for
     * goodsId; any other title creates a new product.
     */
    private String title;
    /**
     * list1 and list2 hold the category dialog's own list state. They are handed back to
     * BottomFLDialog so it reopens showing the last choice, the same way ckList, bqList and
     * spsxList serve their dialogs.
     */
    private List<HomeTagListBean> list1 = new ArrayList<>();
    private List<HomeTagListBean> list2 = new ArrayList<>();
    private List<HomeTagListBean> ckList = new ArrayList<>();
    private List<HomeTagListBean> bqList = new ArrayList<>();
    private List<HomeTagListBean> colorList = new ArrayList<>();
    private List<HomeTagListBean> sizeList = new ArrayList<>();
    private List<HomeSPSXBean> spsxList = new ArrayList<>();
    /**
     * -1 means no category chosen. labelId2 must be set before the size and attribute screens can
     * open, and it is sent as the labelId those screens query.
     */
    private int labelId1 = -1;
    private int labelId2 = -1;
    /**
     * -1 means no warehouse chosen, and doSubmit then leaves the storehouseId parameter out
     * entirely.
     */
    private int storehouseId = -1;
    /**
     * reduce and Warn start off (0); recommend and unlimited start at 1. Each switch shows 1 as
     * btn_sel_1 and 0 as btn_nor.
     */
    private int reduce = 0;
    private int recommend = 1;
    private int Warn = 0;
    private int unlimited = 1;
    /**
     * Stays 0 until a submit button sets it to 2 just before doSubmit, so every request carries
     * state 2.
     */
    private int state = 0;
    /**
     * Goods type code sent as isClass: "1" for 新品, "2" for 特价, "3" for 清仓. 清仓 also forces stock
     * counting on.
     */
    private String isClass = "1";
    /**
     * Total stock as a string, taken from AddStockActivity's "much" extra. "0" blocks submission
     * while stock counting is on, and it is reset to "0" whenever the color or size grid changes.
     */
    private String much = "0";
    /**
     * One entry per chosen color, each holding one size row per size name. It is passed to
     * AddStockActivity and replaced by that screen's returned list.
     */
    private List<AddStockBean> addStockList = new ArrayList<>();
    /**
     * One entry per size name, rebuilt whenever sizes are chosen. It feeds the reference-size
     * dialog.
     */
    private List<ReferSizeBean> referSizeList = new ArrayList<>();
    /**
     * Cursor into the path list of the current image upload batch. uploadImg reads it to pick the
     * file and advances it after each response.
     */
    private int index = 0;
    /**
     * Cap on grid images. The add button passes the remaining room (maxImgNum minus the current
     * count) to the picker as its limit.
     */
    private int maxImgNum = 9;
    /**
     * Upload results of the current batch only. Cleared before each batch, then appended after the
     * snapshot of older grid images when the batch finishes.
     */
    private List<UploadFileBean> imgList = new ArrayList<>();
    /**
     * Schedules the next image upload on the main thread. Its pending callbacks are dropped in
     * onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private List<Integer> etNum = new ArrayList<>();
    /**
     * Copy of the grid's images taken before picking. The finished batch is appended to it, so the
     * older images keep their place at the front.
     */
    private List<UploadFileBean> mAdapterImg = new ArrayList<>();
    private GoodsImageCloseAdapter imageAdapter;

    HomeUserInfoBean userInfoBean;

    /**
     * image1 to image9 mirror the grid order at submit time, with "" for unused slots; image is
     * always image1, the main picture.
     */
    private String image, image1, image2, image3, image4, image5, image6, image7, image8, image9;
    private String attributeValueIds;
    private String attributeNames;//颜色名称
    private String specNames;//尺寸名称
    /**
     * Comma-separated color image URLs in chosen-color order, with the literal "null" for a color
     * that has no image; doSubmit swaps those for the main image.
     */
    private String imageUrls;//颜色图集
    /**
     * Server path of the uploaded video. Set to null when the user removes the video, which leaves
     * it out of the submit.
     */
    private String video;
    /**
     * Per-spec stock string returned by AddStockActivity. Cleared with much whenever the grid is
     * rebuilt or the category changes.
     */
    private String stocks;
    /**
     * nums and nums1 come from the reference-size dialog and are sent only when non-empty.
     */
    private String nums;
    private String nums1;
    private String TagIds;
    private String imageSize;
    private String imageHeight;
    private String imageWidth;
    /**
     * Product being edited. Only its id is read, for the update request.
     */
    private BGoodsDetailsBean data;
    private int updataNum = 0;

    @Override
    protected int getLayoutId() {

        MyLogUtils.Log_e("供应商发布商品页面");
        return R.layout.activity_supplier_add_goods;
    }


    @Override
    protected void initView() {

        // The bottom publish button is hidden; tv_keep, relabelled 提交, is the visible submit.
        tvAdd.setVisibility(View.GONE);
        tvKeep.setText("提交");
        title = getIntent().getStringExtra("title");
        data = (BGoodsDetailsBean) getIntent().getSerializableExtra("data");
        txtDefaultTitle.setText(title);
        // Reads the cached user profile JSON. When the business's sale flag is 1, the price field
        // is labelled and later sent as cost; in every other case, including a missing business,
        // it is the wholesale price sent as price.
        userInfoBean = new Gson().fromJson(SharePreUtil.getStringData("UserInfo2"), HomeUserInfoBean.class);
        if (userInfoBean.getAccountUserBusiness() != null) {
            if (userInfoBean.getAccountUserBusiness().getSale() == 1) {
                tvSale.setText("成本价");
            } else {
                tvSale.setText("批发价");
            }
        } else {
            tvSale.setText("批发价");
        }

        imageAdapter = new GoodsImageCloseAdapter();
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(imageAdapter);
        // Handles the two child views of a grid cell: the close icon removes that image, and the
        // image opens a full-screen viewer at that position.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_close) {
                    // Removing an image frees a slot, so the next add allows one more pick.
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.img) {
                    List<String> urls = new ArrayList<>();
                    for (int i = 0; i < imageAdapter.getData().size(); i++) {
                        // Each stored result is a server path; the image host is prefixed to build
                        // the viewer URLs, in grid order so curIndex points at the tapped image.
                        urls.add("https://img.shop.example" + imageAdapter.getData().get(i).getResult());
                    }
                    Bundle bundle = new Bundle();
                    ArrayList<String> mimg = new ArrayList<>(urls);
                    bundle.putStringArrayList("imgList", mimg);
                    bundle.putInt("curIndex", position);
                    Intent intent = new Intent();
                    intent.setClass(BaseActivity.mContext, PhotoPlayActivity.class);
                    intent.putExtras(bundle);
                    BaseActivity.mContext.startActivity(intent);
                }
            }
        });
        // Stock counting starts on (unlimited is 1), so the total reads "0件" until stock is
        // entered.
        tvTotalInventory.setText(much + "件");

    }

    /**
     * Dispatches every bound click. Cases that need prior input (category, colors or sizes) show a
     * toast, shake the missing field and return without opening anything.
     */
    @OnClick({R.id.img_default_return, R.id.iv_reduce, R.id.iv_Warn, R.id.tv_keep, R.id.iv_unlimited, R.id.iv_recommend, R.id.iv_add, R.id.tv_add,
            R.id.ll_Warehouse, R.id.ll_Classify, R.id.ll_Inventory, R.id.ll_ColorSize, R.id.ll_Size, R.id.ll_Attr, R.id.ll_ReferSize,
            R.id.iv_close, R.id.ll_class, R.id.ll_TagIds, R.id.iv_add_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_reduce:
                // reduce, Warn and recommend are plain 0/1 toggles. Each sets its icon and flag
                // together, and the flag is sent unchanged in doSubmit.
                if (reduce == 1) {
                    ivReduce.setImageResource(R.mipmap.btn_nor);
                    reduce = 0;
                } else {
                    ivReduce.setImageResource(R.mipmap.btn_sel_1);
                    reduce = 1;
                }
                break;
            //低库存预警开关
            case R.id.iv_Warn:
                if (Warn == 1) {
                    ivWarn.setImageResource(R.mipmap.btn_nor);
                    Warn = 0;
                } else {
                    ivWarn.setImageResource(R.mipmap.btn_sel_1);
                    Warn = 1;
                }
                break;
            //提交
            case R.id.tv_keep:
                // Both submit buttons set state to 2 before doSubmit reads it.
                state = 2;
                doSubmit();
                break;
            //不限库存开关
            case R.id.iv_unlimited:
                // For 清仓 goods the switch cannot be turned off: it is forced back to 1, the
                // counted total is shown again and the stock row shakes.
                if (tvClass.getText().toString().equals("清仓")) {
                    ivUnlimited.setImageResource(R.mipmap.btn_sel_1);
                    unlimited = 1;
                    tvTotalInventory.setText(much + "件");
                    ToastUtils.showShort("清仓商品必须设置库存");
                    ToastUtils.shake(tvInventory);
                } else {
                    MyLogUtils.Log_e(unlimited + "");
                    // unlimited 1 means stock is counted and shown as "much件"; 0 shows 不限 and
                    // lifts the stock requirement in doSubmit.
                    if (unlimited == 1) {
                        ivUnlimited.setImageResource(R.mipmap.btn_nor);
                        unlimited = 0;
                        tvTotalInventory.setText("不限");
                    } else {
                        ivUnlimited.setImageResource(R.mipmap.btn_sel_1);
                        unlimited = 1;
                        tvTotalInventory.setText(much + "件");
                    }
                }
                break;
            //推荐开关
            case R.id.iv_recommend:
                if (recommend == 1) {
                    ivRecommend.setImageResource(R.mipmap.btn_nor);
                    recommend = 0;
                } else {
                    ivRecommend.setImageResource(R.mipmap.btn_sel_1);
                    recommend = 1;
                }
                break;
            //标签
            case R.id.ll_TagIds:
                // The tag dialog gets the previous bqList and TagIds so earlier picks show as
                // selected; its callback replaces all three values.
                new BottomBQDialog(this, R.style.bottomDialog, new BottomBQDialog.Callback() {
                    @Override
                    public void onSelected(String tagsName, String tagsId, List<HomeTagListBean> myTagIds) {
                        tvTag.setText(tagsName);
                        TagIds = tagsId;
                        bqList = myTagIds;
                    }
                }, bqList, TagIds).show();
                break;
            //仓库
            case R.id.ll_Warehouse:
                // Same pattern for the warehouse: the previous list and id go in, and the callback
                // stores the new name, id and list.
                new BottomCKDialog(this, R.style.bottomDialog, new BottomCKDialog.Callback() {
                    @Override
                    public void onSelected(String name, int id, List<HomeTagListBean> list) {
                        tvStorehouseId.setText(name);
                        storehouseId = id;
                        ckList = list;
                    }
                }, ckList, storehouseId, null).show();
                break;
            //添加视频
            case R.id.iv_add_video:
                chooseVideo();
                break;
            //删除视频
            case R.id.iv_close:
                // Confirming only clears the stored video path and hides the preview; nothing is
                // sent to the server.
                BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "是否移除当前视频?");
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
            //添加图片
            case R.id.iv_add:
                // With 9 images already in the grid no picker opens. Otherwise the current images
                // are copied so the upload can append new ones after them.
                if (maxImgNum - imageAdapter.getData().size() == 0) {
                    ToastUtils.showShort("最多上传" + 9 + "张");
                    return;
                } else {
                    List<UploadFileBean> yt = new ArrayList<>();
                    for (int i = 0; i < imageAdapter.getData().size(); i++) {
                        yt.add(imageAdapter.getData().get(i));
                    }
                    chooseImg(maxImgNum - imageAdapter.getData().size(), yt);
                }
                break;
            case R.id.img_default_return:
                finish();
                break;
            //发布
            case R.id.tv_add:
                // Same path as tv_keep, though initView hides this button.
                state = 2;
                doSubmit();
                break;
            //商品类型
            case R.id.ll_class:
                List<String> strings1 = new ArrayList<>();
                strings1.add("新品");
                strings1.add("特价");
                strings1.add("清仓");
                new BottomListDialog(this, R.style.bottomDialog, new BottomListDialog.Callback() {
                    @Override
                    public void onTimeSelected(String className) {
                        tvClass.setText(className);
                        // Maps the label to isClass. Any label other than 新品 and 特价 falls to "3".
                        if (className.equals("新品")) {
                            isClass = "1";
                        } else if (className.equals("特价")) {
                            isClass = "2";
                        } else {
                            isClass = "3";
                        }
                        // Choosing 清仓 turns stock counting back on, because clearance goods need a
                        // stock count.
                        if (tvClass.getText().toString().equals("清仓")) {
                            ivUnlimited.setImageResource(R.mipmap.btn_sel_1);
                            unlimited = 1;
                            tvTotalInventory.setText(much + "件");
                        }


                    }
                }, strings1).show();
                break;
            //商品分类
            case R.id.ll_Classify:

                new BottomFLDialog(this, R.style.bottomDialog, new BottomFLDialog.Callback() {
                    @Override
                    public void onSelected(String names, int id1, int id2, List<HomeTagListBean> list1, List<HomeTagListBean> list2) {

                        // Asks for confirmation only when a category is already shown and either
                        // level differs. The first pick, or re-picking the same ids, applies
                        // straight away in the else branch.
                        if (!TextUtils.isEmpty(tvLabelId.getText().toString()) && labelId1 != id1 || !TextUtils.isEmpty(tvLabelId.getText().toString()) && labelId2 != id2) {
                            BaseTitleDialog dialog = new BaseTitleDialog(SupplierAddGoodsActivity.this, R.style.SubmitDialog, "检测到新的分类,需要重新设置尺寸,库存,参考尺码等属性?");
                            dialog.show();
                            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                                @Override
                                public void onSuccess() {
                                    //规格名称
                                    tvSize.setText(null);
                                    // A new category invalidates the sizes and everything built on
                                    // them: sizes, stock grid, total, per-spec stocks and
                                    // reference sizes are cleared and counting is switched back
                                    // on. Colors are kept. Declining leaves the old category in
                                    // place.
                                    sizeList.clear();
                                    addStockList.clear();
                                    much = "0";
                                    stocks = null;
                                    ivUnlimited.setImageResource(R.mipmap.btn_sel_1);
                                    unlimited = 1;
                                    tvTotalInventory.setText(much + "件");
                                    tvInventory.setText(null);
                                    tvReferSize.setText(null);
                                    referSizeList.clear();
                                    tvLabelId.setText(names);
                                    labelId1 = id1;
                                    labelId2 = id2;
                                    SupplierAddGoodsActivity.this.list1 = list1;
                                    SupplierAddGoodsActivity.this.list2 = list2;
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        } else {

                            tvLabelId.setText(names);
                            labelId1 = id1;
                            labelId2 = id2;
                            SupplierAddGoodsActivity.this.list1 = list1;
                            SupplierAddGoodsActivity.this.list2 = list2;
                        }
                    }

                }, list1, list2, labelId1, labelId2, null).show();

                break;

            //规格颜色编码
            case R.id.ll_ColorSize:
                // Opens the color screen with the current colors and the page title. Only
                // resultCode 1 on request 100 is read back.
                Bundle m = new Bundle();
                m.putSerializable("listColor", (Serializable) colorList);
                m.putString("_type", txtDefaultTitle.getText().toString());
                Intent intent = new Intent();
                intent.putExtras(m);
                intent.setClass(this, ChooseColorActivity.class);
                startActivityForResult(intent, 100);
                break;
            //库存设置
            case R.id.ll_Inventory:
                // Stock can be entered only after both colors and sizes exist, because
                // AddStockActivity edits the grid setZKC built from them.
                if (TextUtils.isEmpty(tvViewSize.getText().toString())) {
                    ToastUtils.showShort("请先添加颜色");
                    ToastUtils.shake(tvViewSize);
                    return;
                } else if (TextUtils.isEmpty(tvSize.getText().toString())) {
                    ToastUtils.showShort("请先添加尺寸");
                    ToastUtils.shake(tvSize);
                    return;
                }
                Bundle m1 = new Bundle();
                m1.putSerializable("_colorSize", (Serializable) addStockList);
                Intent intent1 = new Intent();
                intent1.putExtras(m1);
                intent1.setClass(this, AddStockActivity.class);
                startActivityForResult(intent1, 101);
                break;
            //规格尺寸编码
            case R.id.ll_Size:
                // Sizes depend on the second-level category, whose id is passed as _labelId. The
                // result comes back on request 102.
                if (labelId2 == -1) {
                    ToastUtils.showShort("请先添加分类");
                    ToastUtils.shake(tvLabelId);
                    return;
                }
                Bundle m3 = new Bundle();
                m3.putString("_labelId", labelId2 + "");
                m3.putSerializable("sizeColor", (Serializable) sizeList);
                m3.putString("_type", txtDefaultTitle.getText().toString());
                Intent intent2 = new Intent();
                intent2.putExtras(m3);
                intent2.setClass(this, ChooseSizeActivity.class);
                startActivityForResult(intent2, 102);
                break;
            //商品属性
            case R.id.ll_Attr:

                if (labelId2 == -1) {
                    ToastUtils.showShort("请先添加分类");
                    ToastUtils.shake(tvLabelId);
                    return;
                }

                // Fetches the attribute groups for labelId2 each time the row is tapped, tagged
                // with this activity.
                OkGo.<LjbResponse<List<HomeSPSXBean>>>post("https://api.shop.example/api/fuzhuang/goods/getGoodsAttribute")//
                        .tag(this)//
                        .params("labelId", labelId2)
                        .execute(new JsonCallback<LjbResponse<List<HomeSPSXBean>>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<List<HomeSPSXBean>>> response) {

                                if (isFinishing()) {
                                    return;
                                }
                                MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));

                                // Only groups with at least one value are offered. If none remain,
                                // a toast says the category has no attributes.
                                List<HomeSPSXBean> l1 = new ArrayList<>();

                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    if (response.body().getData().get(i).getList().size() > 0) {
                                        l1.add(response.body().getData().get(i));
                                    }
                                }
                                if (l1.size() > 0) {
                                    new BottomSPSXDialog(SupplierAddGoodsActivity.this, R.style.bottomDialog, new BottomSPSXDialog.Callback() {
                                        @Override
                                        public void onSelected(String names, String ids, List<HomeSPSXBean> list) {

                                            // An empty selection clears the shown names and sends
                                            // no attributeValueIds, but spsxList keeps the
                                            // dialog's previous state.
                                            if (TextUtils.isEmpty(names)) {
                                                tvAttr.setText(null);
                                                attributeValueIds = "";
                                            } else {
                                                tvAttr.setText(names);
                                            attributeValueIds = ids;
                                            spsxList = list;
                                            MyLogUtils.Log_e("商品属性：" + attributeValueIds);
                                        }
                                        }
                                    }, l1, spsxList).show();
                                } else {
                                    ToastUtils.showShort("该分类没有属性值");
                                    ToastUtils.shake(tvLabelId);
                                }
                            }

                            @Override
                            public void onError(Response<LjbResponse<List<HomeSPSXBean>>> response) {
                                super.onError(response);
                                // The exception message from the failed request is passed to the
                                // shared API error handler.
                                ApiOnSuccessMsg.onError(response.getException().getMessage());
                            }
                        });
                break;

            //参考尺码
            case R.id.ll_ReferSize:
                // Reference sizes are listed per size name, so sizes must be chosen first.
                if (TextUtils.isEmpty(tvSize.getText().toString())) {
                    ToastUtils.showShort("请先添加尺寸");
                    ToastUtils.shake(tvSize);
                    return;
                }

                new BottomCKCCDialog(this, R.style.bottomDialog, new BottomCKCCDialog.Callback() {
                    @Override
                    public void onSelected(String num, String num1, String name, List<ReferSizeBean> list) {
                        nums = num;
                        nums1 = num1;
                        tvReferSize.setText(name);
                        referSizeList = list;
                    }
                }, referSizeList).show();
                break;

        }
    }

    private void chooseVideo() {
        // Starts the system picker for any video type; the result arrives in onActivityResult
        // under PICK_VIDEO_REQUEST.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*");
        startActivityForResult(intent, PICK_VIDEO_REQUEST);
    }

    private void chooseImg(int num, List<UploadFileBean> l) {

        // Without storage permission a rationale dialog appears instead of the gallery, and the
        // user must tap add again after granting.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "权限使用说明", "为方便您更新头像、保存商品图片/视频等功能，请允许云裳访问您的媒体权限。");
            dialog.show();
            dialog.setRightText("前往设置");
            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    MyLogUtils.Log_e(SharePreUtil.getStringData("time"));
                    // The "time" preference counts denials. Empty or 0 asks the system again;
                    // after a denial the app settings page opens instead. For example, one denial
                    // stores "1", so the next tap goes to settings.
                    if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                        ActivityCompat.requestPermissions(SupplierAddGoodsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else {
                        if (Integer.parseInt(SharePreUtil.getStringData("time")) > 0) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(SupplierAddGoodsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                    }
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            // Snapshots the current images for uploadImg to place ahead of the new ones.
            mAdapterImg.clear();
            mAdapterImg = l;
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(num)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {

                            // An empty result, or onCancel, leaves the grid unchanged.
                            if (result.size() > 0) {
                                MyLogUtils.Log_e("图片选择>" + result.size());
                                List<String> imgPaths = new ArrayList<>();
                                for (int i = 0; i < result.size(); i++) {
                                    imgPaths.add(result.get(i).getRealPath());
                                }
                                if (imgPaths.size() > 0) {
                                    showProgressDialog("图片批量上传中...");//开始上传
                                    List<String> newImgPaths = new ArrayList<>();
                                    String path = null;
                                    for (int i = 0; i < imgPaths.size(); i++) {
                                        if (!TextUtils.isEmpty(imgPaths.get(i))) {
                                            path = imgPaths.get(i);
                                        }
                                        // Files above 10 * 1024 in the utility's mode-2 unit are
                                        // skipped with a 10M toast; the rest go to the upload
                                        // list.
                                        if (classFileSizeUtil.getFileOrFilesSize(path, 2) > 10 * 1024) {
                                            ToastUtils.showShort("上传文件不能大于10M");
                                            dissMissProgressDialog();
                                        } else {
                                            newImgPaths.add(path);
                                        }
                                    }
                                    // Resets the cursor and batch results before the first upload.
                                    // If every file was skipped, no request is made.
                                    index = 0;
                                    imgList.clear();
                                    MyLogUtils.Log_e("上传图片长度>" + newImgPaths.size());
                                    if (newImgPaths.size() == 0) {
                                        return;
                                    }
                                    uploadImg(newImgPaths, mAdapterImg);
                                }
                            }
                        }

                        @Override
                        public void onCancel() {
                            // 取消
                        }
                    });
        }

    }

    /**
     * Uploads imgPaths[index] as a multipart file, then calls itself after 300 ms for the next
     * path, so uploads run one at a time in pick order. For example, with 2 images in the grid and
     * 3 picked, three uploads run with index 0, 1, 2, and the grid is then set to those 2 plus the
     * 3 results.
     */
    private void uploadImg(List<String> imgPaths, List<UploadFileBean> l) {
        MyLogUtils.Log_e("上传第" + index + "次");
        String url = "https://api.shop.example/api/file/fileUploadMap";
        HttpParams params = new HttpParams();
        params.put("file", new File(imgPaths.get(index)));
        OkGo.<LjbResponse<UploadFileBean>>post(url)
                .isMultipart(true)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UploadFileBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<UploadFileBean>> response) {

                        if (isFinishing()) {
                            return;
                        }
                        // index is advanced before the comparison, so after the third of three
                        // uploads it equals 3 and marks the last one.
                        index = index + 1;

                        boolean isLastImg = index == imgPaths.size();
                        if (isLastImg) {
                            imgList.add(response.body().getData());
                            dissMissProgressDialog();
                        } else {
                            imgList.add(response.body().getData());
                            // 上传下一张
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    uploadImg(imgPaths, l);
                                }
                            }, 300);
                        }

                        // Only after the last upload is the grid replaced, with the snapshot first
                        // and the new results in upload order.
                        if (isLastImg) {
                            List<UploadFileBean> upLoadImg = new ArrayList<>();
                            for (int i = 0; i < l.size(); i++) {
                                upLoadImg.add(l.get(i));
                            }
                            for (int i = 0; i < imgList.size(); i++) {
                                upLoadImg.add(imgList.get(i));
                            }
                            imageAdapter.setNewData(upLoadImg);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<UploadFileBean>> response) {
                        super.onError(response);
                        // A failed upload advances index and dismisses the progress dialog without
                        // scheduling the next file; results from this batch are not added to the
                        // grid.
                        index = index + 1;
                        ToastUtils.showShort("文件上传失败：" + response.getException().getMessage());
                        dissMissProgressDialog();
                    }
                });
    }

    /**
     * Posts the whole video file as one multipart part. On success it shows the preview and keeps
     * the returned path for doSubmit.
     */
    private void uploadVideo(File file) {

        String url = "https://api.shop.example/api/file/fileUpload";
        HttpParams params = new HttpParams();
        params.put("file", file);
        OkGo.<LjbResponse<UploadFileBean>>post(url)//
                .isMultipart(true)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UploadFileBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<UploadFileBean>> response) {

                        if (isFinishing()) {
                            return;
                        }
                        dissMissProgressDialog();
                        rlVideo.setVisibility(View.VISIBLE);
                        Glide.with(SupplierAddGoodsActivity.this)
                                .setDefaultRequestOptions(new RequestOptions().frame(0).centerCrop()).load(file)
                                .into(ivVideo);
                        // The server's video path is what gets submitted, while the preview is
                        // loaded from the local file's first frame.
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

    /**
     * Reads a frame of a local video chosen by MediaMetadataRetriever. A path it cannot open
     * prints the IllegalArgumentException and gives null.
     */
    public static Bitmap getLocalVideoBitmap(String videoPath) {
        // 创建一个MediaMetadataRetriever对象
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            //MediaMetadataRetriever 是android中定义好的一个类，提供了统一
            //的接口，用于从输入的媒体文件中取得帧和元数据；
            mmr.setDataSource(videoPath);
            // 取得视频某帧的图像
            bitmap = mmr.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // 释放资源
            try {
                mmr.release();
            } catch (IOException e) {
                // The retriever is released in finally even when reading fails; a failure while
                // releasing is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }

        return bitmap;
    }

    /**
     * Validates in a fixed order (images, title, category, colors, sizes, stock, price). The first
     * failure shows a toast and returns before any request. It then sends every field in one POST
     * and, on success, broadcasts REFRESH_MAIN_2 and finishes.
     */
    private void doSubmit() {

        if (imageAdapter.getData().size() == 0) {
            ToastUtils.showShort("请上传商品图片");
            return;
        } else {
            // Copies the grid into image1 to imageN and blanks the rest, so slots left over from
            // an earlier submit or a larger grid are never sent again. Picks are capped at the
            // remaining room, so the grid stays at 9 or fewer.
            if (imageAdapter.getData().size() == 1) {
                image1 = imageAdapter.getData().get(0).getResult();
                image = image1;
                image2 = "";
                image3 = "";
                image4 = "";
                image5 = "";
                image6 = "";
                image7 = "";
                image8 = "";
                image9 = "";
            }
            if (imageAdapter.getData().size() == 2) {
                image1 = imageAdapter.getData().get(0).getResult();
                image2 = imageAdapter.getData().get(1).getResult();
                image = image1;
                image3 = "";
                image4 = "";
                image5 = "";
                image6 = "";
                image7 = "";
                image8 = "";
                image9 = "";
            }
            if (imageAdapter.getData().size() == 3) {
                image1 = imageAdapter.getData().get(0).getResult();
                image2 = imageAdapter.getData().get(1).getResult();
                image3 = imageAdapter.getData().get(2).getResult();
                image = image1;
                image4 = "";
                image5 = "";
                image6 = "";
                image7 = "";
                image8 = "";
                image9 = "";
            }
            if (imageAdapter.getData().size() == 4) {
                image1 = imageAdapter.getData().get(0).getResult();
                image2 = imageAdapter.getData().get(1).getResult();
                image3 = imageAdapter.getData().get(2).getResult();
                image4 = imageAdapter.getData().get(3).getResult();
                image = image1;
                image5 = "";
                image6 = "";
                image7 = "";
                image8 = "";
                image9 = "";
            }
            if (imageAdapter.getData().size() == 5) {
                image1 = imageAdapter.getData().get(0).getResult();
                image2 = imageAdapter.getData().get(1).getResult();
                image3 = imageAdapter.getData().get(2).getResult();
                image4 = imageAdapter.getData().get(3).getResult();
                image5 = imageAdapter.getData().get(4).getResult();
                image = image1;
                image6 = "";
                image7 = "";
                image8 = "";
                image9 = "";
            }
            if (imageAdapter.getData().size() == 6) {
                image1 = imageAdapter.getData().get(0).getResult();
                image2 = imageAdapter.getData().get(1).getResult();
                image3 = imageAdapter.getData().get(2).getResult();
                image4 = imageAdapter.getData().get(3).getResult();
                image5 = imageAdapter.getData().get(4).getResult();
                image6 = imageAdapter.getData().get(5).getResult();
                image = image1;
                image7 = "";
                image8 = "";
                image9 = "";
            }
            if (imageAdapter.getData().size() == 7) {
                image1 = imageAdapter.getData().get(0).getResult();
                image2 = imageAdapter.getData().get(1).getResult();
                image3 = imageAdapter.getData().get(2).getResult();
                image4 = imageAdapter.getData().get(3).getResult();
                image5 = imageAdapter.getData().get(4).getResult();
                image6 = imageAdapter.getData().get(5).getResult();
                image7 = imageAdapter.getData().get(6).getResult();
                image = image1;
                image8 = "";
                image9 = "";
            }
            if (imageAdapter.getData().size() == 8) {
                image1 = imageAdapter.getData().get(0).getResult();
                image2 = imageAdapter.getData().get(1).getResult();
                image3 = imageAdapter.getData().get(2).getResult();
                image4 = imageAdapter.getData().get(3).getResult();
                image5 = imageAdapter.getData().get(4).getResult();
                image6 = imageAdapter.getData().get(5).getResult();
                image7 = imageAdapter.getData().get(6).getResult();
                image8 = imageAdapter.getData().get(7).getResult();
                image = image1;
                image9 = "";
            }
            if (imageAdapter.getData().size() == 9) {
                image1 = imageAdapter.getData().get(0).getResult();
                image2 = imageAdapter.getData().get(1).getResult();
                image3 = imageAdapter.getData().get(2).getResult();
                image4 = imageAdapter.getData().get(3).getResult();
                image5 = imageAdapter.getData().get(4).getResult();
                image6 = imageAdapter.getData().get(5).getResult();
                image7 = imageAdapter.getData().get(6).getResult();
                image8 = imageAdapter.getData().get(7).getResult();
                image9 = imageAdapter.getData().get(8).getResult();
                image = image1;
            }
        }
        // Also rejects a first image whose stored result is empty, even when the grid has cells.
        if (TextUtils.isEmpty(image) || TextUtils.isEmpty(image1)) {
            ToastUtils.showShort("最少上传1张图片");
            return;
        }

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
            ToastUtils.showShort("请添加颜色");
            ToastUtils.shake(tvViewSize);
            return;
        }

        if (TextUtils.isEmpty(tvSize.getText().toString())) {
            ToastUtils.showShort("请添加尺寸");
            ToastUtils.shake(tvSize);
            return;
        }

        // With counting on (1), both the stock summary text and a total other than "0" are
        // required. With counting off, stock is optional.
        if ((unlimited == 1 && TextUtils.isEmpty(tvInventory.getText().toString())) || (unlimited == 1 && much.equals("0"))) {
            ToastUtils.showShort("请添加商品库存");
            ToastUtils.shake(tvInventory);
            return;
        }


        // The price must be non-blank, pass StringUtils.isAmount and parse to a nonzero number.
        // The toast names the field by its current label.
        if (TextUtils.isEmpty(etPrice.getText().toString().trim()) || !StringUtils.isAmount(etPrice.getText().toString()) || Double.parseDouble(etPrice.getText().toString()) == 0) {
            ToastUtils.showShort("请输入" + tvSale.getText().toString().trim());
            ToastUtils.shake(etPrice);
            return;
        }
        showProgressDialog("发布中...");
        String url;
        HttpParams params = new HttpParams();
        // Editing posts goodsId from data to the update endpoint; otherwise the save endpoint is
        // used and no id is sent.
        if (title.equals("编辑商品")) {
            url = "https://api.shop.example/api/fuzhuang/goods/updateGoods";
            params.put("goodsId", data.getId());
        } else {
            url = "https://api.shop.example/api/fuzhuang/goods/saveGoods";
        }
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("name", etName.getText().toString());
        params.put("accountUserBusinessId", SharePreUtil.getStringData("accountUserBusinessId"));//商户的id accountUserBusinessId
        // The warehouse is optional and left out when none was picked.
        if (storehouseId != -1) {
            params.put("storehouseId", storehouseId);
        }
        params.put("isClass", isClass);//商品类型：1-新商品 2-特价 3-清仓
        params.put("labelId1", labelId1);
        params.put("labelId2", labelId2);
        params.put("image", image);//默认用主图1
        params.put("image1", image1);
        params.put("image2", image2);
        params.put("image3", image3);
        params.put("image4", image4);
        params.put("image5", image5);
        params.put("image6", image6);
        params.put("image7", image7);
        params.put("image8", image8);
        params.put("image9", image9);
        if (!TextUtils.isEmpty(video)) {//视频地址
            params.put("video", video);
        }
        // Same test as the label in initView, so the value goes out under the name the user saw:
        // cost or price.
        if (userInfoBean.getAccountUserBusiness() != null && userInfoBean.getAccountUserBusiness().getSale() == 1) {
            params.put("cost", etPrice.getText().toString());//成本价
        } else {
            params.put("price", etPrice.getText().toString());//售价
        }
        params.put("unlimited", unlimited);
        // Total stock goes out even when counting is off, together with the unlimited flag.
        params.put("stock", much);
        params.put("warn", Warn);
        params.put("reduce", reduce);
        params.put("recommend", recommend);
        params.put("state", state);
        if (!TextUtils.isEmpty(attributeValueIds)) {
            params.put("attributeValueIds", attributeValueIds);//商品属性
        }
        if (!TextUtils.isEmpty(TagIds)) {
            params.put("TagIds", TagIds);
        }
        params.put("attributeNames", attributeNames);//颜色名称
        params.put("specNames", specNames);//尺寸名称
        // Colors without an image keep the placeholder "null", which is replaced by the main
        // image. For example, "a.jpg,null" with main image m.jpg is sent as "a.jpg,m.jpg". With no
        // color images string, images is left out.
        if (!TextUtils.isEmpty(imageUrls)) {
            if (imageUrls.contains("null")) {
                params.put("images", imageUrls.replace("null", image));//颜色图集
            } else {
                params.put("images", imageUrls);//颜色图集
            }
        }
        params.put("stocks", stocks);//规格库存
        // Dimensions and size come from the first grid image, the same one sent as image.
        params.put("imageHeight", imageAdapter.getData().get(0).getHeight());
        params.put("imageWidth", imageAdapter.getData().get(0).getWidth());
        params.put("imageSize", imageAdapter.getData().get(0).getSize());
        if (!TextUtils.isEmpty(nums)) {
            params.put("nums", nums);
        }
        if (!TextUtils.isEmpty(nums1)) {
            params.put("nums1", nums1);
        }
        OkGo.<LjbResponse<Object>>post(url)//
                .tag(this)//
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {

                        if (isFinishing()) {
                            return;
                        }
                        ToastUtils.showShort("操作成功");
                        dissMissProgressDialog();
                        // Tells listeners, through RxBus, to refresh before this screen closes.
                        RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_MAIN_2));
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

    /**
     * Request code for the system video picker, distinct from 100, 101, 102 and 10001 used in
     * onActivityResult.
     */
    private static final int PICK_VIDEO_REQUEST = 10110;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending next-image upload, so no upload starts after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child screens report success with resultCode 1, not RESULT_OK. The color result replaces
        // colorList, and only chosen colors go into the names and image URL strings, in list
        // order.
        if (resultCode == 1 && requestCode == 100) {
            StringBuffer sb = new StringBuffer();
            StringBuffer sb1 = new StringBuffer();
            colorList = (List<HomeTagListBean>) data.getSerializableExtra("listColor");
            for (int i = 0; i < colorList.size(); i++) {
                if (colorList.get(i).isChoose()) {
                    sb.append(colorList.get(i).getName() + ",");
                    if (TextUtils.isEmpty(colorList.get(i).getUrl())) {
                        sb1.append("null,");
                    } else {
                        sb1.append(colorList.get(i).getUrl() + ",");
                    }
                }
            }
            // The builders end with a comma, which is cut off. For example, "红,蓝," becomes "红,蓝".
            // Then the stock grid is rebuilt for the new colors.
            tvViewSize.setText(sb.toString().substring(0, sb.toString().length() - 1));
            attributeNames = sb.toString().substring(0, sb.toString().length() - 1);
            imageUrls = sb1.toString().substring(0, sb1.toString().length() - 1);
            setZKC();
        } else if (resultCode == 1 && requestCode == 102) {
            // sizeName is a comma-separated string. It is shown as is and also split to rebuild
            // the reference sizes, which discards earlier reference picks.
            specNames = data.getStringExtra("sizeName");
            sizeList = (List<HomeTagListBean>) data.getSerializableExtra("listSize");
            referSizeList.clear();
            tvSize.setText(specNames);
            // For example, "S,M,L" gives three ReferSizeBean entries named S, M and L.
            for (int i = 0; i < specNames.split(",").length; i++) {
                ReferSizeBean referSizeBean = new ReferSizeBean();
                referSizeBean.setName(specNames.split(",")[i]);
                referSizeList.add(referSizeBean);
            }
            setZKC();
        } else if (resultCode == 1 && requestCode == 101) {
            // Stores the per-spec stock string, its display text, the edited grid and the total.
            // The total is shown only while counting is on.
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

        //视频
        if (requestCode == PICK_VIDEO_REQUEST) {
            // Only RESULT_OK with a non-null intent is handled. The picked content Uri is turned
            // into a File so it can be measured and sent as a multipart part.
            if (resultCode == RESULT_OK) {

                if (data != null) {
                    Uri uri = data.getData();
                    // The content Uri is turned into a File so it can be measured and sent as a
                    // multipart part.
                    File file = UriToFile.getFileFromUri(this, uri);
                    // Videos above 30 * 1024 in the utility's mode-2 unit are refused with a 30M
                    // toast and nothing is uploaded.
                    if (classFileSizeUtil.getFileOrFilesSize(file.getAbsolutePath(), 2) > 30 * 1024) {
                        ToastUtils.showShort("上传文件不能大于30M");
                        dissMissProgressDialog();
                    } else {
                        showProgressDialog("视频上传中...");
                        uploadVideo(file);
                    }
                }
            }
        }


        //图片
        if (requestCode == 10001 && data != null) {
            // Handles image results under request code 10001 carrying "select_result". It applies
            // the same size filter and sequential upload as chooseImg, appending to the snapshot
            // taken by the last chooseImg call.
            ArrayList<String> strings = data.getStringArrayListExtra("select_result");
            MyLogUtils.Log_e("选择图片" + new Gson().toJson(strings.get(0)));
            List<String> imgPaths = new ArrayList<>();
            if (strings.size() > 0) {
                showProgressDialog("图片批量上传中...");//开始上传
                List<String> newImgPaths = new ArrayList<>();
                String path = null;
                for (int i = 0; i < strings.size(); i++) {
                    if (!TextUtils.isEmpty(strings.get(i))) {
                        path = strings.get(i);
                    }
                    if (classFileSizeUtil.getFileOrFilesSize(path, 2) > 10 * 1024) {
                        ToastUtils.showShort("上传文件不能大于10M");
                        dissMissProgressDialog();
                    } else {
                        newImgPaths.add(path);
                    }
                }
                index = 0;
                imgList.clear();
                MyLogUtils.Log_e("上传图片长度>" + newImgPaths.size());
                if (newImgPaths.size() == 0) {
                    return;
                }
                // Starts the batch at index 0. uploadImg chains through the rest.
                uploadImg(newImgPaths, mAdapterImg);

            }
        }


    }

    /**
     * Rebuilds addStockList as the cross product of chosen colors and sizes, every count set to 0,
     * and clears the stock entered for the old grid. It runs only once both the color and size
     * texts are non-empty. For example, 2 colors and sizes "S,M,L" give 2 entries of 3 sizes each.
     */
    private void setZKC() {
        if (!TextUtils.isEmpty(tvViewSize.getText().toString()) && !TextUtils.isEmpty(tvSize.getText().toString())) {
            MyLogUtils.Log_e("colorList>>" + new Gson().toJson(colorList));
            MyLogUtils.Log_e("specNames>>" + specNames);

            // The old grid is discarded before rebuilding, so changing colors or sizes drops every
            // previously entered count.
            addStockList.clear();
            for (int i = 0; i < colorList.size(); i++) {
                if (colorList.get(i).isChoose()) {
                    AddStockBean add = new AddStockBean();
                    add.setColorName(colorList.get(i).getName());
                    add.setImgUrl(colorList.get(i).getUrl());
                    List<AddStockBean.SizeBean> l = new ArrayList<>();
                    for (int j = 0; j < specNames.split(",").length; j++) {
                        AddStockBean.SizeBean sizeBean = new AddStockBean.SizeBean();
                        sizeBean.setName(specNames.split(",")[j]);
                        sizeBean.setNum(0);
                        l.add(sizeBean);
                        // The size list is attached to the color entry and grows in place, so by
                        // the end of the loop the entry holds every size.
                        add.setSize(l);
                    }
                    addStockList.add(add);
                }
            }
            // The counts entered before belong to the old grid: they are entered again.
            stocks = null;
            much = "0";
            tvInventory.setText(null);
            if (unlimited == 1) {
                tvTotalInventory.setText(much + "件");
            }
        }
    }

    /**
     * This screen ignores events.
     */
    @Override
    public void initEvent(MessageEvent messageEvent) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 here is the storage permission request from chooseImg, not the color
        // screen result, which arrives through onActivityResult.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Log.e("SupplierAddGoods", "用户拒绝了权限");
                //用户拒绝了权限
                int denials = 0;
                if (!TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                    denials = Integer.parseInt(SharePreUtil.getStringData("time"));
                }
                // Each denial raises the stored count by one, so the next tap on the rationale
                // dialog opens the settings page instead of asking again.
                SharePreUtil.saveStringData("time", denials + 1 + "");
            }
        }
    }
}
