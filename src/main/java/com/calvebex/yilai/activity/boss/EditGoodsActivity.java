/*
 * Drives a goods form that either edits an existing listing, when the "title" extra equals "编辑商品"
 * and a BGoodsDetailsBean arrives as "data", or creates a new one otherwise. initView copies that
 * bean into the form, then starts network loads that merge the server's color, size and category
 * lists into the local choices. The user changes values through bottom dialogs and child screens.
 * Their results come back through onActivityResult, which rebuilds the color × size stock grid in
 * setZKC. Images upload one at a time into the grid adapter, and doSubmit validates the form and
 * posts the comma-joined values this activity keeps in its fields.
 */
package com.calvebex.yilai.activity.boss;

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
import com.calvebex.yilai.activity.user.PhotoPlayActivity;
import com.calvebex.yilai.adapter.GoodsImageCloseAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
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
import com.calvebex.yilai.utils.AntiShake;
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

public class EditGoodsActivity extends EventActivity {
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.et_Name)
    EditText etName;
    @BindView(R.id.et_Price)
    EditText etPrice;
    @BindView(R.id.et_OldPrice)
    EditText etOldPrice;
    @BindView(R.id.iv_Warn)
    ImageView ivWarn;
    @BindView(R.id.iv_unlimited)
    ImageView ivUnlimited;
    @BindView(R.id.tv_labelId)
    TextView tvLabelId;
    @BindView(R.id.tv_Attr)
    TextView tvAttr;
    @BindView(R.id.tv_Inventory)
    TextView tvInventory;
    @BindView(R.id.tv_Tag)
    TextView tvTag;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.et_Weight)
    EditText etWeight;
    @BindView(R.id.tv_storehouseId)
    TextView tvStorehouseId;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.textTotalInventory)
    TextView tvTotalInventory;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_keep)
    TextView tvKeep;
    @BindView(R.id.tv_ViewSize)
    TextView tvViewSize;
    @BindView(R.id.tv_Size)
    TextView tvSize;
    @BindView(R.id.tv_ReferSize)
    TextView tvReferSize;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Category option lists for the first and second level. getLabel and getSecond fill them and
     * mark the current labelId1 and labelId2 as chosen. BottomFLDialog receives them and hands
     * back new lists when the user selects.
     */
    private List<HomeTagListBean> list1 = new ArrayList<>();
    private List<HomeTagListBean> list2 = new ArrayList<>();
    /**
     * Option lists for the warehouse and tag dialogs. Each dialog returns its list on selection,
     * and that list is passed back the next time the dialog opens, so earlier choices stay marked.
     */
    private List<HomeTagListBean> ckList = new ArrayList<>();
    private List<HomeTagListBean> bqList = new ArrayList<>();
    /**
     * Colors with an isChoose flag. In edit mode it starts from the saved stock rows, then
     * getColor swaps in a merged server list. A ChooseColorActivity result replaces it again, and
     * setZKC builds one stock row for each chosen entry.
     */
    private List<HomeTagListBean> colorList = new ArrayList<>();
    /**
     * Sizes with an isChoose flag. It starts from the saved spec list in edit mode, is merged with
     * the server list in getSpec, and is replaced by the ChooseSizeActivity result. It goes to
     * that screen as "sizeColor" so earlier choices come back selected.
     */
    private List<HomeTagListBean> sizeList = new ArrayList<>();
    /**
     * Attribute groups as last returned by BottomSPSXDialog; they are passed back when the dialog
     * reopens so the selections are kept.
     */
    private List<HomeSPSXBean> spsxList = new ArrayList<>();
    /**
     * -1 means no category is chosen yet. The attribute and size actions refuse to open while
     * labelId2 is -1, and in create mode getSpec is called with the text "-1".
     */
    private int labelId1 = -1;
    private int labelId2 = -1;
    private int storehouseId = -1; // 仓库id
    private int reduce = 0;   //自动降价
    private int recommend = 1;   //推荐首页
    private int Warn = 0;  //库存预警
    private int unlimited = 1;  //库存设置 1.限制库存 0.不限
    private String isClass = "1";  //新品、特价、清仓标签    1 新品 2特价 3清仓
    private String attributeValueIds; //属性值id集合 格式=1,2,3,4
    private String attributeNames;     //颜色名称集合，逗号分隔
    private String specNames;     //规格名称集合 格式=S号,M号,L号
    private String TagIds; //商品标签id集合 格式=1,2,3,4
    /**
     * image is the cover, sent separately; doSubmit sets it equal to image1. image1 to image9 are
     * the nine picture slots, filled from the grid in order, with unused slots set to empty
     * strings.
     */
    private String image, image1, image2, image3, image4, image5, image6, image7, image8, image9;
    /**
     * Server path of the uploaded video. Empty means no video, and doSubmit adds the "video"
     * parameter only when it is not empty.
     */
    private String video = "";
    /**
     * Total stock as text. It is summed from the stock grid, shown with the unit 件 while stock is
     * limited, and sent as "stock". With limited stock, a value of "0" stops doSubmit.
     */
    private String much = "0";//商品总库存
    /**
     * One AddStockBean per color, each holding a SizeBean with a count for every size. setZKC
     * rebuilds it, the AddStockActivity result replaces it, and it is passed to that screen as
     * "_colorSize".
     */
    private List<AddStockBean> addStockList = new ArrayList<>();
    /**
     * One ReferSizeBean per size name, with its minimum and maximum reference measurement. setZKC
     * and the BottomCKCCDialog callback rebuild it.
     */
    private List<ReferSizeBean> referSizeList = new ArrayList<>();
    private String imageUrls;      //各颜色对应的图片集合 格式 =图片地址,图片地址,图片地址
    private String stocks;    //规格库存值集合 格式=1,2,3,4
    private String nums;             //最小参考尺码 格式 =110,130,150,160
    private String nums1;             //最大参考尺码 格式 =110,130,150,160
    /**
     * index points at the path being uploaded in the current image batch and is reset to 0 before
     * each batch. maxImgNum caps the grid at nine pictures.
     */
    private int index = 0, maxImgNum = 9;
    /**
     * The goods being edited; null in create mode. setZKC checks it to decide whether saved stock
     * and reference sizes can be kept.
     */
    private BGoodsDetailsBean data;
    /**
     * Upload results of the current image batch, in upload order. uploadImg appends to it, and
     * both picker paths clear it before a batch starts.
     */
    private List<UploadFileBean> imgList = new ArrayList<>();
    HomeUserInfoBean userInfoBean;//用户信息
    private boolean sale;//供应商的成本价模式；商家端没有供应商信息
    private GoodsImageCloseAdapter imageAdapter;
    private String imageSize;
    private String imageWidth;
    private String imageHeight;
    /**
     * Main-thread handler that spaces consecutive image uploads by 300 ms; onDestroy removes its
     * pending runs.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private String title;//当前页面标题
    private List<Integer> etNum = new ArrayList<>();//各颜色的库存
    /**
     * Copy of the grid's images, taken when the picker opens. uploadImg puts these ahead of the
     * new uploads when the batch ends.
     */
    private List<UploadFileBean> mAdapterImg = new ArrayList<>();
    /**
     * Request code for the video picker, kept apart from 100, 101, 102 and 10001, which the other
     * results in onActivityResult use.
     */
    private static final int PICK_VIDEO_REQUEST = 10110;

    /**
     * Uses the activity_add_goods layout, which also holds the tv_add button that initView hides.
     */
    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("B编辑商品页面");
        return R.layout.activity_add_goods;
    }

    /**
     * Sets up the views and decides the price mode. In edit mode it copies every field of the
     * passed bean into the form and into its backing strings. The three network loads at the end
     * run in both modes and finish after this method returns.
     */
    @Override
    protected void initView() {
        tvAdd.setVisibility(View.GONE);
        tvKeep.setText("提交");
        // A "title" extra is required, because title.equals is called on it below and again in
        // doSubmit.
        title = getIntent().getStringExtra("title");
        txtDefaultTitle.setText(title);
        // sale is true only when the stored "UserInfo2" JSON parses to a user whose business has
        // sale equal to 1. It sets the price label and also decides whether the price field holds
        // cost or price, both on load and on submit.
        userInfoBean = new Gson().fromJson(SharePreUtil.getStringData("UserInfo2"), HomeUserInfoBean.class);
        sale = userInfoBean != null && userInfoBean.getAccountUserBusiness() != null && userInfoBean.getAccountUserBusiness().getSale() == 1;
        if (sale) {
            tvSale.setText("成本价");
        } else {
            tvSale.setText("批发价");
        }
        imageAdapter = new GoodsImageCloseAdapter();
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(imageAdapter);
        // Tapping iv_close removes that image from the adapter data, which doSubmit reads later.
        // Tapping img opens PhotoPlayActivity at that index; each grid image is turned into a full
        // address by putting the media host in front of its stored path.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.iv_close) {
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.img) {
                    ArrayList<String> imgPhotoList = new ArrayList<>();
                    for (int i = 0; i < imageAdapter.getData().size(); i++) {
                        imgPhotoList.add("https://media.shop.example" + imageAdapter.getData().get(i).getResult());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgList", imgPhotoList);
                    bundle.putInt("curIndex", position);
                    Intent intent = new Intent();
                    intent.setClass(mContext, PhotoPlayActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        // Shows "0件" until stock is loaded or chosen.
        tvTotalInventory.setText(much + "件");
        // Only this exact title turns on edit mode. Any other title leaves the form empty, and
        // doSubmit then calls the save endpoint.
        if (title.equals("编辑商品")) {
            data = (BGoodsDetailsBean) getIntent().getSerializableExtra("data");
            MyLogUtils.Log_e("回显商品：" + new Gson().toJson(data));
            MyLogUtils.Log_e("自动降价" + data.getReduce() + "荐到首页" + data.getRecommend() + "库存预警" + data.getWarn());
            // isClass 1 shows 新品, 2 shows 特价, and any other value shows 清仓.
            if (data.getIsClass() == 1) {
                tvClass.setText("新品");
            } else if (data.getIsClass() == 2) {
                tvClass.setText("特价");
            } else {
                tvClass.setText("清仓");
            }
            isClass = data.getIsClass() + "";
            image = data.getImage();
            image1 = data.getImage1();
            image2 = data.getImage2();
            image3 = data.getImage3();
            image4 = data.getImage4();
            image5 = data.getImage5();
            image6 = data.getImage6();
            image7 = data.getImage7();
            image8 = data.getImage8();
            image9 = data.getImage9();
            // Builds the grid from image1 to image9 in slot order and skips empty slots. For
            // example, saved slots a, "", b give a grid of a then b. The cover is not added on its
            // own, because doSubmit copies image1 back into it.
            List<String> list = new ArrayList<>();
            list.add(image1);
            list.add(image2);
            list.add(image3);
            list.add(image4);
            list.add(image5);
            list.add(image6);
            list.add(image7);
            list.add(image8);
            list.add(image9);
            List<UploadFileBean> imgList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i))) {
                    UploadFileBean bean = new UploadFileBean();
                    bean.setResult(list.get(i));
                    imgList.add(bean);
                }
            }
            imageAdapter.setNewData(imgList);
            etName.setText(data.getName());
            storehouseId = data.getStorehouseId();
            tvStorehouseId.setText(data.getStorehouseName());
            isClass = data.getIsClass() + "";
            labelId1 = data.getLabelId1();
            labelId2 = data.getLabelId2();
            // The category label is shown as first name/second name. Because it is non-empty from
            // here on, a later category change in the dialog asks for confirmation.
            tvLabelId.setText(data.getLabelNameOne() + "/" + data.getLabelNameTwo());
            if (!TextUtils.isEmpty(data.getVideo())) {
                video = data.getVideo();
                rlVideo.setVisibility(View.VISIBLE);
                // The saved video path gets the media host in front of it, and frame(0) makes
                // Glide draw the first frame as the thumbnail.
                Glide.with(this).setDefaultRequestOptions(
                        new RequestOptions().frame(0).centerCrop()).load("https://media.shop.example" + video).into(ivVideo);
            }
            etContent.setText(data.getContent());
            // The single price field shows cost when sale is on and price otherwise, matching the
            // parameter doSubmit sends.
            if (sale) {
                etPrice.setText(data.getCost() + "");
            } else {
                etPrice.setText(data.getPrice() + "");
            }
            etOldPrice.setText(data.getOldPrice() + "");
            etWeight.setText(data.getWeight() + "");
            // unlimited 0 shows the switch off and "不限" as the total; 1 shows the switch on with
            // the stock count.
            unlimited = data.getUnlimited();
            if (unlimited == 0) {
                ivUnlimited.setImageResource(R.mipmap.btn_nor);
                tvTotalInventory.setText("不限");
            } else {
                tvTotalInventory.setText(much + "件");
                ivUnlimited.setImageResource(R.mipmap.btn_sel_1);
            }
            Warn = data.getWarn();
            // Warn, reduce and recommend all show 1 (on) as btn_sel_1 and 0 as btn_nor. The click
            // handlers keep the same mapping, so the icons and values stay in step.
            if (Warn == 1) {
                ivWarn.setImageResource(R.mipmap.btn_sel_1);
            } else {
                ivWarn.setImageResource(R.mipmap.btn_nor);
            }
            reduce = data.getReduce();
            if (reduce == 1) {
                ivReduce.setImageResource(R.mipmap.btn_sel_1);
            } else {
                ivReduce.setImageResource(R.mipmap.btn_nor);
            }
            recommend = data.getRecommend();
            if (recommend == 1) {
                ivRecommend.setImageResource(R.mipmap.btn_sel_1);
            } else {
                ivRecommend.setImageResource(R.mipmap.btn_nor);
            }
            imageHeight = data.getImageHeight();
            imageWidth = data.getImageWidth();
            imageSize = data.getImageSize();
            // Rebuilds the reference sizes from the saved consult list. For entries S 90-100 and M
            // 100-110, nums becomes "90,100", nums1 becomes "100,110", the label reads "S:90-100
            // M:100-110  ", and referSizeList gets two beans.
            if (data.getGoodsAttributeSpecConsultList().size() > 0) {
                StringBuilder nums = new StringBuilder();
                StringBuilder nums1 = new StringBuilder();
                StringBuffer referSize = new StringBuffer();
                List<ReferSizeBean> referSizes = new ArrayList<>();
                for (int i = 0; i < data.getGoodsAttributeSpecConsultList().size(); i++) {
                    nums.append(data.getGoodsAttributeSpecConsultList().get(i).getNum() + ",");
                    nums1.append(data.getGoodsAttributeSpecConsultList().get(i).getNum1() + ",");
                    referSize.append(data.getGoodsAttributeSpecConsultList().get(i).getSpecName() + ":" + data.getGoodsAttributeSpecConsultList().get(i).getNum() + "-" + data.getGoodsAttributeSpecConsultList().get(i).getNum1() + "  ");
                    ReferSizeBean bean = new ReferSizeBean();
                    bean.setName(data.getGoodsAttributeSpecConsultList().get(i).getSpecName());
                    bean.setMinNum(data.getGoodsAttributeSpecConsultList().get(i).getNum() + "");
                    bean.setMaxNum(data.getGoodsAttributeSpecConsultList().get(i).getNum1() + "");
                    referSizes.add(bean);
                }
                // Each builder ends with a comma, so the last character is cut off. The size check
                // above guarantees at least one entry.
                this.nums = nums.toString().substring(0, nums.toString().length() - 1);
                this.nums1 = nums1.toString().substring(0, nums1.toString().length() - 1);
                tvReferSize.setText(referSize);
                referSizeList = referSizes;
            }
            // Tag names go to the label and tag ids go to TagIds, both comma-joined with the
            // trailing comma cut; for example, ids 4 and 7 give "4,7".
            if (data.getTagList().size() > 0) {
                StringBuilder tagName = new StringBuilder();
                StringBuilder tagId = new StringBuilder();
                for (int i = 0; i < data.getTagList().size(); i++) {
                    tagName.append(data.getTagList().get(i).getName() + ",");
                    tagId.append(data.getTagList().get(i).getId() + ",");
                }
                tvTag.setText(tagName.toString().substring(0, tagName.toString().length() - 1));
                TagIds = tagId.toString().substring(0, tagId.toString().length() - 1);
            }
            // Saved attribute values fill the attribute label and attributeValueIds in the same
            // comma-joined way.
            if (data.getGoodsAttributeList().size() > 0) {
                StringBuilder name = new StringBuilder();
                StringBuilder id = new StringBuilder();
                for (int i = 0; i < data.getGoodsAttributeList().size(); i++) {
                    name.append(data.getGoodsAttributeList().get(i).getName() + ",");
                    id.append(data.getGoodsAttributeList().get(i).getId() + ",");
                }
                tvAttr.setText(name.toString().substring(0, name.toString().length() - 1));
                attributeValueIds = id.toString().substring(0, id.toString().length() - 1);
                MyLogUtils.Log_e("回显商品属性：" + attributeValueIds);
            }
            // Each saved size is joined into specNames and also added to sizeList as chosen, so
            // getSpec and ChooseSizeActivity show it selected.
            if (data.getSpecList().size() > 0) {
                StringBuilder spec = new StringBuilder();
                for (int i = 0; i < data.getSpecList().size(); i++) {
                    spec.append(data.getSpecList().get(i).getName() + ",");
                    HomeTagListBean bean = new HomeTagListBean();
                    bean.setChoose(true);
                    bean.setId(data.getSpecList().get(i).getId());
                    bean.setName(data.getSpecList().get(i).getName());
                    sizeList.add(bean);
                }
                specNames = spec.toString().substring(0, spec.toString().length() - 1);
            }
            MyLogUtils.Log_e(new Gson().toJson(data.getGoodsStockList()));
            // Walks the colors, then each color's sizes. For red with S/2 and M/3 and blue with
            // S/1: stocks is "2,3,1", the stock label is "red:S/2,M/3,\nblue:S/1," (only the final
            // newline is cut), much is "6", attributeNames is "red,blue", and imageUrls is the two
            // color images joined by a comma.
            if (data.getGoodsStockList().size() > 0) {
                List<AddStockBean> stockRows = new ArrayList<>();
                // This local buffer collects the per-size stock values for stocks. The field much
                // is assigned the total from result after the loop.
                StringBuffer stockValues = new StringBuffer();
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer url = new StringBuffer();
                StringBuffer colorName = new StringBuffer();
                int result = 0;
                for (int i = 0; i < data.getGoodsStockList().size(); i++) {
                    AddStockBean bean = new AddStockBean();
                    bean.setColorName(data.getGoodsStockList().get(i).getAttributeName());
                    bean.setImgUrl(data.getGoodsStockList().get(i).getImage());
                    List<AddStockBean.SizeBean> sizes = new ArrayList<>();
                    stringBuffer.append(data.getGoodsStockList().get(i).getAttributeName() + ":");
                    url.append(data.getGoodsStockList().get(i).getImage() + ",");
                    colorName.append(data.getGoodsStockList().get(i).getAttributeName() + ",");
                    // Each saved color also goes into colorList as chosen, with its image;
                    // getColor later merges it into the server list.
                    HomeTagListBean bean1 = new HomeTagListBean();
                    bean1.setChoose(true);
                    bean1.setName(data.getGoodsStockList().get(i).getAttributeName());
                    bean1.setUrl(data.getGoodsStockList().get(i).getImage());
                    colorList.add(bean1);
                    for (int j = 0; j < data.getGoodsStockList().get(i).getGoodsSpecStock().size(); j++) {
                        AddStockBean.SizeBean bean2 = new AddStockBean.SizeBean();
                        bean2.setNum(data.getGoodsStockList().get(i).getGoodsSpecStock().get(j).getStock());
                        bean2.setName(data.getGoodsStockList().get(i).getGoodsSpecStock().get(j).getSpecName());
                        sizes.add(bean2);
                        stockValues.append(data.getGoodsStockList().get(i).getGoodsSpecStock().get(j).getStock() + ",");
                        stringBuffer.append(data.getGoodsStockList().get(i).getGoodsSpecStock().get(j).getSpecName() + "/" + data.getGoodsStockList().get(i).getGoodsSpecStock().get(j).getStock() + ",");
                        result = result + data.getGoodsStockList().get(i).getGoodsSpecStock().get(j).getStock();
                    }
                    bean.setSize(sizes);
                    stockRows.add(bean);
                    stringBuffer.append("\n");
                    etNum.add(data.getGoodsStockList().get(i).getStock());
                }
                stocks = stockValues.toString().substring(0, stockValues.length() - 1);
                tvInventory.setText(stringBuffer.toString().substring(0, stringBuffer.length() - 1));
                addStockList = stockRows;
                MyLogUtils.Log_e("编辑addStockList" + new Gson().toJson(addStockList));
                // much now holds the sum of the size counts across all colors.
                this.much = result + "";
                attributeNames = colorName.toString().substring(0, colorName.length() - 1);
                imageUrls = url.toString().substring(0, url.length() - 1);
                // The color and size labels are filled too, since setZKC, the stock action and
                // doSubmit all test these labels for emptiness.
                tvViewSize.setText(attributeNames);
                tvSize.setText(specNames);
            }
            // Repeats the total display now that this.much holds the computed sum. The earlier
            // tvTotalInventory.setText calls in initView ran while much was still "0".
            if (data.getUnlimited() == 0) {
                tvTotalInventory.setText("不限");
            } else {
                tvTotalInventory.setText(much + "件");
            }
        }
        // These three loads run in both modes. getColor and getSpec merge the server lists with
        // the colorList and sizeList filled above, so in edit mode they depend on that seeding
        // having run first. getSpec gets "-1" when no category is set.
        getColor();
        getSpec(labelId2 + "");
        getLabel();
    }

    /**
     * The switch has no cases, so an event reaching this screen has no effect here.
     */
    @Override
    public void initEvent(MessageEvent event) {
        switch (event.getEventCode()) {

        }
    }

    /**
     * Results from the color (100), stock (101) and size (102) screens count only with result code
     * 1. The video picker needs RESULT_OK, and code 10001 needs only non-null data, with no
     * result-code check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1 && requestCode == 100) {
            StringBuffer tagName = new StringBuffer();
            StringBuffer tagId = new StringBuffer();
            // Only chosen colors are joined. A color without an image is written as "null" in
            // imageUrls, and doSubmit later swaps that for the cover image. For red with image a
            // and blue with none, attributeNames is "red,blue" and imageUrls is "a,null".
            colorList = (List<HomeTagListBean>) data.getSerializableExtra("listColor");
            for (int i = 0; i < colorList.size(); i++) {
                if (colorList.get(i).isChoose()) {
                    tagName.append(colorList.get(i).getName() + ",");
                    if (TextUtils.isEmpty(colorList.get(i).getUrl())) {
                        tagId.append("null" + ",");
                    } else {
                        tagId.append(colorList.get(i).getUrl() + ",");
                    }
                }
            }
            tvViewSize.setText(tagName.toString().substring(0, tagName.toString().length() - 1));
            attributeNames = tagName.toString().substring(0, tagName.toString().length() - 1);
            imageUrls = tagId.toString().substring(0, tagId.toString().length() - 1);
            // Rebuilds the grid so each chosen color gets a row, keeping saved counts where color
            // and size match.
            setZKC();
        } else if (resultCode == 1 && requestCode == 102) {
            // A new size list resets the reference sizes to names only. setZKC then gives each
            // name its saved minimum and maximum, or the default 70-250.
            specNames = data.getStringExtra("sizeName");
            sizeList = (List<HomeTagListBean>) data.getSerializableExtra("listSize");
            MyLogUtils.Log_e("sizeList>>>"+new Gson().toJson(sizeList));
            referSizeList.clear();
            tvSize.setText(specNames);
            for (int i = 0; i < specNames.split(",").length; i++) {
                ReferSizeBean bean = new ReferSizeBean();
                bean.setName(specNames.split(",")[i]);
                referSizeList.add(bean);
            }
            setZKC();
        } else if (resultCode == 1 && requestCode == 101) {
            // AddStockActivity hands back the finished stock values, their display text, the row
            // list and the total, so no rebuild is needed here. The total label follows the stock
            // switch.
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
        if (requestCode == PICK_VIDEO_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                Uri videoUri = data.getData();
                // 大小以KB计
                File videoFile = UriToFile.getFileFromUri(this, videoUri);
                // The limit is 30 × 1024 KB, which is 30 MB. Larger files get a toast and are not
                // sent.
                if (classFileSizeUtil.getFileOrFilesSize(videoFile.getPath(), 2) > 30 * 1024) {
                    ToastUtils.showShort("上传文件不能大于30M");
                    dissMissProgressDialog();
                } else {
                    showProgressDialog("视频上传中...");
                    uploadVideo(videoFile);
                }
            }
        }
        // Paths above 10 × 1024 KB, which is 10 MB, are dropped with a toast, and the rest are
        // uploaded as one batch. The grid images kept in mAdapterImg go ahead of them when the
        // batch ends.
        if (requestCode == 10001 && data != null) {
            List<String> photoList = data.getStringArrayListExtra("select_result");
            MyLogUtils.Log_e("选择图片" + new Gson().toJson(photoList.get(0)));
            if (photoList.size() > 0) {
                showProgressDialog("图片批量上传中...");
                List<String> photoPath = new ArrayList<>();
                String picturePath = null;
                for (int i = 0; i < photoList.size(); i++) {
                    if (!TextUtils.isEmpty(photoList.get(i))) {
                        picturePath = photoList.get(i);
                    }
                    if (classFileSizeUtil.getFileOrFilesSize(picturePath, 2) > 10 * 1024) {
                        ToastUtils.showShort("上传文件不能大于10M");
                        dissMissProgressDialog();
                    } else {
                        photoPath.add(picturePath);
                    }
                }
                // The batch counter and the upload result list restart before each batch, because
                // uploadImg appends to imgList by index.
                index = 0;
                this.imgList.clear();
                MyLogUtils.Log_e("上传图片长度>" + photoPath.size());
                // If every file was too large, nothing is sent.
                if (photoPath.size() == 0) {
                    return;
                }
                uploadImg(photoPath, mAdapterImg);
            }
        }
    }

    /**
     * Counts denials of the storage request (code 100) in the "time" preference, adding 1 to any
     * stored count. chooseImg reads that count to decide between asking again and opening the
     * app's settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Log.e("PermissionLog", "用户拒绝了权限");
                int denials = 0;
                if (!TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                    denials = Integer.parseInt(SharePreUtil.getStringData("time"));
                }
                denials++;
                SharePreUtil.saveStringData("time", denials + "");
            }
        }
    }

    /**
     * Handles the bound clicks. Each branch does one of three things: toggles a flag along with
     * its icon, opens a dialog whose callback writes the chosen values into fields, or starts a
     * child screen whose result arrives in onActivityResult.
     */
    @OnClick({R.id.img_default_return, R.id.ll_Warehouse, R.id.ll_Classify, R.id.ll_Attr, R.id.tv_add, R.id.tv_keep,
            R.id.ll_class, R.id.ll_Size, R.id.ll_ColorSize, R.id.ll_ReferSize, R.id.ll_TagIds, R.id.ll_Inventory, R.id.iv_unlimited,
            R.id.iv_Warn, R.id.iv_add, R.id.iv_close, R.id.iv_reduce, R.id.iv_recommend, R.id.iv_add_video})
    public void onClick(View view) {
        // When AntiShake.check returns true for this view id, the click ends here without any
        // action.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.iv_add_video:
                chooseVideo();
                break;
            case R.id.iv_close:
                // The video is removed only after confirmation. Its stored path is then cleared,
                // so doSubmit leaves out the video parameter.
                BaseTitleDialog dialog11 = new BaseTitleDialog(this, R.style.SubmitDialog, "是否移除当前视频?");
                dialog11.show();
                dialog11.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        video = "";
                        rlVideo.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail() {

                    }
                });
                break;
            // recommend, reduce and Warn each flip between 1 and 0, with the icon set to match.
            case R.id.iv_recommend:
                if (recommend == 1) {
                    ivRecommend.setImageResource(R.mipmap.btn_nor);
                    recommend = 0;
                } else {
                    ivRecommend.setImageResource(R.mipmap.btn_sel_1);
                    recommend = 1;
                }
                break;
            case R.id.iv_reduce:
                if (reduce == 1) {
                    ivReduce.setImageResource(R.mipmap.btn_nor);
                    reduce = 0;
                } else {
                    ivReduce.setImageResource(R.mipmap.btn_sel_1);
                    reduce = 1;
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
            // Goods in the 清仓 class cannot have unlimited stock: the switch is forced back on, the
            // count is shown again and the inventory row shakes. For any other class the switch
            // toggles, showing "不限" when turned off and the count when on.
            case R.id.iv_unlimited:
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
            // The free slots are nine minus the grid size, so with six images the picker allows
            // three more. The current images are copied so uploadImg can put them back ahead of
            // the new ones.
            case R.id.iv_add:
                if (maxImgNum - imageAdapter.getData().size() == 0) {
                    ToastUtils.showShort("最多上传9张");
                    return;
                }
                List<UploadFileBean> imgList = new ArrayList<>();
                for (int i = 0; i < imageAdapter.getData().size(); i++) {
                    imgList.add(imageAdapter.getData().get(i));
                }
                chooseImg(maxImgNum - imageAdapter.getData().size(), imgList);
                break;
            // The visible 提交 button and the hidden add button both submit.
            case R.id.tv_keep:
                doSubmit();
                break;
            case R.id.tv_add:
                doSubmit();
                break;
            // The category dialog reports the names, both ids and its two lists. If a category
            // label is already shown and either id differs, a confirmation dialog appears;
            // accepting clears sizes, stock and reference sizes and resets much to "0", while
            // declining keeps the old category. With no label shown yet, the choice is applied
            // directly.
            case R.id.ll_Classify:
                BottomFLDialog dialog = new BottomFLDialog(this, R.style.bottomDialog, new BottomFLDialog.Callback() {
                    @Override
                    public void onSelected(String labelName, int id1, int id2, List<HomeTagListBean> lis1, List<HomeTagListBean> lis2) {
                        if ((!TextUtils.isEmpty(tvLabelId.getText().toString()) && (labelId1 != id1)) || (!TextUtils.isEmpty(tvLabelId.getText().toString()) && (labelId2 != id2))) {
                            BaseTitleDialog dialog = new BaseTitleDialog(EditGoodsActivity.this, R.style.SubmitDialog, "检测到新的分类,需要重新设置尺寸,库存,参考尺码等属性?");
                            dialog.show();
                            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                                @Override
                                public void onSuccess() {
                                    tvSize.setText(null);
                                    sizeList.clear();
                                    addStockList.clear();
                                    much = "0";
                                    // The stock switch keeps its mode, and much is reset to "0"
                                    // first.
                                    if (unlimited == 1) {
                                        tvTotalInventory.setText(much + "件");
                                    } else {
                                        tvTotalInventory.setText("不限");
                                    }

                                    tvInventory.setText(null);
                                    tvReferSize.setText(null);
                                    referSizeList.clear();
                                    tvLabelId.setText(labelName);
                                    labelId1 = id1;
                                    labelId2 = id2;
                                    list1 = lis1;
                                    list2 = lis2;
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        } else {
                            tvLabelId.setText(labelName);
                            labelId1 = id1;
                            labelId2 = id2;
                            list1 = lis1;
                            list2 = lis2;
                        }
                    }
                }, list1, list2, labelId1, labelId2, null);
                MyLogUtils.Log_e("list1>>" + new Gson().toJson(list1));
                MyLogUtils.Log_e("list2>>" + new Gson().toJson(list2));
                MyLogUtils.Log_e("labelId1>>" + labelId1);
                MyLogUtils.Log_e("labelId2>>" + labelId2);
                dialog.show();
                break;
            // Attributes are fetched for the second-level category, so none can be picked before
            // one is set.
            case R.id.ll_Attr:
                if (labelId2 == -1) {
                    ToastUtils.showShort("请先添加分类");
                    ToastUtils.shake(tvLabelId);
                    return;
                }
                OkGo.<LjbResponse<List<HomeSPSXBean>>>post("https://api.shop.example/api/fuzhuang/goods/getGoodsAttribute")
                        .tag(this)
                        .params("labelId", labelId2)
                        .execute(new JsonCallback<LjbResponse<List<HomeSPSXBean>>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<List<HomeSPSXBean>>> response) {
                                MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                                List<HomeSPSXBean> list = new ArrayList<>();
                                // Groups with no values are dropped. If no group remains, a toast
                                // says the category has no attribute values and the dialog does
                                // not open.
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    if (response.body().getData().get(i).getList().size() > 0) {
                                        list.add(response.body().getData().get(i));
                                    }
                                }
                                if (list.size() > 0) {
                                    new BottomSPSXDialog(EditGoodsActivity.this, R.style.bottomDialog, new BottomSPSXDialog.Callback() {
                                        @Override
                                        public void onSelected(String label, String id, List<HomeSPSXBean> lis) {
                                            // An empty label clears both the text and
                                            // attributeValueIds, and doSubmit skips that parameter
                                            // when it is empty.
                                            if (TextUtils.isEmpty(label)) {
                                                tvAttr.setText(null);
                                                attributeValueIds = "";
                                                return;
                                            }
                                            tvAttr.setText(label);
                                            attributeValueIds = id;
                                            spsxList = lis;
                                            MyLogUtils.Log_e("商品属性：" + attributeValueIds);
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
            // Maps the chosen text to isClass: 新品 to "1", 特价 to "2", anything else to "3". Picking
            // 清仓 also forces limited stock, as the stock switch does.
            case R.id.ll_class:
                List<String> typeList = new ArrayList<>();
                typeList.add("新品");
                typeList.add("特价");
                typeList.add("清仓");
                new BottomListDialog(this, R.style.bottomDialog, new BottomListDialog.Callback() {
                    @Override
                    public void onTimeSelected(String className) {
                        tvClass.setText(className);
                        if (className.equals("新品")) {
                            isClass = "1";
                        } else if (className.equals("特价")) {
                            isClass = "2";
                        } else {
                            isClass = "3";
                        }
                        if (tvClass.getText().toString().equals("清仓")) {
                            ivUnlimited.setImageResource(R.mipmap.btn_sel_1);
                            unlimited = 1;
                            tvTotalInventory.setText(much + "件");
                        }
                    }
                }, typeList).show();
                break;
            case R.id.ll_Warehouse:
                // The callback stores the warehouse name and id and keeps the returned list for
                // the next opening.
                new BottomCKDialog(this, R.style.bottomDialog, new BottomCKDialog.Callback() {
                    @Override
                    public void onSelected(String label, int storehouseId1, List<HomeTagListBean> lis) {
                        tvStorehouseId.setText(label);
                        storehouseId = storehouseId1;
                        ckList = lis;
                    }
                }, ckList, storehouseId,null).show();
                break;
            case R.id.ll_TagIds:
                // Tag ids come back comma-joined and go straight into TagIds.
                new BottomBQDialog(this, R.style.bottomDialog, new BottomBQDialog.Callback() {
                    @Override
                    public void onSelected(String label, String id, List<HomeTagListBean> lis) {
                        tvTag.setText(label);
                        TagIds = id;
                        bqList = lis;
                    }
                }, bqList, TagIds).show();
                break;
            // Stock needs both colors and sizes on screen first, because AddStockActivity edits
            // the rows of addStockList. Its result returns under code 101.
            case R.id.ll_Inventory:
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
                Bundle bundle10 = new Bundle();
                bundle10.putSerializable("_colorSize", (Serializable) addStockList);
                Intent intent7 = new Intent();
                intent7.putExtras(bundle10);
                intent7.setClass(EditGoodsActivity.this, AddStockActivity.class);
                startActivityForResult(intent7, 101);
                break;
            // The size screen gets the second-level category id, the current size choices and the
            // page title as "_type". Its result returns under code 102.
            case R.id.ll_Size:
                if (labelId2 == -1) {
                    ToastUtils.showShort("请先添加分类");
                    ToastUtils.shake(tvLabelId);
                    return;
                }
                Bundle bundle8 = new Bundle();
                bundle8.putString("_labelId", labelId2 + "");
                bundle8.putSerializable("sizeColor", (Serializable) sizeList);
                bundle8.putString("_type",txtDefaultTitle.getText().toString());
                Intent intent5 = new Intent();
                intent5.putExtras(bundle8);
                intent5.setClass(EditGoodsActivity.this, ChooseSizeActivity.class);
                startActivityForResult(intent5, 102);
                break;
            // Hands the current color choices and the page title to ChooseColorActivity. The
            // result returns under code 100.
            case R.id.ll_ColorSize:
                Bundle bundle6 = new Bundle();
                bundle6.putSerializable("listColor", (Serializable) colorList);
                MyLogUtils.Log_e(new Gson().toJson(colorList));
                bundle6.putString("_type",txtDefaultTitle.getText().toString());
                Intent intent3 = new Intent();
                intent3.putExtras(bundle6);
                intent3.setClass(this, ChooseColorActivity.class);
                startActivityForResult(intent3, 100);
                break;
            // Reference sizes need sizes first. The dialog returns the comma-joined minimums and
            // maximums, the display text and the new list, which replace the stored ones.
            case R.id.ll_ReferSize:
                if (TextUtils.isEmpty(tvSize.getText().toString())) {
                    ToastUtils.showShort("请先添加尺寸");
                    ToastUtils.shake(tvSize);
                    return;
                }
                new BottomCKCCDialog(this, R.style.bottomDialog, new BottomCKCCDialog.Callback() {
                    @Override
                    public void onSelected(String nums, String nums1, String sizeName, List<ReferSizeBean> listRefer) {
                        EditGoodsActivity.this.nums = nums;
                        EditGoodsActivity.this.nums1 = nums1;
                        tvReferSize.setText(sizeName);
                        referSizeList = listRefer;
                    }
                }, referSizeList).show();
                break;
        }
    }

    /**
     * Opens the system picker for any video type; the result comes back under PICK_VIDEO_REQUEST.
     */
    private void chooseVideo() {
        //选择视频
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*");
        startActivityForResult(intent, PICK_VIDEO_REQUEST);
    }

    /**
     * Opens the image picker for at most size pictures once storage write permission is granted.
     * Without it, an explanation dialog appears, and its confirm button either asks for the
     * permission again or opens the app's settings, depending on the stored denial count.
     */
    private void chooseImg(int size, List<UploadFileBean> imgList) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog,
                    "权限使用说明", "为方便您更新头像、保存商品图片/视频等功能，请允许慕禾访问您的媒体权限。");
            dialog.show();
            dialog.setRightText("前往设置");
            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    MyLogUtils.Log_e(SharePreUtil.getStringData("time"));
                    // No stored count means no denial has been recorded, so the system request is
                    // shown. A count above 0 sends the user to the app details settings, where the
                    // permission can still be granted.
                    if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                        ActivityCompat.requestPermissions(EditGoodsActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else if (Integer.parseInt(SharePreUtil.getStringData("time")) > 0) {
                        Intent intentSet = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intentSet.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intentSet);
                    } else {
                        ActivityCompat.requestPermissions(EditGoodsActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    }
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            // The previous copy is emptied and replaced by the list built in the iv_add case.
            this.mAdapterImg.clear();
            this.mAdapterImg = imgList;
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(size)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {

                            if (result.size() > 0) {
                                MyLogUtils.Log_e("图片选择>" + result.size());
                                List<String> photoPath = new ArrayList<>();
                                for (int i = 0; i < result.size(); i++) {
                                    // getRealPath gives file system paths, which the size check
                                    // and the upload File both need.
                                    photoPath.add(result.get(i).getRealPath());
                                }
                                if (photoPath.size() > 0) {
                                    showProgressDialog("图片批量上传中...");
                                    List<String> newFiles = new ArrayList<>();
                                    String picturePath = null;
                                    for (int i = 0; i < photoPath.size(); i++) {
                                        if (!TextUtils.isEmpty(photoPath.get(i))) {
                                            picturePath = photoPath.get(i);
                                        }
                                        // 大小以KB计
                                        if (classFileSizeUtil.getFileOrFilesSize(picturePath, 2) > 10 * 1024) {
                                            ToastUtils.showShort("上传文件不能大于10M");
                                            dissMissProgressDialog();
                                        } else {
                                            newFiles.add(picturePath);
                                        }
                                    }
                                    index = 0;
                                    EditGoodsActivity.this.imgList.clear();
                                    MyLogUtils.Log_e("上传图片长度>" + newFiles.size());
                                    if (newFiles.size() == 0) {
                                        return;
                                    }
                                    // The kept grid images are passed in as the list to put first
                                    // when the batch is done.
                                    uploadImg(newFiles, mAdapterImg);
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
     * Uploads one file per call, the one at index, as multipart field "file". Each success moves
     * index forward and, while paths remain, queues the next call after 300 ms. After the last
     * upload, the grid is set to the kept images followed by every upload result. For two kept
     * images and three picked paths, three calls run in turn and the grid ends with five items.
     */
    private void uploadImg(List<String> paths, List<UploadFileBean> imgList1) {
        MyLogUtils.Log_e("上传第" + index + "次");
        HttpParams params = new HttpParams();
        // index must be below paths.size(). Callers reset it to 0, and a next call is queued only
        // while paths remain.
        params.put("file", new File(paths.get(index)));
        OkGo.<LjbResponse<UploadFileBean>>post("https://api.shop.example/api/file/fileUploadMap")
                .isMultipart(true)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UploadFileBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UploadFileBean>> response) {
                        dissMissProgressDialog();
                        boolean isOk;
                        // index is advanced before the comparison, so after the third of three
                        // uploads it equals 3 and the batch ends.
                        index++;
                        if (index == paths.size()) {
                            isOk = true;
                            EditGoodsActivity.this.imgList.add(response.body().getData());
                            dissMissProgressDialog();
                        } else {
                            EditGoodsActivity.this.imgList.add(response.body().getData());
                            isOk = false;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    uploadImg(paths, imgList1);
                                }
                            }, 300);
                        }
                        if (isOk) {
                            List<UploadFileBean> img = new ArrayList<>();
                            for (int i = 0; i < imgList1.size(); i++) {
                                img.add(imgList1.get(i));
                            }
                            for (int i = 0; i < EditGoodsActivity.this.imgList.size(); i++) {
                                img.add(EditGoodsActivity.this.imgList.get(i));
                            }
                            // The grid gets a new list, so the kept images and the uploads appear
                            // in one update.
                            imageAdapter.setNewData(img);
                        }
                    }

                    // On failure the index still moves forward but no next call is queued. The
                    // batch stops there and the grid keeps its earlier images.
                    @Override
                    public void onError(Response<LjbResponse<UploadFileBean>> response) {
                        super.onError(response);
                        index++;
                        ToastUtils.showShort("文件上传失败：" + response.getException().getMessage());
                        dissMissProgressDialog();
                    }
                });
    }

    /**
     * Sends the whole video file as multipart "file". On success, the local file's first frame
     * becomes the thumbnail and the returned video path is stored for doSubmit.
     */
    private void uploadVideo(File file) {
        HttpParams params = new HttpParams();
        params.put("file", file);
        OkGo.<LjbResponse<UploadFileBean>>post("https://api.shop.example/api/file/fileUpload")
                .tag(this)
                .isMultipart(true)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UploadFileBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UploadFileBean>> response) {
                        dissMissProgressDialog();
                        rlVideo.setVisibility(View.VISIBLE);
                        Glide.with(EditGoodsActivity.this).setDefaultRequestOptions(
                                new RequestOptions().frame(0).centerCrop()).load(file).into(ivVideo);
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
     * Returns a frame of the video at the given path, or null when the retriever rejects the
     * source with IllegalArgumentException. The retriever is released in every case; release
     * declares IOException, which is rethrown unchecked.
     */
    public static Bitmap getLocalVideoBitmap(String url) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
            // 获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return bitmap;
    }

    /**
     * Copies the grid into the image slots, then checks the form field by field, stopping at the
     * first gap with a toast and a shake. It then posts either an update or a save, and on success
     * signals REFRESH_MAIN_2 and closes the screen.
     */
    private void doSubmit() {
        if (imageAdapter.getData().size() == 0) {
            ToastUtils.showShort("请上传商品图片");
            return;
        }
        // Each size case copies the first N results into image1 to imageN, empties the rest, and
        // makes image1 the cover. With three images, image1 to image3 are set and image4 to image9
        // are "". The nine cases match the nine-picture cap held in maxImgNum.
        if (imageAdapter.getData().size() == 1) {
            image1 = imageAdapter.getData().get(0).getResult();
            image2 = "";
            image3 = "";
            image4 = "";
            image5 = "";
            image6 = "";
            image7 = "";
            image8 = "";
            image9 = "";
            image = image1;
        }
        if (imageAdapter.getData().size() == 2) {
            image1 = imageAdapter.getData().get(0).getResult();
            image2 = imageAdapter.getData().get(1).getResult();
            image3 = "";
            image4 = "";
            image5 = "";
            image6 = "";
            image7 = "";
            image8 = "";
            image9 = "";
            image = image1;
        }
        if (imageAdapter.getData().size() == 3) {
            image1 = imageAdapter.getData().get(0).getResult();
            image2 = imageAdapter.getData().get(1).getResult();
            image3 = imageAdapter.getData().get(2).getResult();
            image4 = "";
            image5 = "";
            image6 = "";
            image7 = "";
            image8 = "";
            image9 = "";
            image = image1;
        }
        if (imageAdapter.getData().size() == 4) {
            image1 = imageAdapter.getData().get(0).getResult();
            image2 = imageAdapter.getData().get(1).getResult();
            image3 = imageAdapter.getData().get(2).getResult();
            image4 = imageAdapter.getData().get(3).getResult();
            image5 = "";
            image6 = "";
            image7 = "";
            image8 = "";
            image9 = "";
            image = image1;
        }
        if (imageAdapter.getData().size() == 5) {
            image1 = imageAdapter.getData().get(0).getResult();
            image2 = imageAdapter.getData().get(1).getResult();
            image3 = imageAdapter.getData().get(2).getResult();
            image4 = imageAdapter.getData().get(3).getResult();
            image5 = imageAdapter.getData().get(4).getResult();
            image6 = "";
            image7 = "";
            image8 = "";
            image9 = "";
            image = image1;
        }
        if (imageAdapter.getData().size() == 6) {
            image1 = imageAdapter.getData().get(0).getResult();
            image2 = imageAdapter.getData().get(1).getResult();
            image3 = imageAdapter.getData().get(2).getResult();
            image4 = imageAdapter.getData().get(3).getResult();
            image5 = imageAdapter.getData().get(4).getResult();
            image6 = imageAdapter.getData().get(5).getResult();
            image7 = "";
            image8 = "";
            image9 = "";
            image = image1;
        }
        if (imageAdapter.getData().size() == 7) {
            image1 = imageAdapter.getData().get(0).getResult();
            image2 = imageAdapter.getData().get(1).getResult();
            image3 = imageAdapter.getData().get(2).getResult();
            image4 = imageAdapter.getData().get(3).getResult();
            image5 = imageAdapter.getData().get(4).getResult();
            image6 = imageAdapter.getData().get(5).getResult();
            image7 = imageAdapter.getData().get(6).getResult();
            image8 = "";
            image9 = "";
            image = image1;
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
            image9 = "";
            image = image1;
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
        // Stops when the first grid item has no stored path.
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
        // With limited stock, an empty stock label or a total of "0" blocks the submit; unlimited
        // stock skips this check.
        if ((unlimited == 1 && TextUtils.isEmpty(tvInventory.getText().toString())) || (unlimited == 1 && much.equals("0"))) {
            ToastUtils.showShort("请添加商品库存");
            ToastUtils.shake(tvInventory);
            return;
        }

        // The amount check runs before parseDouble, so text that is not an amount is rejected
        // before it is parsed. An amount equal to zero, such as "0.00", is rejected as well.
        if (TextUtils.isEmpty(etPrice.getText().toString().trim()) || !StringUtils.isAmount(etPrice.getText().toString()) || Double.parseDouble(etPrice.getText().toString()) == 0) {
            ToastUtils.showShort("请输入" + tvSale.getText().toString().trim());
            ToastUtils.shake(etPrice);
            return;
        }
        showProgressDialog("发布中...");
        String url = "";
        HttpParams params = new HttpParams();
        // Edit mode adds goodsId and uses the update endpoint; otherwise the save endpoint is
        // used.
        if (title.equals("编辑商品")) {
            params.put("goodsId", data.getId());
            url = "https://api.shop.example/api/fuzhuang/goods/updateGoods";
        } else {
            url = "https://api.shop.example/api/fuzhuang/goods/saveGoods";
        }
        // The session and business ids are read from shared preferences at submit time.
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("name", etName.getText().toString());
        params.put("accountUserBusinessId", SharePreUtil.getStringData("accountUserBusinessId"));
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
        // Only one of cost and price is sent, following the same sale flag that filled the field.
        if (sale) {
            params.put("cost", etPrice.getText().toString());
        } else {
            params.put("price", etPrice.getText().toString());
        }
        params.put("unlimited", unlimited);
        // stock is sent in both stock modes, and unlimited tells them apart.
        params.put("stock", much);
        if (!TextUtils.isEmpty(attributeValueIds)) {
            params.put("attributeValueIds", attributeValueIds);
        }
        params.put("attributeNames", attributeNames);
        params.put("specNames", specNames);
        if (!TextUtils.isEmpty(imageUrls)) {
            // Colors saved without an image carry "null" in imageUrls, which is replaced by the
            // cover path. With imageUrls "a,null" and cover x, images becomes "a,x".
            if (imageUrls.contains("null")) {
                params.put("images", imageUrls.replace("null", image));
            } else {
                params.put("images", imageUrls);
            }
        }
        params.put("stocks", stocks);
        // The cover dimensions come from the first grid item. Items rebuilt in initView have only
        // their result set, while uploaded items carry whatever the upload returned.
        params.put("imageHeight", imageAdapter.getData().get(0).getHeight());
        params.put("imageWidth", imageAdapter.getData().get(0).getWidth());
        params.put("imageSize", imageAdapter.getData().get(0).getSize());
        if (!TextUtils.isEmpty(nums)) {
            params.put("nums", nums);
        }
        if (!TextUtils.isEmpty(nums1)) {
            params.put("nums1", nums1);
        }
        OkGo.<LjbResponse<Object>>post(url)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        ToastUtils.showShort("操作成功");
                        dissMissProgressDialog();
                        // Posts REFRESH_MAIN_2 on the RxBus before finishing.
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
     * Stops pending work when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued uploadImg run so no upload starts after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        // cancelTag cancels the requests tagged with this activity: the list loads, attributes,
        // video and submit calls. Image uploads are sent without a tag.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Rebuilds the color × size stock grid after the color or size picker returns, keeping saved
     * stock where the color and size both match the loaded goods and using 0 elsewhere. Saved
     * stock comes from data.getGoodsStockList() when data is set (edit mode); without data every
     * cell starts at 0. For example, saved red S/2 M/3 with sizes now "S,L" plus a new color blue
     * gives red S/2 L/0 and blue S/0 L/0, so stocks becomes "2,0,0,0".
     */
    private void setZKC() {
        // Does nothing until both the color and size labels have text, so picking colors before
        // sizes leaves the grid as it was.
        if (TextUtils.isEmpty(tvViewSize.getText().toString()) || TextUtils.isEmpty(tvSize.getText().toString())) {
            return;
        }
        StringBuffer sin = new StringBuffer();
        // Rows are rebuilt from scratch in colorList order, for chosen colors only.
        addStockList.clear();
        for (int i = 0; i < colorList.size(); i++) {
            if (colorList.get(i).isChoose()) {
                // A search for the quoted name in the saved stock JSON picks out colors that may
                // have saved rows; the equals check below decides which row is used.
                if (data != null && new Gson().toJson(data.getGoodsStockList()).contains("\"" + colorList.get(i).getName() + "\"")) {
                    for (int j = 0; j < data.getGoodsStockList().size(); j++) {
                        if (data.getGoodsStockList().get(j).getAttributeName().equals(colorList.get(i).getName())) {
                            AddStockBean bean = new AddStockBean();
                            bean.setColorName(data.getGoodsStockList().get(j).getAttributeName());
                            bean.setImgUrl(data.getGoodsStockList().get(j).getImage());
                            List<AddStockBean.SizeBean> list = new ArrayList<>();
                            // Sizes follow the order of specNames, so the stock values line up
                            // with the size list that doSubmit sends.
                            for (int k = 0; k < specNames.split(",").length; k++) {
                                MyLogUtils.Log_e(new Gson().toJson(data.getGoodsStockList().get(j).getGoodsSpecStock()));
                                MyLogUtils.Log_e("\"" + specNames.split(",")[k] + "\"");
                                if (new Gson().toJson(data.getGoodsStockList().get(j).getGoodsSpecStock())
                                        .contains("\"" + specNames.split(",")[k] + "\"")) {
                                    for (int m = 0; m < data.getGoodsStockList().get(j).getGoodsSpecStock().size(); m++) {
                                        if (specNames.split(",")[k]
                                                .equals(data.getGoodsStockList().get(j).getGoodsSpecStock().get(m).getSpecName())) {
                                            AddStockBean.SizeBean sizeBean = new AddStockBean.SizeBean();
                                            sizeBean.setName(data.getGoodsStockList().get(j).getGoodsSpecStock().get(m).getSpecName());
                                            sizeBean.setNum(data.getGoodsStockList().get(j).getGoodsSpecStock().get(m).getStock());
                                            list.add(sizeBean);
                                            bean.setSize(list);
                                            sin.append(data.getGoodsStockList().get(j).getGoodsSpecStock().get(m).getStock() + ",");
                                        }
                                    }
                                } else {
                                    // A size with no saved count for this color starts at 0.
                                    AddStockBean.SizeBean sizeBean = new AddStockBean.SizeBean();
                                    sizeBean.setName(specNames.split(",")[k]);
                                    sizeBean.setNum(0);
                                    list.add(sizeBean);
                                    bean.setSize(list);
                                    sin.append(0 + ",");
                                }
                            }
                            addStockList.add(bean);
                        }
                    }
                } else {
                    // A color with no saved stock gets a row of zeros, one per size, using the
                    // image from the color picker.
                    AddStockBean bean = new AddStockBean();
                    bean.setColorName(colorList.get(i).getName());
                    bean.setImgUrl(colorList.get(i).getUrl());
                    List<AddStockBean.SizeBean> list = new ArrayList<>();
                    for (int j = 0; j < specNames.split(",").length; j++) {
                        AddStockBean.SizeBean sizeBean = new AddStockBean.SizeBean();
                        sizeBean.setName(specNames.split(",")[j]);
                        sizeBean.setNum(0);
                        list.add(sizeBean);
                        bean.setSize(list);
                        sin.append(0 + ",");
                    }
                    addStockList.add(bean);
                }
            }
        }
        // Rebuilds the stock label from the new rows, for example "red:S/2,L/0,\nblue:S/0,L/0,"
        // with a total of 2; only the last newline is cut.
        StringBuffer stringBuffer = new StringBuffer();
        int total = 0;
        for (int i = 0; i < addStockList.size(); i++) {
            stringBuffer.append(addStockList.get(i).getColorName() + ":");
            for (int j = 0; j < addStockList.get(i).getSize().size(); j++) {
                stringBuffer.append(addStockList.get(i).getSize().get(j).getName() + "/" + addStockList.get(i).getSize().get(j).getNum() + ",");
                total += addStockList.get(i).getSize().get(j).getNum();
            }
            stringBuffer.append("\n");
        }
        tvInventory.setText(stringBuffer.toString().substring(0, stringBuffer.length() - 1));
        // The total follows the rebuilt grid.
        much = total + "";
        // With unlimited stock the label keeps showing "不限".
        if (unlimited == 1) {
            tvTotalInventory.setText(much + "件");
        }
        // stocks is flattened color by color, then size by size, matching the row order.
        stocks = sin.toString().substring(0, sin.length() - 1);
        StringBuilder nums = new StringBuilder();
        StringBuilder nums1 = new StringBuilder();
        StringBuffer referSize = new StringBuffer();
        List<ReferSizeBean> referSizes = new ArrayList<>();
        // Reference sizes keep their saved values by name and default to 70-250 for new names.
        // With saved S 90-100 and the names S and XL, nums is "90,70" and nums1 is "100,250".
        for (int i = 0; i < referSizeList.size(); i++) {
            if (data != null && new Gson().toJson(data.getGoodsAttributeSpecConsultList()).contains("\"" + referSizeList.get(i).getName() + "\"")) {
                for (int k = 0; k < data.getGoodsAttributeSpecConsultList().size(); k++) {
                    if (data.getGoodsAttributeSpecConsultList().get(k).getSpecName().equals(referSizeList.get(i).getName())) {
                        nums.append(data.getGoodsAttributeSpecConsultList().get(k).getNum() + ",");
                        nums1.append(data.getGoodsAttributeSpecConsultList().get(k).getNum1() + ",");
                        referSize.append(data.getGoodsAttributeSpecConsultList().get(k).getSpecName() + ":" + data.getGoodsAttributeSpecConsultList().get(k).getNum() + "-" + data.getGoodsAttributeSpecConsultList().get(k).getNum1() + "  ");
                        ReferSizeBean bean = new ReferSizeBean();
                        bean.setName(data.getGoodsAttributeSpecConsultList().get(k).getSpecName());
                        bean.setMinNum(data.getGoodsAttributeSpecConsultList().get(k).getNum() + "");
                        bean.setMaxNum(data.getGoodsAttributeSpecConsultList().get(k).getNum1() + "");
                        referSizes.add(bean);
                    }
                }
            } else {
                nums.append("70" + ",");
                nums1.append("250" + ",");
                referSize.append(referSizeList.get(i).getName() + ":" + "70" + "-" + "250" + "  ");
                ReferSizeBean bean = new ReferSizeBean();
                bean.setName(referSizeList.get(i).getName());
                bean.setMinNum("70");
                bean.setMaxNum("250");
                referSizes.add(bean);
            }
        }
        // With no reference sizes, both strings become "", and doSubmit then omits nums and nums1.
        this.nums = nums.length() > 0 ? nums.toString().substring(0, nums.toString().length() - 1) : "";
        this.nums1 = nums1.length() > 0 ? nums1.toString().substring(0, nums1.toString().length() - 1) : "";
        tvReferSize.setText(referSize);
        referSizeList = referSizes;
    }

    /**
     * Fetches all colors and merges the local ones into them. A local name found in the server
     * list marks that entry chosen and copies its image; a name not found is appended as a chosen
     * entry with its ids. With local red (image a) plus a custom color, and server red and blue,
     * the result is red chosen with a, blue unchosen, and the custom color chosen.
     */
    private void getColor() {
        OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://api.shop.example/api/fuzhuang/goods/selectAttribute")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        List<HomeTagListBean> lis = response.body().getData();
                        for (int i = 0; i < colorList.size(); i++) {
                            if (new Gson().toJson(lis).contains("\"" + colorList.get(i).getName() + "\"")) {
                                for (int j = 0; j < lis.size(); j++) {
                                    if (colorList.get(i).getName().equals(lis.get(j).getName())) {
                                        lis.get(j).setChoose(true);
                                        lis.get(j).setUrl(colorList.get(i).getUrl());
                                    }
                                }
                            } else {
                                HomeTagListBean bean1 = new HomeTagListBean();
                                bean1.setChoose(true);
                                bean1.setName(colorList.get(i).getName());
                                bean1.setUrl(colorList.get(i).getUrl());
                                bean1.setsId(colorList.get(i).getsId());
                                bean1.setId(colorList.get(i).getId());
                                lis.add(bean1);
                            }
                        }
                        // colorList is replaced by the merged server list, so ChooseColorActivity
                        // sees the server's colors with the current ones marked.
                        colorList = lis;
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Does the same merge as getColor, for the sizes of the given category. sizeList ends up as
     * the server list with local choices marked and unknown local sizes appended.
     */
    private void getSpec(String labelId) {
        OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://api.shop.example/api/fuzhuang/goods/selectSpec")
                .tag(this)
                .params("labelId", labelId)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        List<HomeTagListBean> lis = response.body().getData();
                        for (int i = 0; i < sizeList.size(); i++) {
                            if (new Gson().toJson(lis).contains("\"" + sizeList.get(i).getName() + "\"")) {
                                for (int j = 0; j < lis.size(); j++) {
                                    if (sizeList.get(i).getName().equals(lis.get(j).getName())) {
                                        lis.get(j).setChoose(true);
                                        lis.get(j).setUrl(sizeList.get(i).getUrl());
                                    }
                                }
                            } else {
                                HomeTagListBean bean1 = new HomeTagListBean();
                                bean1.setChoose(true);
                                bean1.setName(sizeList.get(i).getName());
                                bean1.setUrl(sizeList.get(i).getUrl());
                                bean1.setsId(sizeList.get(i).getsId());
                                bean1.setId(sizeList.get(i).getId());
                                lis.add(bean1);
                            }
                        }
                        sizeList = lis;
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Loads first-level categories into list1, marks the one matching labelId1, then loads the
     * second level for labelId1. Chaining the calls means list2 is loaded only after list1
     * arrives; in create mode the search uses -1.
     */
    private void getLabel() {
        OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://api.shop.example/api/fuzhuang/goods/label")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        list1 = response.body().getData();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            if (labelId1 == response.body().getData().get(i).getId()) {
                                list1.get(i).setChoose(true);
                            }
                        }
                        getSecond(labelId1);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Loads the second-level categories under the given first-level id into list2 and marks the
     * one matching labelId2.
     */
    private void getSecond(int id) {
        OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://api.shop.example/api/fuzhuang/goods/second")
                .tag(this)
                .params("id", id)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        list2 = response.body().getData();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            if (labelId2 == response.body().getData().get(i).getId()) {
                                list2.get(i).setChoose(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }
}
