/*
 * Shows the delivery trace of one order and lets some users change its tracking code or courier.
 * initView reads the order number, tracking code and a user flag from the launching Intent and
 * wires the list. It then starts two requests: loadData for the trace, and getDelivery for the
 * courier list. loadData fills the header text views from the order part of the reply and lists
 * the trace rows in reverse of the server's order. getDelivery fills two parallel lists that the
 * courier dialog later uses to turn a chosen name back into an id. After either change dialog
 * succeeds, pageIndex is reset to 1 and the trace is reloaded.
 */
package com.calvebex.yilai.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.calvebex.yilai.adapter.LogisticAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.FollowGoodsBean;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.data.LogisticBean;
import com.calvebex.yilai.dialog.AddGoodsDialog;
import com.calvebex.yilai.dialog.BottomEditDialog;
import com.calvebex.yilai.dialog.BottomListDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activity registers itself with swipeLayout in initView. Item-child clicks from the list go
 * to the anonymous listener set there, not to the onItemChildClick method of this class.
 */
public class LogisticActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    /**
     * Each header view keeps its layout text unless loadData receives a non-empty value for it, so
     * a later reply with an empty field leaves the earlier text in place.
     */
    @BindView(R.id.tv_logisticCode)
    TextView tvLogisticCode;
    @BindView(R.id.tv_logisticsCompanyName)
    TextView tvLogisticsCompanyName;
    @BindView(R.id.tv_deliverTime)
    TextView tvDeliverTime;
    @BindView(R.id.tv_deliverRemark)
    TextView tvDeliverRemark;
    /**
     * Both change buttons are made visible only when the "_user" extra is 1; otherwise they keep
     * the visibility set in the layout.
     */
    @BindView(R.id.tv_change_logisticCode)
    TextView tvChangeLogisticCode;
    @BindView(R.id.tv_change_logisticsCompanyId)
    TextView tvChangeLogisticsCompanyId;


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Shown in place of the list when loadData fails, and hidden again on the next success.
     */
    @BindView(R.id.ll_noData)
    LinearLayout noDataView;
    /**
     * Holds the LogisticBean.TracesBean rows set by loadData.
     */
    private LogisticAdapter traceAdapter;
    /**
     * Kept in a field so the cart request's callbacks can dismiss the dialog or toast through it
     * after the request returns. Each tv_add click replaces it.
     */
    private AddGoodsDialog addGoodsDialog;
    /**
     * Sent as pageNumber. Refresh and both update flows reset it to 1, and onLoadMoreRequested
     * increments it.
     */
    private int pageIndex = 1;
    /**
     * Kept index-aligned with deliveryList: entry i is the name of deliveryList.get(i).
     * getDelivery only ever appends to both lists together, so a second call would add duplicates.
     */
    private List<String> deliveryStrList = new ArrayList<>();
    private List<HomeTagListBean> deliveryList = new ArrayList<>();
    /**
     * Defaults to 0 when the Intent has no "_user" extra.
     */
    private int user = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistic_list;
    }

    /**
     * Both values come from the Intent and are null if the extra is absent. Every trace request
     * sends them as they are, and orderNo also identifies the order in both update requests.
     */
    private String orderNo;
    private String logisticCode;

    @Override
    protected void initView() {
        MyLogUtils.Log_e("物流列表页面");
        txtDefaultTitle.setText("物流");
        user = getIntent().getIntExtra("_user", 0);
        if (user == 1) {
            tvChangeLogisticCode.setVisibility(View.VISIBLE);
            tvChangeLogisticsCompanyId.setVisibility(View.VISIBLE);
        }
        orderNo = getIntent().getStringExtra("_orderNo");
        logisticCode = getIntent().getStringExtra("_logisticCode");

        swipeLayout.setOnRefreshListener(this);//刷新
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        traceAdapter = new LogisticAdapter();
        traceAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//动画
        mRecyclerView.setAdapter(traceAdapter);
        // A tap on the ll child opens the goods detail screen with that row's id. A tap on tv_add
        // opens the add-goods dialog for the same id.
        traceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                //防重复单击
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.ll) {
                    Bundle bundle = new Bundle();
                    // The id is turned into a String by concatenating it with "".
                    bundle.putString("_id", "" + ((FollowGoodsBean.FollowGoodslist) adapter.getData().get(position)).getId());
                    startActivity(GoodDetailsActivity.class, bundle);
                } else if (view.getId() == R.id.tv_add) {
                    //加入进货单
                    addGoodsDialog = new AddGoodsDialog(LogisticActivity.this, R.style.bottomDialog, new AddGoodsDialog.Callback() {
                        @Override
                        public void onClicked(String goodsId, String specId, String quantity, String sessionId) {
                            showProgressDialog();
                            HttpParams params = new HttpParams();
                            params.put("goodsId", goodsId);
                            params.put("specIds", specId);
                            params.put("nums", quantity);
                            params.put("sessionId", sessionId);
                            OkGo.<LjbResponse<Object>>post("https://shop.example/api/goods/cart/saveGoodsCart")//
                                    .tag(this)//
                                    .params(params)
                                    .execute(new JsonCallback<LjbResponse<Object>>() {

                                        @Override
                                        public void onSuccess(Response<LjbResponse<Object>> response) {
                                            // Skips all UI work once the activity is finishing, so
                                            // the dialogs are left as they are.
                                            if (isFinishing()) {
                                                return;
                                            }
                                            dissMissProgressDialog();
                                            ToastUtils.showShort("加入进货单成功!");
                                            addGoodsDialog.dismissDialog();
                                        }

                                        @Override
                                        public void onError(Response<LjbResponse<Object>> response) {
                                            super.onError(response);
                                            dissMissProgressDialog();
                                            // The error text is shown through the add-goods
                                            // dialog, which is still open at this point.
                                            addGoodsDialog.toastShort(response.getException().getMessage());
                                        }
                                    });
                        }
                    }, "" + ((FollowGoodsBean.FollowGoodslist) adapter.getData().get(position)).getId());
                    addGoodsDialog.show();
                }
            }
        });
        // Both requests run at the same time. If the courier dialog is opened before getDelivery
        // returns, deliveryStrList is still empty or partly filled.
        loadData(pageIndex);
        getDelivery();
    }

    /**
     * Loads the courier list once, for the courier-change dialog. A failed request leaves both
     * lists empty.
     */
    private void getDelivery() {
        OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://shop.example/api/order/delivery")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        // Appends each item's name and bean at the same index, keeping the two
                        // lists aligned.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            deliveryStrList.add(response.body().getData().get(i).getName());
                            deliveryList.add(response.body().getData().get(i));
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }

                });
    }

    /**
     * Requests one page of the trace for orderNo and logisticCode, then updates the header and the
     * list. The pageIndex parameter shadows the field, so the caller chooses the page.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        // The session id is read from shared preferences on every call, so a newer login is picked
        // up on the next load.
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("pageNumber", pageIndex);
        // Page size is fixed at 200 rows per request.
        params.put("pageSize", 200);
        params.put("orderNo", orderNo);
        params.put("logisticCode", logisticCode);
        OkGo.<LjbResponse<LogisticBean>>post("https://shop.example/api/logistics/company/logisticsTrajectory")//
                .tag(this)//
                .params(params)
                .execute(new JsonCallback<LjbResponse<LogisticBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<LogisticBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dissMissProgressDialog();
                        // Logs the whole reply as JSON before it is used.
                        MyLogUtils.Log_e(new Gson().toJson(response.body()));
                        // Any success hides the no-data view, even when no trace rows come back.
                        noDataView.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // The header is updated only when the reply carries an order. Each field
                        // is set only when it is non-empty.
                        if (response.body().getData().getOrder() != null) {
                            if (!TextUtils.isEmpty(response.body().getData().getOrder().getLogisticCode())) {
                                tvLogisticCode.setText("物流单号:" + response.body().getData().getOrder().getLogisticCode());
                            }
                            if (!TextUtils.isEmpty(response.body().getData().getOrder().getLogisticsCompanyName())) {
                                tvLogisticsCompanyName.setText("快递:" + response.body().getData().getOrder().getLogisticsCompanyName());
                            }
                            if (!TextUtils.isEmpty(response.body().getData().getOrder().getDeliverTime())) {
                                tvDeliverTime.setText("发货时间:" + response.body().getData().getOrder().getDeliverTime());
                            }
                            if (!TextUtils.isEmpty(response.body().getData().getOrder().getDeliverRemark())) {
                                tvDeliverRemark.setText("发货备注:" + response.body().getData().getOrder().getDeliverRemark());
                            }
                        }
                        // If jsonObject is null, the adapter keeps the rows from the previous
                        // load.
                        if (response.body().getData().getJsonObject() != null) {
                            List<LogisticBean.TracesBean> tracesBeans = response.body().getData().getJsonObject().getTraces();
                            // Reverses the server's list in place before handing it over, so rows
                            // A, B, C from the server appear as C, B, A. setNewData replaces the
                            // old rows rather than appending.
                            Collections.reverse(tracesBeans);
                            traceAdapter.setNewData(tracesBeans);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<LogisticBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // Any failure swaps the list for the no-data view and shows a fixed
                        // message, whatever the actual error was.
                        ToastUtils.showShort("没有物流信息，请联系客服查询");
                        noDataView.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }

                });
    }


    /**
     * Left empty. List child taps are handled by the listener set in initView.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Dispatches by view id: the back arrow closes the screen, and the two change buttons open
     * their dialogs.
     */
    @OnClick({R.id.img_default_return, R.id.tv_change_logisticCode, R.id.tv_change_logisticsCompanyId})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_change_logisticCode:
                // Opens a text-entry dialog labelled for the tracking code. The entered value is
                // sent as the new logisticCode, with no courier field in the request.
                new BottomEditDialog(this, R.style.bottomDialog, new BottomEditDialog.Callback() {
                    @Override
                    public void onTimeSelected(String value) {
                        showProgressDialog();
                        HttpParams params = new HttpParams();
                        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                        params.put("logisticCode", value);
                        params.put("orderNo", orderNo);
                        OkGo.<LjbResponse<Object>>post("https://shop.example/api/order/updateDelivery")//
                                .tag(this)//
                                .params(params)
                                .execute(new JsonCallback<LjbResponse<Object>>() {

                                    @Override
                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                        if (isFinishing()) {
                                            return;
                                        }
                                        dissMissProgressDialog();
                                        ToastUtils.showShort("操作成功");
                                        // Resets paging and reloads, so the header shows the
                                        // updated order.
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
                }, "快递单号").show();
                break;
            case R.id.tv_change_logisticsCompanyId:
                // Opens a list dialog over the courier names fetched by getDelivery, then posts
                // the matching courier id.
                new BottomListDialog(this, R.style.bottomDialog, new BottomListDialog.Callback() {
                    @Override
                    public void onTimeSelected(String value) {
                        // Uses the first entry whose name equals the choice. For example, names
                        // [X, Y] with ids [3, 7] give 7 when Y is chosen. If no name matches, id
                        // stays 0 and 0 is sent.
                        int id = 0;
                        for (int i = 0; i < deliveryList.size(); i++) {
                            if (deliveryList.get(i).getName().equals(value)) {
                                id = deliveryList.get(i).getId();
                                break;
                            }
                        }
                        showProgressDialog();
                        HttpParams params = new HttpParams();
                        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                        params.put("logisticsCompanyId", id);
                        params.put("orderNo", orderNo);
                        OkGo.<LjbResponse<Object>>post("https://shop.example/api/order/updateDelivery")//
                                .tag(this)//
                                .params(params)
                                .execute(new JsonCallback<LjbResponse<Object>>() {

                                    @Override
                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                        if (isFinishing()) {
                                            return;
                                        }
                                        dissMissProgressDialog();
                                        ToastUtils.showShort("操作成功");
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
                }, deliveryStrList).show();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once, before the request even starts. loadData's
        // progress dialog shows the wait instead.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page. Because loadData uses setNewData, that page replaces the current
        // rows instead of being appended.
        pageIndex++;
        loadData(pageIndex);
    }

}
