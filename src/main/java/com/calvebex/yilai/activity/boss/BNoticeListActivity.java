/*
 * Shows notices in a paged list of 20 items per page, with pull-to-refresh, scroll-to-load-more, a
 * publish button, and edit and delete actions on each item. Every load goes through loadData. The
 * refresh, resume, load-more and delete paths share the pageIndex field: each sets or advances it,
 * then calls loadData, which replaces the list for page 1 and appends later pages. Edit and
 * publish both open AddNoticeActivity; delete asks for confirmation, calls the delete endpoint,
 * then reloads from page 1.
 */
package com.calvebex.yilai.activity.boss;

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
import com.calvebex.yilai.adapter.BNoticeListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.BNoticeListBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

/**
 * 公告管理
 */
public class BNoticeListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Injected by the generated binding class and set back to null by its unbind.
     */
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;
    private BNoticeListAdapter noticeAdapter;
    /**
     * One-based page of the most recent request; load-more advances it and a failed load-more
     * steps it back.
     */
    private int pageIndex = 1;
    private LinearLayout noDataView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("公告管理页面");
        txtDefaultTitle.setText("公告");
        txtDefaultSub.setVisibility(View.VISIBLE);
        txtDefaultSub.setText("发布");
        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        noticeAdapter = new BNoticeListAdapter();
        noticeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(noticeAdapter);
        noticeAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Shown by the adapter while it holds no items.
        noDataView = getEmptyView(mRecyclerView);
        noticeAdapter.setEmptyView(noDataView);
        noticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click that AntiShake.check flags for this view id is dropped before any screen
                // or dialog opens.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.tv_edit) {//编辑
                    Bundle bundle = new Bundle();
                    bundle.putString("_title", "编辑公告");
                    // The notice bean travels as a Serializable extra, so its class must be
                    // serializable to pass putSerializable.
                    bundle.putSerializable("_bean", noticeAdapter.getData().get(position));//传递数据
                    startActivity(AddNoticeActivity.class, bundle);
                } else if (view.getId() == R.id.tv_clean) {//删除
                    BaseTitleDialog dialog = new BaseTitleDialog(BNoticeListActivity.this, R.style.SubmitDialog, "是否删除当前公告?");
                    dialog.show();
                    dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                        @Override
                        public void onSuccess() {
                            HttpParams params = new HttpParams();
                            params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                            // The item is read when the user confirms, at the position captured at
                            // click time, so this relies on the list not changing while the dialog
                            // is open.
                            params.put("noticeId", noticeAdapter.getData().get(position).getId() + "");
                            // Here this refers to the dialog listener, so the request is tagged
                            // with that object rather than with the activity.
                            OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/notice/delete")
                                    .tag(this)
                                    .params(params)
                                    .execute(new JsonCallback<LjbResponse<Object>>() {
                                        @Override
                                        public void onSuccess(Response<LjbResponse<Object>> response) {
                                            if (isFinishing()) {
                                                return;
                                            }
                                            ToastUtils.showShort("操作成功");
                                            // After a delete the list restarts from page 1, so the
                                            // removed notice drops out and paging starts over.
                                            pageIndex = 1;
                                            loadData(pageIndex);
                                        }

                                        @Override
                                        public void onError(Response<LjbResponse<Object>> response) {
                                            super.onError(response);
                                            dissMissProgressDialog();
                                            ApiOnSuccessMsg.onError(response.getException().getMessage());
                                        }
                                    });
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                }
            }
        });
    }

    /**
     * Reloads from page 1 on every resume, which includes returning from AddNoticeActivity after
     * publishing or editing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 1;
        loadData(pageIndex);
    }

    /**
     * The parameter shadows the field and is final, so the callbacks see the page this request
     * asked for even if the field changes before the response arrives.
     */
    private void loadData(final int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("pageNumber", pageIndex);
        params.put("pageSize", 20);
        OkGo.<LjbResponse<BNoticeListBean>>post("https://api.shop.example/api/notice/page")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<BNoticeListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<BNoticeListBean>> response) {
                        dissMissProgressDialog();
                        if (isFinishing()) {
                            return;
                        }
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        // Page 1 replaces the adapter's data; any later page is appended.
                        if (pageIndex == 1) {
                            noticeAdapter.setNewData(response.body().getData().getList());
                        } else {
                            noticeAdapter.addData(response.body().getData().getList());
                        }
                        // A page shorter than the 20 requested is taken as the last one, and
                        // loadMoreEnd(true) stops further load-more calls. A full page of 20 calls
                        // loadMoreComplete, so the next scroll can ask for another page. For
                        // example, 20 items on page 2 allow page 3, while 7 items end paging.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                            noticeAdapter.loadMoreEnd(true);
                        } else {
                            noticeAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<BNoticeListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // Only a failed load-more changes paging state; a failed page-1 load
                        // leaves the current list as it is.
                        if (pageIndex > 1) {
                            noticeAdapter.loadMoreFail();
                            // The field is rolled back only if it still names the failed page. If
                            // page 3 fails, 3 goes back to 2 and the next load-more asks for 3
                            // again; if a refresh has meanwhile reset the field to 1, it stays 1.
                            if (BNoticeListActivity.this.pageIndex == pageIndex) {
                                BNoticeListActivity.this.pageIndex--;
                            }
                        }
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }


    /**
     * Bound to the return button and the publish label by the binding class.
     */
    @OnClick({R.id.img_default_return, R.id.txt_default_sub})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            // Publishing opens the same AddNoticeActivity as editing, but passes only a new title
            // and no bean.
            case R.id.txt_default_sub://发布
                Bundle bundle = new Bundle();
                bundle.putString("_title", "新添公告");
                startActivity(AddNoticeActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; the progress dialog from loadData shows the reload
        // instead.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(pageIndex);
    }


    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; onError in loadData steps it back if that page
        // fails.
        pageIndex++;
        loadData(pageIndex);
    }
}
