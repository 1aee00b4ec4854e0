/*
 * Shows the user's saved goods as a paged list. Each row can open the goods details, remove the
 * item after a confirmation, or add it to the cart through a dialog whose callback supplies
 * goodsId, specIds, nums and sessionId. initView builds the list and its click handling, then
 * loads page 1. Pull-to-refresh and item removal reset to page 1, and scrolling to the end
 * requests the next page. The pageIndex field is shared by all of these paths: it is advanced
 * before a load-more request and stepped back when that request fails, and each success callback
 * returns early once the activity is finishing.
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
import com.calvebex.yilai.adapter.FollowGoodsAdapter;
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
 * 我的收藏
 */
public class MyFollowShopActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Created in initView and fed by every list request; page 1 replaces its data and later pages
     * append to it.
     */
    private FollowGoodsAdapter favouritesAdapter;

    /**
     * 1-based number of the last requested page; loadData takes the page as a parameter that
     * shadows this field, so its callbacks see the page they asked for.
     */
    private int pageIndex = 1;

    private LinearLayout noDataView;
    private AddGoodsDialog goodsDetailsDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("我的收藏页面");
        txtDefaultTitle.setText("我的收藏");

        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        favouritesAdapter = new FollowGoodsAdapter();
        favouritesAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(favouritesAdapter);
        // The adapter shows this empty view whenever its data list is empty, for example after
        // page 1 returns no items.
        noDataView = getEmptyView(mRecyclerView);
        favouritesAdapter.setEmptyView(noDataView);
        // Binding load-more to the RecyclerView makes the adapter call onLoadMoreRequested when
        // the user scrolls to its last row.
        favouritesAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Row buttons are handled by this anonymous listener, not by the activity's own
        // onItemChildClick.
        favouritesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll){
                    Bundle bundle=new Bundle();
                    // Concatenating with an empty string turns the goods id into text whatever its
                    // type; it is passed under the key _id.
                    bundle.putString("_id", ""+((FollowGoodsBean.FollowGoodslist)adapter.getData().get(position)).getGoodsId());
                    startActivity(GoodDetailsActivity.class,bundle);
                }else if (view.getId() == R.id.tv_clean){
                    // Removal waits for confirmation: the dialog's onSuccess runs doDelete with
                    // the row at the position captured at click time, and onFail only closes the
                    // dialog.
                    BaseTitleDialog cancelDialog = new BaseTitleDialog(MyFollowShopActivity.this,R.style.SubmitDialog,"是否取消收藏商品?");
                    cancelDialog.show();
                    cancelDialog.setiDialogListenter((new BaseTitleDialog.IDialogListenter() {
                        @Override
                        public void onSuccess() {
                            cancelDialog.dismiss();
                            doDelete((FollowGoodsBean.FollowGoodslist)adapter.getData().get(position));
                        }
                        @Override
                        public void onFail() {
                            cancelDialog.dismiss();
                        }
                    }));
                }else if (view.getId() == R.id.tv_add){
                    // Held in a field so the request callbacks below can close it or show errors
                    // in it; each tap replaces the previous dialog.
                    goodsDetailsDialog = new AddGoodsDialog(MyFollowShopActivity.this, R.style.bottomDialog, new AddGoodsDialog.Callback() {
                        @Override
                        public void onClicked(String goodsId,String specIds,String nums,String sessionId) {

                            // The posted values come from the dialog's callback, which was opened
                            // with this row's goods id.
                            showProgressDialog();
                            HttpParams params = new HttpParams();
                            params.put("goodsId",goodsId);
                            params.put("specIds",specIds);
                            params.put("nums",nums);
                            params.put("sessionId",sessionId);
                            // Inside the anonymous Callback, this refers to the callback object,
                            // so the request is tagged with it rather than with the activity.
                            OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/goods/cart/saveGoodsCart")
                                    .tag(this)
                                    .params(params)
                                    .execute(new JsonCallback<LjbResponse<Object>>() {
                                        @Override
                                        public void onSuccess(Response<LjbResponse<Object>> response) {
                                            if (isFinishing()) {
                                                return;
                                            }
                                            dissMissProgressDialog();
                                            ToastUtils.showShort("加入进货单成功!");
                                            goodsDetailsDialog.dismissDialog();
                                        }

                                        // On failure the dialog stays open and shows the exception
                                        // message.
                                        @Override
                                        public void onError(Response<LjbResponse<Object>> response) {
                                            super.onError(response);
                                            dissMissProgressDialog();
                                            goodsDetailsDialog.toastShort(response.getException().getMessage());
                                        }
                                    });
                        }

                    },""+((FollowGoodsBean.FollowGoodslist)adapter.getData().get(position)).getGoodsId());
                    goodsDetailsDialog.show();
                }
            }
        });

        // First page load; later pages arrive through onLoadMoreRequested.
        loadData(pageIndex);
    }

    private void loadData(int pageIndex) {
        // Both callbacks close this progress dialog, but onSuccess returns without closing it when
        // the activity is finishing.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("pageNumber", pageIndex);
        // This page size of 20 must match the threshold below that decides whether more pages
        // exist.
        params.put("pageSize", 20);
        OkGo.<LjbResponse<FollowGoodsBean>>post("https://api.shop.example/api/goods/getPurchase")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<FollowGoodsBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<FollowGoodsBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dissMissProgressDialog();
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData().getList()));
                        // Page 1 replaces the list, as on refresh or after a removal; any other
                        // page is appended.
                        if (pageIndex == 1) {
                            favouritesAdapter.setNewData(response.body().getData().getList());
                        } else {
                            favouritesAdapter.addData(response.body().getData().getList());
                        }
                        // A short page means no more data: 13 items end load-more with its footer
                        // hidden, while exactly 20 items complete this round and let the next
                        // scroll ask for the following page.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                            favouritesAdapter.loadMoreEnd(true);
                        } else {
                            favouritesAdapter.loadMoreComplete();
                        }

                    }

                    @Override
                    public void onError(Response<LjbResponse<FollowGoodsBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // Only a failed load-more rolls the shared field back, for example from 3
                        // to 2, so the next scroll requests page 3 again; the adapter is also told
                        // the load failed.
                        if (pageIndex > 1) {
                            MyFollowShopActivity.this.pageIndex = pageIndex - 1;
                            favouritesAdapter.loadMoreFail();
                        }
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @OnClick({R.id.img_default_return})
    public void onClick(View v) {
        // Repeated taps are dropped when AntiShake.check returns true for this view id.
        if (AntiShake.check(v.getId())) return;
        switch (v.getId()) {
            case R.id.img_default_return://点击返回按钮
                finish();
                break;

        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped straight away; the dialog opened by loadData shows progress
        // instead.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(pageIndex);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; loadData's onError steps it back if this page fails.
        pageIndex++;
        loadData(pageIndex);
    }

    /**
     * 取消收藏操作
     */
    private void doDelete(FollowGoodsBean.FollowGoodslist bean) {
        // No progress dialog is shown here; the list changes only when the reload after success
        // finishes.
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("goodsId",bean.getGoodsId());
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/goods/deleteSc")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        if (isFinishing()) {
                            return;
                        }
                       ToastUtils.showShort("取消收藏成功!");
                        // The removed item disappears by reloading from page 1 rather than by
                        // removing the row locally, which also restarts paging.
                        pageIndex=1;
                        loadData(pageIndex);
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        // On failure the list is left unchanged.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }
}
