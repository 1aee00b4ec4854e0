/*
 * Shows one product's detail page. It reads the product id from the launching intent and fetches
 * the detail record, then fills in the images, name badge, sales count, price, tags, parameters,
 * size chart and optional video. It then requests related recommendations using the record's two
 * label ids. The fetched record is kept in `data`, and the buy, share and image-saving handlers
 * read it, so they depend on that request having succeeded first. Favourite state lives in
 * isCollect and changes only through the two favourite requests. The cart badge is refreshed at
 * start and after each add-to-cart. Saving images goes through a storage-permission flow whose
 * denial count is kept in shared preferences under "time" and raised by
 * onRequestPermissionsResult.
 */
package com.calvebex.yilai.activity.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.DetailsGoodsImgAdapter;
import com.calvebex.yilai.adapter.DetailsGoodsTagAdapter;
import com.calvebex.yilai.adapter.GoodsAttrAdapter;
import com.calvebex.yilai.adapter.GoodsAttributeAdapter;
import com.calvebex.yilai.adapter.GoodsDetailsTuiJianAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.CartListBean;
import com.calvebex.yilai.data.CartNumBean;
import com.calvebex.yilai.data.GoodsDetailsBean;
import com.calvebex.yilai.data.GoodsDetailsTuiJianBean;
import com.calvebex.yilai.data.HomeUserInfoBean;
import com.calvebex.yilai.dialog.AddGoodsDialog;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomShareDialog;
import com.calvebex.yilai.dialog.GoodsDetailsDialog;
import com.calvebex.yilai.dialog.GoodsDetailsOtherDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.BitmapUtil;
import com.calvebex.yilai.utils.CommonUtil;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.widget.ImageUtil;
import com.calvebex.yilai.widget.TopicScrollView;
import com.calvebex.yilai.wxapi.WXShareUtils;
import com.calvebex.yilai.wxapi.WXpayUtils;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodDetailsActivity extends BaseActivity {

    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_GoodsNum)
    TextView tvGoodsNum;

    @BindView(R.id.tv_Add)
    TextView tvAdd;
    @BindView(R.id.tv_bug)
    TextView tvBuy;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_Price)
    TextView tvPrice;

    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.ll_tuijian)
    LinearLayout llTuijian;
    @BindView(R.id.tuijian_recycler_view)
    RecyclerView mYuiJianRecyclerView;
    @BindView(R.id.nestedScrollView)
    TopicScrollView nestedScrollView;
    @BindView(R.id.rl_loading)
    RelativeLayout rl_loading;

    @BindView(R.id.iv_isExistCollection)
    ImageView ivIsExistCollection;

    @BindView(R.id.ll_is_tag)
    LinearLayout llIsTag;
    @BindView(R.id.ll_no_tag)
    LinearLayout llNoTag;
    @BindView(R.id.textIsVip)
    TextView textIsVip;
    @BindView(R.id.textIsVip2)
    TextView textIsVip2;

    @BindView(R.id.tv_isClass)
    TextView tvIsClass;
    @BindView(R.id.tv_Price2)
    TextView tvPrice2;
    @BindView(R.id.iv_test)
    ImageView iv_test;
    @BindView(R.id.tv_class2)
    TextView tvClass2;
    @BindView(R.id.rv_Attr)
    RecyclerView rv_Attr;

    /**
     * Product id taken from the "_id" intent extra; sent as goodsId to the detail, favourite and
     * cart requests and handed to the purchase and share dialogs.
     */
    private String id;
    /**
     * Read from the "_image" extra and only written to the log.
     */
    private String image;

    //判断是否收藏
    private int isCollect = 0;
    /**
     * Null until the doGetInfo request succeeds; it is replaced on each successful load, and later
     * handlers dereference it without a null check.
     */
    private GoodsDetailsBean data;
    private GoodsDetailsTuiJianAdapter storeRecommendAdapter;
    private DetailsGoodsTagAdapter tagAdapter;
    private DetailsGoodsImgAdapter goodsAdapter;
    private TextView tvContent1;
    private TextView tvContent2;
    private LinearLayout llAttr;
    private LinearLayout llCm;
    private TextView tvNoData;
    private RecyclerView rvGoodsAttributeSpecConsult;
    private GoodsAttributeAdapter tag2Adapter;
    /**
     * Holds relative image paths; an absolute URL is built wherever needed by prefixing the media
     * host.
     */
    private List<String> imgLists = new ArrayList<>();
    /**
     * Rebuilt on every buy or add tap, so the add-to-cart callbacks dismiss or toast on the dialog
     * opened by the latest tap.
     */
    private AddGoodsDialog addDetailsDialog;
    /**
     * Looked up only when the product has a video, so it stays null for products without one.
     */
    private RelativeLayout llVideo;
    private ImageView ivVideoImg;
    /**
     * Parsed from the "UserInfo2" preference in initView; null when nothing is stored, which hides
     * the VIP labels and forces the favourite icon to unselected.
     */
    private HomeUserInfoBean userInfo;
    private GoodsAttrAdapter attrAdapter;

    /**
     * Every bound click id is routed through this one switch; ids not listed in the annotation
     * never reach it.
     */
    @OnClick({R.id.imageBack, R.id.ll_Collect, R.id.rl_Cart, R.id.tv_bug, R.id.tv_Add, R.id.ll_share
            , R.id.iv_kf, R.id.ll_2, R.id.ll_3, R.id.ll_goods_dialog})
    public void onClick(View view) {
        // A true result from AntiShake.check drops the tap, so a quick repeat on the same view
        // does nothing.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.imageBack:
                finish();
                break;

            case R.id.ll_Collect:
                // The favourite toggle also passes a second fast-click guard, so two overlapping
                // add and remove requests are less likely.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                // Both favourite requests run only when CommonUtil.isLogin() returns true.
                if (CommonUtil.isLogin()) {
                    // isCollect 0 sends the add request and any other value sends the remove
                    // request; the icon and isCollect change only in those requests' success
                    // callbacks.
                    if (isCollect == 0) {
                        doFollowY(id);
                    } else {
                        doFollowN(id);
                    }
                }
                break;
            case R.id.tv_bug:
                if (CommonUtil.isLogin()) {
                    // Buy-now reuses the spec dialog, but its callback skips the cart API and
                    // builds a single cart-style row for the order confirmation screen.
                    addDetailsDialog = new AddGoodsDialog(GoodDetailsActivity.this, R.style.bottomDialog, new AddGoodsDialog.Callback() {
                        @Override
                        public void onClicked(String goodId, String specIds, String nums, String sessionId) {
                            //合计购买件数
                            int count = 0;
                            // nums is a comma-separated quantity per chosen spec, and the loop
                            // sums them; e.g. "2,3" gives count 5. A non-numeric part throws
                            // NumberFormatException.
                            for (int i = 0; i < nums.split(",").length; i++) {
                                count += Integer.parseInt(nums.split(",")[i]);
                            }
                            List<CartListBean.ListBean> list = new ArrayList<>();
                            List<CartListBean.ListBean> jsonList = new ArrayList<>();
                            CartListBean.ListBean bean = new CartListBean.ListBean();
                            bean.setGoodsId(goodId);
                            bean.setGoodsNo(data.getGoodsNo());
                            bean.setImage1(data.getImage1());
                            // Check 1 marks the row as selected, as a checked cart row would be.
                            bean.setCheck(1);
                            bean.setIsNull(data.getIsNull());
                            bean.setIsStock(data.getIsStock());
                            double total = count;
                            // Line money is vipPrice times the summed count as a double string;
                            // e.g. vipPrice "39.5" with count 5 gives "197.5", and the same figure
                            // goes into "_money".
                            bean.setMoney("" + Double.parseDouble(data.getVipPrice()) * total);
                            bean.setName(data.getName());
                            bean.setNum("" + count);
                            bean.setNums(count);
                            bean.setStock("" + data.getStock());
                            bean.setVipPrice(data.getVipPrice());
                            list.add(bean);
                            MyLogUtils.Log_e("goodId>" + goodId + "  specIds>" + specIds + "  nums>" + nums);
                            // The raw specIds and nums strings are passed through unchanged beside
                            // the one-row JSON list, so the next screen receives both forms.
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsSpecAttributePriceId", specIds);
                            bundle.putString("goodsId", goodId);
                            bundle.putString("num", nums);
                            bundle.putString("_data", new Gson().toJson(list));
                            bundle.putString("_money", "" + total * Double.parseDouble(data.getVipPrice()));
                            startActivity(OrderNowSureActivity.class, bundle);
                        }
                    }, id);
//        启动弹窗
                    addDetailsDialog.show();
                }
                break;
            case R.id.tv_Add:
                if (CommonUtil.isLogin()) {
                    // Add-to-cart uses the same dialog, but its callback posts the selection with
                    // the session id to the cart-save endpoint.
                    addDetailsDialog = new AddGoodsDialog(GoodDetailsActivity.this, R.style.bottomDialog, new AddGoodsDialog.Callback() {
                        @Override
                        public void onClicked(String goodId, String specIds, String nums, String sessionId) {
                            HttpParams params = new HttpParams();
                            params.put("goodsId", goodId);
                            params.put("specIds", specIds);
                            params.put("nums", nums);
                            params.put("sessionId", sessionId);
                            OkGo.<LjbResponse<Object>>post("https://api.clothing-shop.example/api/goods/cart/saveGoodsCart")
                                    .tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    // Skips UI work when the activity is closing before the
                                    // response arrives.
                                    if (isFinishing()) {
                                        return;
                                    }
                                    dissMissProgressDialog();
                                    ToastUtils.showShort("加入进货单成功!");
                                    //加入进货单成功 刷新购物车
                                    getGoodsNum();
                                    addDetailsDialog.dismissDialog();
                                }

                                @Override
                                public void onError(Response<LjbResponse<Object>> response) {
                                    super.onError(response);
                                    dissMissProgressDialog();
                                    // The error text is shown through the dialog so it appears
                                    // above the bottom sheet.
                                    addDetailsDialog.toastShort(response.getException().getMessage());

                                }
                            });
                        }
                    }, id);
//        启动弹窗
                    addDetailsDialog.show();
                }
                break;
            case R.id.rl_Cart:
                if (CommonUtil.isLogin()) {
                    startActivity(CartActivity.class, null);
                }
                break;

            case R.id.ll_goods_dialog:
                // Fetches a fresh copy of this product's detail from the same endpoint doGetInfo
                // uses, and shows it in GoodsDetailsDialog instead of reading `data`.
                OkGo.<LjbResponse<GoodsDetailsBean>>get("https://api.clothing-shop.example/api/fuzhuang/order/goodsDetail")
                        .tag(this).params("goodsId", id + "")
                        .params("accountId", SharePreUtil.getStringData("USER_ID"))
                        .execute(new JsonCallback<LjbResponse<GoodsDetailsBean>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<GoodsDetailsBean>> response) {
                                if (isFinishing()) {
                                    return;
                                }
                                GoodsDetailsDialog getPayMoneyDialog = new GoodsDetailsDialog(GoodDetailsActivity.this,
                                        R.style.bottomDialog, response.body().getData());
                                getPayMoneyDialog.show();
                            }

                            @Override
                            public void onError(Response<LjbResponse<GoodsDetailsBean>> response) {
                                super.onError(response);
                                ApiOnSuccessMsg.onError(response.getException().getMessage());
                            }

                        });
                break;
            case R.id.ll_2:
                // ll_2 and ll_3 open the same dialog class, each with its own content key and
                // title.
                GoodsDetailsOtherDialog goodsDetailsOtherDialog2 = new GoodsDetailsOtherDialog(GoodDetailsActivity.this, R.style.bottomDialog
                        , "tuihuanhuozhengce", "退换货政策");
                goodsDetailsOtherDialog2.show();

                break;
            case R.id.ll_3:
                GoodsDetailsOtherDialog goodsDetailsOtherDialog3 = new GoodsDetailsOtherDialog(GoodDetailsActivity.this, R.style.bottomDialog
                        , "dinggouzhinan", "订购指南");
                goodsDetailsOtherDialog3.show();

                break;
            case R.id.ll_share: {
                if (CommonUtil.isLogin()) {
                    // The share callback maps type "wx" to a webpage sent to a chat and "py" to a
                    // webpage sent to the timeline. "wx_circle" sends a mini-program page and
                    // "py_circle" only shows a toast; any other type does nothing.
                    BottomShareDialog shareDialog = new BottomShareDialog(GoodDetailsActivity.this, R.style.bottomDialog, new BottomShareDialog.Callback() {
                        @Override
                        public void onSelected(String type, String url) {
                            if (type.equals("wx")) {
                                shareData(url, data.getName(), data.getContent(), SendMessageToWX.Req.WXSceneSession);
                            } else if (type.equals("py")) {
                                shareData(url, data.getName(), data.getContent(), SendMessageToWX.Req.WXSceneTimeline);
                            } else if (type.equals("wx_circle")) {
                                // The page path carries the product id, and iv_test, which
                                // doGetInfo loads with the first image, is passed to the helper
                                // with the title "name-goodsNo".
                                WXShareUtils.shareAppletToPerson(GoodDetailsActivity.this, "pages/detail/detail?id=" + data.getId(),
                                        data.getName() + "-" + data.getGoodsNo(), 1, iv_test);

                            } else if (type.equals("py_circle")) {
                                ToastUtils.showShort("敬请期待");
                            }

                        }

                        @Override
                        public void onDownImg() {
                            //检查权限
                            if (ContextCompat.checkSelfPermission(GoodDetailsActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                                BaseTitleDialog dialog = new BaseTitleDialog(GoodDetailsActivity.this,
                                        R.style.SubmitDialog, "权限使用说明", "为方便您更新头像、保存商品图片/视频等功能，" +
                                        "请允许衣莱访问您的媒体权限。");
                                dialog.show();
                                dialog.setRightText("前往设置");
                                dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                                    @Override
                                    public void onSuccess() {
                                        MyLogUtils.Log_e(SharePreUtil.getStringData("time"));

                                        // The "time" preference counts recorded denials. An empty
                                        // value means none has been recorded, so the runtime
                                        // request is made with code 100, which
                                        // onRequestPermissionsResult checks for.
                                        if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                                            //用第一次   申请权限
                                            ActivityCompat.requestPermissions(GoodDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                                        } else {
                                            // A count above zero means the user has already
                                            // denied, so the app's settings page is opened instead
                                            // of asking again. Zero or negative asks again. The
                                            // stored value is written only as an integer string by
                                            // onRequestPermissionsResult.
                                            if (Integer.parseInt(SharePreUtil.getStringData("time")) > 0) {
                                                //前往设置
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                intent.setData(Uri.parse("package:" + getPackageName()));
                                                startActivity(intent);
                                            } else {
                                                //用第一次   申请权限
                                                ActivityCompat.requestPermissions(GoodDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);

                                            }
                                        }
                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });
                            } else {
                                //已有权限 直接保存图片
                                List<String> list = new ArrayList<>();
                                // The nine image fields are checked in order, and the non-empty
                                // ones are collected as absolute URLs for
                                // BitmapUtil.saveGlideImgList; e.g. only image1 and image4 set
                                // gives two URLs.
                                if (!TextUtils.isEmpty(data.getImage1())) {
                                    list.add("https://media.clothing-shop.example" + data.getImage1());
                                }
                                if (!TextUtils.isEmpty(data.getImage2())) {
                                    list.add("https://media.clothing-shop.example" + data.getImage2());
                                }
                                if (!TextUtils.isEmpty(data.getImage3())) {
                                    list.add("https://media.clothing-shop.example" + data.getImage3());
                                }
                                if (!TextUtils.isEmpty(data.getImage4())) {
                                    list.add("https://media.clothing-shop.example" + data.getImage4());
                                }
                                if (!TextUtils.isEmpty(data.getImage5())) {
                                    list.add("https://media.clothing-shop.example" + data.getImage5());
                                }
                                if (!TextUtils.isEmpty(data.getImage6())) {
                                    list.add("https://media.clothing-shop.example" + data.getImage6());
                                }
                                if (!TextUtils.isEmpty(data.getImage7())) {
                                    list.add("https://media.clothing-shop.example" + data.getImage7());
                                }
                                if (!TextUtils.isEmpty(data.getImage8())) {
                                    list.add("https://media.clothing-shop.example" + data.getImage8());
                                }
                                if (!TextUtils.isEmpty(data.getImage9())) {
                                    list.add("https://media.clothing-shop.example" + data.getImage9());
                                }
                                BitmapUtil.saveGlideImgList(GoodDetailsActivity.this, list);


                            }
                        }
                    }, id, true);
                    // The dialog is shown only for logged-in users; it receives the product id and
                    // a true flag.
                    shareDialog.show();
                }

                break;
            }


            case R.id.iv_kf:
                // Opens KuFuActivity with no extras and no login check.
                startActivity(KuFuActivity.class, null);
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        // Sets dark status bar icons so they stay readable on the page's light top area.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        // Supplies the detail layout to BaseActivity and logs that the user-side detail page is
        // opening.
        MyLogUtils.Log_e("用户端商品详情页面");
        return R.layout.activity_house_details;
    }

    @Override
    protected void initView() {
        // Both extras may be absent; a missing "_id" makes the requests below send a null goodsId.
        id = getIntent().getStringExtra("_id");
        image = getIntent().getStringExtra("_image");
        MyLogUtils.Log_e("商品id：" + id+"  跳转url>"+image);

        goodsAdapter = new DetailsGoodsImgAdapter();
        // A one-column grid, so the images stack as a vertical list inside the scroll view.
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 1));
        rvImg.setAdapter(goodsAdapter);
        // Tapping an image opens the viewer with all images as absolute URLs, the video URL if
        // there is one, the tapped position as curIndex and type 1.
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll:
                        List<String> listB = new ArrayList<>();
                        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                            listB.add("https://media.clothing-shop.example" + goodsAdapter.getData().get(i));
                        }
                        Bundle b = new Bundle();
                        b.putSerializable("_banner_img", (Serializable) listB);
                        // The image adapter is filled only after `data` is set, so `data` is
                        // non-null by the time an image can be tapped.
                        if (!TextUtils.isEmpty(data.getVideo())) {
                            b.putString("_video_url", "https://media.clothing-shop.example" + data.getVideo());
                        }

                        b.putInt("curIndex", position);
                        b.putInt("type", 1);
                        startActivity(VideoPlayActivity.class, b);
                        break;


                }
            }
        });

        //标签
        rvTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Tags scroll horizontally in a single row and are filled from the detail record.
        tagAdapter = new DetailsGoodsTagAdapter();
        rvTag.setAdapter(tagAdapter);

        // Both requests are asynchronous. doGetInfo's success callback reads userInfo, so userInfo
        // must be parsed before that response is handled.
        doGetInfo(id);
        getGoodsNum();


        //相关推荐
        mYuiJianRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Recommendations show three per row with a fade-in animation.
        storeRecommendAdapter = new GoodsDetailsTuiJianAdapter();
        storeRecommendAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mYuiJianRecyclerView.setAdapter(storeRecommendAdapter);
        // Tapping a recommendation opens another instance of this activity on top of the current
        // one with only the "_id" extra, so "_image" is null there.
        storeRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll:
                        Bundle bundle = new Bundle();
                        bundle.putString("_id", storeRecommendAdapter.getData().get(position).getId() + "");
                        startActivity(GoodDetailsActivity.class, bundle);
                        break;

                }

            }

        });

        // Gson returns null for a null or empty preference string, which leaves userInfo null and
        // takes the hidden-label branch.
        userInfo = new Gson().fromJson(SharePreUtil.getStringData("UserInfo2"), HomeUserInfoBean.class);
        MyLogUtils.Log_e("userInfo>" + new Gson().toJson(userInfo));

        if (userInfo == null) {
            textIsVip.setVisibility(View.GONE);
            textIsVip2.setVisibility(View.GONE);
        } else {

            // Level 0 or 1 hides both VIP labels and level 2 or 3 shows them; any other level
            // leaves whatever visibility the layout defines.
            if (userInfo.getLevelDesc() == 1 || userInfo.getLevelDesc() == 0) {
                textIsVip.setVisibility(View.GONE);
                textIsVip2.setVisibility(View.GONE);
            } else if (userInfo.getLevelDesc() == 2) {
                textIsVip.setVisibility(View.VISIBLE);
                textIsVip2.setVisibility(View.VISIBLE);
            } else if (userInfo.getLevelDesc() == 3) {
                textIsVip.setVisibility(View.VISIBLE);
                textIsVip2.setVisibility(View.VISIBLE);
            }
        }


    }

    private void loadTuiJianData(String labelId1, String labelId2) {
        // Called only from the detail callback, because it reads data.getId(). It asks for 6 items
        // matching the two label ids, with type 0.
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("labelId1", labelId1);
        params.put("labelId2", labelId2);
        params.put("count", 6);
        params.put("accountId", SharePreUtil.getStringData("USER_ID"));
        params.put("type", 0);
        params.put("goodsId", data.getId());

        OkGo.<LjbResponse<List<GoodsDetailsTuiJianBean>>>get("https://api.clothing-shop.example/api/fuzhuang/goods/recommendList")
                .tag(this).params(params).execute(new JsonCallback<LjbResponse<List<GoodsDetailsTuiJianBean>>>() {
            @Override
            public void onSuccess(Response<LjbResponse<List<GoodsDetailsTuiJianBean>>> response) {
                if (isFinishing()) {
                    return;
                }
                dissMissProgressDialog();
                // An empty list hides the whole recommendation section; otherwise setNewData
                // replaces the previous items.
                if (response.body().getData().size() == 0) {
                    llTuijian.setVisibility(View.GONE);
                } else {
                    llTuijian.setVisibility(View.VISIBLE);
                    storeRecommendAdapter.setNewData(response.body().getData());

                }


            }

            @Override
            public void onError(Response<LjbResponse<List<GoodsDetailsTuiJianBean>>> response) {
                super.onError(response);
                dissMissProgressDialog();
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    private void getGoodsNum() {
        // Only the user id is sent; the session is not part of this request.
        HttpParams params = new HttpParams();
        params.put("accountId", SharePreUtil.getStringData("USER_ID"));
        OkGo.<LjbResponse<CartNumBean>>post("https://api.clothing-shop.example/api/goods/cart/goodsNum")
                .tag(this).params(params).execute(new JsonCallback<LjbResponse<CartNumBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<CartNumBean>> response) {
                if (isFinishing()) {
                    return;
                }
                // A result of 0 hides the badge, and any other count is shown as plain digits,
                // e.g. 12 shows "12".
                if (response.body().getData().getResult() == 0) {
                    tvGoodsNum.setVisibility(View.GONE);
                } else {
                    tvGoodsNum.setVisibility(View.VISIBLE);
                    tvGoodsNum.setText(response.body().getData().getResult() + "");
                }

            }

            @Override
            public void onError(Response<LjbResponse<CartNumBean>> response) {
                super.onError(response);
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    private void doGetInfo(String id) {
        // Loads the record that drives the whole page and stores it in `data`. Every section is
        // filled from that record, then loadTuiJianData is started with its label ids.
        OkGo.<LjbResponse<GoodsDetailsBean>>get("https://api.clothing-shop.example/api/fuzhuang/order/goodsDetail")
                .tag(this).params("goodsId", id)
                .params("accountId", SharePreUtil.getStringData("USER_ID"))
                .execute(new JsonCallback<LjbResponse<GoodsDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<GoodsDetailsBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dissMissProgressDialog();
                        MyLogUtils.Log_e("详情>" + new Gson().toJson(response.body().getData()));
                        // Assigned before any view is filled, so later click handlers see the same
                        // record that is on screen.
                        data = response.body().getData();
                        MyLogUtils.Log_e(new Gson().toJson(data));

                        SpannableString sStr = null;
                        // isClass 1 shows "name-goodsNo". Values 2 and 3 prefix a two-character
                        // marker that an image badge replaces. Any other value leaves sStr null,
                        // so tvName shows empty text.
                        if (data.getIsClass() == 1) {
                            sStr = new SpannableString(data.getName() + "-" + data.getGoodsNo());

                        } else if (data.getIsClass() == 2) {
                            sStr = new SpannableString("特价" + data.getName() + "-" + data.getGoodsNo());
                            Drawable drawable = getResources().getDrawable(R.mipmap.tejia);
                            // ImageSpan draws the drawable within its bounds, so this fixes the
                            // badge at 100×50 pixels whatever the image's own size.
                            drawable.setBounds(0, 0, 100, 50);//第一个 0 是距左右边距离，第二个 0 是距上下边距离
                            ImageSpan span = new ImageSpan(drawable);
                            // Covering indices 0 to 2 replaces exactly the two prefix characters,
                            // so the badge image stands in for the text marker.
                            sStr.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (data.getIsClass() == 3) {
                            sStr = new SpannableString("清仓" + data.getName() + "-" + data.getGoodsNo());
                            Drawable drawable = getResources().getDrawable(R.mipmap.qingcang);
                            drawable.setBounds(0, 0, 100, 50);//第一个 0 是距左右边距离，第二个 0 是距上下边距离
                            ImageSpan span = new ImageSpan(drawable);
                            sStr.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        MyLogUtils.Log_e("sStr>" + sStr);
                        tvName.setText(sStr);


                        // Both sold-count views change together; INVISIBLE rather than GONE keeps
                        // their space in the layout when nothing has sold.
                        if (data.getSellCount() > 0) {
                            tvClass.setVisibility(View.VISIBLE);
                            tvClass2.setVisibility(View.VISIBLE);
                            tvClass.setText("已售" + data.getSellCount() + "件");
                            tvClass2.setText("已售" + data.getSellCount() + "件");
                        } else {
                            tvClass.setVisibility(View.INVISIBLE);
                            tvClass2.setVisibility(View.INVISIBLE);
                        }

                        // Both price views show vipPrice, the same value used for the buy-now
                        // money.
                        tvPrice.setText(data.getVipPrice() + "");

                        tvPrice2.setText(data.getVipPrice() + "");



                        // iv_test gets the first image here, and the mini-program share later
                        // passes this view.
                        ImageUtil.loadErrorImageView(data.getImage1(), iv_test);
                        // A new list is built each load, so a second load does not append to old
                        // images; empty fields are skipped, leaving no gaps.
                        imgLists = new ArrayList<>();
                        if (!TextUtils.isEmpty(data.getImage1())) {
                            imgLists.add(data.getImage1());
                        }
                        if (!TextUtils.isEmpty(data.getImage2())) {
                            imgLists.add(data.getImage2());
                        }
                        if (!TextUtils.isEmpty(data.getImage3())) {
                            imgLists.add(data.getImage3());
                        }
                        if (!TextUtils.isEmpty(data.getImage4())) {
                            imgLists.add(data.getImage4());
                        }
                        if (!TextUtils.isEmpty(data.getImage5())) {
                            imgLists.add(data.getImage5());
                        }
                        if (!TextUtils.isEmpty(data.getImage6())) {
                            imgLists.add(data.getImage6());
                        }
                        if (!TextUtils.isEmpty(data.getImage7())) {
                            imgLists.add(data.getImage7());
                        }
                        if (!TextUtils.isEmpty(data.getImage8())) {
                            imgLists.add(data.getImage8());
                        }
                        if (!TextUtils.isEmpty(data.getImage9())) {
                            imgLists.add(data.getImage9());
                        }

                        goodsAdapter.setNewData(imgLists);

                        //是否收藏
                        if (userInfo == null) {
                            // Without stored user info the product always shows as not favourited,
                            // whatever getIsExistCollection returns.
                            ivIsExistCollection.setImageResource(R.mipmap.spxq_icon_like_nor);
                            isCollect = 0;
                        } else {
                            // The isCollect value set here decides whether the next favourite tap
                            // sends the add or the remove request.
                            if (data.getIsExistCollection() == 0) {
                                ivIsExistCollection.setImageResource(R.mipmap.spxq_icon_like_nor);
                                isCollect = 0;
                            } else {
                                ivIsExistCollection.setImageResource(R.mipmap.spxq_icon_like_sel);
                                isCollect = 1;
                            }
                        }
                        MyLogUtils.Log_e("视频地址：" + data.getVideo());
                        // The video views are looked up and shown only when a video path exists.
                        // Glide's frame(0) takes the frame at time zero as the cover image.
                        if (!TextUtils.isEmpty(data.getVideo())) {
                            llVideo = findViewById(R.id.ll_video);
                            ivVideoImg = findViewById(R.id.iv_video_img);
                            llVideo.setVisibility(View.VISIBLE);
                            Glide.with(GoodDetailsActivity.this)
                                    .setDefaultRequestOptions(
                                            new RequestOptions()
                                                    .frame(0 * 1000)
                                                    .centerCrop()
                                    )
                                    .load("https://media.clothing-shop.example" + data.getVideo())
                                    .into(ivVideoImg);
                            // Tapping the cover opens the same viewer as an image tap, but with
                            // curIndex -1 and type 0.
                            ivVideoImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    List<String> listB = new ArrayList<>();
                                    for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                                        listB.add("https://media.clothing-shop.example" + goodsAdapter.getData().get(i));
                                    }
                                    Bundle b = new Bundle();
                                    b.putSerializable("_banner_img", (Serializable) listB);
                                    if (!TextUtils.isEmpty(data.getVideo())) {
                                        b.putString("_video_url", "https://media.clothing-shop.example" + data.getVideo());
                                    }

                                    b.putInt("curIndex", -1);
                                    b.putInt("type", 0);
                                    startActivity(VideoPlayActivity.class, b);
                                }
                            });
                        }

                        MyLogUtils.Log_e(new Gson().toJson(data));
                        // A sold-out product loses the buy button, and the add button becomes a
                        // grey, non-clickable label.
                        if (data.getIsNull() == 1) {
                            tvAdd.setText("已售馨");

                            tvBuy.setVisibility(View.GONE);
                            tvAdd.setTextColor(Color.parseColor("#333333"));
                            tvAdd.setClickable(false);
                            tvAdd.setBackgroundResource(R.drawable.solid_f4f4f4_50_bg);
                        }
                        // Off-shelf is applied after sold-out, so when both hold, the off-shelf
                        // text is the one shown.
                        if (data.getState() == 1) {
                            tvAdd.setText("已下架");

                            tvBuy.setVisibility(View.GONE);
                            tvAdd.setTextColor(Color.parseColor("#333333"));
                            tvAdd.setClickable(false);
                            tvAdd.setBackgroundResource(R.drawable.solid_f4f4f4_50_bg);
                        }


//标签
                        if (data.getTagList().size() == 0) {
                            // An empty tag list shows the no-tag placeholder in place of the tag
                            // row.
                            llNoTag.setVisibility(View.VISIBLE);
                            llIsTag.setVisibility(View.GONE);
                        } else {
                            llNoTag.setVisibility(View.GONE);
                            llIsTag.setVisibility(View.VISIBLE);
                            tagAdapter.setNewData(data.getTagList());
                        }


                        //参数
                        tvContent1 = findViewById(R.id.tv_Content1);
                        // These views are looked up again on every detail load rather than bound
                        // by ButterKnife.
                        tvContent2 = findViewById(R.id.tv_Content2);
                        llAttr = findViewById(R.id.ll_Attr);
                        llCm = findViewById(R.id.ll_cm);
                        tvNoData = findViewById(R.id.tv_no_data);
                        rvGoodsAttributeSpecConsult = findViewById(R.id.rv_goodsAttributeSpecConsult);

                        //分类:女装/连衣裙\n货号:YL88888888\n颜色:燕尾灰、橙色、淡白、车夫蓝\n尺寸:S、M、L、2L、4L\n
                        if (data.getUnlimited() == 1) {
                            // Produces two lines, "category/subcategory" and the item number,
                            // whichever getUnlimited value is set.
                            tvContent1.setText("分类:" + data.getLabelNameOne() + "/" + data.getLabelNameTwo() + "\n货号:" + data.getGoodsNo());
                        } else {
                            tvContent1.setText("分类:" + data.getLabelNameOne() + "/" + data.getLabelNameTwo() + "\n货号:" + data.getGoodsNo());
                        }

                        // Each name gets a trailing 、, and the last character is cut off below;
                        // e.g. ["Red","Blue"] becomes "Red、Blue".
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < data.getAttributeList().size(); i++) {
                            stringBuffer.append(data.getAttributeList().get(i).getName() + "、");
                        }
                        StringBuffer stringBuffer2 = new StringBuffer();
                        for (int i = 0; i < data.getSpecList().size(); i++) {
                            stringBuffer2.append(data.getSpecList().get(i).getName() + "、");
                        }

                        // tvContent2 is set only when both the attribute and spec lists are
                        // non-empty; otherwise it keeps the layout's text.
                        if (!TextUtils.isEmpty(stringBuffer.toString()) && !TextUtils.isEmpty(stringBuffer2.toString())) {
                            tvContent2.setText("颜色:" + stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1) + "\n尺寸:" + stringBuffer2.toString().substring(0, stringBuffer2.toString().length() - 1));
                        }

                        // The attribute grid has two columns, and a new adapter is created each
                        // load; with no attributes the section is hidden.
                        if (data.getGoodsAttributeList().size() > 0) {
                            llAttr.setVisibility(View.VISIBLE);
                            rv_Attr.setLayoutManager(new GridLayoutManager(mContext, 2));
                            attrAdapter = new GoodsAttrAdapter();
                            attrAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                            rv_Attr.setAdapter(attrAdapter);
                            attrAdapter.replaceData(data.getGoodsAttributeList());
                        } else {
                            llAttr.setVisibility(View.GONE);
                        }

                        // Size-chart rows scroll horizontally; the adapter is replaced on each
                        // load.
                        tag2Adapter = new GoodsAttributeAdapter();
                        rvGoodsAttributeSpecConsult.setLayoutManager(new LinearLayoutManager(GoodDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        rvGoodsAttributeSpecConsult.setAdapter(tag2Adapter);

                        // The chart is shown only when the list is non-empty and the first entry's
                        // num1 parses above zero. E.g. "38.5" shows the chart, while "0" or an
                        // empty value shows the no-data text. A non-numeric num1 throws
                        // NumberFormatException.
                        if (data.getGoodsAttributeSpecConsultList().size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else if (TextUtils.isEmpty(data.getGoodsAttributeSpecConsultList().get(0).getNum1())) {
                            tvNoData.setVisibility(View.VISIBLE);

                        } else if (Double.parseDouble(data.getGoodsAttributeSpecConsultList().get(0).getNum1()) > 0) {
                            llCm.setVisibility(View.VISIBLE);
                            tag2Adapter.setNewData(data.getGoodsAttributeSpecConsultList());
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }




                        //相关推荐
                        loadTuiJianData(data.getLabelId1(), data.getLabelId2());

                    }

                    @Override
                    public void onError(Response<LjbResponse<GoodsDetailsBean>> response) {
                        // On failure the page keeps its layout defaults, and `data` keeps its
                        // previous value.
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    private void scrollToIndex(int index) {
        // After 200 ms it scrolls the scroll view to the top edge of the image row at index, if
        // that row is laid out. After 250 ms it hides the loading overlay whether or not the
        // scroll happened.
        MyLogUtils.Log_e("跳转位置>" + index);
        nestedScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = rvImg.getLayoutManager();
                if (layoutManager != null) {
                    // Returns null for a row not yet laid out, in which case no scroll occurs.
                    View view = layoutManager.findViewByPosition(index);
                    if (view != null) {
                        int top = view.getTop();
                        nestedScrollView.smoothScrollTo(0, top);

                    }
                }
            }
        }, 200);

        // Posts to the current thread's looper; the longer delay lets the scroll start before the
        // overlay disappears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rl_loading.setVisibility(View.GONE);
            }
        }, 250);
    }

    private void doFollowN(String goodsId) {
        // Removes the favourite with a POST carrying the session id. Success resets the icon and
        // isCollect to 0 without a toast; an error leaves both unchanged.
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("goodsId", goodsId);
        OkGo.<LjbResponse<Object>>post("https://api.clothing-shop.example/api/goods/deleteSc")
                .tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {
                if (isFinishing()) {
                    return;
                }
                ivIsExistCollection.setImageResource(R.mipmap.spxq_icon_like_nor);
                isCollect = 0;
            }

            @Override
            public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    private void doFollowY(String goodsId) {
        // Adds the favourite with a GET carrying the session id. Success shows a toast and sets
        // isCollect to 1; an error leaves the state unchanged.
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("goodsId", goodsId);
        OkGo.<LjbResponse<Object>>get("https://api.clothing-shop.example/api/goods/savePurchase")
                .tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {

                if (isFinishing()) {
                    return;
                }
                ToastUtils.showShort("收藏成功!");

                ivIsExistCollection.setImageResource(R.mipmap.spxq_icon_like_sel);
                isCollect = 1;

            }

            @Override
            public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });

    }

    //分享
    private void shareData(String url, String title, String content, int scene) {
        // Wraps the link as a WeChat webpage message with the product name and content as title
        // and description. scene picks chat or timeline, and WXpayUtils supplies the API instance
        // that sends it.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;

        // The thumbnail is the app logo rather than a product image; PNG is lossless, so the
        // quality argument 100 has no effect.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo2);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        msg.thumbData = baos.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives each request a unique transaction id, so a response can be matched to its request.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        WXpayUtils.getWXAPI().sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Appends the current milliseconds to the type, e.g. "webpage" at 12345 ms gives
        // "webpage12345"; a null type gives the bare milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100, the storage request from the save-image flow, is handled.
        if (requestCode == 100) {
            // Only a denial of the first permission is counted. A grant does nothing here, does
            // not reset the count and does not save the images; the user must tap save again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                //1 用户点击了拒绝权限......
                Log.e("devlog", "用户拒绝了权限");
                // An empty stored value starts from 0, so the first denial stores "1" and the next
                // stores "2"; any count above zero sends later attempts to the settings page.
                int denials = 0;
                if (!TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                    denials = Integer.parseInt(SharePreUtil.getStringData("time"));
                }
                denials += 1;
                SharePreUtil.saveStringData("time", denials + "");
            }
        }
    }
}
