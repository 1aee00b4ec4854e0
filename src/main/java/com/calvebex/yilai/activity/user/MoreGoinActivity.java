/*
 * Shows a paged list of the user's fund records from the payments endpoint, narrowed by an
 * optional fund type and time range. The two bottom dialogs change the filter fields, reset
 * pageIndex to 1 and call loadData, and initView, pull-to-refresh and load-more go through the
 * same method. loadData reads the shared filter fields when it is called, so each request carries
 * whatever filters are set at that moment. Page 1 replaces the adapter's data and later pages are
 * appended. A page size of 20 decides whether another page can be loaded.
 */
package com.calvebex.yilai.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.calvebex.yilai.adapter.MyGoinAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.data.MyGoinListBean;
import com.calvebex.yilai.dialog.BottomTimeDialog;
import com.calvebex.yilai.dialog.BottomZJDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreGoinActivity extends EventActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private LinearLayout noDataView;/*空布局*/
    private MyGoinAdapter paymentAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_storehouse)
    TextView tvStorehouse;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Current page, starting at 1; load-more increments it before the request, and a failed
     * load-more rolls it back.
     */
    private int pageIndex = 1;//分页

    private String beginTime;//开始时间
    private String endTime;//结束时间
    /**
     * Any negative value leaves the type parameter out of the request; the id the dialog returns,
     * including 0, is sent as-is.
     */
    private int fundTypeId = -1;//类型 不传默认所有
    /**
     * Holds the option list the type dialog hands back, so reopening the dialog passes the same
     * list; it starts empty.
     */
    private List<HomeTagListBean> list1 = new ArrayList<>();

    public static MoreGoinActivity getInstance() {
        return new MoreGoinActivity();
    }

    @OnClick({R.id.img_default_return, R.id.ll_1, R.id.ll_2})
    public void onClick(View v) {
        // When AntiShake.check reports true for this view id, the click is ignored.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_1://资金类型
                BottomZJDialog dialog = new BottomZJDialog(this, R.style.bottomDialog, new BottomZJDialog.Callback() {
                    @Override
                    public void onSelected(String name, int id, List<HomeTagListBean> alllist) {
                        tvStorehouse.setText(name);
                        tvStorehouse.setTextColor(Color.parseColor("#ff4500"));

                        // Any selection restarts paging at page 1, so the list is replaced rather
                        // than appended.
                        fundTypeId = id;
                        list1 = alllist;

                        pageIndex = 1;
                        loadData(pageIndex);
                    }
                }, list1, fundTypeId, "choose");
                dialog.setTitle("资金类型");
                dialog.show();
                break;
            case R.id.ll_2://时间
                new BottomTimeDialog(this, R.style.bottomDialog, new BottomTimeDialog.Callback() {
                    @Override
                    public void onSelected(String timeStart, String timeEnd) {//获取时间结果回调
                        // The colour marks an active range only when both ends are set; the fields
                        // are stored either way, and an empty end makes loadData leave the range
                        // out.
                        if (!TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeEnd)) {
                            tvTime.setTextColor(Color.parseColor("#ff4500"));
                        }
                        beginTime = timeStart;
                        endTime = timeEnd;
                        pageIndex = 1;
                        loadData(pageIndex);
                    }
                }, beginTime, endTime).show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("全部资金页面");
        return R.layout.activity_goin_all_list;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("资金");
        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        paymentAdapter = new MyGoinAdapter();
        paymentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(paymentAdapter);

        noDataView = getEmptyView(mRecyclerView);
        paymentAdapter.setEmptyView(noDataView);
        paymentAdapter.setOnLoadMoreListener(this, mRecyclerView);
        paymentAdapter.setOnItemChildClickListener(this::onItemChildClick);

        pageIndex = 1;
        loadData(pageIndex);
    }

    /**
     * The parameter shadows the field, so the callbacks can compare this request's page with the
     * field's current value.
     */
    private void loadData(int pageIndex) {
        MyLogUtils.Log_e("storehouseId>" + fundTypeId);
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("accountUserBusinessId", SharePreUtil.getStringData("accountUserBusinessId"));
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        if (fundTypeId >= 0) {
            params.put("type", fundTypeId);
        }
        // Both times must be non-empty; they are sent as one value joined by " - ", so begin A and
        // end B give "A - B".
        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
            params.put("theTime", beginTime + " - " + endTime);
        }
        params.put("pageNumber", pageIndex);
        // Must match the 20 in the size check in onSuccess, which decides whether more pages
        // exist.
        params.put("pageSize", 20);
        OkGo.<LjbResponse<MyGoinListBean>>get("https://api.shop.example/api/account/user/business/payments/page").tag(this).params(params).execute(new JsonCallback<LjbResponse<MyGoinListBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<MyGoinListBean>> response) {
                // A reply that arrives while the screen is closing is dropped before any view is
                // touched.
                if (isFinishing()) return;
                dissMissProgressDialog();
                MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                // Page 1 replaces the adapter's data, which covers refresh and filter changes; any
                // other page is appended.
                if (pageIndex == 1) {
                    paymentAdapter.setNewData(response.body().getData().getList());
                } else {
                    paymentAdapter.addData(response.body().getData().getList());
                }
                // A full page lets the adapter ask for the next one: 20 items lead to
                // loadMoreComplete, while 13 or 0 items lead to loadMoreEnd(true), which stops
                // further load-more requests.
                if (!response.body().getData().getList().isEmpty() && response.body().getData().getList().size() >= 20) {
                    paymentAdapter.loadMoreComplete();
                } else {
                    paymentAdapter.loadMoreEnd(true);
                }
            }

            @Override
            public void onError(Response<LjbResponse<MyGoinListBean>> response) {
                super.onError(response);
                dissMissProgressDialog();
                // Only load-more failures roll back. If page 3 fails and the field is still 3, it
                // returns to 2 so the next load-more retries page 3; a field already reset to 1 by
                // a refresh is left alone.
                if (pageIndex > 1) {
                    if (MoreGoinActivity.this.pageIndex == pageIndex) {
                        MoreGoinActivity.this.pageIndex = pageIndex - 1;
                    }
                    paymentAdapter.loadMoreFail();
                }
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void initEvent(MessageEvent eventbus) {

    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once because loadData shows its own progress dialog.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(pageIndex);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        // Opens the details screen for the tapped row, passing its id and type as strings under
        // "_id" and "_type".
        if (view.getId() == R.id.ll) {//查看
            Bundle bundle = new Bundle();
            bundle.putString("_id", paymentAdapter.getData().get(position).getId() + "");
            bundle.putString("_type", paymentAdapter.getData().get(position).getType() + "");
            startActivity(MyGoinDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before loading; onError undoes this if the page fails.
        pageIndex++;
        loadData(pageIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
