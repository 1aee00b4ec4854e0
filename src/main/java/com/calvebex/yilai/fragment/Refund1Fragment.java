/*
 * Shows a paged, pull-to-refresh list of refund orders for one state value, fetching 20 rows per
 * request. The pageIndex field holds the last requested page. Refresh, a REFRESH_LIST event and a
 * finished after-sale note all reset it to 1 and reload, while load-more increments it first. Each
 * loadData call replaces the adapter rows for page 1 and appends them otherwise, then tells the
 * adapter whether another page may exist. Taps on a row's child views open refund or order
 * details, a refund-type chooser, or a note dialog that posts an update and then reloads the first
 * page.
 */
package com.calvebex.yilai.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.calvebex.yilai.activity.boss.BOrderDetailsActivity;
import com.calvebex.yilai.activity.boss.BRefundDetailsActivity;
import com.calvebex.yilai.activity.boss.RefundOrderAllDetailsActivity;
import com.calvebex.yilai.activity.boss.RefundOrderSingleDetailsActivity;
import com.calvebex.yilai.adapter.BRefundListAdapter;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.BRefundListBean;
import com.calvebex.yilai.dialog.BottomChooseDialog;
import com.calvebex.yilai.dialog.BottomEditDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

public class Refund1Fragment extends EventFragment implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private BRefundListAdapter refundAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private LinearLayout noDataView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Default state used when no arguments are set; getInstance overwrites it and initView may
     * overwrite it again from the arguments.
     */
    private String status="1";
    /**
     * One-based page counter. It is shared with loadData's error callback, which steps it back
     * after a failed load-more so the same page is retried.
     */
    private int pageIndex =1;

    /**
     * Puts the state both in the field and in the arguments bundle, so initView can restore it
     * when the fragment is recreated from its arguments and the field is back at its default.
     */
    public static Refund1Fragment getInstance(String status){
      Refund1Fragment sampleFragment=new Refund1Fragment();
      sampleFragment.status=status;
      Bundle args=new Bundle();
      args.putString("status",status);
      sampleFragment.setArguments(args);
      return sampleFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill;
    }

    @Override
    protected void initView() {
        // The stored argument wins; if the key is absent the current field value is kept as the
        // fallback.
        if (getArguments() != null) {
            status = getArguments().getString("status", status);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refundAdapter = new BRefundListAdapter();
        refundAdapter.setOnItemChildClickListener(this);
        refundAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//动画效果
        mRecyclerView.setAdapter(refundAdapter);
        // Reaching the end of this recycler view calls onLoadMoreRequested.
        refundAdapter.setOnLoadMoreListener(this, mRecyclerView);
        noDataView = getEmptyView(mRecyclerView);
        refundAdapter.setEmptyView(noDataView);
        swipeLayout.setOnRefreshListener(this);
        loadData(pageIndex);
    }

    /**
     * The parameter shadows the field. The callbacks read the parameter, so they see the page this
     * request asked for even if the field changes before the response arrives.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams params=new HttpParams() ;
        params.put("pageNumber",pageIndex);
        params.put("pageSize",20);
        params.put("state",status);
        // Logged before sessionId is added, so the session value does not appear in this log line.
        MyLogUtils.Log_e(params.toString());

        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        // The request is tagged with the fragment, so OkGo can find or cancel it by that tag.
        OkGo.<LjbResponse<BRefundListBean>>get("https://shop-backend.example/api/refund/order/pageOne")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<BRefundListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<BRefundListBean>> response) {
                        dismissProgressDialog();
                        MyLogUtils.Log_e("status>>"+status+new Gson().toJson(response.body().getData()));
                        // Page 1 replaces the rows, so a refresh drops the old list; later pages
                        // are appended.
                        if(pageIndex==1){
                            refundAdapter.setNewData(response.body().getData().getList());
                        }else{
                            refundAdapter.addData(response.body().getData().getList());
                        }
                        // A short page means the end. For example, 13 rows (fewer than 20) calls
                        // loadMoreEnd(true), which hides the footer. Exactly 20 rows calls
                        // loadMoreComplete, so one more page is requested, and if that page comes
                        // back empty the list is ended then.
                        if(!response.body().getData().getList().isEmpty()){
                            if(response.body().getData().getList().size()<20){
                                refundAdapter.loadMoreEnd(true);
                            }else{
                                refundAdapter.loadMoreComplete();
                            }
                        }else{
                            refundAdapter.loadMoreEnd(true);
                        }

                    }

                    @Override
                    public void onError(Response<LjbResponse<BRefundListBean>> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        // Only load-more failures roll back. If page 3 fails while the field is
                        // still 3, it drops to 2, and the next scroll asks for 3 again. If a
                        // refresh has already set the field to 1, it is left alone.
                        if (pageIndex > 1) {
                            refundAdapter.loadMoreFail();
                            if (Refund1Fragment.this.pageIndex == pageIndex) {
                                Refund1Fragment.this.pageIndex--;
                            }
                        }
                    }
                });

    }

    /**
     * The position indexes the adapter's current data. Each branch reads that row when it runs:
     * the first two at tap time, the dialog branches when the user confirms.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId()==R.id.rl){
            Bundle bundle = new Bundle();
            // The rl row opens refund details keyed by the refund record's id, while tv_details
            // opens the order keyed by orderId.
            bundle.putString("orderId",""+refundAdapter.getData().get(position).getId());
            startActivity(BRefundDetailsActivity.class,bundle);
        }
        else if(view.getId()==R.id.tv_details){
            Bundle bundle = new Bundle();
            bundle.putString("orderId",""+refundAdapter.getData().get(position).getOrderId());
            startActivity(BOrderDetailsActivity.class,bundle);
        }
        else if(view.getId()==R.id.tv_refund){
            List<String>data=new ArrayList<>();
            data.add("商品退款");
            data.add("整单退款");
            BottomChooseDialog dialog = new BottomChooseDialog(mContext, R.style.bottomDialog, new BottomChooseDialog.Callback() {
                @Override
                public void onSelected(String value) {

                    Bundle bundle = new Bundle();
                    bundle.putString("_id",""+refundAdapter.getData().get(position).getOrderId());
                    // The first listed option opens the single-item refund screen. Any other
                    // selected value opens the whole-order screen.
                    if(value.equals("商品退款"))  {
                        startActivity(RefundOrderSingleDetailsActivity.class, bundle);
                    }else {
                        startActivity(RefundOrderAllDetailsActivity.class, bundle);
                    }
                }
            }, data);
            dialog.show();
        }
        else if(view.getId()==R.id.tv_finish){
            // Text entered in the note dialog is sent as desc, together with the refund id and the
            // order id of the row.
            BottomEditDialog dialog = new BottomEditDialog(getActivity(), R.style.bottomDialog, new BottomEditDialog.Callback() {
                @Override
                public void onTimeSelected(String value) {
                    HttpParams params =new HttpParams();
                    params.put("id",refundAdapter.getData().get(position).getId());
                    params.put("orderId",refundAdapter.getData().get(position).getOrderId());
                    MyLogUtils.Log_e(params.toString());
                    params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                    params.put("desc",value);
                    // Here this is the dialog callback object, so the request carries that tag
                    // rather than the fragment.
                    OkGo.<LjbResponse<Object>>get("https://shop-backend.example/api/refund/order/update")
                            .tag(this)
                            .params(params)
                            .execute(new JsonCallback<LjbResponse<Object>>() {
                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    ToastUtils.showShort("处理完毕");
                                    // After a successful update the list is reset to page 1 and
                                    // reloaded, so the changed row shows its new state.
                                    pageIndex=1;
                                    loadData(pageIndex);
                                }
                                @Override
                                public void onError(Response<LjbResponse<Object>> response) {
                                    super.onError(response);
                                }
                            });
                }
            }  ,"售后留言");
            dialog.show();

        }
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onError in loadData undoes it if this page fails.
        pageIndex++;
        loadData(pageIndex);
    }

    @Override
    public void initEvent(MessageEvent event) {
        // Only REFRESH_LIST triggers a reload; other event codes are ignored.
        if(event.getEventCode() == ConfigCode.REFRESH_LIST){
            pageIndex=1;
            loadData(pageIndex);
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; the progress dialog shown by loadData covers the
        // load instead.
        if (this.swipeLayout!=null){
            swipeLayout.setRefreshing(false);
        }
        pageIndex=1;
        loadData(pageIndex);
    }
}
