/*
 * Shows the merchant's feedback entries as a paged list, 20 rows per request, with pull-to-refresh
 * and scroll-to-load-more. initView wires the adapter, its empty view and its listeners, then
 * fetches page 1. onLoadMoreRequested and onRefresh both change the shared pageIndex field and
 * then call loadData. loadData's callback replaces the rows for page 1 and appends them for later
 * pages, and a failed load-more rolls pageIndex back so the same page is asked for again. Taps
 * inside a row either open a goods details screen or open an add-to-order dialog that posts to the
 * cart endpoint.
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
import com.calvebex.yilai.adapter.BFeelBackListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.BFeelBackBean;
import com.calvebex.yilai.data.FollowGoodsBean;
import com.calvebex.yilai.dialog.AddGoodsDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.List;

/**
 * 商家意见反馈列表页面
 * */

public class BFellBackLstActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Created in initView before the first loadData call, because every response callback writes
     * its rows into it.
     */
    private BFeelBackListAdapter feedbackAdapter;
    /**
     * Page last requested, counted from 1. Load-more raises it, refresh resets it to 1, and a
     * failed load-more request lowers it again.
     */
    private int pageIndex = 1;
    private LinearLayout noDataView;

    /**
     * The parameter shadows the field, so inside the callbacks pageIndex is the page this request
     * asked for, not whatever the field holds when the response arrives.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("pageNumber", pageIndex);
        // This size must match the 20 that onSuccess checks when it decides whether another page
        // may exist.
        params.put("pageSize", 20);

        OkGo.<LjbResponse<List<BFeelBackBean>>>post("https://api.shop.example/api/suggest/listSuggest")
                .tag(this).params(params)
                .execute(new JsonCallback<LjbResponse<List<BFeelBackBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<BFeelBackBean>>> response) {
                        dissMissProgressDialog();
                        // Page 1 replaces the adapter contents, which covers the first load and a
                        // refresh; any other page is added after the rows already shown.
                        if (pageIndex == 1) {
                            feedbackAdapter.setNewData(response.body().getData());
                        } else {
                            feedbackAdapter.addData(response.body().getData());
                        }
                        // A full page leaves load-more open, and a short or empty one ends it. For
                        // example, 20 rows call loadMoreComplete and the next scroll asks for
                        // page+1, while 7 rows call loadMoreEnd. If the last page holds exactly
                        // 20, one more request comes back empty and ends it then.
                        if (!response.body().getData().isEmpty() && response.body().getData().size() >= 20) {
                            feedbackAdapter.loadMoreComplete();
                        } else {
                            feedbackAdapter.loadMoreEnd(true);
                        }
                    }
                    @Override
                    public void onError(Response<LjbResponse<List<BFeelBackBean>>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // A failed page 1 leaves the counter and the load-more footer as they are;
                        // only a failed load-more marks the footer as failed.
                        if (pageIndex > 1) {
                            feedbackAdapter.loadMoreFail();
                            // The field is lowered only if it still equals the failed page. If
                            // page 3 fails, 3 becomes 2 and the next load-more asks for 3 again.
                            // If a refresh has set the field to 1 in the meantime, it is not
                            // pushed down to 0.
                            if (BFellBackLstActivity.this.pageIndex == pageIndex) {
                                BFellBackLstActivity.this.pageIndex--;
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
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("意见反馈列表页面");
        txtDefaultTitle.setText("意见反馈");
        swipeLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        feedbackAdapter = new BFeelBackListAdapter();
        feedbackAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(feedbackAdapter);
        // The adapter shows this view when it holds no rows, for example after page 1 returns an
        // empty list.
        noDataView = getEmptyView(mRecyclerView);
        feedbackAdapter.setEmptyView(noDataView);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end while loading
        // is still open.
        feedbackAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Handles taps on child views inside a row. The ll container opens the details screen and
        // tv_add opens the add dialog; both use the tapped row's id.
        feedbackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) {        //判断是否多次点击
                    return;
                }
                if (view.getId() == R.id.ll) {
                    Bundle bundle = new Bundle();
                    // Prefixing "" turns the id into a String whatever its type, and it is passed
                    // under the "_id" key.
                    bundle.putString("_id", "" + ((FollowGoodsBean.FollowGoodslist) adapter.getData().get(position)).getId());
                    startActivity(GoodDetailsActivity.class, bundle);
                } else if (view.getId() == R.id.tv_add) {
                    // The dialog calls back with goods, spec ids, quantities and a session id, and
                    // the callback posts all four to the cart endpoint.
                    AddGoodsDialog dialog = new AddGoodsDialog(BFellBackLstActivity.this, R.style.bottomDialog, new AddGoodsDialog.Callback() {
                        @Override
                        public void onClicked(String goodsId, String specIds, String nums, String sessionId) {
                            showProgressDialog();
                            HttpParams params = new HttpParams();
                            params.put("goodsId", goodsId);
                            params.put("specIds", specIds);
                            params.put("nums", nums);
                            params.put("sessionId", sessionId);

                            // On success only a toast is shown; the feedback list is not reloaded.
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
        // The swipe spinner is hidden at once, and the progress dialog from loadData shows the
        // reload instead.
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
        // Resetting to 1 makes loadData's callback replace the rows instead of appending to them.
        pageIndex = 1;
        loadData(pageIndex);
    }
}
