/*
 * Shows a paged list of payment records loaded from the server, with pull-to-refresh and load-more
 * on scroll. initView sets up the adapter and loads page 1. onRefresh sets pageIndex back to 1 and
 * reloads, and onLoadMoreRequested raises pageIndex before it loads. loadData's callback either
 * replaces or appends the rows and tells the adapter whether another page may exist. pageIndex is
 * shared by these paths: load-more raises it first, and a failed later page lowers it again.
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
import com.calvebex.yilai.adapter.BillAdapter;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.BillBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.SharePreUtil;

public class MyBillFragment extends EventFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sent as the "type" query parameter. It is set through getInstance and kept in fragment
     * arguments, so an instance the system recreates keeps its type.
     */
    private String status = "1";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private BillAdapter billAdapter;
    /**
     * Number of the page last asked for, starting at 1. A failed load-more lowers it again, so the
     * next scroll asks for the same page.
     */
    private int pageIndex = 1;
    private LinearLayout noDataView;

    /**
     * initView reads status back from the arguments, so the field value set here only lasts until
     * the view is built.
     */
    public static MyBillFragment getInstance(String status) {
        MyBillFragment sf = new MyBillFragment();
        sf.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        sf.setArguments(args);
        return sf;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill;
    }


    @Override
    protected void initView() {
        // If the "status" key is absent, the value already in the field is kept.
        if (getArguments() != null) {
            status = getArguments().getString("status", status);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        billAdapter = new BillAdapter();
        billAdapter.setOnItemChildClickListener(this);
        billAdapter.setOnLoadMoreListener(this, mRecyclerView);
        billAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(billAdapter);
        // The adapter shows this view in place of rows while its data list is empty, for example
        // after page 1 returns no rows.
        noDataView = getEmptyView(mRecyclerView);
        billAdapter.setEmptyView(noDataView);
        swipeLayout.setOnRefreshListener(this);
        loadData(pageIndex);


    }

    /**
     * The parameter hides the field. Both callbacks use this captured value, so they act on the
     * page this request was for even if the field has changed meanwhile. Page size is fixed at 20,
     * and the end check below uses the same number.
     */
    private void loadData(int pageIndex) {

        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("pageNumber", pageIndex);
        params.put("pageSize", 20);
        params.put("type", status);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<BillBean>>get("https://api.shop.example/api/payments/page")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<BillBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<BillBean>> response) {
                        dismissProgressDialog();
                        // Page 1 (first load or refresh) replaces the whole list. Any later page
                        // is appended after the rows already shown.
                        if (pageIndex == 1) {
                            billAdapter.setNewData(response.body().getData().getList());
                        } else {
                            billAdapter.addData(response.body().getData().getList());
                        }
                        // A page shorter than 20 rows is taken as the last one. For example, 20
                        // rows gives loadMoreComplete, so scrolling can ask for the next page,
                        // while 13 rows gives loadMoreEnd(true), which stops load-more and hides
                        // its end footer.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                            billAdapter.loadMoreEnd(true);
                        } else {
                            billAdapter.loadMoreComplete();
                        }


                    }

                    @Override
                    public void onError(Response<LjbResponse<BillBean>> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        // Only a failed load-more is rolled back. For example, if page 3 fails the
                        // field goes back to 2 and the adapter offers a retry that asks for 3
                        // again. A failed page 1 leaves the list as it was.
                        if (pageIndex > 1) {
                            MyBillFragment.this.pageIndex = pageIndex - 1;
                            billAdapter.loadMoreFail();
                        }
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
        // The swipe spinner is hidden at once, because loadData shows its own progress dialog for
        // the request.
        if (null != swipeLayout)
            swipeLayout.setRefreshing(false);
        pageIndex = 1;
        loadData(1);
    }
}
