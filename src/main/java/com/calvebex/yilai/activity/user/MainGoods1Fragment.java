/*
 * Shows one category of goods as a paged list with a header of shortcuts, pull-to-refresh and
 * load-more, fetching pages of 20 items from the server through loadData. Taps on parts of a row
 * go through onItemChildClick, which opens a share sheet, the detail screen at a chosen image, a
 * quick-detail dialog or an add-to-cart dialog, or toggles the item's collection flag through a
 * server call. The page counter pageIndex is shared state: refresh resets it, load-more advances
 * it and a failed page request rolls it back. The adapter's data list is the only source the tap
 * handlers read items from. The scroll offset is turned into a number that goes to the host's
 * callback and, only while that callback is set, shows or hides the floating search bar and the
 * back-to-top button.
 */
package com.calvebex.yilai.activity.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.MainGoods1Adapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.GoodsDetailsBean;
import com.calvebex.yilai.data.HomeGoodsListBean;
import com.calvebex.yilai.dialog.AddGoodsDialog;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomShareDialog;
import com.calvebex.yilai.dialog.GoodsDetailsDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.BitmapUtil;
import com.calvebex.yilai.utils.CommonUtil;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.utils.ViewVisibilityOrGone;
import com.calvebex.yilai.widget.ImageUtil;
import com.calvebex.yilai.wxapi.WXShareUtils;
import com.calvebex.yilai.wxapi.WXpayUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

/**
 * The fragment also serves as the adapter's child-click listener, so every tap on a row's inner
 * views arrives at onItemChildClick with the row's position in the adapter data.
 */
public class MainGoods1Fragment extends EventFragment implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout refresh;

    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.iv_top)
    ImageView ivTop;

    private MainGoods1Adapter indexAdapter;
    private LinearLayout noDataView;


    /**
     * Category code sent as the isClass query parameter. It defaults to "1" when the fragment is
     * built without getInstance.
     */
    private String status = "1";
    private AddGoodsDialog addGoodsDialog;
    private ViewVisibilityOrGone viewVisibilityOrGone;

    //初始化变量
    private int pageIndex = 1;
    private List<HomeGoodsListBean.ListBean> data = new ArrayList<>();

    /**
     * Optional listener given the scroll value from onScrolled. While it is null, no scroll-driven
     * visibility change happens either.
     */
    private Callback mCallback;

    /**
     * Hidden image target that each child click fills with the tapped item's first image; the
     * mini-program share later passes this same view to the share helper.
     */
    @BindView(R.id.iv_test)
    ImageView iv_test;


    public void setCallBackListener(Callback callBac) {
        this.mCallback = callBac;
    }

    public interface Callback {
        void onSelected(int i);
    }

    public MainGoods1Fragment() {

    }


    /**
     * The status is written to a plain field and not to the fragment arguments, so an instance the
     * system rebuilds through the no-argument constructor falls back to the default "1".
     */
    public static MainGoods1Fragment getInstance(String status) {


        MainGoods1Fragment fragment = new MainGoods1Fragment();

        fragment.status = status;

        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_goods;
    }

    @Override
    protected void initView() {
        // Made visible here; viewVisibilityOrGone then moves this bar as the scroll value crosses
        // its thresholds.
        llSearch.setVisibility(View.VISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        indexAdapter = new MainGoods1Adapter();
        indexAdapter.setOnItemChildClickListener(this);
        indexAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        mRecyclerView.setAdapter(indexAdapter);
        // The empty view is shown by the adapter whenever its data list is empty, for example
        // after a first page that returns no items.
        noDataView = getEmptyView(mRecyclerView);
        //创建空布局 也可以传id过去
        indexAdapter.setEmptyView(noDataView);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed at once, without waiting for the response; the list
                // changes later in loadData's success callback.
                refresh.finishRefresh();
                pageIndex = 1;
                loadData(pageIndex);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresh.finishLoadMore();
                // The page counter moves forward before the request and is rolled back if that
                // page fails, so the next load-more asks for the failed page again.
                pageIndex++;
                loadData(pageIndex);
            }
        });

        // Header row of shortcuts. The three activity shortcuts open only when
        // CommonUtil.isLogin() is true, while the left-panel button posts its bus event in every
        // case.
        View headView = View.inflate(getContext(), R.layout.head_home_list, null);
        LinearLayout iv_show_left = headView.findViewById(R.id.iv_show_left);
        LinearLayout ll_2 = headView.findViewById(R.id.ll_2);
        LinearLayout ll_3 = headView.findViewById(R.id.ll_3);
        LinearLayout ll_4 = headView.findViewById(R.id.ll_4);
        ll_2.setOnClickListener(v -> {
            if (CommonUtil.isLogin()) {
                startActivity(MyFollowShopActivity.class, null);
            }
        });
        ll_3.setOnClickListener(v -> {
            if (CommonUtil.isLogin())
                startActivity(QuickGetGoodsActivity.class, null);
        });
        ll_4.setOnClickListener(v -> {
            if (CommonUtil.isLogin())
                startActivity(HistoryListActivity.class, null);
        });
        iv_show_left.setOnClickListener(v -> {

            // Asks whichever RxBus subscriber handles lLeftShow to show the left panel; this
            // fragment only posts the event.
            RxBus.getDefault().post(new MessageEvent<>(ConfigCode.lLeftShow));
        });

        // The header is added before the first load, so it sits above the rows on the first and on
        // every later page.
        indexAdapter.addHeaderView(headView);
        loadData(pageIndex);
        viewVisibilityOrGone = new ViewVisibilityOrGone(llSearch);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {

                    // Maps the scroll offset in pixels to a 0-255 style value with 600 px as full
                    // scale, and the result is not capped. Offset 300 gives 127.5, cast to 127;
                    // offset 1200 gives 510.
                    float v = recyclerView.computeVerticalScrollOffset() / 600.0f * 255.0f;
                    if (mCallback != null) {

                        mCallback.onSelected((int) v);
                        // The gap between the two thresholds keeps the bar from flickering. Offset
                        // 300 gives 127, which shows it; offset 150 gives 63, which changes
                        // nothing; offset 100 gives 42, which hides it.
                        if ((int) v > 100) {//显示
                            viewVisibilityOrGone.setCurrentMove(true);
                            ivTop.setVisibility(View.VISIBLE);
                        } else if ((int) v < 50) {//隐藏
                            viewVisibilityOrGone.setCurrentMove(false);
                            ivTop.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {

                }


            }
        });
    }

    /**
     * The parameter shadows the field, so each callback sees the page it asked for, while
     * MainGoods1Fragment.this.pageIndex is the counter the listeners move.
     */
    private void loadData(int pageIndex) {
        final HttpParams params = new HttpParams();
        params.put("pageNumber", pageIndex);
        params.put("pageSize", 20);
        params.put("isClass", status);
        // The account id is added only when a user id is stored, so a guest gets the list without
        // it.
        if (!TextUtils.isEmpty(SharePreUtil.getStringData("USER_ID"))) {

            params.put("accountId", SharePreUtil.getStringData("USER_ID"));
        }

        OkGo.<LjbResponse<HomeGoodsListBean>>get("https://api.shop.example/api/fuzhuang/order/homePage").tag(this).params(params).execute(new JsonCallback<LjbResponse<HomeGoodsListBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<HomeGoodsListBean>> response) {
                MyLogUtils.Log_e("首页数据加载");
                dismissProgressDialog();
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                // Page 1 replaces the whole list, which clears rows left from before a refresh;
                // any other page is appended to the rows already shown.
                if (pageIndex == 1) {
                    indexAdapter.replaceData(response.body().getData().getList());
                    indexAdapter.notifyDataSetChanged();
                } else {
                    indexAdapter.addData(response.body().getData().getList());
                }
            }

            @Override
            public void onError(Response<LjbResponse<HomeGoodsListBean>> response) {
                super.onError(response);
                dismissProgressDialog();
                // A rollback happens only when the failed page is above 1 and the counter still
                // points at it. If page 3 fails while the counter is 3, the counter drops to 2; if
                // a refresh has reset it to 1 meanwhile, it stays at 1.
                if (pageIndex > 1 && MainGoods1Fragment.this.pageIndex == pageIndex) {
                    MainGoods1Fragment.this.pageIndex = pageIndex - 1;
                }
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Back-to-top jumps straight to the header and hides its own button, without smooth scrolling.
     */
    @OnClick({R.id.ll_search, R.id.iv_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
                mRecyclerView.scrollToPosition(0);
                ivTop.setVisibility(View.GONE);
                break;
            case R.id.ll_search:
                startActivity(SearchActivity.class, null);
                break;
        }
    }

    @Override
    public void initEvent(MessageEvent event) {
        event.getEventCode();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Runs for every child click before the view id is checked, so the hidden image always
        // holds the last tapped item's first image.
        ImageUtil.loadErrorImageView(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage1(), iv_test);
        if (view.getId() == R.id.iv_share) {
            if (CommonUtil.isLogin()) {
                HomeGoodsListBean.ListBean data = ((HomeGoodsListBean.ListBean) adapter.getData().get(position));

                // The share sheet gets the goods id as text and the flag true; its callback picks
                // the share path by the chosen type string.
                BottomShareDialog shareDialog = new BottomShareDialog(getActivity(), R.style.bottomDialog, new BottomShareDialog.Callback() {
                    @Override
                    public void onSelected(String shareType, String url) {

                        // "wx" and "py" send the same web page to a chat or to the timeline scene.
                        // "wx_circle" sends a mini-program page built from the goods id, titled as
                        // name-goodsNo. Any other type does nothing.
                        if (shareType.equals("wx")) {
                            shareData(url, data.getName(), "女装货源，上衣莱，优质服装批发", SendMessageToWX.Req.WXSceneSession);
                        } else if (shareType.equals("py")) {
                            shareData(url, data.getName(), "女装货源，上衣莱，优质服装批发", SendMessageToWX.Req.WXSceneTimeline);
                        } else if (shareType.equals("wx_circle")) {
                            WXShareUtils.shareAppletToPerson(getActivity(), "pages/detail/detail?id=" + data.getId(), data.getName() + "-" + data.getGoodsNo(), 1, iv_test);


                        } else if (shareType.equals("py_circle")) {
                            ToastUtils.showShort("敬请期待");
                        }
                    }


                    @Override
                    public void onDownImg() {
                        //申请权限
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Without storage permission, an explanation dialog is shown first,
                            // and only its right-hand button goes on to request the permission or
                            // open the settings page.
                            BaseTitleDialog d = new BaseTitleDialog(getActivity(), R.style.SubmitDialog, "权限使用说明", "为方便您更新头像、保存商品图片/视频等功能，请允许衣莱访问您的媒体权限。");
                            d.show();
                            d.setRightText("前往设置");
                            d.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                                @Override
                                public void onSuccess() {

                                    MyLogUtils.Log_e(SharePreUtil.getStringData("time"));
                                    // The stored "time" value picks the path: empty or zero asks
                                    // the system for the permission with request code 100, while a
                                    // positive count opens this app's settings page.
                                    if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                                    } else {
                                        if (Integer.parseInt(SharePreUtil.getStringData("time")) > 0) {
                                            //跳转到设置界面
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                                            startActivity(intent);

                                        } else {
                                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                                        }
                                    }
                                }

                                @Override
                                public void onFail() {

                                }

                            });
                        } else {
                            // Builds full image URLs from the nine image slots, skipping empty
                            // ones, so an item with images 1, 2 and 5 set yields three URLs in
                            // that order.
                            List<String> lists = new ArrayList<>();
                            if (!TextUtils.isEmpty(data.getImage1()))
                                lists.add("https://img.shop.example" + data.getImage1());
                            if (!TextUtils.isEmpty(data.getImage2()))
                                lists.add("https://img.shop.example" + data.getImage2());
                            if (!TextUtils.isEmpty(data.getImage3()))
                                lists.add("https://img.shop.example" + data.getImage3());
                            if (!TextUtils.isEmpty(data.getImage4()))
                                lists.add("https://img.shop.example" + data.getImage4());
                            if (!TextUtils.isEmpty(data.getImage5()))
                                lists.add("https://img.shop.example" + data.getImage5());
                            if (!TextUtils.isEmpty(data.getImage6()))
                                lists.add("https://img.shop.example" + data.getImage6());
                            if (!TextUtils.isEmpty(data.getImage7()))
                                lists.add("https://img.shop.example" + data.getImage7());
                            if (!TextUtils.isEmpty(data.getImage8()))
                                lists.add("https://img.shop.example" + data.getImage8());
                            if (!TextUtils.isEmpty(data.getImage9()))
                                lists.add("https://img.shop.example" + data.getImage9());
                            BitmapUtil.saveGlideImgList(getActivity(), lists);
                        }
                    }
                }, ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId() + "", true);

                shareDialog.show();
            }
        } else if (view.getId() == R.id.iv_thumb1) {
            // The second argument is the image index the detail screen opens at; iv_thumb1 to
            // iv_thumb3 map straight to indexes 0 to 2.
            doDetailsIntent(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId() + "", 0);
        } else if (view.getId() == R.id.iv_thumb2) {
            doDetailsIntent(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId() + "", 1);
        } else if (view.getId() == R.id.iv_thumb3) {
            doDetailsIntent(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId() + "", 2);
        } else if (view.getId() == R.id.iv_thumb4) {
            // The fourth and fifth thumbnails shift back one slot when the item has exactly four
            // images. With four, thumb4 opens index 2 and thumb5 index 3; with five or more, they
            // open 3 and 4.
            if (getImageSize(indexAdapter.getData().get(position)) == 4) {
                doDetailsIntent(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId() + "", 2);
            } else {
                doDetailsIntent(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId() + "", 3);
            }
        } else if (view.getId() == R.id.iv_thumb5) {
            if (getImageSize(indexAdapter.getData().get(position)) == 4) {
                doDetailsIntent(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId() + "", 3);
            } else {
                doDetailsIntent(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId() + "", 4);
            }
        } else if (view.getId() == R.id.iv_thumb6) {
            doDetailsIntent(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId() + "", 5);
        } else if (view.getId() == R.id.iv_thumb7) {
            doDetailsIntent(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId() + "", 6);
        } else if (view.getId() == R.id.iv_thumb8) {
            doDetailsIntent(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId() + "", 7);
        } else if (view.getId() == R.id.iv_thumb9) {
            doDetailsIntent(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId() + "", 8);
        } else if (view.getId() == R.id.rl) {
            // Tapping the row body opens details with index -1 instead of any image.
            doDetailsIntent(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId() + "", -1);
        } else if (view.getId() == R.id.iv_isExistCollection) {
            if (CommonUtil.isLogin()) {
                // A flag of 0 means not collected, so the tap adds the item; any other value
                // removes it.
                if (((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getIsExistCollection() == 0) {
                    doFollowY(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId(), adapter, position);
                } else {
                    doFollowN(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId(), adapter, position);
                }
            }
        } else if (view.getId() == R.id.iv_details) {


            // Fetches the full goods record and shows it in a dialog over this screen, without
            // opening the detail activity.
            OkGo.<LjbResponse<GoodsDetailsBean>>get("https://api.shop.example/api/fuzhuang/order/goodsDetail").tag(this).params("goodsId", "" + ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId())
                    .params("accountId", SharePreUtil.getStringData("USER_ID")).execute(new JsonCallback<LjbResponse<GoodsDetailsBean>>() {
                @Override
                public void onSuccess(Response<LjbResponse<GoodsDetailsBean>> response) {
                    if (getActivity() == null || getActivity().isFinishing())
                        return;
                    GoodsDetailsDialog goodsDetailsDialog = new GoodsDetailsDialog(getActivity(), R.style.bottomDialog, response.body().getData());
                    goodsDetailsDialog.show();
                }

                @Override
                public void onError(Response<LjbResponse<GoodsDetailsBean>> response) {
                    super.onError(response);
                    ApiOnSuccessMsg.onError(response.getException().getMessage());
                }
            });
        } else if (view.getId() == R.id.iv_add_cart) {
            if (CommonUtil.isLogin()) {
                // The cart dialog collects spec and quantity and passes them, with the session id,
                // back to this callback, which posts them to the cart endpoint.
                addGoodsDialog = new AddGoodsDialog(getActivity(), R.style.bottomDialog, new AddGoodsDialog.Callback() {
                    @Override
                    public void onClicked(String goodsId, String specIds, String nums, String sessionId) {

                        HttpParams params = new HttpParams();
                        params.put("goodsId", goodsId);
                        params.put("specIds", specIds);
                        params.put("nums", nums);
                        params.put("sessionId", sessionId);
                        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/goods/cart/saveGoodsCart").tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                dismissProgressDialog();
                                if (getActivity() == null || getActivity().isFinishing())
                                    return;
                                ToastUtils.showShort("加入进货单成功!");
                                // Tells other subscribers that the cart count changed; this screen
                                // keeps no cart count of its own.
                                RxBus.getDefault().post(new MessageEvent<>(ConfigCode.CART_NUM));

                                // The callbacks read the addGoodsDialog field, so they act on the
                                // dialog stored there when the response arrives.
                                addGoodsDialog.dismissDialog();
                            }

                            @Override
                            public void onError(Response<LjbResponse<Object>> response) {
                                super.onError(response);
                                dismissProgressDialog();
                                // The error text is shown through the cart dialog, which stays
                                // open so the user can try again.
                                addGoodsDialog.toastShort(response.getException().getMessage());
                            }
                        });
                    }
                }, ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId() + "");
                addGoodsDialog.show();
            }
        }
    }

    /**
     * Counts the non-empty image slots out of nine; both null and empty strings are skipped. An
     * item with images 1, 2 and 4 set returns 3.
     */
    private int getImageSize(HomeGoodsListBean.ListBean bean) {
        List<String> stringList = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getImage1()))
            stringList.add(bean.getImage1());
        if (!TextUtils.isEmpty(bean.getImage2()))
            stringList.add(bean.getImage2());
        if (!TextUtils.isEmpty(bean.getImage3()))
            stringList.add(bean.getImage3());
        if (!TextUtils.isEmpty(bean.getImage4()))
            stringList.add(bean.getImage4());
        if (!TextUtils.isEmpty(bean.getImage5()))
            stringList.add(bean.getImage5());
        if (!TextUtils.isEmpty(bean.getImage6()))
            stringList.add(bean.getImage6());
        if (!TextUtils.isEmpty(bean.getImage7()))
            stringList.add(bean.getImage7());
        if (!TextUtils.isEmpty(bean.getImage8()))
            stringList.add(bean.getImage8());
        if (!TextUtils.isEmpty(bean.getImage9()))
            stringList.add(bean.getImage9());

        return stringList.size();
    }

    /**
     * The index is passed as a string under "_image" next to the goods id under "_id"; the detail
     * activity reads both from the bundle.
     */
    private void doDetailsIntent(String id, int go) {
        Bundle bundle = new Bundle();
        bundle.putString("_id", id);
        bundle.putString("_image", "" + go);
        startActivity(GoodDetailsActivity.class, bundle);
    }

    /**
     * Removes the goods from the collection and clears the flag only after the server succeeds.
     * The item is found by its goods id.
     */
    private void doFollowN(String goodsId, BaseQuickAdapter adapter, int position) {

        final HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("goodsId", goodsId);

        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/goods/deleteSc").tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                setCollectionFlag(adapter, goodsId, 0);
            }

            @Override
            public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);


                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Adds the goods to the collection and sets the flag to 1 only after the server succeeds. The
     * item is found by its goods id.
     */
    private void doFollowY(String goodsId, BaseQuickAdapter adapter, int position) {
        final HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("goodsId", goodsId);

        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/goods/savePurchase").tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                ToastUtils.showShort("收藏成功!");
                setCollectionFlag(adapter, goodsId, 1);
            }

            @Override
            public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);


                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Every item whose id equals goodsId gets the flag, so duplicate rows of one goods stay in
     * step. The whole list is then redrawn, not just the tapped row.
     */
    private void setCollectionFlag(BaseQuickAdapter adapter, String goodsId, int flag) {
        for (Object item : adapter.getData()) {
            HomeGoodsListBean.ListBean bean = (HomeGoodsListBean.ListBean) item;
            if (TextUtils.equals(goodsId, bean.getId())) {
                bean.setIsExistCollection(flag);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends a web-page share request through the shared API object from WXpayUtils; the scene
     * argument picks chat or timeline.
     */
    private void shareData(String url, String title, String description, int scene) {
        //初始化WXWebpageObject和WXMediaMessage对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        //初始化一个WXMediaMessage对象。填写标题、描述
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The thumbnail is always the app logo, never the goods image; PNG is lossless, so the
        // quality value of 100 does not change the output.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo2);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        msg.thumbData = baos.toByteArray();
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        WXpayUtils.getWXAPI().sendReq(req);
    }

    /**
     * Makes the request's transaction id unique from the millisecond clock: "webpage" followed by
     * the current time, or the bare time when type is null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
