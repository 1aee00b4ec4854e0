/*
 * Shows a two-column grid of goods fetched page by page from a search endpoint. The results are
 * filtered by a SearchConditionBean from the start intent and sorted by two toggling header tabs.
 * Every path that changes what is shown (first load, filter dialog, sort tab taps, pull to
 * refresh) resets pageIndex to 1 and calls getList, while load-more increments it. getList builds
 * the query from the bean and the sort fields sellNum and priceNum. Its callback replaces or
 * appends adapter data depending on the page it asked for, drops replies for an outdated sort, and
 * rolls a failed later page back.
 */
package com.calvebex.yilai.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.MainGoods3Adapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.HomeGoodsListBean;
import com.calvebex.yilai.data.SearchConditionBean;
import com.calvebex.yilai.dialog.SearchBottomListDialog2;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

/**
 * 匹配搜索数据页面
 */
public class MyDesireActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView rvTab;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_tab1)
    ImageView ivTab1;
    @BindView(R.id.iv_tab2)
    ImageView ivTab2;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    /**
     * 1-based number of the last page requested. Shared by the refresh, load-more, sort tab and
     * filter paths.
     */
    private int pageIndex = 1;
    private MainGoods3Adapter resultsAdapter;
    private LinearLayout noDataView;
    /**
     * Current filter, replaced by the filter dialog's result. When null, no filter parameters are
     * sent.
     */
    private SearchConditionBean bean;
    /**
     * Sales sort state, toggled between 0 and 1 by the first tab.
     */
    private int sellNum = 0;
    /**
     * Price sort state, cycled 0 to 1 to 2 and back to 0 by the second tab.
     */
    private int priceNum = 0;
    private String title;


    /**
     * bean may be null; in that case getList sends only paging, account and sort parameters and
     * no filters.
     */
    public static void toMyDesireActivity(Context context, SearchConditionBean bean) {
        Bundle bundle = new Bundle();
        // Stored as a Serializable extra under "_bean", which initView reads back.
        bundle.putSerializable("_bean", bean);
        Intent intent = new Intent();
        intent.setClass(context, MyDesireActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick({R.id.img_default_return, R.id.iv_choose, R.id.iv_top, R.id.ll_tab1, R.id.ll_tab2})
    public void onClick(View view) {
        // Returns without acting whenever AntiShake.check reports true for this view id.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.iv_choose:
                //筛选弹框
                new SearchBottomListDialog2(this, R.style.bottomDialog, "筛选", new SearchBottomListDialog2.Callback() {
                    @Override
                    public void onSelected(SearchConditionBean _bean) {
                        // The dialog starts from the current bean. Its result replaces that bean,
                        // and the list restarts from page 1.
                        pageIndex = 1;
                        bean = _bean;
                        getList(pageIndex, bean);
                    }
                }, bean).show();
                break;
            case R.id.iv_top:
                rvTab.scrollToPosition(0);
                break;
            case R.id.ll_tab1:
                // Toggles between 0 (arrow hidden, grey text) and 1 (arrow jiaotou_1 shown, red
                // text).
                if (sellNum == 0) {
                    sellNum = 1;
                    ivTab1.setImageResource(R.mipmap.jiaotou_1);
                    ivTab1.setVisibility(View.VISIBLE);
                    tvTab1.setTextColor(Color.parseColor("#ff0000"));
                } else {
                    sellNum = 0;
                    ivTab1.setVisibility(View.INVISIBLE);
                    tvTab1.setTextColor(Color.parseColor("#333333"));
                }
                // Any sort change reloads from page 1, so rows in the new order are never appended
                // to rows in the old order.
                pageIndex = 1;
                getList(pageIndex, bean);
                break;
            case R.id.ll_tab2:
                // Three states: 0 goes to 1 and shows jiaotou_1, 1 goes to 2 and shows jiaotou_2,
                // and 2 returns to 0, hiding the arrow and greying the text.
                if (priceNum == 0) {
                    tvTab2.setTextColor(Color.parseColor("#ff0000"));
                    priceNum = 1;
                    ivTab2.setImageResource(R.mipmap.jiaotou_1);
                    ivTab2.setVisibility(View.VISIBLE);
                } else if (priceNum == 1) {
                    tvTab2.setTextColor(Color.parseColor("#ff0000"));
                    priceNum = 2;
                    ivTab2.setImageResource(R.mipmap.jiaotou_2);
                    ivTab2.setVisibility(View.VISIBLE);
                } else {
                    tvTab2.setTextColor(Color.parseColor("#333333"));
                    priceNum = 0;
                    ivTab2.setVisibility(View.INVISIBLE);
                }
                pageIndex = 1;
                getList(pageIndex, bean);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("匹配搜索数据页面");
        return R.layout.activity_my_desire;
    }

    @Override
    protected void initView() {
        // Null when the intent's bean was null; getList copes with that.
        bean = (SearchConditionBean) getIntent().getSerializableExtra("_bean");
        rvTab.setLayoutManager(new GridLayoutManager(mContext, 2));
        resultsAdapter = new MainGoods3Adapter();
        resultsAdapter.setOnItemChildClickListener(this);
        noDataView = getEmptyView(rvTab);
        rvTab.setAdapter(resultsAdapter);
        // The adapter shows this view while its data list is empty, for example after page 1
        // returns no goods.
        resultsAdapter.setEmptyView(noDataView);
        // First load, using page 1 and the intent's bean.
        getList(pageIndex, bean);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes at once, and the grid updates later, when the request
                // returns.
                refresh.finishRefresh();
                pageIndex = 1;
                getList(pageIndex, bean);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                refresh.finishLoadMore();
                // pageIndex is rolled back on error, so after a failed page the next load-more
                // asks for the same page again.
                pageIndex++;
                getList(pageIndex, bean);
            }
        });
        rvTab.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                // Maps the scroll offset onto 0–255 over the first 600 px. For example, offset 300
                // gives 127 and offset 100 gives 42.
                int alpha = (int) ((verticalScrollOffset / 600f) * 255);
                // Between 50 and 100 the button keeps its current state, so it does not flip back
                // and forth around a single threshold. Alpha above 100 (offset of about 238 or
                // more) shows it, and alpha below 50 (offset under about 118) hides it. Offset 150
                // gives 63 and leaves the button as it is.
                if (alpha > 100) {
                    ivTop.setVisibility(View.VISIBLE);
                } else if (alpha < 50) {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The parameter pageIndex shadows the field. The callbacks read the parameter as the page
     * requested and reach the field as MyDesireActivity.this.pageIndex.
     */
    private void getList(int pageIndex, SearchConditionBean bean) {
        // The sort this load is for.
        final int loadSell = sellNum;
        final int loadPrice = priceNum;
        if (bean != null) {
            // With a null bean the header title is left unchanged.
            txtDefaultTitle.setText(bean.getTitle());
        }
        HttpParams params = new HttpParams();
        params.put("pageNumber", pageIndex);
        // Matches the end-of-data test in onSuccess, which compares the reply size with 20.
        params.put("pageSize", 20);
        params.put("accountId", SharePreUtil.getStringData("USER_ID"));
        if (bean != null) {
            // A label id of "-1", or an attribute of "全部", means no restriction, so that key is
            // left out of the query.
            if (!TextUtils.isEmpty(bean.getLabelId1())) {
                if (!bean.getLabelId1().equals("-1")) {
                    params.put("labelId1", bean.getLabelId1());
                }
            }
            if (!TextUtils.isEmpty(bean.getLabelId2())) {
                if (!bean.getLabelId2().equals("-1")) {
                    params.put("labelId2", bean.getLabelId2());
                }
            }
            if (!TextUtils.isEmpty(bean.getAttributeName())) {
                if (!bean.getAttributeName().equals("全部")) {
                    params.put("attributeId", bean.getAttributeName());
                }
            }
            // The money bounds, stock and isClass are always sent as they are, unlike the two
            // stock bounds below, which are sent only when non-empty.
            params.put("money", bean.getMoney());
            params.put("lowestMoney", bean.getLowestMoney());
            params.put("highestMoney", bean.getHighestMoney());
            params.put("stock", bean.getStock());
            if (!TextUtils.isEmpty(bean.getLowestStock())) {
                params.put("lowestStock", bean.getLowestStock());
            }
            if (!TextUtils.isEmpty(bean.getHighestStock())) {
                params.put("highestStock", bean.getHighestStock());
            }
            params.put("isClass", bean.getIsClass());
        }
        // The sort state is always sent.
        params.put("sellNum", sellNum);
        params.put("priceNum", priceNum);
        MyLogUtils.Log_e("搜索条件：" + new Gson().toJson(params));
        OkGo.<LjbResponse<HomeGoodsListBean>>get("https://shop.example/api/goods/searchGoodsPages")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<HomeGoodsListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<HomeGoodsListBean>> response) {
                        // A reply that arrives while the activity is finishing is ignored before
                        // any view is touched.
                        if (isFinishing()) {
                            return;
                        }
                        dissMissProgressDialog();
                        // A reply for a sort that is no longer selected is dropped.
                        if (loadSell != sellNum || loadPrice != priceNum) {
                            return;
                        }
                        // The page requested decides the update: page 1 replaces the list, and
                        // later pages append to it.
                        if (pageIndex == 1) {
                            resultsAdapter.setNewData(response.body().getData().getList());
                        } else {
                            resultsAdapter.addData(response.body().getData().getList());
                        }

                        // A page of 20 or more items means more may follow. Fewer items, for
                        // example 13, mark the end for both the adapter and the refresh layout, so
                        // load-more stops being offered.
                        if (!response.body().getData().getList().isEmpty() && response.body().getData().getList().size() >= 20) {
                            resultsAdapter.loadMoreComplete();
                            refresh.setNoMoreData(false);
                        } else {
                            resultsAdapter.loadMoreEnd(true);
                            refresh.setNoMoreData(true);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeGoodsListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // Rolls back only a later page, and only while the field still holds that
                        // page. For example, if page 3 fails with the field at 3, the field drops
                        // to 2; if a refresh has set it to 1 in the meantime, it stays 1.
                        if (pageIndex > 1 && MyDesireActivity.this.pageIndex == pageIndex) {
                            MyDesireActivity.this.pageIndex--;
                        }
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }

                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only taps on the rl child open the details screen, which receives the item's id as a
            // string under "_id".
            case R.id.rl:
                Bundle bundle = new Bundle();
                // The cast needs every adapter item to be a HomeGoodsListBean.ListBean.
                bundle.putString("_id", "" + ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId());
                startActivity(GoodDetailsActivity.class, bundle);
                break;
        }
    }
}
