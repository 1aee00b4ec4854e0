/*
 * Shows a two-column, paged list of discounted or clearance goods, filtered by a horizontal tag
 * bar and a bottom filter dialog. The status string, set by getInstance and kept in the arguments,
 * is sent as isClass and picks the dialog title. initView wires up the list, refresh and tag bar,
 * then calls getTab, and only getTab's success starts the first product load. Every product load
 * goes through loadData, which builds its query from pageIndex and from the shared searchBean or
 * the dialog's bean, and drops replies for a tag that is no longer selected.
 */
package com.calvebex.yilai.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.calvebex.yilai.adapter.HomeTagListAdapter;
import com.calvebex.yilai.adapter.MainGoods3Adapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.HomeGoodsListBean;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.data.SearchConditionBean;
import com.calvebex.yilai.dialog.SearchBottomListDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 特价商品、清仓商品
 */
public class MainGoods3Fragment extends EventFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Tag bar adapter, filled by getTab with the 全部 entry first.
     */
    private HomeTagListAdapter tagAdapter;
    /**
     * The tags as shown: an entry with id -1 followed by the server's tags.
     */
    private List<HomeTagListBean> tagList;
    private MainGoods3Adapter indexAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    private LinearLayout noDataView;

    /**
     * Sent as isClass to both endpoints. getInstance replaces the default "1". "2" and "4"
     * give the filter dialog the title 特价筛选, "3" 清仓筛选.
     */
    private String status = "1";
    private int pageIndex = 1;
    /**
     * Id of the last clicked tag. Requests read its string copy in searchBean.
     */
    private int labelId1 = 0;
    /**
     * The filter shared by refresh, load-more and tag clicks; the dialog can replace it with its
     * own bean.
     */
    private SearchConditionBean searchBean = new SearchConditionBean();

    public static MainGoods3Fragment getInstance(String status) {
        MainGoods3Fragment sf = new MainGoods3Fragment();
        sf.status = status;
        // The status is also stored in the arguments, so a fragment that the system recreates
        // without getInstance still has it.
        Bundle args = new Bundle();
        args.putString("status", status);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_goods_item;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Restores status from the arguments and keeps the current value when none is stored.
            status = getArguments().getString("status", status);
        }

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        indexAdapter = new MainGoods3Adapter();
        indexAdapter.setOnItemChildClickListener(this);
        indexAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(indexAdapter);

        noDataView = getEmptyView(mRecyclerView);
        setEmptyViewTitle("暂时没有特价商品哦!");
        indexAdapter.setEmptyView(noDataView);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the spinner at once. A refresh keeps the current tag and dialog filters
                // and only resets the page.
                refresh.finishRefresh();
                pageIndex = 1;
                loadData(pageIndex, searchBean);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresh.finishLoadMore();
                pageIndex++;
                loadData(pageIndex, searchBean);
            }
        });

        tagAdapter = new HomeTagListAdapter();
        rvTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvTag.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tag click restarts at page 1 with that tag's id; the 全部 entry's -1 makes
                // loadData send no labelId1.
                tagAdapter.setPosition(position);
                pageIndex = 1;
                labelId1 = ((HomeTagListBean) adapter.getData().get(position)).getId();
                searchBean.setLabelId1(labelId1 + "");
                loadData(pageIndex, searchBean);
            }
        });

        // No product load starts here: it waits for getTab's success, so the tag list and a
        // labelId1 of -1 are in place first.
        getTab();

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
                // Same scale as the limited-time list: 600 px maps to 255, so 238 px or more shows
                // the button, less than 118 px hides it, and offsets in between leave it
                // unchanged.
                int al = (int) (((float) h) / 600 * 255);
                if (al > 100) {
                    ivTop.setVisibility(View.VISIBLE);
                } else if (al < 50) {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getTab() {
        // Loads the tags for this status, always sending state 0.
        OkGo.<LjbResponse<List<HomeTagListBean>>>get("https://api.shop.example/api/goods/goodsLabel")
                .tag(this)
                .params("state", 0)
                .params("isClass", status)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        dismissProgressDialog();
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        // A new list is built on each success, so loading the tags again does not
                        // duplicate the 全部 entry.
                        tagList = new ArrayList<>();
                        HomeTagListBean allBean = new HomeTagListBean();
                        allBean.setName("全部");
                        allBean.setId(-1);
                        tagList.add(allBean);
                        tagList.addAll(response.body().getData());
                        tagAdapter.setNewData(tagList);

                        // -1 selects all tags, and loadData leaves labelId1 out for it. If the tag
                        // request fails, no product load runs until the user refreshes.
                        searchBean.setLabelId1("-1");
                        loadData(pageIndex, searchBean);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * pageIndex shadows the field, so the callbacks can compare the page this call asked for with
     * the shared counter. A null conditionBean sends only paging and accountId, with no isClass.
     */
    private void loadData(int pageIndex, SearchConditionBean conditionBean) {
        // The tag this load is for. A tag click changes searchBean's label in place.
        final String loadLabel = searchBean.getLabelId1();
        HttpParams params = new HttpParams();
        params.put("pageNumber", pageIndex);
        params.put("pageSize", 20);
        // accountId is sent without checking whether the stored user id is empty.
        params.put("accountId", SharePreUtil.getStringData("USER_ID"));
        if (conditionBean != null) {
            // Empty or -1 label ids are left out, so -1 means no filter at that level.
            if (!TextUtils.isEmpty(conditionBean.getLabelId1()) && !conditionBean.getLabelId1().equals("-1"))
                params.put("labelId1", conditionBean.getLabelId1());
            if (!TextUtils.isEmpty(conditionBean.getLabelId2()) && !conditionBean.getLabelId2().equals("-1"))
                params.put("labelId2", conditionBean.getLabelId2());
            // The attribute filter goes out as attributeId with the value of getAttributeName.
            if (!TextUtils.isEmpty(conditionBean.getAttributeName()))
                params.put("attributeId", conditionBean.getAttributeName());
            // The price and stock bounds are sent on every request that has a filter, whatever
            // their values.
            params.put("money", conditionBean.getMoney());
            params.put("lowestMoney", conditionBean.getLowestMoney());
            params.put("highestMoney", conditionBean.getHighestMoney());
            params.put("stock", conditionBean.getStock());
            params.put("lowestStock", conditionBean.getLowestStock());
            params.put("highestStock", conditionBean.getHighestStock());
            // isClass is sent only together with a non-null filter.
            params.put("isClass", status);
        }
        MyLogUtils.Log_e("搜索条件：" + new Gson().toJson(params));
        OkGo.<LjbResponse<HomeGoodsListBean>>get("https://api.shop.example/api/fuzhuang/order/homePage")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<HomeGoodsListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<HomeGoodsListBean>> response) {
                        dismissProgressDialog();
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        // A reply for a tag that is no longer selected is dropped.
                        if (!TextUtils.equals(loadLabel, searchBean.getLabelId1())) {
                            // Example: tag 5 is clicked, then tag 7 before page 1 for tag 5
                            // returns; that reply compares "5" with "7" and is discarded.
                            return;
                        }
                        // Page 1 replaces the rows, so a tag change or refresh shows no old
                        // results; later pages are appended.
                        if (pageIndex == 1) {
                            indexAdapter.setNewData(response.body().getData().getList());
                        } else {
                            indexAdapter.addData(response.body().getData().getList());
                        }
                        // A page with fewer than 20 items marks the end. Example: 20 items keep
                        // load-more open; 13 or 0 items switch it off until a later reply with 20
                        // items switches it back on.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                            indexAdapter.loadMoreEnd(true);
                            refresh.setNoMoreData(true);
                        } else {
                            indexAdapter.loadMoreComplete();
                            refresh.setNoMoreData(false);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeGoodsListBean>> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        // A failed later page steps the counter back, so the next pull asks for it
                        // again.
                        if (pageIndex > 1 && MainGoods3Fragment.this.pageIndex == pageIndex) {
                            // Applies only while the counter still holds the failed page. After a
                            // refresh or tag click has reset it to 1, it stays at 1. Example:
                            // counter at 3, page 3 fails, counter becomes 2.
                            MainGoods3Fragment.this.pageIndex = pageIndex - 1;
                        }
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl:
                Bundle bundle = new Bundle();
                bundle.putString("_id", ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId() + "");
                startActivity(GoodDetailsActivity.class, bundle);
                break;
        }
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        switch (messageEvent.getEventCode()) {

        }
    }

    @OnClick({R.id.iv_top, R.id.iv_choose})
    public void onClick(View view) {
        // The click is ignored when AntiShake.check returns true for this view's id.
        if (AntiShake.check(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.iv_top:
                mRecyclerView.scrollToPosition(0);
                ivTop.setVisibility(View.GONE);
                break;
            case R.id.iv_choose:
                // The dialog reads its title, so every status gets one; the home tab's "4" is 特价.
                String title = null;
                //状态 2:特价  3:清仓
                if (status.equals("2") || status.equals("4")){
                    title = "特价筛选";
                }else if (status.equals("3")){
                    title = "清仓筛选";
                }
                // The dialog also gets the status. Its callback replaces the filter and reloads
                // from page 1.
                new SearchBottomListDialog(mContext, R.style.bottomDialog, title, new SearchBottomListDialog.Callback() {
                    @Override
                    public void onSelected(SearchConditionBean bean) {
                        pageIndex = 1;
                        // The dialog's bean becomes the shared filter for later refreshes,
                        // load-mores and tag clicks.
                        if (bean != null)
                            searchBean = bean;
                        // Loads with the dialog's bean directly. A null bean leaves searchBean as
                        // it was and sends a request without filters or isClass.
                        loadData(pageIndex, bean);
                    }
                },status).show();
                break;
        }
    }



}
