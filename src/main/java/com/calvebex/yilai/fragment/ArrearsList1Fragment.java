/*
 * Shows a paged list of orders for one account, fetched 20 at a time, with pull-to-refresh and
 * load-more. loadData replaces the adapter data for page 1 and appends later pages. The pageIndex
 * field holds the last requested page; it is advanced before each load-more and rolled back when
 * one fails. Tapping an item's child view with id ll opens a sale or return detail screen,
 * depending on the order type.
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
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.boss.ReturnSellDetailsActivity;
import com.calvebex.yilai.activity.boss.SellDetailsActivity;
import com.calvebex.yilai.adapter.ArrearsList1Adapter;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.AccountOrderPageBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

public class ArrearsList1Fragment extends EventFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Default account id, used only when no arguments carry one.
     */
    private String accountId = "1";

    private ArrearsList1Adapter orderAdapter;
    private LinearLayout noDataView;
    private int pageIndex = 1;

    /**
     * The account id goes into the arguments so it is restored when the system recreates the
     * fragment.
     */
    public static ArrearsList1Fragment getInstance(String accountId) {
        ArrearsList1Fragment fragment = new ArrearsList1Fragment();
        fragment.accountId = accountId;
        Bundle args = new Bundle();
        args.putString("accountId", accountId);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            accountId = getArguments().getString("accountId", accountId);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderAdapter = new ArrearsList1Adapter();
        orderAdapter.setOnItemChildClickListener(this);
        orderAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        orderAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(orderAdapter);
        noDataView = getEmptyView(mRecyclerView);
        // The empty view is set before the first request, so the adapter can show it whenever its
        // data is empty.
        orderAdapter.setEmptyView(noDataView);
        swipeLayout.setOnRefreshListener(this);
        // pageIndex is 1 here, so the first response replaces the adapter data.
        loadData(pageIndex);
    }

    /**
     * The parameter shadows the field, so both callbacks act on the page this call requested.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("pageNumber", pageIndex);
        params.put("pageSize", 20);
        params.put("accountId", accountId);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<AccountOrderPageBean>>get("https://shop-api.example/api/fuzhuang/order/accountOrderPage")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<AccountOrderPageBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<AccountOrderPageBean>> response) {
                        dismissProgressDialog();
                        // The progress dialog is dismissed first. If the host activity is gone or
                        // finishing, the list is then left untouched.
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        // Logs the whole page payload as JSON.
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        if (pageIndex == 1) {
                            orderAdapter.setNewData(response.body().getData().getList());
                        } else {
                            orderAdapter.addData(response.body().getData().getList());
                        }
                        // Fewer than 20 rows marks the last page; for example, 7 rows end
                        // load-more. Passing true hides the load-more footer instead of showing an
                        // end-of-list message.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                            orderAdapter.loadMoreEnd(true);
                        } else {
                            orderAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<AccountOrderPageBean>> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        // Only a failed later page is rolled back, so scrolling again retries it;
                        // a failed first page leaves the field at 1.
                        if (pageIndex > 1) {
                            ArrearsList1Fragment.this.pageIndex--;
                            orderAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(++pageIndex);
    }

    @Override
    public void initEvent(MessageEvent event) {

    }

    @Override
    public void onRefresh() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // Resetting the field before the request keeps later load-more pages counting up from 1.
        pageIndex = 1;
        loadData(1);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll:
                Bundle bundle = new Bundle();
                bundle.putString("_id", orderAdapter.getData().get(position).getId());
                // Type "6" opens the sale details and "7" the return details, each receiving the
                // order id under "_id"; any other type opens nothing.
                if (orderAdapter.getData().get(position).getType().equals("6")) {
                    startActivity(SellDetailsActivity.class, bundle);
                } else if (orderAdapter.getData().get(position).getType().equals("7")) {
                    startActivity(ReturnSellDetailsActivity.class, bundle);
                }
                break;
        }
    }

}
