/*
 * Shows a supplier's goods as a paged vertical list, with pull-to-refresh, load-more and per-item
 * actions to open details, delete, or switch the on/off-shelf state. loadData fetches one page of
 * 20 items using the optional filter fields and the stored session id. Page 1 replaces the
 * adapter's items and later pages are appended. The pageIndex field holds the current page and is
 * reset to 1 by refresh, by a REFRESH_LIST event and after each successful delete or state change.
 * A failed load-more moves it back one page so the next attempt asks for the same page again.
 */
package com.calvebex.yilai.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.BAllGoodsListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.BAllGoodsListBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

/***
 * 商家端商品主要Fragment
 */
public class SupplierListFragment extends EventFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Filled by ButterKnife from the layout returned by getLayoutId(); these views must be bound
     * before initView() uses them.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.ll_noDataView)
    LinearLayout noDataView;

    /**
     * The 1-based page last requested. Load-more increments it before the fetch, and a failed
     * fetch may move it back.
     */
    private int pageIndex = 1;
    private BAllGoodsListAdapter goodsAdapter;
    /**
     * Handed to the adapter at construction; after that the adapter's own list is what positions
     * in onItemChildClick refer to.
     */
    private List<BAllGoodsListBean.ListBean> data = new ArrayList<>();
    /**
     * For these filters -1 means omit the parameter from the request, so the server sees no filter
     * at all rather than the value -1.
     */
    private int labelId1 = -1;
    private int labelId2 = -1;
    private int storehouseId = -1;
    private int isClass = -1;
    /**
     * Unlike the -1 filters, filter is always sent, with 0 by default.
     */
    private int filter = 0;
    private int isNull = -1;
    private int state = -1;

    public static SupplierListFragment getInstance() {
        SupplierListFragment fragment = new SupplierListFragment();
        return fragment;
    }


    @OnClick({})
    public void onClick(View view) {
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("商家端首页-商品管理页面");
        return R.layout.fragment_supplier;
    }

    @Override
    protected void initView() {

        // A grid with a span count of 1 lays items out as a single vertical column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        goodsAdapter = new BAllGoodsListAdapter(R.layout.item_all_goods, data);
        goodsAdapter.setOnItemChildClickListener(this);
        goodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Registers load-more against the RecyclerView, so the adapter calls onLoadMoreRequested
        // when the list is scrolled near its end.
        goodsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(goodsAdapter);
        swipeLayout.setOnRefreshListener(this);
        loadData(pageIndex);

    }

    /**
     * The pageIndex parameter shadows the field; the callbacks read this captured value, so a
     * response is handled for the page it was requested for even if the field has changed since.
     */
    private void loadData(final int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("pageNumber", pageIndex);
        params.put("pageSize", 20);
        // Each optional filter is added only when it differs from its -1 sentinel.
        if (storehouseId != -1) {
            params.put("storehouseId", storehouseId);
        }
        if (labelId1 != -1) {
            params.put("labelId", labelId1);
        }
        if (labelId2 != -1) {
            params.put("labelId2", labelId2);
        }
        if (isClass != -1) {
            params.put("isClass", isClass);
        }
        if (isNull != -1) {
            params.put("isNull", isNull);
        }
        if (state != -1) {
            params.put("state", state);
        }
        params.put("filter", filter);
        // logged before the session id is added so it never reaches the log
        MyLogUtils.Log_e(params.toString());
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<BAllGoodsListBean>>get("https://api.shop.example/api/fuzhuang/goods/getGoodsAll")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<BAllGoodsListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<BAllGoodsListBean>> response) {
                        dismissProgressDialog();
                        // The dialog is dismissed first so it never stays on screen, then the rest
                        // is skipped if the host activity is gone or finishing.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        MyLogUtils.Log_e(response.body().getData().getList().size() + "");
                        // Page 1 replaces the list, as on refresh or after a delete; any other
                        // page appends to it.
                        if (pageIndex == 1) {
                            goodsAdapter.setNewData(response.body().getData().getList());
                        } else {
                            goodsAdapter.addData(response.body().getData().getList());
                        }
                        // A page shorter than the page size of 20 marks the list as finished, e.g.
                        // 13 items ends loading, while exactly 20 allows another request.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                            goodsAdapter.loadMoreEnd(true);
                        } else {
                            goodsAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<BAllGoodsListBean>> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        // Only load-more pages roll back. For example, if page 3 fails while the
                        // field still equals 3, the field goes back to 2, so the next load-more
                        // asks for page 3 again; if the field has already moved on, it is left
                        // alone.
                        if (pageIndex > 1) {
                            if (SupplierListFragment.this.pageIndex == pageIndex) {
                                SupplierListFragment.this.pageIndex = pageIndex - 1;
                            }
                            goodsAdapter.loadMoreFail();
                        }
                        // Shows the exception message for every failure, including page 1.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping an item's rl row opens the details screen, passing the goods id as a string
        // under "_id".
        if (view.getId() == R.id.rl) {
            Bundle bundle = new Bundle();
            bundle.putString("_id", ((BAllGoodsListBean.ListBean) adapter.getData().get(position)).getId() + "");
            startActivity(SupplierGoodsDetailsActivity.class, bundle);
        } else if (view.getId() == R.id.tv_delete) {
            BaseTitleDialog baseTitleDialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "删除后商品不可恢复？");
            baseTitleDialog.show();
            baseTitleDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    showProgressDialog();
                    HttpParams params = new HttpParams();
                    params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                    // The item is read from the adapter at the moment of confirmation using the
                    // position captured at tap time, so the list must not change while the dialog
                    // is open.
                    params.put("goodsId", ((BAllGoodsListBean.ListBean) adapter.getData().get(position)).getId());
                    OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/fuzhuang/goods/deleteGoodsAll")
                            .tag(this)
                            .params(params)
                            .execute(new JsonCallback<LjbResponse<Object>>() {
                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    dismissProgressDialog();
                                    if (getActivity() == null || getActivity().isFinishing()) {
                                        return;
                                    }
                                    ToastUtils.showShort("操作成功");
                                    // A successful delete reloads from page 1 rather than removing
                                    // the row, so the list always matches the server.
                                    pageIndex = 1;
                                    loadData(pageIndex);
                                }

                                @Override
                                public void onError(Response<LjbResponse<Object>> response) {
                                    super.onError(response);
                                    dismissProgressDialog();
                                    ApiOnSuccessMsg.onError(response.getException().getMessage());
                                }
                            });
                }

                @Override
                public void onFail() {

                }
            });
        } else if (view.getId() == R.id.tv_up) {
            // The prompt depends on the current state: state 0 gets one title and any other value
            // gets the other.
            String title = "";
            if (((BAllGoodsListBean.ListBean) adapter.getData().get(position)).getState() == 0) {
                title = "是否下架该商品？";
            } else {
                title = "是否上架该商品？";
            }
            BaseTitleDialog baseTitleDialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, title);
            baseTitleDialog.show();
            baseTitleDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    // Sends the opposite state: a current state of 0 sends 1, and any other value
                    // sends 0.
                    int status = 0;
                    if (((BAllGoodsListBean.ListBean) adapter.getData().get(position)).getState() == 0) {
                        status = 1;
                    } else {
                        status = 0;
                    }
                    showProgressDialog();
                    HttpParams params = new HttpParams();
                    params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                    params.put("goodsId", ((BAllGoodsListBean.ListBean) adapter.getData().get(position)).getId());
                    params.put("state", status);
                    OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/fuzhuang/goods/updateGoodsAll")
                            .tag(this)
                            .params(params)
                            .execute(new JsonCallback<LjbResponse<Object>>() {
                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    dismissProgressDialog();
                                    if (getActivity() == null || getActivity().isFinishing()) {
                                        return;
                                    }
                                    // A response code of 0 only shows the server's message; any
                                    // other code is treated as done and reloads page 1.
                                    if (response.body().getCode() == 0) {
                                        ToastUtils.showShort(response.body().getMsg());
                                    } else {
                                        ToastUtils.showShort("操作成功");
                                        pageIndex = 1;
                                        loadData(pageIndex);
                                    }
                                }

                                @Override
                                public void onError(Response<LjbResponse<Object>> response) {
                                    super.onError(response);
                                    dismissProgressDialog();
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


    /**
     * Moves to the next page before fetching; loadData's error path undoes this increment if the
     * fetch fails.
     */
    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadData(pageIndex);
    }

    /**
     * Other fragments or screens can post REFRESH_LIST to make this list reload from page 1; all
     * other event codes are ignored.
     */
    @Override
    public void initEvent(MessageEvent eventMessage) {
        switch (eventMessage.getEventCode()) {
            case ConfigCode.REFRESH_LIST:
                pageIndex = 1;
                loadData(pageIndex);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once because loadData shows its own progress dialog; the
        // null check covers a callback after the views are unbound.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(pageIndex);
    }
}
