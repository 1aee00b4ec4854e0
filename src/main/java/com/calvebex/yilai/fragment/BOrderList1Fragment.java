/*
 * Shows a paged list of business orders for a single status, with pull to refresh and load more.
 * getInstance fixes the status, and initView builds the adapter and calls getData for page 1. The
 * refresh listeners and events call getData again with a page number: page 1 replaces the list and
 * later pages append to it. The field pageIndex tracks the last page asked for. Payment outcomes
 * arrive through initEvent for ConfigCode.WX_PAY and through mHandler for AilPay.SDK_PAY_FLAG, and
 * a success opens the order list screen.
 */
package com.calvebex.yilai.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.boss.BOrderDetails1Activity;
import com.calvebex.yilai.adapter.BOrderList1Adapter;
import com.calvebex.yilai.alipay.AilPay;
import com.calvebex.yilai.alipay.PayResult;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.BOrderListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.IntentUtils;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.calvebex.yilai.api.ConfigCode;

public class BOrderList1Fragment extends EventFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout refresh;

    /**
     * status is set by getInstance and kept in the arguments, so a fragment rebuilt through the
     * default constructor reads it back in initView.
     */
    private String status = "1";

    private String payType;

    public static BOrderList1Fragment getInstance(String status) {
        BOrderList1Fragment sf = new BOrderList1Fragment();
        sf.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_b_order_item1;
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Falls back to the current field value when the key is missing.
            status = getArguments().getString("status", status);
        }
        // Resets paging so a rebuilt view starts again from the first page.
        pageIndex = 1;
        initData(1);
    }

    private BOrderList1Adapter orderListAdapter;

    /**
     * Builds a fresh adapter over an empty list, attaches the empty view, fires the first request
     * and then installs the refresh listeners. It runs on every initView, so any earlier adapter
     * is replaced.
     */
    private void initData(int page) {
        List<BOrderListBean.ListBean> list = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter = new BOrderList1Adapter(R.layout.item_b_order_list3, list);
        orderListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        orderListAdapter.setOnItemChildClickListener(this);
        noDataView = getEmptyView(mRecyclerView);
        // Tapping the empty view reloads page 1, but it does not reset the pageIndex field.
        noDataView.setOnClickListener(v -> getData(1));
        mRecyclerView.setAdapter(orderListAdapter);
        getData(page);
        refresh.setOnRefreshListener(
                new OnRefreshListener() {
                    public void onRefresh(RefreshLayout refreshlayout) {
                        // The spinner is closed at once, before the request finishes; the list
                        // changes later, when onSuccess runs.
                        refresh.finishRefresh();
                        pageIndex = 1;
                        getData(pageIndex);
                    }
                });
        refresh.setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    public void onLoadMore(RefreshLayout refreshlayout1) {
                        refresh.finishLoadMore();
                        // Advances the counter before the request, and onError steps it back on
                        // failure. For example, from page 1 a pull asks for page 2, and if that
                        // fails pageIndex returns to 1.
                        pageIndex = pageIndex + 1;
                        getData(pageIndex);
                    }
                });
    }

    private LinearLayout noDataView;
    private int pageIndex = 1;

    public void getData(int pageIndex) {
        HttpParams params = new HttpParams();
        // Status "-1" sends no state filter; any other value is sent as state.
        if (!status.equals("-1")) {
            params.put("state", status);
        }
        params.put("pageNumber", pageIndex);
        // Each request asks for at most 20 rows.
        params.put("pageSize", 20);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("accountUserBusinessId", SharePreUtil.getStringData("accountUserBusinessId"));
        //请求网络
        OkGo.<LjbResponse<BOrderListBean>>get("https://api.shop.example/api/account/user/business/order/page")//
                .tag(this)//
                .params(params)//
                .execute(new JsonCallback<LjbResponse<BOrderListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<BOrderListBean>> response) {
                        // Drops the result when the hosting activity is gone or closing, so no
                        // adapter or view is touched after the screen is left.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        List<BOrderListBean.ListBean> orderList = new ArrayList<>();
                        for (int i = 0; i < response.body().getData().getList().size(); i++) {
                            // Example: for status "0", rows with states 1, 7 and 3 keep only 1 and
                            // 3, so a filtered page can hold fewer than 20 rows.
                            if (status.equals("0")) {//状态为0时过滤掉状态7、8、9的订单
                                if (response.body().getData().getList().get(i).getState() == 7 || response.body().getData().getList().get(i).getState() == 8 || response.body().getData().getList().get(i).getState() == 9) {
                                } else {
                                    orderList.add(response.body().getData().getList().get(i));
                                }

                            } else {
                                orderList.add(response.body().getData().getList().get(i));
                            }
                        }
                        // The adapter shows this view only while it holds no rows.
                        orderListAdapter.setEmptyView(noDataView);
                        // pageIndex here is the parameter of getData, not the field, so the page
                        // actually requested decides between replacing and appending.
                        if (pageIndex == 1) {
                            orderListAdapter.replaceData(orderList);
                            orderListAdapter.notifyDataSetChanged();
                        } else {
                            orderListAdapter.addData(orderList);
                        }

                    }

                    @Override
                    public void onError(Response<LjbResponse<BOrderListBean>> response) {
                        // The list keeps what it had. A failed later page steps the counter
                        // back, so the next pull asks for it again.
                        super.onError(response);
                        // Inside the callback, pageIndex is the requested page and the qualified
                        // name is the field. The step back happens only if no newer request has
                        // moved the field since.
                        if (pageIndex > 1 && BOrderList1Fragment.this.pageIndex == pageIndex) {
                            BOrderList1Fragment.this.pageIndex = pageIndex - 1;
                        }
                    }
                });
    }

    @Override
    public void initEvent(MessageEvent event) {
        if (event.getEventCode() == ConfigCode.WX_PAY) {
            dismissProgressDialog();
            // The event data is cast to int: 0 counts as success and any other value as failure.
            int t = (int) event.getData();
            if (t == 0) {
                // On success, opens the order list screen with 2 as its argument.
                IntentUtils.startOrderListActivity(mContext, 2);
            } else {
                Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
            }
        } else if (event.getEventCode() == ConfigCode.REFRESH_LIST) {
            // A list refresh event resets paging and reloads from page 1, replacing the rows.
            pageIndex = 1;
            getData(pageIndex);
        }

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll:
                Bundle bundle = new Bundle();
                // The position indexes the adapter's current data, so the id matches the row as
                // shown after any filtering.
                bundle.putString("_id", orderListAdapter.getData().get(position).getId() + "");
                startActivity(BOrderDetails1Activity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Posts a new amount for one order; on success it shows a toast and reloads page 1.
     */
    private void doChangeMoney(String money, String orderId) {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("money", money);//变更金额
        params.put("orderId", orderId);//变更订单ID
        MyLogUtils.Log_e(params.toString());
        //请求网络
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/fuzhuang/order/updateMoney")//
                .params(params)//
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // Same guard as in getData: no toast or reload once the activity is gone.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        ToastUtils.showShort("操作成功");
                        pageIndex = 1;
                        getData(pageIndex);
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });

    }


    /**
     * 支付宝回调
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Only the AilPay.SDK_PAY_FLAG message is handled; its obj is read as the result map
            // that PayResult parses.
            switch (msg.what) {
                case AilPay.SDK_PAY_FLAG: {
                    //同步返回支付结果
                    dismissProgressDialog();
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        IntentUtils.startOrderListActivity(mContext, 2);
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        dismissProgressDialog();
                    }
                    break;
                }

                default:
                    break;
            }
        }

    };

}
