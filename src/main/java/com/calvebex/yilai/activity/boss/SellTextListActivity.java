/*
 * Shows the user's draft orders as a paged list with pull-to-refresh and load-more, and lets the
 * user delete one draft, clear all drafts, or pick a draft to hand back to the screen that opened
 * this one. initView wires the adapter and listeners and loads page 1. loadData is the one
 * list-fetch path: refresh, load-more and both deletions all go through it. The pageIndex field is
 * the cursor these paths share. Refresh and deletions reset it to 1, load-more advances it, and a
 * failed load-more rolls it back. Picking a row fetches that order's detail and returns it as an
 * activity result before finishing.
 */
package com.calvebex.yilai.activity.boss;

import android.content.Intent;
import android.graphics.Color;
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
import com.calvebex.yilai.adapter.SellTextListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.SellInfoBean;
import com.calvebex.yilai.data.SellListBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.io.Serializable;

/**
 * Acts as its own listener for row child clicks, load-more and pull-to-refresh, so those callbacks
 * below and the title-bar onClick are where user actions enter.
 */
public class SellTextListActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private SellTextListAdapter draftAdapter;
    /**
     * The 1-based number of the list page most recently requested.
     */
    private int pageIndex = 1;
    private LinearLayout noDataView;

    @OnClick({R.id.img_default_return, R.id.txt_default_sub})
    public void onClick(View view) {
        // A click that AntiShake.check reports for the same view id is dropped, which keeps a
        // rapid double tap from opening two dialogs or finishing twice.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.txt_default_sub: {
                BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "是否清空数据?");
                dialog.show();
                dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        // Runs only after the user confirms the dialog. The clear-all request
                        // carries no draft id, only the session id, and on success the list
                        // restarts from page 1.
                        HttpParams params = new HttpParams();
                        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                        OkGo.<LjbResponse<Object>>post("https://shop.example/api/fuzhuang/order/deleteDraftOrderAll").tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                // Skips the UI work when the activity is already finishing, since
                                // the response can arrive after the user has left.
                                if (isFinishing()) {
                                    return;
                                }
                                ToastUtils.showShort("操作成功");
                                pageIndex = 1;
                                loadData(pageIndex);
                            }

                            @Override
                            public void onError(Response<LjbResponse<Object>> response) {
                                super.onError(response);
                                ApiOnSuccessMsg.onError(response.getException().getMessage());
                            }
                        });
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
            break;
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("草稿页面");
        return R.layout.activity_search_sell;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("草稿");
        txtDefaultSub.setTextColor(Color.parseColor("#333333"));
        txtDefaultSub.setVisibility(View.VISIBLE);
        txtDefaultSub.setText("清空");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        draftAdapter = new SellTextListAdapter();
        draftAdapter.setOnItemChildClickListener(this);
        draftAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Registers load-more against the recycler view, so scrolling to the end of the list calls
        // onLoadMoreRequested.
        draftAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(draftAdapter);
        // The adapter shows this empty view whenever its data list is empty, for example after a
        // clear-all reload returns no rows.
        noDataView = getEmptyView(mRecyclerView);
        draftAdapter.setEmptyView(noDataView);

        swipeLayout.setOnRefreshListener(this);
        // The first load uses the field's initial value of 1.
        loadData(pageIndex);
    }


    /**
     * 获取草稿列表
     *
     * @param index 页码
     */
    private void loadData(final int index) {
        // Every call shows the progress dialog. Both callbacks dismiss it, and on success this
        // happens before the finishing check so it is not left open.
        showProgressDialog();
        HttpParams params = new HttpParams();
        // Requests 20 rows per page. The short-page check after a success uses this same 20, so
        // the two values must change together. toAccountId is the stored user id.
        params.put("pageNumber", index);
        params.put("pageSize", 20);
        params.put("type", 6);
        params.put("state", 0);
        params.put("toAccountId", SharePreUtil.getStringData("USER_ID"));
        MyLogUtils.Log_e("入参>>" + params.toString());
        // The session id is added after the log line, so the logged parameters omit it.
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<SellListBean>>get("https://shop.example/api/fuzhuang/order/page")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<SellListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<SellListBean>> response) {
                        dissMissProgressDialog();
                        if (isFinishing()) {
                            return;
                        }
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        // Page 1 replaces the adapter data, so refreshes and post-delete reloads
                        // discard the old rows. Later pages append.
                        if (index == 1) {
                            draftAdapter.setNewData(response.body().getData().getList());
                        } else {
                            draftAdapter.addData(response.body().getData().getList());
                        }
                        /*不足一页时视为最后一页，否则正常结束本次加载*/
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                            // A short page ends paging. For example, if page 2 returns 15 rows
                            // they are appended and no further load-more is requested. Exactly 20
                            // rows lets the next scroll request page 3, which costs one extra
                            // empty request when page 2 was really the last.
                            draftAdapter.loadMoreEnd(true);
                        } else {
                            draftAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<SellListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // Rolls the cursor back after a failed load-more so the retry asks for the
                        // same page. If page 3 fails, pageIndex goes from 3 to 2, and the next
                        // onLoadMoreRequested requests page 3 again. The equality check leaves
                        // pageIndex alone if a refresh has already reset it. A page-1 failure
                        // leaves both the list and the cursor unchanged.
                        if (index > 1) {
                            if (pageIndex == index) {
                                pageIndex--;
                            }
                            draftAdapter.loadMoreFail();
                        }
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment advances the cursor before the request, so the value passed is the page
        // being fetched.
        loadData(++pageIndex);
    }

    @Override
    public void onRefresh() {
        // Hides the swipe spinner at once. Progress is shown by loadData's dialog instead.
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
        // Restarting at page 1 makes loadData replace the rows rather than append to them.
        pageIndex = 1;
        loadData(pageIndex);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (AntiShake.check(view.getId())) return;
        if (view.getId() == R.id.ll) {
            HttpParams params = new HttpParams();
            // The row's id is read from the adapter at click time to fetch that order's detail.
            params.put("id", draftAdapter.getData().get(position).getId());
            params.put("sessionId", SharePreUtil.getStringData("sessionId"));
            OkGo.<LjbResponse<SellInfoBean>>get("https://shop.example/api/fuzhuang/order/orderDetail").tag(this).params(params).execute(new JsonCallback<LjbResponse<SellInfoBean>>() {
                @Override
                public void onSuccess(Response<LjbResponse<SellInfoBean>> response) {
                    if (isFinishing()) {
                        return;
                    }
                    MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                    Bundle bundle = new Bundle();
                    // Returns the clicked row under "_bean" and the detail's goods cart list under
                    // "_goodList". The list is cast to Serializable, so its runtime type must
                    // implement that interface.
                    bundle.putSerializable("_bean", draftAdapter.getData().get(position));
                    bundle.putSerializable("_goodList", (Serializable) response.body().getData().getGoodsCartList());

                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    // The opening screen receives result code 100 together with these extras, and
                    // then this screen closes.
                    SellTextListActivity.this.setResult(100, intent);
                    finish();
                }

                @Override
                public void onError(Response<LjbResponse<SellInfoBean>> response) {
                    super.onError(response);
                    ApiOnSuccessMsg.onError(response.getException().getMessage());
                }
            });
        } else if (view.getId() == R.id.tv_del) {
            BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "是否删除当前草稿?");
            dialog.show();
            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    HttpParams params = new HttpParams();
                    params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                    // Deletes only the clicked draft, by its id. As with clear-all, success
                    // reloads from page 1 instead of removing the row locally.
                    params.put("id", draftAdapter.getData().get(position).getId());

                    OkGo.<LjbResponse<Object>>post("https://shop.example/api/fuzhuang/order/deleteDraftOrder").tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
                        @Override
                        public void onSuccess(Response<LjbResponse<Object>> response) {
                            if (isFinishing()) {
                                return;
                            }
                            ToastUtils.showShort("操作成功");
                            pageIndex = 1;
                            loadData(pageIndex);
                        }

                        @Override
                        public void onError(Response<LjbResponse<Object>> response) {
                            super.onError(response);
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
}
