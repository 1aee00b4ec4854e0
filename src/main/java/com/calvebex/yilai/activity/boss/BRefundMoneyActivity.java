/*
 * Shows a paged list of refund records from the order refund endpoint, with seven-day and
 * thirty-day refund totals above the list. initView sets up the swipe refresh, the adapter and its
 * empty view, then requests page 1. Pull-to-refresh resets the shared pageIndex field to 1 and the
 * adapter's load-more callback increments it; both then call loadData. loadData posts the session
 * id with the page number and a page size of 20, replaces the list for page 1 or appends to it
 * otherwise, and tells the adapter whether another page may follow. Tapping an item child either
 * opens a goods detail screen or opens a dialog whose confirmation posts a cart request.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.GoodDetailsActivity;
import com.calvebex.yilai.adapter.BRefundMoneyAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.FollowGoodsBean;
import com.calvebex.yilai.data.RefundMoneyBean;
import com.calvebex.yilai.dialog.AddGoodsDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

public class BRefundMoneyActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private LinearLayout noDataView;
    private BRefundMoneyAdapter refundAdapter;
    /**
     * Current page number, starting at 1; refresh, load-more and the error rollback in loadData
     * all read or change it.
     */
    private int pageIndex = 1;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_thirty)
    TextView tvThirty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_money_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("平台退款页面");
        txtDefaultTitle.setText("平台退款");
        //设置刷新
        swipeLayout.setOnRefreshListener(this);
        //设置布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refundAdapter = new BRefundMoneyAdapter();
        refundAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(refundAdapter);
        // The adapter shows this view whenever its data list is empty, for example when the first
        // page returns no records.
        this.noDataView = this.getEmptyView(mRecyclerView);
        refundAdapter.setEmptyView(this.noDataView);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        refundAdapter.setOnLoadMoreListener(this, mRecyclerView);
        refundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) {            //判断是否多次点击
                    return;
                }
                if (view.getId() == R.id.ll) {
                    Bundle bundle = new Bundle();
                    // The tapped item's id goes to GoodDetailsActivity under the key "_id", turned
                    // into a string by concatenation with "".
                    bundle.putString("_id", "" + ((FollowGoodsBean.FollowGoodslist) adapter.getData().get(position)).getId());
                    startActivity(GoodDetailsActivity.class, bundle);
                } else if (view.getId() == R.id.tv_add) {
                    // The dialog receives the tapped item's id, and its callback supplies goods,
                    // spec, quantity and session values that are posted as form params; the
                    // progress dialog is dismissed on both success and error.
                    new AddGoodsDialog(BRefundMoneyActivity.this, R.style.bottomDialog, new AddGoodsDialog.Callback() {
                        @Override
                        public void onClicked(String goodsId, String specIds, String nums, String sessionId) {
                            showProgressDialog();
                            HttpParams params = new HttpParams();
                            params.put("goodsId", goodsId);
                            params.put("specIds", specIds);
                            params.put("nums", nums);
                            params.put("sessionId", sessionId);
                            OkGo.<LjbResponse<Object>>post("https://shop-backend.example/api/goods/cart/saveGoodsCart")
                                    .tag(this)
                                    .params(params)
                                    .execute(new JsonCallback<LjbResponse<Object>>() {
                                        @Override
                                        public void onSuccess(Response<LjbResponse<Object>> response) {
                                            dissMissProgressDialog();
                                            ToastUtils.showShort("加入进货单成功!");
                                        }

                                        @Override
                                        public void onError(Response<LjbResponse<Object>> response) {
                                            super.onError(response);
                                            dissMissProgressDialog();
                                            ApiOnSuccessMsg.onError(response.getException().getMessage());
                                        }
                                    });
                        }
                    }, ((FollowGoodsBean.FollowGoodslist) adapter.getData().get(position)).getId() + "").show();
                }
            }
        });

        // Only the first page is requested here; later pages come only through
        // onLoadMoreRequested.
        loadData(pageIndex);

    }


    /**
     * The parameter shadows the field, so the callbacks see the page this request was made for,
     * while BRefundMoneyActivity.this.pageIndex holds the latest requested page.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("pageNumber", pageIndex);
        params.put("pageSize", 20);
        OkGo.<LjbResponse<RefundMoneyBean>>post("https://shop-backend.example/api/order/refundMoney")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<RefundMoneyBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<RefundMoneyBean>> response) {
                        dissMissProgressDialog();
                        // Every page response rewrites both totals, not just the first page's.
                        tvSeven.setText("近7日退款：￥"+response.body().getData().getSeven());
                        tvThirty.setText("近30日退款：￥"+response.body().getData().getThirty());
                        // Page 1 replaces the list, so a refresh discards any pages appended
                        // earlier.
                        if (pageIndex == 1) {
                            refundAdapter.setNewData(response.body().getData().getPaymentList());
                        } else {
                            refundAdapter.addData(response.body().getData().getPaymentList());
                        }

                        // A full page of 20 means another page may exist, and fewer ends paging.
                        // With 45 records the pages return 20, 20 and 5, and the third calls
                        // loadMoreEnd. With exactly 40, page 3 comes back empty and ends paging.
                        if (!response.body().getData().getPaymentList().isEmpty() && response.body().getData().getPaymentList().size() >= 20) {
                            refundAdapter.loadMoreComplete();   //当前页
                        } else {
                            // Passing true hides the load-more footer instead of leaving an
                            // end-of-list message.
                            refundAdapter.loadMoreEnd(true);    //结束
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<RefundMoneyBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // Only load-more failures roll back: the adapter shows its retry state,
                        // and the field is decremented only if it still equals the failed page. If
                        // page 3 fails with the field at 3, the field becomes 2 and the next
                        // scroll asks for 3 again. If a refresh has already reset the field to 1,
                        // it is left alone.
                        if (pageIndex > 1) {
                            refundAdapter.loadMoreFail();
                            if (BRefundMoneyActivity.this.pageIndex == pageIndex) {
                                BRefundMoneyActivity.this.pageIndex--;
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
     * 返回，
     */
    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {            //判断是否多次点击
            return;
        }
        if (view.getId() == R.id.img_default_return) {
            finish();
        }
    }

    /***
     * 刷新
     */
    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; the progress dialog opened in loadData shows the
        // loading instead.
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
        this.pageIndex = 1;
        this.loadData(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request, and onError in loadData undoes this if that
        // page fails.
        this.pageIndex++;
        this.loadData(pageIndex);
    }
}
