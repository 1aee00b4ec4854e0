/*
 * Shows the goods of one special-offer section in a two-column grid, with the section's name and
 * description in a header row and a cart-count badge in the title bar. initView reads the section
 * from the "_data" intent extra, builds the adapter, wires pull-to-refresh and load-more, and
 * requests page 1. loadData then fills or extends the adapter twenty goods at a time. pageIndex is
 * shared by the refresh, load-more and error callbacks, while id is fixed once from the section.
 * getGoodsNum refreshes the badge on each resume, and tapping a goods cell opens its detail
 * screen.
 */
package com.calvebex.yilai.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.MainGoods3Adapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.CartNumBean;
import com.calvebex.yilai.data.HomeGoodsLimitedListBean;
import com.calvebex.yilai.data.HomeGoodsListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.CommonUtil;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

public class SpeciallyGoodsActivity extends EventActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_GoodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout refresh;

    private String status = "1";
    /**
     * Next page to request, starting at 1. Load-more raises it before the request, and loadData's
     * error path lowers it back.
     */
    private int pageIndex = 1;
    private LinearLayout noDataView;
    private String id;
    private MainGoods3Adapter goodsAdapter;
    /**
     * Section passed in by the caller. When it is null, initView stops early and no adapter or
     * request is set up.
     */
    private HomeGoodsLimitedListBean.ListBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_specially_list;

    }

    /**
     * Back closes the screen, and the cart opens only when CommonUtil.isLogin() is true. A click
     * is dropped when AntiShake.check reports true for the view id.
     */
    @OnClick({R.id.imageBack, R.id.rl_Cart})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.imageBack:
                finish();
                break;
            case R.id.rl_Cart:
                if (CommonUtil.isLogin())
                {
                    startActivity(CartActivity.class, null);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("专场商品页面");
        bean = (HomeGoodsLimitedListBean.ListBean) getIntent().getSerializableExtra("_data");

        MyLogUtils.Log_e(new Gson().toJson(bean));

        // Without the extra, nothing below runs: the title, adapter, listeners and first request
        // are all skipped.
        if (bean == null) {
            return;
        }

        txtDefaultTitle.setText(bean.getName());

        // Kept so that every later page request asks for the same section.
        id = bean.getId();
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        goodsAdapter = new MainGoods3Adapter();
        goodsAdapter.setOnItemChildClickListener(this);
        //设置加载动画
        goodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(goodsAdapter);
        // The header is inflated with no parent, then added to the adapter so it scrolls with the
        // grid above the goods.
        View headView = getLayoutInflater().inflate(R.layout.rv_list_layout_header, null);
        TextView tv_name = headView.findViewById(R.id.tv_name);
        TextView tv_desc = headView.findViewById(R.id.tv_desc);

        tv_desc.setText(bean.getDesc());
        tv_name.setText(bean.getName());

        goodsAdapter.addHeaderView(headView);

        noDataView = getEmptyView(mRecyclerView);
        goodsAdapter.setEmptyView(noDataView);
        //下拉刷新数据
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed at once rather than when data arrives. pageIndex goes back
                // to 1, so loadData replaces the list instead of appending.
                refresh.finishRefresh();
                pageIndex = 1;
                loadData(pageIndex, id);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageIndex is raised before the request. If the request fails, loadData's error
                // path lowers it again, so the next load-more asks for the same page.
                refresh.finishLoadMore();
                pageIndex++;
                loadData(pageIndex, id);
            }
        });
        loadData(pageIndex, id);

        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int distance = recyclerView.computeVerticalScrollOffset();
                int alphaHeight = 600;
                //计算透明度的比率  255 透明度最大值
                int percentage = (int) ((float) distance / alphaHeight * 255);
                if (percentage > 100) {
                    txtDefaultTitle.setVisibility(View.VISIBLE);
                } else if (percentage < 50) {
                    txtDefaultTitle.setVisibility(View.INVISIBLE);
                }
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge is fetched again each time the screen comes back into
        // view.
        getGoodsNum();
    }

    /**
     * 获取购物车数量
     */
    private void getGoodsNum() {
        HttpParams paramsS = new HttpParams();
        // accountId comes from the stored USER_ID preference, the same value loadData sends.
        paramsS.put("accountId", SharePreUtil.getStringData("USER_ID"));
        OkGo.<LjbResponse<CartNumBean>>post("https://api.shop.example/api/goods/cart/goodsNum")
                .tag(this)
                .params(paramsS)
                .execute(new JsonCallback<LjbResponse<CartNumBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<CartNumBean>> response) {
                        // Stops a late reply from touching views after the screen has started
                        // closing.
                        if (isFinishing()) {
                            return;
                        }
                        // A count of 0 hides the badge with INVISIBLE, which keeps its space in
                        // the layout. The text is set either way.
                        if (response.body().getData().getResult() == 0) {
                            tvGoodsNum.setVisibility(View.INVISIBLE);
                        } else {
                            tvGoodsNum.setVisibility(View.VISIBLE);
                        }
                        tvGoodsNum.setText("" + response.body().getData().getResult());
                    }

                    @Override
                    public void onError(Response<LjbResponse<CartNumBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Fetches one page of twenty goods for section id. Page 1 replaces the adapter data, and later
     * pages append to it.
     */
    private void loadData(int pageNumber, String id) {
        HttpParams params = new HttpParams();
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 20);
        params.put("accountId", SharePreUtil.getStringData("USER_ID"));
        params.put("id", id);
        OkGo.<LjbResponse<HomeGoodsListBean>>get("https://api.shop.example/api/fuzhuang/order/pageGetLimitedGoods").tag(this).params(params).execute(new JsonCallback<LjbResponse<HomeGoodsListBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<HomeGoodsListBean>> response) {
                if (isFinishing()) {
                    return;
                }
                dissMissProgressDialog();
                // Uses the parameter, not the field, so each reply is placed according to the page
                // it asked for, even if pageIndex has changed since.
                if (pageNumber == 1) {
                    goodsAdapter.setNewData(response.body().getData().getList());
                } else {
                    goodsAdapter.addData(response.body().getData().getList());
                }

                // Fewer than twenty items marks the last page. With 20 items more may follow; with
                // 7, the adapter shows its end footer and the refresh layout stops offering
                // load-more.
                if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                    goodsAdapter.loadMoreEnd(true);
                    refresh.setNoMoreData(true);
                } else {
                    goodsAdapter.loadMoreComplete();
                    refresh.setNoMoreData(false);
                }
            }

            @Override
            public void onError(Response<LjbResponse<HomeGoodsListBean>> response) {
                super.onError(response);
                dissMissProgressDialog();
                // Only a failed later page rolls back, and only while pageIndex still equals that
                // page. If a refresh has already reset pageIndex to 1, a stale failure leaves it
                // alone.
                if (pageNumber > 1 && pageIndex == pageNumber) {
                    pageIndex--;
                }
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl:
                Bundle bundle = new Bundle();
                // The tapped goods' id is turned into a string and passed under "_id" to
                // GoodDetailsActivity.
                bundle.putString("_id", "" + ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId());
                startActivity(GoodDetailsActivity.class, bundle);
                break;
        }
    }

    /**
     * Empty: this screen takes no action on bus events.
     */
    @Override
    public void initEvent(MessageEvent event) {
    }
}
