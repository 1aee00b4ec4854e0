/*
 * Shows a paged list of system notices, 20 per request, fetched with fixed filter values. Refresh,
 * load-more and every onResume load through loadData. Refresh and onResume reset pageIndex to 1,
 * load-more increments it, and a failed load-more rolls it back. Tapping an unread notice sends a
 * read request without waiting for the result and opens the notice details at once.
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
import com.calvebex.yilai.data.HomeUserInfoBean;
import com.calvebex.yilai.data.NoticeListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

public class SSystemNoticeListFragment extends EventFragment implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private NoticeListAdapter noticeAdapter;
    private LinearLayout noDataView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * One-based page counter shared with loadData's error callback.
     */
    private int pageIndex = 1;
    private HomeUserInfoBean userInfoBean;

    public static SSystemNoticeListFragment getInstance() {
        SSystemNoticeListFragment sampleFragment = new SSystemNoticeListFragment();
        return sampleFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_list;
    }

    @Override
    protected void initView() {
        // Parsed from the JSON stored under UserInfo2; Gson returns null if that string is null or
        // empty.
        userInfoBean = new Gson().fromJson(SharePreUtil.getStringData("UserInfo2"), HomeUserInfoBean.class);
        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        noticeAdapter = new NoticeListAdapter();

        noticeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//动画效果
        mRecyclerView.setAdapter(noticeAdapter);
        noDataView = getEmptyView(mRecyclerView);
        noticeAdapter.setEmptyView(noDataView);
        noticeAdapter.setOnLoadMoreListener(SSystemNoticeListFragment.this, mRecyclerView);
        noticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // When AntiShake.check reports true for this view id, the tap is dropped before
                // anything is sent or opened.
                if ((AntiShake.check(view.getId()))) {
                    return;
                }
                if (view.getId() == R.id.ll) {
                    // Only notices with isRead 0 are marked read. The details screen opens without
                    // waiting for that request, and onResume reloads page 1 on return, which picks
                    // up the new read state.
                    if (noticeAdapter.getData().get(position).getIsRead() == 0) {
                        // Inside the listener, this is the anonymous listener, so the read request
                        // is tagged with it rather than the fragment.
                        OkGo.<LjbResponse<Object>>get("https://shop-backend.example/api/notice/read")
                                .tag(this)
                                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                                .params("noticeId", "" + noticeAdapter.getData().get(position).getId())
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
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", "" + noticeAdapter.getData().get(position).getId());
                    startActivity(NoticeDetailsActivity.class, bundle);
                }
            }
        });

    }

    /**
     * The parameter shadows the field, so the callbacks see the requested page even if a later
     * call changes the field.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("pageNumber", pageIndex);
        params.put("pageSize", 20);
        // The filter values are fixed; nothing in this class varies them.
        params.put("type", 0);
        params.put("look", "3");
        params.put("isBusiness", "1");
        OkGo.<LjbResponse<NoticeListBean>>get("https://shop-backend.example/api/notice/generalPage")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<NoticeListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<NoticeListBean>> response) {
                        dismissProgressDialog();
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData().getList()));
                        // Page 1 replaces the rows and later pages append. The paging rule below
                        // ends the list after a page shorter than 20 or an empty page.
                        if (pageIndex == 1) {
                            noticeAdapter.setNewData(response.body().getData().getList());
                        } else {
                            noticeAdapter.addData(response.body().getData().getList());
                        }
                        if(!response.body().getData().getList().isEmpty()){
                            if (response.body().getData().getList().size() < 20) {
                                noticeAdapter.loadMoreEnd(true);
                            } else {
                                noticeAdapter.loadMoreComplete();
                            }
                        }else{
                            noticeAdapter.loadMoreEnd(true);
                        }


                    }

                    @Override
                    public void onError(Response<LjbResponse<NoticeListBean>> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        // For example, a failed page 4 with the field still 4 sets it back to 3. A
                        // failed first page only shows the error message.
                        if (pageIndex > 1) {
                            noticeAdapter.loadMoreFail();
                            if (SSystemNoticeListFragment.this.pageIndex == pageIndex) {
                                SSystemNoticeListFragment.this.pageIndex--;
                            }
                        }
                        // The exception message is passed to ApiOnSuccessMsg.onError on every
                        // failure, first pages included.
                        ApiOnSuccessMsg.onError((response.getException().getMessage()));
                    }
                });

    }

    @Override
    public void onRefresh() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadData(pageIndex);
    }

    @Override
    public void onResume() {
        // initView does not load data, so this call also performs the first load. Each return to
        // the screen reloads from page 1.
        super.onResume();
        pageIndex = 1;
        loadData(pageIndex);
    }

    @Override
    public void initEvent(MessageEvent event) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
