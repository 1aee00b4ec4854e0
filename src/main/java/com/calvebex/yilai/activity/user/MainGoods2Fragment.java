/*
 * Shows a paged, pull-to-refresh list of limited-time goods and opens a goods screen when a row is
 * tapped. initView sets up the list, adapter and empty view, hooks refresh and load-more to
 * loadData, and starts the first load. loadData asks for 20 items of one page and either replaces
 * the rows (page 1) or appends them, while the field pageIndex is the counter that both listeners
 * and the error path share. A scroll listener and the iv_top click show, hide and use a
 * back-to-top button.
 */
package com.calvebex.yilai.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.calvebex.yilai.adapter.MainGoods2Adapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.HomeGoodsLimitedListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

/**
 * 限时商品列表
 */
public class MainGoods2Fragment extends EventFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Holds the rows: loadData replaces them for page 1 and appends to them for later pages.
     */
    private MainGoods2Adapter indexAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    /**
     * Built by getEmptyView from the list and handed to the adapter, which shows it while it has
     * no rows.
     */
    private LinearLayout noDataView;

    /**
     * 1-based page counter shared by refresh and load-more. A pull-to-refresh sets it back to 1,
     * and a failed load-more steps it back one page.
     */
    private int pageIndex = 1;

    /**
     * Takes no arguments and returns a new fragment on each call.
     */
    public static MainGoods2Fragment getInstance() {
        MainGoods2Fragment sf = new MainGoods2Fragment();
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_goods;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        indexAdapter = new MainGoods2Adapter();
        indexAdapter.setOnItemChildClickListener(this);
        indexAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(indexAdapter);
        // The empty view is created before setEmptyView so the adapter has it before any data
        // arrives.
        noDataView = getEmptyView(mRecyclerView);
        indexAdapter.setEmptyView(noDataView);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed at once, before the request runs, so it does not wait for
                // the network; load-more below does the same.
                refresh.finishRefresh();
                pageIndex = 1;
                loadData(pageIndex);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refresh.finishLoadMore();
                pageIndex++;
                loadData(pageIndex);
            }
        });

        // The first load uses the counter's starting value of 1.
        loadData(pageIndex);

        //RecyclerView滑动监听
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 根据滑动距离显示或隐藏回到顶部按钮
                int h = recyclerView.computeVerticalScrollOffset();
                // Maps the scroll offset to a 0–255 scale where 600 px is 255. Example: 238 px
                // gives 101 and shows the button, 117 px gives 49 and hides it, and offsets from
                // 118 to 237 leave it as it is, so it does not flicker around one threshold.
                int al = (int) (((float) h) / 600 * 255);
                if (al > 100) {
                    ivTop.setVisibility(View.VISIBLE);
                } else if (al < 50) {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The parameter shadows the field: the callbacks compare the page this call asked for, while
     * MainGoods2Fragment.this.pageIndex is the shared counter that may have moved on.
     */
    private void loadData(int pageIndex) {
        HttpParams params = new HttpParams();
        params.put("pageNumber", pageIndex);
        params.put("pageSize", 20);
        // Without a stored non-empty user id the request goes out without accountId.
        if (!TextUtils.isEmpty(SharePreUtil.getStringData("USER_ID")))
            params.put("accountId", SharePreUtil.getStringData("USER_ID"));

        // The request is tagged with the fragment so OkGo can cancel it by that tag.
        OkGo.<LjbResponse<HomeGoodsLimitedListBean>>get("https://api.shop.example/api/fuzhuang/order/pageLimited")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<HomeGoodsLimitedListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<HomeGoodsLimitedListBean>> response) {
                        // The dialog is dismissed before the lifecycle check, so it closes even
                        // when the result is then dropped.
                        dismissProgressDialog();
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        if (pageIndex == 1) {
                            // Page 1 replaces all rows, so a refresh drops the earlier pages; any
                            // later page is appended.
                            indexAdapter.replaceData(response.body().getData().getList());
                            indexAdapter.notifyDataSetChanged();
                        } else {
                            indexAdapter.addData(response.body().getData().getList());
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeGoodsLimitedListBean>> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        // Steps the counter back only while it still holds the failed page.
                        // Example: load-more moves it to 3, page 3 fails, it goes back to 2 and
                        // the next load-more asks for page 3 again; if a refresh has reset it to 1
                        // in the meantime, it stays at 1.
                        if (pageIndex > 1 && MainGoods2Fragment.this.pageIndex == pageIndex)
                            MainGoods2Fragment.this.pageIndex--;
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl:
                Bundle bundle = new Bundle();
                // The tapped row's item is passed whole, as a Serializable, under "_data".
                bundle.putSerializable("_data", (HomeGoodsLimitedListBean.ListBean) adapter.getData().get(position));
                startActivity(SpeciallyGoodsActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        switch (messageEvent.getEventCode()) {

        }
    }

    @OnClick({R.id.iv_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
                // Hides the button at once rather than waiting for the scroll listener.
                mRecyclerView.scrollToPosition(0);
                ivTop.setVisibility(View.GONE);
                break;
        }
    }

}
