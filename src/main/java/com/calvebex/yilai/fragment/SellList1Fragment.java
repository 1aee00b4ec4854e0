/*
 * Shows a paged, pull-to-refresh list of sell orders that can be filtered by type and state, and
 * opens a detail screen for a tapped row. The filters come from getInstance and are read back from
 * the arguments in initView, which also loads page 1. loadData fetches 20 items per page. Page 1
 * replaces the list and later pages are appended. pageIndex holds the last page requested and
 * moves back when a later page fails. Swipe refresh and a REFRESH_LIST bus event start again from
 * page 1.
 */
package com.calvebex.yilai.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.boss.ReturnSellDetailsActivity;
import com.calvebex.yilai.activity.boss.SellDetailsActivity;
import com.calvebex.yilai.adapter.SellListAdapter;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.SellListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.api.ConfigCode;

public class SellList1Fragment extends EventFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private SellListAdapter sellAdapter;
    private LinearLayout noDataView;

    private int state = -1;
    private int type = -1;

    /**
     * Pass -1 for type or state to leave that filter out of the request. Both values are kept in
     * fields and in the arguments bundle, so a recreated fragment keeps them.
     */
    public static SellList1Fragment getInstance(int type, int state) {
        SellList1Fragment fragment = new SellList1Fragment();
        fragment.type = type;
        fragment.state = state;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill;
    }

    /**
     * No view ids are bound and the switch has no cases, so this method does nothing.
     */
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Set to 1 by refresh and by the REFRESH_LIST event, raised by load-more, and lowered when a
     * later page fails.
     */
    private int pageIndex = 1;

    @Override
    protected void initView() {
        // The current field values are the defaults, so a missing key leaves that filter as it is.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
            state = getArguments().getInt("state", state);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        sellAdapter = new SellListAdapter();
        // Here the fragment itself is the child-click listener, so taps go to onItemChildClick
        // below.
        sellAdapter.setOnItemChildClickListener(this);
        sellAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        sellAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(sellAdapter);
        noDataView = getEmptyView(mRecyclerView);
        sellAdapter.setEmptyView(noDataView);
        swipeLayout.setOnRefreshListener(this);
        // pageIndex is still 1 at this point. There is no reload on resume, so after this first
        // load the list changes only through swipe, load-more or the bus event.
        loadData(pageIndex);
    }

    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams httpParams = new HttpParams();

        httpParams.put("pageNumber", pageIndex);
        httpParams.put("pageSize", 20);
        // -1 means no filter
        if (type != -1) {
            httpParams.put("type", type);
        }
        if (state != -1) {
            httpParams.put("state", state);
        }

        // The session id is read again for each request, so every page uses the value stored at
        // that moment.
        httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<SellListBean>>get("https://api.shop.example/api/fuzhuang/order/page")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<SellListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<SellListBean>> response) {
                        dismissProgressDialog();
                        // Page 1 replaces the list and later pages are appended. This matches the
                        // reset to page 1 done by refresh and the bus event.
                        if (pageIndex == 1) {
                            sellAdapter.setNewData(response.body().getData().getList());
                        } else {
                            sellAdapter.addData(response.body().getData().getList());

                        }

                        // Example: 20 items calls loadMoreComplete and allows the next page. 12
                        // items, or an empty list, calls loadMoreEnd and stops further load-more
                        // requests.
                        if (!response.body().getData().getList().isEmpty() && response.body().getData().getList().size() >= 20) {
                            sellAdapter.loadMoreComplete();
                        } else {
                            sellAdapter.loadMoreEnd(true);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<SellListBean>> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        // A failed page 1 changes nothing but the dialog. For a later page,
                        // pageIndex moves back only if no refresh has reset it, so the next
                        // load-more asks for the same page again. No error message is shown here
                        // beyond what super.onError does.
                        if (pageIndex > 1) {
                            sellAdapter.loadMoreFail();
                            if (SellList1Fragment.this.pageIndex == pageIndex) {
                                SellList1Fragment.this.pageIndex--;
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadData(pageIndex);
    }

    @Override
    public void initEvent(MessageEvent event) {
        // Any other event code is ignored, and the list stays as it is.
        if (event.getEventCode() == ConfigCode.REFRESH_LIST) {
            pageIndex = 1;
            loadData(1);
        }
    }

    @Override
    public void onRefresh() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {

            case R.id.ll:
                Bundle bundle = new Bundle();
                // Both detail screens receive the row id under the key "_id".
                bundle.putString("_id", sellAdapter.getData().get(position).getId());
                // The type is compared as a string. Rows whose type is neither "6" nor "7" open
                // nothing.
                if (sellAdapter.getData().get(position).getType().equals("6")) {
                    startActivity(SellDetailsActivity.class, bundle);
                } else if (sellAdapter.getData().get(position).getType().equals("7")) {
                    startActivity(ReturnSellDetailsActivity.class, bundle);
                }
                break;
        }
    }
}
