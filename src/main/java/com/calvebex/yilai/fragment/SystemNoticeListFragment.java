/*
 * initView wires the swipe refresh, the list adapter with its empty view and load-more hook, and
 * the row tap handler, then loads page 1. The field pageIndex tracks the last page asked for: a
 * swipe resets it to 1, a load-more raises it before the request, and a failed load-more steps it
 * back so the next try asks for the same page. loadData's parameter shadows the field, so each
 * callback decides between replacing and appending by the page it requested.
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
import com.calvebex.yilai.activity.user.NoticeDetailsActivity;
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

/**
 * The shopper's 公告 tab of NoticeListActivity: type-0 notices for shoppers (look "1"), 20 per
 * page, as UserNoticeListFragment lists the type-1 ones. A tap marks the notice read and opens it.
 */
public class SystemNoticeListFragment extends EventFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled by SystemNoticeListFragment_ViewBinding and nulled by its unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private int pageIndex = 1;
    private LinearLayout noDataView;
    private NoticeListAdapter noticeAdapter;

    public static SystemNoticeListFragment getInstance() {
        return new SystemNoticeListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_notice_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("公告列表页面");
        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        noticeAdapter = new NoticeListAdapter();
        // New rows fade in as they appear.
        noticeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(noticeAdapter);
        noDataView = getEmptyView(mRecyclerView);
        noticeAdapter.setEmptyView(noDataView);
        // Scrolling near the end of the list calls onLoadMoreRequested.
        noticeAdapter.setOnLoadMoreListener(this, mRecyclerView);
        noticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // All rows share the id R.id.ll, so a tap on any row within a second of an
                // accepted row tap is ignored, e.g. row 0 and then row 3 half a second later.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.ll) {
                    NoticeListBean.ListBean item = noticeAdapter.getData().get(position);
                    // Only unread notices are reported as read; the row is redrawn on success.
                    if (item.getIsRead() == 0) {
                        // Here this is the click listener, not the fragment, so the request is
                        // tagged with that object.
                        OkGo.<LjbResponse<Object>>get("https://api.example/api/notice/read")
                                .tag(this)
                                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                                .params("noticeId", item.getId() + "")
                                .execute(new JsonCallback<LjbResponse<Object>>() {
                                    @Override
                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                        MyLogUtils.Log_e(new Gson().toJson(response.body()));
                                        // The row is marked read locally only after the server
                                        // accepts the call, and the position captured at tap time
                                        // is redrawn.
                                        item.setIsRead(1);
                                        noticeAdapter.notifyItemChanged(position);
                                    }

                                    @Override
                                    public void onError(Response<LjbResponse<Object>> response) {
                                        super.onError(response);
                                    }
                                });
                    }
                    // The details screen opens at once, without waiting for the read call, with
                    // the notice id passed as a string under "_id".
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", item.getId() + "");
                    startActivity(NoticeDetailsActivity.class, bundle);
                }
            }
        });
        // The reset goes with loading page 1, so the first load-more asks for page 2.
        pageIndex = 1;
        loadData(1);
    }

    private void loadData(final int pageIndex) {
        // Both callbacks dismiss this dialog.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("pageNumber", pageIndex);
        params.put("pageSize", 20);
        params.put("type", 0);
        params.put("look", "1");
        OkGo.<LjbResponse<NoticeListBean>>get("https://api.example/api/notice/generalPage")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<NoticeListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<NoticeListBean>> response) {
                        dismissProgressDialog();
                        // A response without data leaves the list and the load-more state as they
                        // were.
                        if (noticeAdapter == null || response.body().getData() == null) {
                            return;
                        }
                        if (pageIndex == 1) {
                            // Page 1 replaces the rows, so a refresh drops everything shown
                            // before.
                            noticeAdapter.setNewData(response.body().getData().getList());
                        } else {
                            noticeAdapter.addData(response.body().getData().getList());
                        }
                        // A page shorter than 20 is the last one.
                        if (response.body().getData().getList() == null || response.body().getData().getList().size() < 20) {
                            // With 45 notices, pages 1 and 2 bring 20 each and page 3 brings 5,
                            // which ends loading; passing true hides the end footer.
                            noticeAdapter.loadMoreEnd(true);
                        } else {
                            noticeAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<NoticeListBean>> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        // A failed page 1 leaves pageIndex alone; a failed later page shows the
                        // retry footer and steps the field back only if no newer request moved it,
                        // e.g. the field at 3 with page 3 failing becomes 2, so the next load-more
                        // asks for 3 again.
                        if (pageIndex > 1) {
                            noticeAdapter.loadMoreFail();
                            if (SystemNoticeListFragment.this.pageIndex == pageIndex) {
                                SystemNoticeListFragment.this.pageIndex--;
                            }
                        }
                        // The exception's message is handed to ApiOnSuccessMsg.onError.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once because loadData shows its own progress dialog.
        if (swipeLayout != null) {
            // The spinner stops at once because loadData shows its own progress dialog.
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: with the field at 1, page 2 is requested and the field becomes 2 before
        // the answer arrives.
        loadData(++pageIndex);
    }

    /**
     * No bus events are handled on this screen.
     */
    @Override
    public void initEvent(MessageEvent event) {

    }
}
