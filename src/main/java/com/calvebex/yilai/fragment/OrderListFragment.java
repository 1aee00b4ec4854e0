/*
 * Shows one page-by-page list of the user's orders for a single status and runs the per-order
 * actions offered on each row. getData builds the request from status and a page number and hands
 * it to OrderPresenter, whose results come back through the OrderView.View callbacks:
 * getOrderList, onErrorData, cancel, confirm, remove and remind. pageIndex is shared by every
 * path. Pull-to-refresh, the REFRESH_LIST event and a successful cancel, confirm or remove reset
 * it to 1 and reload. Load-more raises it, and getOrderList reads it to decide between replacing
 * and appending rows.
 */
package com.calvebex.yilai.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.DiscussGoodsActivity;
import com.calvebex.yilai.activity.user.LogisticActivity;
import com.calvebex.yilai.activity.user.OrderDetailsActivity;
import com.calvebex.yilai.activity.user.RefundOrderDetailsActivity;
import com.calvebex.yilai.activity.user.UpdateAfterActivity;
import com.calvebex.yilai.adapter.OrderListAdapter;
import com.calvebex.yilai.alipay.AilPay;
import com.calvebex.yilai.alipay.PayResult;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.ExpressBean;
import com.calvebex.yilai.data.OrderInfoBean;
import com.calvebex.yilai.data.OrderListBean;
import com.calvebex.yilai.data.PayBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.presenter.OrderPresenter;
import com.calvebex.yilai.utils.IntentUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.view.OrderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.calvebex.yilai.api.ConfigCode;

/**
 * Acts as its own load-more, refresh, child-click and row-action listener, and as the view the
 * presenter reports back to.
 */
public class OrderListFragment extends EventFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener, OrderView.View, SwipeRefreshLayout.OnRefreshListener, OrderListAdapter.IListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Default "1", replaced by getInstance and again by the arguments in initView. "-1" sends no
     * state filter, and "0" turns on the row filter in getOrderList.
     */
    private String status = "1";
    /**
     * 1-based page last requested. onErrorData steps it back when a load-more fails.
     */
    private int pageIndex = 1;
    private LinearLayout noDataView;
    private OrderListAdapter orderListAdapter;
    private OrderPresenter presenter;
    private String payType;

    //支付宝支付结果
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == AilPay.SDK_PAY_FLAG) {
                dismissProgressDialog();
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                // Only the result status "9000" is treated as success. Any other value, including
                // null, takes the failure branch.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    IntentUtils.startOrderListActivity(mContext, 2);
                } else {
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    dismissProgressDialog();
                }
            }
        }
    };

    /**
     * status is also kept in the arguments Bundle, so a fragment re-created by the system
     * restores it in initView.
     */
    public static OrderListFragment getInstance(String sta) {
        OrderListFragment f = new OrderListFragment();
        // Set directly as well, so the instance carries its status even before initView reads the
        // arguments.
        f.status = sta;
        Bundle args = new Bundle();
        args.putString("status", sta);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_item;
    }

    @Override
    protected void initView() {
        // Must exist before initData, because initData ends by calling getData, which uses the
        // presenter.
        presenter = new OrderPresenter(this);
        // The stored argument wins. When the key is absent, the current field value is kept as the
        // default.
        if (getArguments() != null)
            status = getArguments().getString("status", status);

        initData();

    }

    private void initData() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        List<OrderListBean.ListBean> p_list = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter = new OrderListAdapter(R.layout.item_order_list2, p_list);
        // Bound to the recycler view so that scrolling to the end calls onLoadMoreRequested.
        orderListAdapter.setOnLoadMoreListener(OrderListFragment.this, mRecyclerView);
        orderListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        orderListAdapter.setOnItemChildClickListener(this);
        orderListAdapter.setiListener(this);

        noDataView = getEmptyView(mRecyclerView);
        // Tapping the empty view asks for page 1 again.
        noDataView.setOnClickListener(view -> {
            getData(1);
        });
        mRecyclerView.setAdapter(orderListAdapter);
        getData(1);
    }

    /**
     * The parameter shadows the field. Callers must set the field to the same page first, because
     * getOrderList reads the field to choose between replace and append; for example, onRefresh
     * sets pageIndex to 1 and then calls getData(1).
     */
    public void getData(int pageIndex) {
        HttpParams params = new HttpParams();
        if (!status.equals("-1"))
            params.put("state", status);
        params.put("pageNumber", pageIndex);
        // This page size must stay equal to the 20 that getOrderList compares against to detect
        // the last page.
        params.put("pageSize", 20);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        presenter.getOrderList(params);
    }


    @Override
    public void onLoadMoreRequested() {
        // Raised before the request. If page 3 fails, onErrorData brings it back to 2, so the next
        // load-more asks for page 3 again.
        pageIndex++;
        getData(pageIndex);
    }


    @Override
    public void initEvent(MessageEvent messageEvent) {
        // Only REFRESH_LIST is handled. Other event codes leave the list alone.
        if (messageEvent.getEventCode() == ConfigCode.REFRESH_LIST) {
            pageIndex=1;
            getData(1);
        }
    }

    @Override
    public void onErrorData(String msg) {
        // Stops the progress dialog and the refresh spinner whichever request failed.
        dismissProgressDialog();
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
        // The page is rolled back only while the adapter is in its load-more state, so a failed
        // refresh leaves pageIndex untouched.
        if (orderListAdapter != null && orderListAdapter.isLoading()) {
            pageIndex--;
            orderListAdapter.loadMoreFail();
        }
        ApiOnSuccessMsg.onError(msg);
    }

    @Override
    public void getOrderList(List<OrderListBean.ListBean> o_list) {
        // For status "0", rows whose state is 7, 8 or 9 are dropped; every other status keeps all
        // rows. The end-of-list test below still uses the unfiltered o_list, so 20 rows with 3
        // dropped shows 17 and keeps paging open.
        List<OrderListBean.ListBean> list = new ArrayList<>();
        for (int i = 0; i < o_list.size(); i++) {
            if (status.equals("0")) {
                if (o_list.get(i).getState() != 7 && o_list.get(i).getState() != 8 && o_list.get(i).getState() != 9)
                    list.add(o_list.get(i));
            } else
                list.add(o_list.get(i));
        }
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
        // Set on every response. It appears when the adapter holds no rows after a replace.
        orderListAdapter.setEmptyView(noDataView);
        // Page 1 replaces the data, so a refresh or reload never duplicates rows.
        if (pageIndex == 1)
            orderListAdapter.replaceData(list);
        else
            orderListAdapter.addData(list);

        // A server page shorter than 20 ends paging: 20 rows means more may follow, 13 stops loading.
        // false keeps the adapter's end-of-list footer visible.
        if (o_list.isEmpty() || (o_list.size() < 20)) {
            //数据全部加载完毕
            orderListAdapter.loadMoreEnd(false);
        } else {
            //成功获取更多数据
            orderListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getOrderInfo(OrderInfoBean orderInfoBean) {

    }

    @Override
    public void cancel() {
        // After a successful cancel, the list reloads from page 1 so the row shows its new state.
        dismissProgressDialog();
        pageIndex = 1;
        getData(1);
    }

    private void doPay(final int code, final String order_id, final String order_no) {

    }

    @Override
    public void payment(PayBean bean) {
        if (payType.equals("wx")) {

        } else {

        }
    }
    @Override
    public void getExpress(ExpressBean expressBean) {

    }

    @Override
    public void remind() {
        dismissProgressDialog();
        ToastUtils.showShort("已提醒发货");
    }

    @Override
    public void confirm() {
        // Same reload as cancel, so a received order moves out of or changes in this list.
        pageIndex = 1;
        getData(1);
        dismissProgressDialog();
    }

    @Override
    public void remove() {
        pageIndex = 1;
        getData(1);
        dismissProgressDialog();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getData(1);
    }

    @Override
    public void onChange(int i, int currentIndex) {
        switch (i) {
            case 0://取消订单
            case 1://查看详情
            case 2:
                if (i == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderListAdapter.getData().get(currentIndex).getId() + "");
                    startActivity(OrderDetailsActivity.class, bundle);
                    return;
                }
                // The row is read only when the user confirms. The request sends that order number
                // with state 6 to presenter.cancel, and the reply arrives in cancel() or
                // onErrorData.
                BaseTitleDialog cancelDialog = new BaseTitleDialog(getActivity(), R.style.SubmitDialog
                        , "是否取消订单?");
                cancelDialog.show();
                cancelDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        showProgressDialog();
                        HttpParams params = new HttpParams();
                        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                        params.put("orderNo", orderListAdapter.getData().get(currentIndex).getOrderNo());
                        params.put("state", 6);
                        presenter.cancel(params);
                    }

                    @Override
                    public void onFail() {
                    }
                });
                break;
            case 3://确认收货
                BaseTitleDialog receiptDialog = new BaseTitleDialog(mContext, R.style.SubmitDialog
                        , "是否确定收货?");
                receiptDialog.show();
                receiptDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        showProgressDialog();
                        // Any exception while building the parameters, such as a position outside
                        // the data, is caught. The dialog is dismissed either way.
                        try {
                            HttpParams params = new HttpParams();
                            params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                            params.put("orderId", orderListAdapter.getData().get(currentIndex).getId());
                            presenter.confirm(params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        receiptDialog.dismiss();

                    }

                    @Override
                    public void onFail() {
                        receiptDialog.dismiss();
                    }
                });
                break;
            case 4://查看物流
                Bundle bundle4 = new Bundle();
                // Passes both the order number and the logistic code under underscore-prefixed
                // keys.
                bundle4.putString("_orderNo", orderListAdapter.getData().get(currentIndex).getOrderNo());
                bundle4.putString("_logisticCode", orderListAdapter.getData().get(currentIndex).getLogisticCode());
                startActivity(LogisticActivity.class, bundle4);
                break;
            case 5://提醒发货
                // Sent without a confirmation dialog. The reply arrives in remind() or
                // onErrorData.
                showProgressDialog();
                HttpParams remindParams = new HttpParams();
                remindParams.put("order_id", orderListAdapter.getData().get(currentIndex).getId());
                presenter.remind(remindParams);
                break;
            case 7://删除订单
                // Sent without a confirmation dialog. On success, remove() reloads page 1.
                showProgressDialog();
                HttpParams removelParams = new HttpParams();
                removelParams.put("order_id", orderListAdapter.getData().get(currentIndex).getId());
                presenter.remove(removelParams);
                break;
            case 10://申请售后
                Bundle afterBundle = new Bundle();
                // A refund state of 0 opens a new after-sales request for the order id. Any other
                // value opens the existing refund by its refund order id.
                if (orderListAdapter.getData().get(currentIndex).getRefundState() == 0) {
                    afterBundle.putString("orderId", orderListAdapter.getData().get(currentIndex).getId() + "");
                    startActivity(UpdateAfterActivity.class, afterBundle);
                } else {
                    afterBundle.putString("orderId", orderListAdapter.getData().get(currentIndex).getRefundOrderId() + "");
                    startActivity(RefundOrderDetailsActivity.class, afterBundle);
                }
                break;
            case 12://评价商品
                Bundle discussBundle = new Bundle();
                discussBundle.putString("_orderId", orderListAdapter.getData().get(currentIndex).getId() + "");
                startActivity(DiscussGoodsActivity.class, discussBundle);
                break;
        }
    }

    private void doRelationList(String order_id, String order_no, final String state) {
        HttpParams params = new HttpParams();
        params.put("parent_sn", order_id);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the R.id.ll child is handled. It opens the same details screen, with the same
        // "orderId" key, as action code 1.
        switch (view.getId()) {
            case R.id.ll:
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderListAdapter.getData().get(position).getId() + "");
                startActivity(OrderDetailsActivity.class, bundle);
                break;

        }

    }
}
