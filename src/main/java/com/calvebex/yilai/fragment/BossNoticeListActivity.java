/*
 * Shows a paged list of notices of one kind, the kind sent as type 0 or any other kind, chosen by
 * the int extra that the static launcher passes in. The list loads from page 1 on every resume and
 * on pull-to-refresh, and pages of 20 are appended when the adapter asks for more. pageIndex is
 * shared between those paths and the network callbacks. Tapping a row first sends a read request
 * if the notice is unread, then opens a detail screen picked from the notice's idsType.
 */
package com.calvebex.yilai.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.calvebex.yilai.activity.boss.BOrderDetailsActivity;
import com.calvebex.yilai.activity.boss.BRefundDetailsActivity;
import com.calvebex.yilai.activity.boss.SellDetailsActivity;
import com.calvebex.yilai.activity.user.NoticeDetailsActivity;
import com.calvebex.yilai.adapter.NoticeListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.NoticeListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

public class BossNoticeListActivity extends EventActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Page last requested; reset to 1 by onResume and onRefresh, raised by onLoadMoreRequested and
     * lowered again in loadData's onError when that page fails.
     */
    private int pageIndex = 1;

    private NoticeListAdapter noticeAdapter;
    private LinearLayout noDataView;

    /**
     * 0 or any other value from the "_status" extra; sent as the request's type and picks the
     * title.
     */
    private int status = 0;

    @OnClick({R.id.img_default_return})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_default_return) {
            finish();
        }
    }

    /**
     * Puts the status under "_status", the key initView reads back with a default of 0.
     */
    public static void toBossNoticeListActivity(Context context, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("_status", status);
        Intent intent = new Intent();
        intent.setClass(context, BossNoticeListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_list2;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("商家端消息列表页面");
        // A missing extra gives 0, so the screen then behaves as the first kind and shows the
        // first title.
        status = getIntent().getIntExtra("_status", 0);
        if (status == 0) {
            txtDefaultTitle.setText("订单消息");
        } else {
            txtDefaultTitle.setText("资金消息");
        }
        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        noticeAdapter = new NoticeListAdapter();
        noticeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(noticeAdapter);
        noDataView = getEmptyView(mRecyclerView);
        // When the adapter holds no rows, BaseQuickAdapter shows this view instead of the list.
        noticeAdapter.setEmptyView(noDataView);
        // Scrolling to the end of the list calls onLoadMoreRequested on this activity.
        noticeAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Only taps on the child with id ll react; the position indexes the adapter's current
        // data.
        noticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll) {
                    // 未读消息先标记为已读
                    if (noticeAdapter.getData().get(position).getIsRead() == 0) {
                        // The read request is fire-and-forget: navigation below runs at once
                        // whatever its result, and its reply is only logged.
                        OkGo.<LjbResponse<Object>>get("https://app.example/api/notice/adminRead")
                                .tag(this)
                                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                                .params("noticeId", noticeAdapter.getData().get(position).getId() + "")
                                .execute(new JsonCallback<LjbResponse<Object>>() {
                                    @Override
                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                        MyLogUtils.Log_e(new Gson().toJson(response.body()));
                                    }

                                    @Override
                                    public void onError(Response<LjbResponse<Object>> response) {
                                        super.onError(response);
                                    }
                                });
                    }
                    // idsType 0, 4 and 1 pass the notice's ids value as "orderId", 5 passes it as
                    // "_id", and every other value opens the notice's own detail using getId
                    // rather than getIds. Example: idsType 1 with ids 37 opens the refund detail
                    // with orderId "37".
                    if (noticeAdapter.getData().get(position).getIdsType() == 0 || noticeAdapter.getData().get(position).getIdsType() == 4) {
                        // 订单消息
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", noticeAdapter.getData().get(position).getIds() + "");
                        startActivity(BOrderDetailsActivity.class, bundle);
                    } else if (noticeAdapter.getData().get(position).getIdsType() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", noticeAdapter.getData().get(position).getIds() + "");
                        startActivity(BRefundDetailsActivity.class, bundle);
                    } else if (noticeAdapter.getData().get(position).getIdsType() == 5) {
                        Bundle bundle = new Bundle();
                        bundle.putString("_id", noticeAdapter.getData().get(position).getIds() + "");
                        startActivity(SellDetailsActivity.class, bundle);

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("_id", noticeAdapter.getData().get(position).getId() + "");
                        startActivity(NoticeDetailsActivity.class, bundle);
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on each resume drops appended pages, so the list is fetched again
        // after returning from a detail screen.
        pageIndex = 1;
        loadData(pageIndex);
    }

    /**
     * 加载消息列表
     *
     * @param pageIndex 页码，1 为第一页
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("pageNumber", pageIndex);
        params.put("pageSize", 20);
        //  0订单消息，其他为资金消息
        params.put("type", status);
        OkGo.<LjbResponse<NoticeListBean>>get("https://app.example/api/notice/adminPage")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<NoticeListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<NoticeListBean>> response) {
                        dissMissProgressDialog();
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData().getList()));
                        // The parameter shadows the field, so this checks the page this request
                        // asked for: page 1 replaces the rows, any later page appends them.
                        if (pageIndex == 1) {
                            noticeAdapter.setNewData(response.body().getData().getList());
                        } else {
                            noticeAdapter.addData(response.body().getData().getList());
                        }

                        // A short page means there is no more: with the page size of 20, a page of
                        // 20 rows leaves loading open for page 2, while 7 rows or none end it with
                        // the end footer hidden.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                            noticeAdapter.loadMoreEnd(true);
                        } else {
                            noticeAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<NoticeListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // A failed first page only reports the error; a failed later page is
                        // undone so the next load-more asks for it again, but only if the field
                        // still equals this request's page, e.g. page 3 failing while the field is
                        // 3 sets it back to 2.
                        if (pageIndex > 1) {
                            if (BossNoticeListActivity.this.pageIndex == pageIndex) {
                                BossNoticeListActivity.this.pageIndex--;
                            }
                            noticeAdapter.loadMoreFail();
                        }
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });

    }

    @Override
    public void initEvent(MessageEvent event) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; the progress dialog from loadData shows the
        // loading instead.
        if (null != swipeLayout)
            swipeLayout.setRefreshing(false);
        pageIndex = 1;
        loadData(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so the page number sent and the field agree; onError lowers it
        // if this page fails.
        pageIndex++;
        loadData(pageIndex);
    }
}
