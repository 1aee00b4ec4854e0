/*
 * Lists refund orders for one state in a pull-to-refresh list that loads 20 items per page as the
 * user scrolls. getData fetches a page and either replaces or appends the adapter's data.
 * Load-more, pull-to-refresh, a matching bus event, a tap on the empty view and a successful
 * cancel all lead into it. The pageIndex field tracks the last requested page: load-more advances
 * it before the request and a failed load-more rolls it back. Item taps open refund details or,
 * after a confirm dialog, send a cancel request and reload from page 1.
 */
package com.calvebex.yilai.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.RefundOrderDetailsActivity;
import com.calvebex.yilai.adapter.AfterListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.AfterListBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

public class AfterListFragment extends EventFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;
    private LinearLayout noDataView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Sent as the "state" query parameter. It is set through getInstance and kept in the arguments.
     */
    private int status = 0;
    private AfterListAdapter orderListAdapter;
    private String payType;

    /**
     * The status goes into the arguments as well as the field, so it is restored when the system
     * recreates the fragment from its Bundle.
     */
    public static AfterListFragment getInstance(int status) {
        AfterListFragment fragment = new AfterListFragment();
        fragment.status = status;
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Last page requested; it starts at 1 and every full reload sets it back to 1.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_item;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // The current field value is the fallback when the key is absent.
            status = getArguments().getInt("status", status);
        }
        initData();
    }

    private void initData() {
        swipeLayout.setOnRefreshListener(this);
        // 设置刷新时动画的颜色，可以设置4个
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter = new AfterListAdapter();
        orderListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        orderListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        orderListAdapter.setOnItemChildClickListener(this);
        // Tapping the empty placeholder requests page 1 again.
        noDataView = getEmptyView(mRecyclerView);
        noDataView.setOnClickListener(v -> {
            getData(1);
        });
        mRecyclerView.setAdapter(orderListAdapter);
        //订单列表
        getData(1);
    }

    /**
     * The pageIndex parameter shadows the field, so each callback handles the page that this call
     * asked for, even if the field has moved on.
     */
    public void getData(int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("pageNumber", pageIndex);
        params.put("pageSize", 20);
        params.put("state", status);

        OkGo.<LjbResponse<AfterListBean>>get("https://shop-api.example/api/refund/order/page")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<AfterListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<AfterListBean>> response) {
                        dismissProgressDialog();
                        // The empty view is attached only once a response arrives, so no
                        // placeholder shows while the first page is still loading.
                        orderListAdapter.setEmptyView(noDataView);
                        List<AfterListBean.ListBean> list = response.body().getData().getList();
                        // Page 1 replaces whatever is shown, so a reload drops stale rows; later
                        // pages are appended.
                        if (pageIndex == 1) {
                            orderListAdapter.replaceData(list);
                        } else {
                            orderListAdapter.addData(list);
                        }
                        // A short page means there are no more rows. For example, 13 items end
                        // load-more, while exactly 20 leave it open for another request. With
                        // false, the adapter keeps its end-of-list footer visible.
                        if (list.isEmpty() || list.size() < 20) {
                            orderListAdapter.loadMoreEnd(false);
                        } else {
                            orderListAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<AfterListBean>> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        // Only a failed load-more rolls the field back, so the next scroll asks
                        // for the same page. For example, a failed page 3 sets the field to 2, and
                        // the next ++pageIndex requests 3 again.
                        if (pageIndex > 1) {
                            AfterListFragment.this.pageIndex = pageIndex - 1;
                            orderListAdapter.loadMoreFail();
                        }
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment advances the field first, so the request carries the new page number.
        getData(++pageIndex);
    }

    @Override
    public void initEvent(MessageEvent event) {
        if (event.getEventCode() == ConfigCode.REFRESH_LIST41) {
            pageIndex = 1;
            getData(1);
        }
    }

    @Override
    public void onRefresh() {
        if (swipeLayout != null) {
            // The swipe spinner stops at once; the progress dialog shown by getData signals the
            // load instead.
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        getData(1);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_see) {
            //查看详情
            Bundle bundle = new Bundle();
            // The details screen receives the order id as a string under "orderId".
            bundle.putString("orderId", orderListAdapter.getData().get(position).getId() + "");
            startActivity(RefundOrderDetailsActivity.class, bundle);
        } else if (view.getId() == R.id.tv_clean) {
            //撤销申请
            BaseTitleDialog dialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "是否撤销当前申请?");
            dialog.show();
            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    showProgressDialog();
                    HttpParams params = new HttpParams();
                    params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                    // The id is read from the adapter when the user confirms, using the position
                    // captured when the dialog was opened.
                    params.put("id", orderListAdapter.getData().get(position).getId());
                    OkGo.<LjbResponse<Object>>get("https://shop-api.example/api/refund/order/delete")
                            .tag(this)
                            .params(params)
                            .execute(new JsonCallback<LjbResponse<Object>>() {
                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    dismissProgressDialog();
                                    ToastUtils.showShort("操作成功");
                                    // Reloading from page 1 after the cancel makes the list show
                                    // the server's current data.
                                    pageIndex = 1;
                                    getData(pageIndex);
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

}
