/*
 * Shows a paged list of score log entries, ten per page, with pull-to-refresh and load-more.
 * initView builds the adapter and loads page 1. onRefresh and onLoadMoreRequested change pageIndex
 * and call loadData, and its callback replaces or appends rows. If the network request fails, a
 * cached copy of the same request is shown instead. The paging state works as in the bill list:
 * load-more raises pageIndex first, and a failed later page lowers it again.
 */
package com.calvebex.yilai.fragment;

import android.view.View;
import android.widget.LinearLayout;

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
import com.calvebex.yilai.adapter.SignListAdapter;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.SignListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;

import java.util.List;

public class MyIntegralFragment extends EventFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private String status = "1";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private SignListAdapter pointsLogAdapter;
    /**
     * Number of the page last asked for, starting at 1. It is lowered after a failed load-more so
     * the same page is asked for again.
     */
    private int pageIndex = 1;
    private LinearLayout noDataView;

    public static MyIntegralFragment getInstance(String status) {
        MyIntegralFragment sf = new MyIntegralFragment();
        sf.status = status;
        return sf;
    }


    @Override
    protected int getLayoutId() {
        // Reuses the bill list layout, so the same recycler_view and swipeLayout ids are bound
        // here.
        return R.layout.fragment_bill;
    }


    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        pointsLogAdapter = new SignListAdapter();
        pointsLogAdapter.setOnItemChildClickListener(this);
        pointsLogAdapter.setOnLoadMoreListener(this, mRecyclerView);
        pointsLogAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(pointsLogAdapter);
        noDataView = getEmptyView(mRecyclerView);
        pointsLogAdapter.setEmptyView(noDataView);
        swipeLayout.setOnRefreshListener(this);
        loadData(pageIndex);


    }

    /**
     * The parameter hides the field, and the callbacks use the page captured for this request. The
     * page size sent as "num" is 10, which must match the end check in onSuccess.
     */
    private void loadData(int pageIndex) {

        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("num", 10);
        // The request goes to the network first. If it fails, OkGo delivers the cached reply for
        // this request through onCacheSuccess. cacheTime(-1) keeps cached entries from ever
        // expiring.
        OkGo.<LjbResponse<List<SignListBean>>>get("https://api.shop.example/api/user.Score/getLog")
                .tag(this)
                .cacheTime(-1)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<SignListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<SignListBean>>> response) {
                        dismissProgressDialog();
                        if (pageIndex == 1) {
                            pointsLogAdapter.setNewData(response.body().getData());
                        } else {
                            pointsLogAdapter.addData(response.body().getData());
                        }
                        // Fewer than 10 entries means the last page. For example, 10 entries calls
                        // loadMoreComplete, while 4 calls loadMoreEnd(true), which stops further
                        // load-more requests.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            pointsLogAdapter.loadMoreEnd(true);
                        } else {
                            pointsLogAdapter.loadMoreComplete();
                        }


                    }

                    @Override
                    public void onError(Response<LjbResponse<List<SignListBean>>> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        // Only a failed load-more is rolled back. For example, a failed page 2
                        // sets the field back to 1 and marks load-more as failed so it can be
                        // retried.
                        if (pageIndex > 1) {
                            MyIntegralFragment.this.pageIndex = pageIndex - 1;
                            pointsLogAdapter.loadMoreFail();
                        }
                    }

                    // A cached page goes through the same replace-or-append step and end-of-list
                    // check, using this request's page number.
                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<SignListBean>>> response) {
                        // The copy read from the cache after a failed request is shown like a reply.
                        onSuccess(response);
                    }
                });
    }


    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex += 1;
        loadData(pageIndex);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void initEvent(MessageEvent event) {
        switch (event.getEventCode()) {

        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once, because loadData shows a progress dialog while the
        // request runs.
        if (null != swipeLayout)
            swipeLayout.setRefreshing(false);
        pageIndex = 1;
        loadData(1);
    }
}
