/*
 * Lists the user's orders waiting for settlement, 20 per page, from a paged GET that carries two
 * ids read from shared preferences. Every onResume and every swipe refresh reloads page 1;
 * scrolling to the end asks for the next page. Page 1 replaces the adapter's data, later pages
 * append, and a page shorter than 20 ends paging. The pageIndex field tracks the last requested
 * page, while the callbacks read loadData's parameter of the same name, and a failed later page
 * steps the field back. Tapping a row's child view with id ll opens a detail page for that order.
 */
package com.calvebex.yilai.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.DaiOrderAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.DaiOrderListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

/**
 * 待结算列表
 */
public class DaiOrderActivity extends EventActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * One-based page counter shared by onLoadMoreRequested, onRefresh, onResume and the error
     * rollback in loadData.
     */
    private int pageIndex = 1;
    private DaiOrderAdapter orderAdapter;
    private LinearLayout noDataView;

    public static DaiOrderActivity getInstance() {
        return new DaiOrderActivity();
    }

    @OnClick(R.id.img_default_return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("待结算订单页面");
        return R.layout.activity_dai_order_list;
    }

    @Override
    protected void initView() {
        // initView sets up the list but loads nothing; the first load comes from onResume.
        txtDefaultTitle.setText("待结算订单");

        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        orderAdapter = new DaiOrderAdapter();
        orderAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(orderAdapter);

        noDataView = getEmptyView(mRecyclerView);
        // The empty view is attached to the adapter, so it appears whenever the list holds no
        // rows.
        orderAdapter.setEmptyView(noDataView);
        orderAdapter.setOnLoadMoreListener(this, mRecyclerView);
        orderAdapter.setOnItemChildClickListener(this);
    }

    private void loadData(int pageIndex) {
        // Every load shows the dialog, including refresh and resume, and both callbacks dismiss
        // it.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("accountUserBusinessId", SharePreUtil.getStringData("accountUserBusinessId"));
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("pageNumber", pageIndex);
        // Page size 20 must match the 20 in the end-of-list check below.
        params.put("pageSize", 20);

        OkGo.<LjbResponse<DaiOrderListBean>>get("https://api.shop.example/api/account/user/business/order/pageTwo")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<DaiOrderListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<DaiOrderListBean>> response) {
                        dissMissProgressDialog();
                        if (isFinishing()) return;
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        // This is loadData's argument, so a page-1 response replaces the data even
                        // if the field has moved on since.
                        if (pageIndex == 1) {
                            orderAdapter.setNewData(response.body().getData().getList());
                        } else {
                            orderAdapter.addData(response.body().getData().getList());
                        }

                        // A full page of 20 calls loadMoreComplete, so the next scroll asks for
                        // one page more; 13 rows, or none, call loadMoreEnd(true), which stops
                        // paging and hides the footer.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                            orderAdapter.loadMoreEnd(true);
                        } else {
                            orderAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<DaiOrderListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                        // Only failed later pages are rolled back; a failed page 1 keeps the
                        // current rows and just shows the message.
                        if (pageIndex > 1) {
                            // The field is stepped back only if it still equals the failed page,
                            // so a refresh that reset it to 1 in the meantime is kept. Example:
                            // the field is 3 and page 3 fails, so it becomes 2 and the next
                            // load-more asks for page 3 again.
                            if (DaiOrderActivity.this.pageIndex == pageIndex) {
                                DaiOrderActivity.this.pageIndex = pageIndex - 1;
                            }
                            orderAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //判断如果为连击则返回
        if (AntiShake.check(view.getId())) return;

        switch (view.getId()) {
            case R.id.ll:
                //详情
                Bundle bundle = new Bundle();
                // The order id is passed as a string under the key "_id".
                bundle.putString("_id", "" + orderAdapter.getData().get(position).getId());
                startActivity(GoinDetailsActivity.class, bundle);
                break;
        }
    }

    @Override
    public void initEvent(MessageEvent event) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment moves the field to the next page before the request, and onError moves it
        // back if that page fails.
        loadData(++pageIndex);
    }

    @Override
    public void onRefresh() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // The spinner is turned off at once; the progress dialog shown by loadData takes its
        // place.
        pageIndex = 1;
        loadData(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here also covers the first display and any return from the detail page.
        pageIndex = 1;
        loadData(1);
    }
}
