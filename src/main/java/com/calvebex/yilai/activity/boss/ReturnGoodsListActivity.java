/*
 * Lists goods that can be returned for one merchant, page by page, and lets the user add chosen
 * specs to a return cart and then confirm. initView reads accountId and type from the intent and
 * wires the adapter for child clicks and load-more. It then starts loadData for page 1 and
 * getCartPage for the selected-count label. loadData pages through the refundGoods endpoint 20
 * rows at a time, and pageIndex is the shared cursor that load-more, pull-to-refresh and
 * REFRESH_LIST events all move. Adding items from the spec dialog sends them to saveGoodsCart and
 * then reloads the cart count, and the confirm button closes the screen and posts FINISH_SELL with
 * the type.
 */
package com.calvebex.yilai.activity.boss;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.calvebex.yilai.activity.user.BGoodDetailsActivity;
import com.calvebex.yilai.adapter.SellGoodsListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.CartListBean;
import com.calvebex.yilai.data.SellGoodsListBean;
import com.calvebex.yilai.dialog.SellGoodsDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

public class ReturnGoodsListActivity extends EventActivity implements BaseQuickAdapter.OnItemChildClickListener
        , BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.ll_noDataView)
    LinearLayout noDataView;
    @BindView(R.id.tv_see)
    TextView tvSee;

    private SellGoodsListAdapter goodsAdapter;
    /**
     * Last requested page, counted from 1; onLoadMoreRequested increments it before loading, and a
     * failed load-more steps it back.
     */
    private int pageIndex = 1;
    /**
     * Backing list handed to the adapter at construction; later pages are replaced or appended
     * through the adapter itself.
     */
    private List<SellGoodsListBean.ListBean> data = new ArrayList<>();
    /**
     * Replaced with the cart rows each time getCartPage succeeds.
     */
    private List<CartListBean.ListBean> cartList = new ArrayList<>();
    private String accountId;//指定商家id
    /**
     * Passed unchanged from the "_type" extra to the cart requests, the cart screen and the
     * FINISH_SELL event.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("商家端选择退款商品页面");
        return R.layout.activity_b_return_goods;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("选择退货商品");
        accountId = getIntent().getStringExtra("_accountId");
        type = getIntent().getStringExtra("_type");
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        goodsAdapter = new SellGoodsListAdapter(R.layout.item_sell_goods, data);
        goodsAdapter.setOnItemChildClickListener(this);
        goodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled near its end.
        goodsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(goodsAdapter);
        swipeLayout.setOnRefreshListener(this);
        loadData(pageIndex);
        getCartPage();
    }

    /**
     * Asks for page 1 with a page size of 1000, so the selected-count label counts at most the
     * first 1000 cart rows; unlike loadData, it shows no progress dialog.
     */
    private void getCartPage() {
        HttpParams params = new HttpParams();
        params.put("pageNumber", 1);
        params.put("pageSize", 1000);
        params.put("type", type);
        params.put("accountId", accountId);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        MyLogUtils.Log_e("入参>" + params.toString());
        OkGo.<LjbResponse<CartListBean>>post("https://api.shop.example/api/fuzhuang/goods/cart/page") // 请求方式和请求url
                .tag(this) // 请求的 tag, 主要用于取消对应的请求
                .params(params)
                .execute(new JsonCallback<LjbResponse<CartListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<CartListBean>> response) {
                        if (isFinishing()) return;
                        MyLogUtils.Log_e("选好的商品：" + new Gson().toJson(response.body().getData()));
                        // The count is the size of the returned list, so three cart rows give
                        // "已选择(3件)".
                        tvSee.setText("已选择(" + response.body().getData().getList().size() + "件)");
                        cartList = response.body().getData().getList();
                    }

                    @Override
                    public void onError(Response<LjbResponse<CartListBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * The parameter shadows the field, so the callbacks below see the page this request was made
     * for even if the field changes in the meantime.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("pageNumber", pageIndex);
        params.put("pageSize", 20);
        params.put("accountId", accountId);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        MyLogUtils.Log_e(params.toString());
        OkGo.<LjbResponse<SellGoodsListBean>>get("https://api.shop.example/api/fuzhuang/goods/refundGoods") // 请求方式和请求url
                .tag(this) // 请求的 tag, 主要用于取消对应的请求
                .params(params)
                .execute(new JsonCallback<LjbResponse<SellGoodsListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<SellGoodsListBean>> response) {
                        dissMissProgressDialog();
                        if (isFinishing()) return;
                        MyLogUtils.Log_e("" + response.body().getData().getList().size());
                        // Page 1 replaces the list (first load, pull-to-refresh or REFRESH_LIST),
                        // and any later page is appended.
                        if (pageIndex == 1) {
                            goodsAdapter.setNewData(response.body().getData().getList());
                        } else {
                            goodsAdapter.addData(response.body().getData().getList());
                        }
                        // Fewer than 20 rows means there is no further page: 20 rows keep
                        // load-more armed for page 2, while 7 rows, or 0, end paging.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                            goodsAdapter.loadMoreEnd(true);
                        } else {
                            goodsAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<SellGoodsListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                        // Only a failed load-more rolls the field back. A failure on page 3 resets
                        // it to 2, so the next scroll asks for page 3 again, while a failed page 1
                        // leaves it unchanged.
                        if (pageIndex > 1) {
                            ReturnGoodsListActivity.this.pageIndex = pageIndex - 1;
                            goodsAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (AntiShake.check(view.getId())) return;//防抖
        if (view.getId() == R.id.tv_details) {
            Bundle bundle = new Bundle();
            // The detail screen gets the row's id, as a string, under "_id".
            bundle.putString("_id", goodsAdapter.getData().get(position).getId() + "");
            startActivity(BGoodDetailsActivity.class, bundle);
        } else if (view.getId() == R.id.ll_add) {
            // The dialog gets the row's goods id and reports back the chosen spec ids, counts,
            // session id and price, which are then sent together with this screen's type and
            // accountId.
            new SellGoodsDialog(this, R.style.bottomDialog, new SellGoodsDialog.Callback() {
                @Override
                public void onClicked(String goodId, String specIds, String nums, String sessionId, String price) {
                    MyLogUtils.Log_e("goodId>>" + goodId + "  specIds>>" + specIds + "  nums>>" + nums);
                    //加入购物车
                    HttpParams params = new HttpParams();
                    params.put("type", type);
                    params.put("goodsId", goodId);
                    params.put("specIds", specIds);
                    params.put("nums", nums);
                    params.put("price", price);
                    params.put("accountId", accountId);
                    params.put("sessionId", sessionId);
                    OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/fuzhuang/goods/cart/saveGoodsCart") // 请求方式和请求url
                            .tag(this) // 请求的 tag, 主要用于取消对应的请求
                            .params(params)
                            .execute(new JsonCallback<LjbResponse<Object>>() {
                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    if (isFinishing()) return;
                                    ToastUtils.showShort("加入成功!");
                                    // Reloads the cart so the selected-count label includes the
                                    // new items.
                                    getCartPage();
                                }

                                @Override
                                public void onError(Response<LjbResponse<Object>> response) {
                                    super.onError(response);
                                    ApiOnSuccessMsg.onError(response.getException().getMessage());
                                }
                            });
                }
            }, goodsAdapter.getData().get(position).getId() + "").show();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves the shared cursor forward first; loadData's error handler undoes this step if the
        // request fails.
        pageIndex += 1;
        loadData(pageIndex);
    }

    @OnClick({R.id.img_default_return, R.id.tv_add, R.id.tv_see})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) return;//防抖
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_add:
                // The screen closes, and FINISH_SELL is posted with this screen's type for
                // subscribers.
                finish();
                RxBus.getDefault().post(new MessageEvent(ConfigCode.FINISH_SELL, type));
                break;
            case R.id.tv_see:
                Bundle bundle = new Bundle();
                bundle.putString("_type", type);
                bundle.putString("_accountId", accountId);
                // Passes the cart screen the same type and accountId that this screen's cart
                // requests use.
                startActivity(SellCartActivity.class, bundle);
                break;
        }
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        // REFRESH_LIST events, such as the one posted after a restock save, restart paging from
        // page 1.
        if (messageEvent.getEventCode() == ConfigCode.REFRESH_LIST) {
            pageIndex = 1;
            loadData(pageIndex);
        }
    }

    @Override
    public void onRefresh() {
        if (swipeLayout != null) {
            // The swipe spinner is stopped at once; loadData's progress dialog shows the reload
            // instead.
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(pageIndex);
    }
}
