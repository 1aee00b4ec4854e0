/*
 * Shows the sales records of one goods item as a paged list of 20 rows per request, with
 * pull-to-refresh and scroll-to-load-more. initView reads the goods id from the intent's "_id"
 * extra, sets up the adapter and listeners, and fetches page 1. Load-more and refresh change the
 * shared pageIndex field and then call loadData, which sends the id with each GET. The rows sit in
 * a list inside the response's data object; page 1 replaces the shown rows, later pages are
 * appended, and a failed load-more rolls the page back. Taps inside a row open goods details or an
 * add-to-order dialog.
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
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.GoodDetailsActivity;
import com.calvebex.yilai.adapter.BSellListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.BSellBean;
import com.calvebex.yilai.data.FollowGoodsBean;
import com.calvebex.yilai.dialog.AddGoodsDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

/**
 * 销售记录
 * */

public class BGoodsSellLstActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Created in initView before the first request, because the response callbacks fill it.
     */
    private BSellListAdapter sellRecordAdapter;
    /**
     * Page last requested, counted from 1. Load-more raises it, refresh sets it back to 1, and a
     * failed load-more lowers it.
     */
    private int pageIndex = 1;
    private LinearLayout noDataView;
    /**
     * Goods id taken from the "_id" extra in initView and sent as goodsId on every page request.
     */
    private String id;

    /**
     * The parameter shadows the field, so the callbacks compare and use the page this request
     * asked for, not the field's value when the response returns.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("pageNumber", pageIndex);
        // This size must match the 20 that onSuccess uses to decide whether more pages may follow.
        params.put("pageSize", 20);
        // The same id goes with every page, so refresh and load-more stay on one goods item.
        params.put("goodsId", id);

        OkGo.<LjbResponse<BSellBean>>get("https://api.shop.example/api/fuzhuang/goods/getSell")
                .tag(this).params(params)
                .execute(new JsonCallback<LjbResponse<BSellBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<BSellBean>> response) {
                        dissMissProgressDialog();
                        // Logs the whole data object as JSON before any rows are shown.
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        if (pageIndex == 1) {
                            // Rows come from getList() on the data object: page 1 replaces what is
                            // shown and other pages are appended.
                            sellRecordAdapter.setNewData(response.body().getData().getList());
                        } else {
                            sellRecordAdapter.addData(response.body().getData().getList());
                        }
                        // Exactly 20 rows keep load-more open, while fewer rows end it. For
                        // example, 12 rows end loading at once, whereas a final page of exactly 20
                        // needs one further empty response before loading ends.
                        if (!response.body().getData().getList().isEmpty() && response.body().getData().getList().size() >= 20) {
                            sellRecordAdapter.loadMoreComplete();
                        } else {
                            sellRecordAdapter.loadMoreEnd(true);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<BSellBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // A failed page 1 leaves the counter and the footer alone; only a failed
                        // load-more is marked on the footer.
                        if (pageIndex > 1) {
                            sellRecordAdapter.loadMoreFail();
                            // The field is lowered only if it still equals the failed page. A
                            // failed page 4 turns 4 into 3, so the next scroll retries 4. If a
                            // refresh has already reset the field to 1, it is left there.
                            if (BGoodsSellLstActivity.this.pageIndex == pageIndex) {
                                BGoodsSellLstActivity.this.pageIndex--;
                            }
                        }
                        // Every failure shows the exception's message, page 1 included.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before the request and stepped back if the request fails.
        pageIndex++;
        loadData(pageIndex);
    }
    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {        //判断是否多次点击
            return;
        }
        if (view.getId() == R.id.img_default_return) {
            finish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("销售记录页面");
        txtDefaultTitle.setText("销售记录");

        // Read before loadData below, so the very first request already carries the id.
        id = getIntent().getStringExtra("_id");

        swipeLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        sellRecordAdapter = new BSellListAdapter();
        sellRecordAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(sellRecordAdapter);
        noDataView = getEmptyView(mRecyclerView);
        sellRecordAdapter.setEmptyView(noDataView);
        // The adapter calls onLoadMoreRequested when the list reaches its end while loading is
        // still open.
        sellRecordAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Taps on ll open the details screen and taps on tv_add open the add dialog; both use the
        // tapped row's id.
        sellRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) {        //判断是否多次点击
                    return;
                }
                if (view.getId() == R.id.ll) {
                    Bundle bundle = new Bundle();
                    // Prefixing "" turns the id into a String, and it is passed under the "_id"
                    // key.
                    bundle.putString("_id", "" + ((FollowGoodsBean.FollowGoodslist) adapter.getData().get(position)).getId());
                    startActivity(GoodDetailsActivity.class, bundle);
                } else if (view.getId() == R.id.tv_add) {
                    // The dialog calls back with goods, specs, quantities and a session id, and
                    // the callback posts them to the cart endpoint.
                    AddGoodsDialog dialog = new AddGoodsDialog(BGoodsSellLstActivity.this, R.style.bottomDialog, new AddGoodsDialog.Callback() {
                        @Override
                        public void onClicked(String goodsId, String specIds, String nums, String sessionId) {
                            showProgressDialog();
                            HttpParams params = new HttpParams();
                            params.put("goodsId", goodsId);
                            params.put("specIds", specIds);
                            params.put("nums", nums);
                            params.put("sessionId", sessionId);

                            // On success only a toast is shown; the sales list stays as it is.
                            OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/goods/cart/saveGoodsCart").tag(this).params(params)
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
                    }, "" + ((FollowGoodsBean.FollowGoodslist) adapter.getData().get(position)).getId());
                    dialog.show();
                }
            }
        });

        // The first fetch uses page 1, the field's starting value.
        loadData(pageIndex);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once, and loadData's progress dialog shows the reload
        // instead.
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
        // Going back to page 1 makes the callback replace the rows instead of appending to them.
        pageIndex = 1;
        loadData(pageIndex);
    }
}
