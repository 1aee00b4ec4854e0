/*
 * Shows the user's browsing history as a paged list fetched 20 items at a time with the stored
 * sessionId, and pull-to-refresh and load-more both go through loadData. pageIndex is the one
 * piece of shared state: refresh and a successful clear reset it to 1, load-more advances it, and
 * a failed load-more steps it back. Tapping a row opens GoodDetailsActivity with the row's id, and
 * the row's add button opens AddGoodsDialog, which posts the chosen goods to the cart. The
 * header's second button asks for confirmation before deleting the whole history and reloading the
 * first page.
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
import com.calvebex.yilai.adapter.HistoryGoodsAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.FollowGoodsBean;
import com.calvebex.yilai.dialog.AddGoodsDialog;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

/**
 * 浏览记录界面
 */
public class HistoryListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;//清空记录

    /**
     * Owns the list data and drives the load-more footer; its empty view appears whenever it holds
     * no items, for example after the history is cleared.
     */
    private HistoryGoodsAdapter historyAdapter;
    private LinearLayout noDataView;
    private int pageIndex=1;
    /**
     * Kept in a field so the network callbacks can dismiss the dialog, or show an error inside it,
     * after the request returns.
     */
    private AddGoodsDialog addGoodsDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("浏览记录页面");
        txtDefaultTitle.setText("浏览记录");
        // The header's second text is reused as the clear-history button handled in onClick.
        txtDefaultSub.setVisibility(View.VISIBLE);
        txtDefaultSub.setText("清空记录");
        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        historyAdapter = new HistoryGoodsAdapter();
        historyAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(historyAdapter);
        noDataView = getEmptyView(mRecyclerView);
        historyAdapter.setEmptyView(noDataView);
        // Binding load-more to mRecyclerView makes the adapter call onLoadMoreRequested when the
        // user scrolls to the end of the list.
        historyAdapter.setOnLoadMoreListener(this, mRecyclerView);
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) {    //判断是否多次点击
                    return;
                }
                switch (view.getId()){
                    case R.id.ll://点击跳转详情界面
                        Bundle bundle = new Bundle();
                        // The row's id is turned into a String and passed to GoodDetailsActivity
                        // under the key _id.
                        bundle.putString("_id", "" + ((FollowGoodsBean.FollowGoodslist) adapter.getData().get(position)).getId());
                        startActivity(GoodDetailsActivity.class, bundle);
                        break;
                    case R.id.tv_add://点击加入进货单
                        // The dialog is built with the row's id as its last argument; on confirm
                        // it hands back four strings, which are posted as goodsId, specIds, nums
                        // and sessionId in that order.
                        addGoodsDialog = new AddGoodsDialog(HistoryListActivity.this, R.style.bottomDialog, new AddGoodsDialog.Callback() {
                            @Override
                            public void onClicked(String s1, String s2, String s3,String s4) {
                                showProgressDialog();
                                HttpParams params = new HttpParams();
                                params.put("goodsId", s1);
                                params.put("specIds", s2);
                                params.put("nums", s3);
                                params.put("sessionId", s4);
                                OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/goods/cart/saveGoodsCart")
                                        .tag(this)
                                        .params(params)
                                        .execute(new JsonCallback<LjbResponse<Object>>() {
                                            @Override
                                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                                dissMissProgressDialog();
                                                // The progress dialog is dismissed before this
                                                // check, so it goes away even when the activity is
                                                // closing.
                                                if (isFinishing())
                                                    return;
                                                ToastUtils.showShort("加入进货单成功!");
                                                addGoodsDialog.dismissDialog();
                                            }

                                            @Override
                                            public void onError(Response<LjbResponse<Object>> response) {
                                                super.onError(response);
                                                dissMissProgressDialog();
                                                // On failure the add dialog stays open and shows the
                                                // exception message itself, so the user can retry
                                                // without reopening it.
                                                addGoodsDialog.toastShort(response.getException().getMessage());

                                            }
                                        });
                            }
                        },""+((FollowGoodsBean.FollowGoodslist) adapter.getData().get(position)).getId());
                        addGoodsDialog.show();
                        break;
                }
            }
        });
        loadData(pageIndex);
    }
    /**
     * Loads one page of 20 history items; the page number decides below whether the result
     * replaces the list or extends it.
     */
    private void loadData(int page) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("pageNumber", page);
        params.put("pageSize", 20);
        OkGo.<LjbResponse<FollowGoodsBean>>post("https://api.shop.example/api/goods/getTrajectoryHistory")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<FollowGoodsBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<FollowGoodsBean>> response) {
                        dissMissProgressDialog();
                        if (isFinishing())
                            return;
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData().getList()));
                        // Page 1 replaces everything (first load, refresh, after clearing), and
                        // later pages append.
                        if (page == 1) {
                            historyAdapter.setNewData(response.body().getData().getList());
                        } else {
                            historyAdapter.addData(response.body().getData().getList());
                        }
                        // Fewer than 20 items marks the last page, and loadMoreEnd(true) stops
                        // further requests and hides the end footer. A full page of 20 leaves
                        // load-more open, so a history of exactly 40 items takes a third request,
                        // which returns 0.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                            historyAdapter.loadMoreEnd(true);
                        } else {
                            historyAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<FollowGoodsBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // Only a failed load-more rolls back. If pageIndex was advanced to 3 for
                        // this request, it drops to 2, so the next scroll asks for page 3 again;
                        // if a refresh has already reset it to 1, page and pageIndex differ and
                        // nothing changes.
                        if (page > 1) {
                            if (pageIndex == page) {
                                pageIndex--;
                            }
                            historyAdapter.loadMoreFail();
                        }
                        // A failed first page only reports the message; the list keeps whatever it
                        // showed before.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }
    @OnClick({R.id.img_default_return, R.id.txt_default_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return://返回
                finish();
                break;
            case R.id.txt_default_sub://清空浏览记录
                // Nothing is deleted until the user confirms in this dialog.
                BaseTitleDialog baseTitleDialog=new BaseTitleDialog(HistoryListActivity.this,R.style.SubmitDialog,"是否删除浏览记录?");
                baseTitleDialog.show();
                baseTitleDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        showProgressDialog();
                        HttpParams params = new HttpParams();
                        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/goods/deleteTrajectoryHistory")
                                .tag(this)
                                .params(params)
                                .execute(new JsonCallback<LjbResponse<Object>>() {
                                    @Override
                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                        dissMissProgressDialog();
                                        if (isFinishing())
                                            return;
                                        ToastUtils.showShort("清除成功");
                                        pageIndex=1;//清除成功刷新接口获取历史记录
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
                break;
        }
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once, because loadData shows its own progress dialog
        // instead.
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
        // Resetting to 1 makes loadData replace the list rather than append to it.
        pageIndex=1;
        loadData(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment, so pageIndex already holds the new page during the request, which onError
        // relies on to roll it back.
        loadData(++pageIndex);
    }
}
