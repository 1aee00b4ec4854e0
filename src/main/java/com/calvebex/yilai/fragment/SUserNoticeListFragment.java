/*
 * Shows a paged, pull-to-refresh list of notices from the server and opens a detail screen when an
 * item's row is tapped. loadData asks for one page of 20 with fixed filters. Page 1 replaces the
 * adapter's data and later pages are appended. The pageIndex field holds the last page requested.
 * Refresh, resume and load-more all go through loadData, and a failed later page moves pageIndex
 * back so the next load-more asks for it again. Tapping an unread notice also sends a read
 * request, and navigation does not wait for its answer.
 */
package com.calvebex.yilai.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.GoinDetailsActivity;
import com.calvebex.yilai.activity.user.NoticeDetailsActivity;
import com.calvebex.yilai.activity.user.RefundOrderDetailsActivity;
import com.calvebex.yilai.adapter.NoticeListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.NoticeListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

public class SUserNoticeListFragment extends EventFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private NoticeListAdapter noticeAdapter;
    /**
     * Placeholder the adapter shows while its data list is empty; it is built once in initView
     * from the recycler view.
     */
    private LinearLayout noDataView;

    /**
     * Takes no arguments and sets no bundle, because every request uses fixed filters.
     */
    public static SUserNoticeListFragment getInstance() {
        SUserNoticeListFragment fragment = new SUserNoticeListFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_list;
    }

    /**
     * Left empty, so bus events do not reload this list; reloads come from swipe, resume and
     * load-more.
     */
    @Override
    public void initEvent(MessageEvent event) {

    }

    @Override
    protected void initView() {
        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        noticeAdapter = new NoticeListAdapter();
        noticeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(noticeAdapter);
        noDataView = getEmptyView(mRecyclerView);
        noticeAdapter.setEmptyView(noDataView);
        // Passing the recycler view lets the adapter call onLoadMoreRequested when the user
        // scrolls near the end.
        noticeAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Row clicks are handled by this anonymous listener; the class's own onItemChildClick is
        // not registered with the adapter.
        noticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When AntiShake.check returns true for this view id, the click is dropped, so no
                // read request is sent and no screen opens.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                switch (view.getId()) {


                    case R.id.ll:
                        // mark an unread notice as read on the server
                        if (noticeAdapter.getData().get(position).getIsRead() == 0) {
                            // The read request runs alongside the navigation below and its answer
                            // is only logged, so the local item keeps isRead 0 until a reload
                            // fetches it again.
                            OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/notice/read")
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


                        MyLogUtils.Log_e(noticeAdapter.getData().get(position).getIdsType() + "");

                        // The order of these checks decides the screen. Example: type 1 with
                        // idsType 23 opens the refund order with ids as orderId. idsType 14 opens
                        // notice details with the notice's own id, even when type is 1, because
                        // that check comes before the type test. Type 2 with idsType 4 opens
                        // GoinDetails with ids. Type 2 with idsType 5 falls through to notice
                        // details.
                        if (noticeAdapter.getData().get(position).getType() == 1 && noticeAdapter.getData().get(position).getIdsType() == 23) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", noticeAdapter.getData().get(position).getIds() + "");
                            startActivity(RefundOrderDetailsActivity.class, bundle);
                        } else {
                            if (noticeAdapter.getData().get(position).getIdsType() == 14) {
                                Bundle bundle = new Bundle();
                                bundle.putString("_id", noticeAdapter.getData().get(position).getId() + "");
                                startActivity(NoticeDetailsActivity.class, bundle);
                            } else {
                                if (noticeAdapter.getData().get(position).getType() == 1 || noticeAdapter.getData().get(position).getIdsType() == 4) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("_id", noticeAdapter.getData().get(position).getIds() + "");
                                    startActivity(GoinDetailsActivity.class, bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("_id", noticeAdapter.getData().get(position).getId() + "");
                                    startActivity(NoticeDetailsActivity.class, bundle);
                                }

                            }
                        }

                        break;
                }
            }
        });
    }

    /**
     * The pageIndex parameter shadows the field of the same name, and the error callback compares
     * the two. The progress dialog shown here is dismissed in both callbacks.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams httpParams = new HttpParams();

        httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));
        httpParams.put("pageNumber", pageIndex);
        httpParams.put("pageSize", 20);
        // These fixed filters are sent with every page, so each page comes from the same filtered
        // set.
        httpParams.put("type", 1);
        httpParams.put("look", "3");
        httpParams.put("isBusiness", "1");
        OkGo.<LjbResponse<NoticeListBean>>get("https://api.shop.example/api/notice/generalPage")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<NoticeListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<NoticeListBean>> response) {
                        dismissProgressDialog();
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData().getList()));
                        // Page 1 replaces the list instead of appending, so a refresh or resume
                        // does not duplicate items.
                        if (pageIndex == 1) {
                            noticeAdapter.setNewData(response.body().getData().getList());
                        } else {
                            noticeAdapter.addData(response.body().getData().getList());

                        }

                        // A full page of 20 means more items may exist. Example: 20 items calls
                        // loadMoreComplete and the next scroll asks for the next page. 7 items, or
                        // 0 items, calls loadMoreEnd and stops load-more. A last page of exactly
                        // 20 leads to one more request that comes back empty.
                        if (!response.body().getData().getList().isEmpty() && response.body().getData().getList().size() >= 20) {
                            noticeAdapter.loadMoreComplete();
                        } else {
                            noticeAdapter.loadMoreEnd(true);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<NoticeListBean>> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        // A failed page 1 leaves pageIndex at 1. For a later page, pageIndex moves
                        // back only if the field still equals this request's page. Example: page 3
                        // fails while the field is 3, so it becomes 2 and the next load-more asks
                        // for 3 again. A refresh that has already reset the field to 1 is left
                        // alone.
                        if (pageIndex > 1) {
                            noticeAdapter.loadMoreFail();
                            if (SUserNoticeListFragment.this.pageIndex == pageIndex) {
                                SUserNoticeListFragment.this.pageIndex--;
                            }
                        }
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The null check covers a call after unbind has cleared the field. The spinner stops at
        // once, and the progress dialog from loadData shows the loading instead.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Set to 1 by refresh and resume, raised by load-more, and lowered when a later page fails.
     */
    private int pageIndex = 1;

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadData(pageIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        loadData(1);
    }
}
