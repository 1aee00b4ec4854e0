/*
 * Shows two lists of items, a main list and a like list, plus a card panel and three counters, all
 * filled from one GET request built from the current filters. Three tabs set the pair fType and
 * isTh, three chips set lType, and each change, a pull-to-refresh or a MAIN_TAB_1 event goes
 * through retList or onRefresh back to page 1 of getList. The request sends a token header and,
 * when the network call fails, falls back to a cached reply, which is shown the same way as a live
 * one. Tapping a row in either list opens the item's detail screen with its W_id.
 */
package com.calvebex.yilai.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.AddRoomCardActivity;
import com.calvebex.yilai.activity.user.AddRoomCardAgainActivity;
import com.calvebex.yilai.activity.user.GoodDetailsActivity;
import com.calvebex.yilai.adapter.WishIndexListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.StatedFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.IndexindexBean;
import com.calvebex.yilai.data.WishIndexListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.api.ConfigCode;

public class DesireFragment extends StatedFragment  implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tab_rv)
    RecyclerView rvTab;
    @BindView(R.id.like_rv)
    RecyclerView rvLike;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.iv_tab1)
    ImageView ivTab1;
    @BindView(R.id.iv_tab2)
    ImageView ivTab2;
    @BindView(R.id.iv_tab3)
    ImageView ivTab3;
    @BindView(R.id.tv_lType1)
    TextView tvLType1;
    @BindView(R.id.tv_lType2)
    TextView tvLType2;
    @BindView(R.id.tv_lType3)
    TextView tvLType3;
    @BindView(R.id.tv_card_addres)
    TextView tvCardAddres;
    @BindView(R.id.tv_card_z_price)
    TextView tvCardZPrice;
    @BindView(R.id.tv_card_count)
    TextView tvCardCount;

    @BindView(R.id.rl_has_card)
    LinearLayout rlHasCard;
    @BindView(R.id.rl_no_card)
    RelativeLayout rlNoCard;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private WishIndexListAdapter indexAdapter;
    private WishIndexListAdapter likeAdapter;

    /**
     * Page sent to getList; page 1 also refreshes the chip counters and replaces both lists
     * instead of appending.
     */
    private int pageIndex = 1;
    /**
     * Sent as f_type: 0 for the first and third tabs, 3 for the second.
     */
    private int fType = 0;
    /**
     * Sent as l_type: 1 to 3, set by the chips and kept across tab changes.
     */
    private int lType = 1;
    /**
     * Sent as is_th: 1 only for the third tab, 0 for the others.
     */
    private int isTh = 0;
    private IndexindexBean data;


    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("首页-第二栏目");
        return R.layout.fragment_desire;
    }

    @Override
    protected void initView() {
        swipeLayout.setOnRefreshListener(this);

        rvTab.setLayoutManager(new LinearLayoutManager(mContext));
        indexAdapter = new WishIndexListAdapter();
        rvTab.setAdapter(indexAdapter);
        // Both adapters use the same handler: a tap on the child with id rl casts the row to
        // WishIndexListBean.ListBean and passes its W_id as "_id". A tap is dropped when
        // AntiShake.check reports true for the view's id.
        indexAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.rl) {
                    // 跳转详情页
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", ((WishIndexListBean.ListBean) adapter.getData().get(position)).getW_id());
                    startActivity(GoodDetailsActivity.class, bundle);
                }
            }
        });
        rvLike.setLayoutManager(new LinearLayoutManager(mContext));
        likeAdapter = new WishIndexListAdapter();
        rvLike.setAdapter(likeAdapter);
        // Same handling as the first list, applied to the like rows.
        likeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.rl) {
                    // 跳转详情页
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", ((WishIndexListBean.ListBean) adapter.getData().get(position)).getW_id());
                    startActivity(GoodDetailsActivity.class, bundle);
                }
            }
        });

        // The first load runs with the default filters: fType 0, lType 1, isTh 0, page 1.
        getList(pageIndex);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; getList's progress dialog shows the loading.
        if (null != swipeLayout)
            swipeLayout.setRefreshing(false);
        pageIndex = 1;
        getList(pageIndex);
    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_lType1, R.id
            .tv_lType2, R.id.tv_lType3, R.id.tv_add})
    public void onClick(View view) {
        // Clicks on any of the seven views are dropped when AntiShake.check reports true for that
        // id.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Each tab fixes both fType and isTh, so the request filter comes only from the tab
            // and the chip: tab 2 with chip 3 sends f_type 3, is_th 0, l_type 3. The selected tab
            // gets 18-size text and a visible marker, the other two 14 and an invisible marker
            // that still keeps its space.
            case R.id.tv_tab1:
                fType = 0;
                isTh = 0;
                retList();
                tvTab1.setTextSize(18);
                tvTab2.setTextSize(14);
                tvTab3.setTextSize(14);
                ivTab1.setVisibility(View.VISIBLE);
                ivTab2.setVisibility(View.INVISIBLE);
                ivTab3.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_tab2:
                fType = 3;
                isTh = 0;
                retList();
                tvTab2.setTextSize(18);
                tvTab1.setTextSize(14);
                tvTab3.setTextSize(14);
                ivTab2.setVisibility(View.VISIBLE);
                ivTab1.setVisibility(View.INVISIBLE);
                ivTab3.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_tab3:
                fType = 0;
                isTh = 1;
                retList();
                tvTab3.setTextSize(18);
                tvTab2.setTextSize(14);
                tvTab1.setTextSize(14);
                ivTab3.setVisibility(View.VISIBLE);
                ivTab2.setVisibility(View.INVISIBLE);
                ivTab1.setVisibility(View.INVISIBLE);
                break;


            // Each chip sets lType to 1–3, keeps the current tab's fType and is_th, and reloads
            // page 1.
            case R.id.tv_lType1:
                lType = 1;
                retList();
                // The selected chip gets white text on the 2894ff background drawable; the other
                // two get the blue text on the light drawable.
                tvLType1.setTextColor(Color.parseColor("#ffffff"));
                tvLType2.setTextColor(Color.parseColor("#2894ff"));
                tvLType3.setTextColor(Color.parseColor("#2894ff"));
                tvLType1.setBackgroundResource(R.drawable.solid_2894ff_50_bg);
                tvLType2.setBackgroundResource(R.drawable.solid_eef5ff_50_bg);
                tvLType3.setBackgroundResource(R.drawable.solid_eef5ff_50_bg);
                break;
            case R.id.tv_lType2:
                lType = 2;
                retList();
                tvLType2.setTextColor(Color.parseColor("#ffffff"));
                tvLType1.setTextColor(Color.parseColor("#2894ff"));
                tvLType3.setTextColor(Color.parseColor("#2894ff"));
                tvLType2.setBackgroundResource(R.drawable.solid_2894ff_50_bg);
                tvLType1.setBackgroundResource(R.drawable.solid_eef5ff_50_bg);
                tvLType3.setBackgroundResource(R.drawable.solid_eef5ff_50_bg);
                break;
            case R.id.tv_lType3:
                lType = 3;
                retList();
                tvLType3.setTextColor(Color.parseColor("#ffffff"));
                tvLType2.setTextColor(Color.parseColor("#2894ff"));
                tvLType1.setTextColor(Color.parseColor("#2894ff"));
                tvLType3.setBackgroundResource(R.drawable.solid_2894ff_50_bg);
                tvLType2.setBackgroundResource(R.drawable.solid_eef5ff_50_bg);
                tvLType1.setBackgroundResource(R.drawable.solid_eef5ff_50_bg);
                break;

            case R.id.tv_add:
                // 录入房卡
                startActivity(AddRoomCardActivity.class, null);
                break;
        }
    }

    /**
     * Every filter change resets to page 1 before loading, so the reply replaces the lists instead
     * of appending to rows fetched with the old filter.
     */
    private void retList() {
        pageIndex = 1;
        getList(pageIndex);
    }

    /**
     * 获取列表
     *
     * @param pageIndex 页码，1 为第一页
     */
    private void getList(int pageIndex) {
        // The dialog is dismissed in onSuccess and onError, and the cache path also reaches
        // onSuccess.
        showProgressDialog();
        HttpParams params = new HttpParams();

        // num 10 is the page size; onSuccess compares the main list's length against the same 10.
        params.put("page", pageIndex);
        params.put("num", 10);
        params.put("f_type", fType);
        params.put("l_type", lType);
        params.put("is_th", isTh);

        // The token from SharePreUtil goes in the XX-Token header. With cacheTime -1 the stored
        // reply never expires, and REQUEST_FAILED_READ_CACHE tries the network first and reads
        // that cache only when the request fails.
        OkGo.<LjbResponse<WishIndexListBean>>get("https://app.example/api/Wish/index")
                .tag(this)
                .cacheTime(-1)
                .headers("XX-Token", SharePreUtil.getStringData("token"))
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<WishIndexListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<WishIndexListBean>> response) {
                        dismissProgressDialog();
                        // An empty or missing card c_id shows the no-card panel; otherwise the
                        // card's Addres, Z_price and Count values fill the card panel.
                        if (TextUtils.isEmpty(response.body().getData().getCard().getC_id())) {
                            rlNoCard.setVisibility(View.VISIBLE);
                            rlHasCard.setVisibility(View.GONE);
                        } else {
                            rlNoCard.setVisibility(View.GONE);
                            rlHasCard.setVisibility(View.VISIBLE);
                            tvCardAddres.setText(response.body().getData().getCard().getAddres());
                            tvCardZPrice.setText(response.body().getData().getCard().getZ_price());
                            tvCardCount.setText("为你找到" + response.body().getData().getCard().getCount() + "套房源");
                            // This listener is set again on every successful load with a card;
                            // each set replaces the previous one, so taps open one screen.
                            mView.findViewById(R.id.iv_add_card).setOnClickListener(view -> {
                                startActivity(AddRoomCardAgainActivity.class, null);
                            });
                            tvCardCount.setOnClickListener(view -> {
                            });
                        }
                        // The parameter shadows the field, so page 1 here means this request was
                        // for page 1: it also refreshes the three chip counters and replaces both
                        // lists, while a later page appends to both.
                        if (pageIndex == 1) {
                            tvLType1.setText("已浏览(" + response.body().getData().getBrowsed_num() + ")");
                            tvLType2.setText("已关注(" + response.body().getData().getFollow_num() + ")");
                            tvLType3.setText("已咨询(" + response.body().getData().getConsulted_num() + ")");
                            indexAdapter.setNewData(response.body().getData().getList());
                            likeAdapter.setNewData(response.body().getData().getLike());
                        } else {
                            indexAdapter.addData(response.body().getData().getList());
                            likeAdapter.addData(response.body().getData().getLike());
                        }

                        // Only the main list decides the end: 10 rows keep loading open, 4 rows or
                        // none end it with the end footer hidden; the like list has no check.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 10) {
                            indexAdapter.loadMoreEnd(true);
                        } else {
                            indexAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<WishIndexListBean>> response) {
                        super.onError(response);
                        // Closes the dialog and shows the exception message; page and filters are
                        // left as they were.
                        dismissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<WishIndexListBean>> response) {
                        // The copy read from the cache after a failed request is shown like a reply.
                        onSuccess(response);
                    }
                });

    }

    @Override
    public void initEvent(MessageEvent event) {
        // A MAIN_TAB_1 event reloads page 1 with the current filters; other events are ignored.
        if (event.getEventCode() == ConfigCode.MAIN_TAB_1) {
            retList();
        }
    }
}
