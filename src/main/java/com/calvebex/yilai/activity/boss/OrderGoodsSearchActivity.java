/*
 * Searches the merchant's orders by keyword and shows the matches in a paged list with
 * pull-to-refresh. search() stores the trimmed keyword and loads page 1. Paging and refresh reuse
 * that stored keyword, and every list request goes through getData, which replaces the rows for
 * page 1 and appends them for later pages. Row buttons open other screens or dialogs. The two that
 * change an order on the server (the price change and the 配货 confirm) report through searchAgain,
 * which reloads page 1 so the list shows the new state.
 */
package com.calvebex.yilai.activity.boss;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.calvebex.yilai.activity.user.DeliverGoodActivity;
import com.calvebex.yilai.activity.user.LogisticActivity;
import com.calvebex.yilai.adapter.BOrderListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.BOrderListBean;
import com.calvebex.yilai.dialog.BaseEditBottomDialog;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomChooseDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Merchant order search (BOrderFragment's search icon): orders matching the keyword, 20 per page,
 * in the rows BOrderListFragment uses, whose buttons act as there.
 */
public class OrderGoodsSearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Holds the shown rows. onItemChildClick reads the tapped row from this adapter's data by
     * position, so the adapter's list and the screen must stay in step.
     */
    private BOrderListAdapter orderListAdapter;
    /**
     * Built in initView but attached only after the first reply. Before any search, the list
     * therefore shows no placeholder.
     */
    private LinearLayout noDataView;
    /**
     * The last page asked for. onLoadMoreRequested pre-increments it, onError steps it back after
     * a failed later page, and search, onRefresh and searchAgain reset it to 1.
     */
    private int pageIndex = 1;
    /**
     * The keyword of the last search; paging and refresh reuse it.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        // Logs a marker each time the layout id is requested, then returns the layout.
        MyLogUtils.Log_e("商家订单搜索页面");
        return R.layout.activity_order_goods_search;
    }

    @Override
    protected void initView() {
        // Pulling down calls onRefresh, which only reloads once a keyword has been stored.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        // The list starts empty; rows arrive only through getData.
        List<BOrderListBean.ListBean> mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter = new BOrderListAdapter(R.layout.item_b_order_list2, mData);
        // Tying load-more to the RecyclerView makes scrolling to the end call onLoadMoreRequested.
        orderListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        orderListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        orderListAdapter.setOnItemChildClickListener(this);
        noDataView = getEmptyView(mRecyclerView);
        mRecyclerView.setAdapter(orderListAdapter);
        // The keyboard's search key searches like the button.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other editor action returns false
                // and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.img_default_return, R.id.tv_search})
    public void onViewClicked(View view) {
        // A true result from AntiShake.check for this view id ends the click with no action.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    private void search() {
        // Trimming makes blank input count as empty: "   " becomes "", so the toast shows and the
        // stored keyword stays unchanged.
        String key = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShort("请输入搜索内容");
            return;
        }
        // The keyword is stored only after the empty check, so a rejected attempt keeps the
        // previous search for refresh and paging.
        keyword = key;
        pageIndex = 1;
        getData(1);
    }

    /**
     * 按关键字分页搜索商家订单
     */
    private void getData(final int pageNumber) {
        // Each request shows the progress dialog; both callbacks dismiss it.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("keyword", keyword);
        params.put("pageNumber", pageNumber);
        // The page size of 20 is the same number the success callback uses to detect the last
        // page.
        params.put("pageSize", 20);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        // Tagging with the activity groups this request under it for OkGo's cancel-by-tag.
        OkGo.<LjbResponse<BOrderListBean>>get("https://api.shop.example/api/order/pageSelectTwo")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<BOrderListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<BOrderListBean>> response) {
                        // Once the activity is finishing, the callback returns before touching any
                        // view.
                        if (isFinishing()) {
                            return;
                        }
                        dissMissProgressDialog();
                        swipeLayout.setRefreshing(false);
                        // A reply with null data or a null list counts as an empty page, so an
                        // empty page 1 clears the rows and shows noDataView.
                        List<BOrderListBean.ListBean> list = response.body().getData() != null
                                && response.body().getData().getList() != null
                                ? response.body().getData().getList() : new ArrayList<>();
                        orderListAdapter.setEmptyView(noDataView);
                        // Page 1 replaces the rows, so a new search never mixes with the old
                        // results; later pages append.
                        if (pageNumber == 1) {
                            orderListAdapter.replaceData(list);
                        } else {
                            orderListAdapter.addData(list);
                        }
                        // A page shorter than 20 is the last one.
                        if (list.size() < 20) {
                            // Example: a 20-row page calls loadMoreComplete, and the next scroll
                            // asks for page 2. A 7-row page ends paging.
                            orderListAdapter.loadMoreEnd(false);
                        } else {
                            orderListAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<BOrderListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                        // A failed page 1 keeps the old rows. A failed later page rolls pageIndex
                        // back, so the retry asks for the same page: a failure on page 3 sets
                        // pageIndex to 2, and the next load-more requests 3 again.
                        if (pageNumber > 1) {
                            pageIndex = pageNumber - 1;
                            orderListAdapter.loadMoreFail();
                        }
                        // The exception's message is passed to ApiOnSuccessMsg.onError.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment, so the field already holds the page being requested when onError reads it
        // back.
        getData(++pageIndex);
    }

    @Override
    public void onRefresh() {
        // Nothing searched yet: just stop the spinner.
        if (TextUtils.isEmpty(keyword)) {
            swipeLayout.setRefreshing(false);
            return;
        }
        // Refresh restarts paging from page 1 with the stored keyword, not the field's current
        // text.
        pageIndex = 1;
        getData(1);
    }

    /**
     * The row buttons do what BOrderListFragment's do for the same rows (修改金额, 发货, 退款, 配货,
     * 订单备注, 查看物流); the rest of the row opens the details.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data.
        BOrderListBean.ListBean item = orderListAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        // "_id" is read by the deliver, refund and logistics screens started below.
        bundle.putString("_id", item.getId() + "");
        if (view.getId() == R.id.tv_change_money) {
            new BaseEditBottomDialog(mContext, -1, "请输入修改价格", R.style.bottomDialog, s -> {
                // Both values are compared as doubles. A new price above the order's money is
                // rejected with a toast and no request; an equal price passes. Example: money
                // "99.00" with input "100" is rejected.
                if (Double.parseDouble(s) > Double.parseDouble(item.getMoney())) {
                    ToastUtils.showShort("修改价格不能大于原来价格");
                    return;
                }
                HttpParams params = new HttpParams();
                params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                params.put("money", s);
                params.put("orderId", item.getId() + "");
                // On success, searchAgain reloads page 1 so the row shows the new amount.
                OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/fuzhuang/order/updateMoney").tag(this).params(params).execute(searchAgain());
            }).show();
        } else if (view.getId() == R.id.tv_fh) {
            startActivity(DeliverGoodActivity.class, bundle);
        } else if (view.getId() == R.id.tv_refund) {
            List<String> list = new ArrayList<>();
            list.add("商品退款");
            list.add("整单退款");
            // The first option opens the single-item refund details, and any other choice opens
            // the whole-order one; both receive the bundle with "_id".
            new BottomChooseDialog(mContext, R.style.bottomDialog, s -> startActivity(s.equals("商品退款")
                    ? RefundOrderSingleDetailsActivity.class : RefundOrderAllDetailsActivity.class, bundle), list).show();
        } else if (view.getId() == R.id.tv_ph) {
            BaseTitleDialog dialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "是否确定配货?");
            dialog.show();
            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    showProgressDialog();
                    HttpParams params = new HttpParams();
                    params.put("id", item.getId() + "");
                    params.put("type", 0);
                    params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                    OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/fuzhuang/order/saveGoodsOrder")
                            .tag(OrderGoodsSearchActivity.this).params(params).execute(searchAgain());
                    // The dialog closes as soon as the request is sent, not when the reply
                    // arrives.
                    dialog.dismiss();
                }

                @Override
                public void onFail() {
                    dialog.dismiss();
                }
            });
        } else if (view.getId() == R.id.tv_ddbz) {
            Intent intent = new Intent(mContext, SaveRemarkActivity.class);
            intent.putExtra("_id", item.getId() + "");
            // Started with request code 100 and the order id as "_id".
            startActivityForResult(intent, 100);
        } else if (view.getId() == R.id.tv_see) {
            // LogisticActivity gets the order number, the logistic code and "_user" set to 1, in
            // addition to "_id".
            bundle.putString("_orderNo", item.getOrderNo() + "");
            bundle.putString("_logisticCode", item.getLogisticCode() + "");
            bundle.putInt("_user", 1);
            startActivity(LogisticActivity.class, bundle);
        } else {
            // A tap on any other child view opens the order details with "orderId"; the bundle
            // also still carries "_id".
            bundle.putString("orderId", item.getId() + "");
            startActivity(BOrderDetailsActivity.class, bundle);
        }
    }

    /** A change done: "操作成功" and the search again from page 1. */
    private JsonCallback<LjbResponse<Object>> searchAgain() {
        // A new callback is built for each request. Its success path and getData both use
        // pageIndex, so the reset below keeps paging consistent.
        return new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {
                dissMissProgressDialog();
                ToastUtils.showShort("操作成功");
                // Resetting before getData(1) makes a later load-more ask for page 2 of the
                // refreshed results.
                pageIndex = 1;
                getData(1);
            }

            @Override
            public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);
                dissMissProgressDialog();
                // A failed change leaves the list as it is and only reports the exception's
                // message.
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        };
    }
}
