/*
 * Lists goods that can be restocked in pages of 20, with pull-to-refresh and load-more, plus a
 * cart badge that refreshes on every resume. The pageIndex field holds the last requested page:
 * onRefresh resets it to 1, onLoadMoreRequested raises it, and a failed later page lowers it
 * again. loadData's own page argument decides whether results replace or extend the list. Item
 * taps open goods details, or open AddGoodsDialog, whose callback posts the chosen specs to the
 * cart.
 */
package com.calvebex.yilai.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.calvebex.yilai.adapter.QuickGetGoodsAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.CartNumBean;
import com.calvebex.yilai.data.FollowGoodsBean;
import com.calvebex.yilai.dialog.AddGoodsDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

public class QuickGetGoodsActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * 1-based page number of the last list request.
     */
    private int pageIndex = 1;

    private LinearLayout noDataView;
    private QuickGetGoodsAdapter goodsAdapter;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    /**
     * Rebuilt on every add tap; the cart request's callbacks dismiss or toast through this field.
     */
    private AddGoodsDialog goodsDetailsDialog;
    @BindView(R.id.rl_Cart)
    RelativeLayout rlCart;
    @BindView(R.id.tv_GoodsNum)
    TextView tvGoodsNum;


    /**
     * 布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }


    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        MyLogUtils.Log_e("快速补货页面");
        txtDefaultTitle.setText("可补货商品");
        rlCart.setVisibility(View.VISIBLE);
        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        goodsAdapter = new QuickGetGoodsAdapter();
        goodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The empty view shows when the adapter holds no items, for example when the first page
        // returns nothing.
        noDataView = getEmptyView(mRecyclerView);
        goodsAdapter.setEmptyView(noDataView);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // R.id.ll opens the details screen, passing the goods id as a string, for example
                // 42 becomes "42".
                if (view.getId() == R.id.ll) {
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", "" + ((FollowGoodsBean.FollowGoodslist) adapter.getData().get(position)).getId());
                    startActivity(GoodDetailsActivity.class, bundle);
                } else if (view.getId() == R.id.tv_add) {
                    // The dialog gets the goods id and returns the chosen spec ids, quantities and
                    // session id, which go straight into the cart request.
                    goodsDetailsDialog = new AddGoodsDialog(QuickGetGoodsActivity.this, R.style.bottomDialog, new AddGoodsDialog.Callback() {
                        @Override
                        public void onClicked(String goodsId, String specIds, String nums, String sessionId) {
                            showProgressDialog();
                            HttpParams httpParams = new HttpParams();
                            httpParams.put("goodsId", goodsId);
                            httpParams.put("specIds", specIds);
                            httpParams.put("nums", nums);
                            httpParams.put("sessionId", sessionId);
                            // Inside the anonymous Callback, this is that Callback, so this
                            // request carries a different tag from the activity's other requests.
                            OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/goods/cart/saveGoodsCart").tag(this).params(httpParams).execute(new JsonCallback<LjbResponse<Object>>() {
                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    // Once the activity is finishing the result is ignored, so no
                                    // views are touched.
                                    if (isFinishing())
                                        return;
                                    dissMissProgressDialog();
                                    ToastUtils.showShort("加入进货单成功!");
                                    goodsDetailsDialog.dismissDialog();
                                }

                                @Override
                                public void onError(Response<LjbResponse<Object>> response) {
                                    super.onError(response);
                                    dissMissProgressDialog();
                                    // The error is shown inside the dialog, which stays open so
                                    // the user can try again.
                                    goodsDetailsDialog.toastShort(response.getException().getMessage());

                                }
                            });


                        }
                    }, "" + ((FollowGoodsBean.FollowGoodslist) adapter.getData().get(position)).getId());

                    goodsDetailsDialog.show();
                }
            }
        });
        loadData(pageIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back from the cart screen shows the current count.
        getGoodsNum();
    }

    private void getGoodsNum() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("accountId", SharePreUtil.getStringData("USER_ID"));
        OkGo.<LjbResponse<CartNumBean>>post("https://api.shop.example/api/goods/cart/goodsNum").tag(this).params(httpParams).execute(new JsonCallback<LjbResponse<CartNumBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<CartNumBean>> response) {
                if (isFinishing())
                    return;
                // A count of 0 hides the badge; 3 shows "3".
                if (response.body().getData().getResult() == 0) {
                    tvGoodsNum.setVisibility(View.GONE);
                } else {
                    tvGoodsNum.setVisibility(View.VISIBLE);
                    tvGoodsNum.setText(response.body().getData().getResult() + "");
                }
            }

            @Override
            public void onError(Response<LjbResponse<CartNumBean>> response) {
                super.onError(response);
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    //加载数据展示列表
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("pageNumber", pageIndex);
        // Must stay in step with the size check in onSuccess, which treats fewer than 20 items as
        // the last page.
        params.put("pageSize", 20);

        OkGo.<LjbResponse<FollowGoodsBean>>post("https://api.shop.example/api/goods/getOrderGoods").tag(this).params(params).execute(new JsonCallback<LjbResponse<FollowGoodsBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<FollowGoodsBean>> response) {
                if (isFinishing())
                    return;
                dissMissProgressDialog();
                MyLogUtils.Log_e(new Gson().toJson(response.body().getData().getList()));
                if (pageIndex == 1) {
                    goodsAdapter.setNewData(response.body().getData().getList());
                } else {
                    goodsAdapter.addData(response.body().getData().getList());
                }
                // Example: a page of 13 items ends load-more, and a full page of 20 leaves it open
                // for the next page.
                if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                    goodsAdapter.loadMoreEnd(true);
                } else {
                    goodsAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Response<LjbResponse<FollowGoodsBean>> response) {
                super.onError(response);
                dissMissProgressDialog();
                // Page 1 has no load-more state to roll back, so only the error message is shown.
                if (pageIndex > 1) {
                    QuickGetGoodsActivity.this.pageIndex = pageIndex - 1;
                    goodsAdapter.loadMoreFail();
                }
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }


    @OnClick({R.id.img_default_return, R.id.rl_Cart})
    public void onClick(View view) {
        // When AntiShake.check reports this id as a repeat tap, the click is dropped.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.rl_Cart:
                startActivity(CartActivity.class, null);
                break;
            default:
                break;

        }
    }


    @Override
    public void onRefresh() {
        if (null != swipeLayout) {
            // The swipe spinner stops at once; the progress dialog from loadData shows the wait
            // instead.
            swipeLayout.setRefreshing(false);
        }
        // Resetting the field matters because onLoadMoreRequested counts up from it.
        pageIndex = 1;
        loadData(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request is sent; a failed request steps it back so the next
        // load-more asks for the same page again.
        pageIndex += 1;
        loadData(pageIndex);
    }

    /**
     * The adapter is not given this listener; initView registers an anonymous one that handles the
     * clicks.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


    }
}
