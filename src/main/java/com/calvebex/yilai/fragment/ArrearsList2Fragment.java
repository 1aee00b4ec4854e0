/*
 * Shows a paged list of payment records for one account, 20 per page, with pull-to-refresh and
 * load-more. loadData replaces the adapter data for page 1 and appends later pages. The pageIndex
 * field is advanced before each load-more and rolled back if that request fails. A REFRESH_LIST
 * bus event reloads from page 1, and tapping an item's child view with id ll opens a details
 * screen with the whole record.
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
import com.calvebex.yilai.activity.boss.ArrearsDetailsActivity;
import com.calvebex.yilai.adapter.ArrearsList2Adapter;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.PaymentsPageBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.SharePreUtil;

import com.calvebex.yilai.api.ConfigCode;

public class ArrearsList2Fragment extends EventFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private String accountId = "1";
    /**
     * Passed in by getInstance and restored from the arguments in initView.
     */
    private String name, money;

    private ArrearsList2Adapter paymentAdapter;
    private LinearLayout noDataView;
    private int pageIndex = 1;

    /**
     * All three values go into the arguments as well as the fields, so they are restored if the
     * system recreates the fragment.
     */
    public static ArrearsList2Fragment getInstance(String accountId, String name, String money) {
        ArrearsList2Fragment fragment = new ArrearsList2Fragment();
        fragment.accountId = accountId;
        fragment.name = name;
        fragment.money = money;
        Bundle args = new Bundle();
        args.putString("accountId", accountId);
        args.putString("name", name);
        args.putString("money", money);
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
        return R.layout.fragment_arrears;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            accountId = getArguments().getString("accountId", accountId);
            // Unlike accountId, these have no fallback, so they become null when their keys are
            // missing.
            name = getArguments().getString("name");
            money = getArguments().getString("money");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        paymentAdapter = new ArrearsList2Adapter();
        paymentAdapter.setOnItemChildClickListener(this);
        paymentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        paymentAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(paymentAdapter);
        noDataView = getEmptyView(mRecyclerView);
        // The empty view is attached before the first request, so the adapter can show the
        // placeholder as soon as its list is empty.
        paymentAdapter.setEmptyView(noDataView);
        swipeLayout.setOnRefreshListener(this);
        loadData(pageIndex);
    }

    /**
     * The parameter shadows the field; both callbacks use the page this call requested.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("pageNumber", pageIndex);
        params.put("pageSize", 20);
        params.put("accountId", accountId);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<PaymentsPageBean>>get("https://shop-api.example/api/fuzhuang/payments/page")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<PaymentsPageBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<PaymentsPageBean>> response) {
                        dismissProgressDialog();
                        // Page 1 replaces the list so a refresh drops old rows; any other page is
                        // appended.
                        if (pageIndex == 1) {
                            paymentAdapter.setNewData(response.body().getData().getList());
                        } else {
                            paymentAdapter.addData(response.body().getData().getList());
                        }
                        // A page shorter than 20 is taken as the last one; for example, 20 rows
                        // keep load-more open and 19 close it. Passing true hides the footer.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                            paymentAdapter.loadMoreEnd(true);
                        } else {
                            paymentAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<PaymentsPageBean>> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        if (pageIndex > 1) {
                            // Restoring pageIndex - 1 after a failed page, for example 4 back to
                            // 3, makes the next load-more request page 4 again.
                            ArrearsList2Fragment.this.pageIndex = pageIndex - 1;
                            paymentAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // The field is incremented first, so the request uses the new page number.
        loadData(++pageIndex);
    }

    @Override
    public void initEvent(MessageEvent event) {
        switch (event.getEventCode()) {
            case ConfigCode.REFRESH_LIST:
                // Resetting the field keeps later load-more pages in step with the fresh first
                // page.
                pageIndex = 1;
                loadData(1);
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh() {
        if (swipeLayout != null) {
            // The swipe spinner stops at once; the progress dialog covers the load.
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(1);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 防抖
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.ll:
                Bundle bundle = new Bundle();
                // The whole record goes to the details screen as a Serializable under "_bean",
                // rather than just its id.
                bundle.putSerializable("_bean", paymentAdapter.getData().get(position));
                startActivity(ArrearsDetailsActivity.class, bundle);
                break;
        }
    }

}
