/*
 * Lists an order's refundable goods in pages of ten, lets the user enter a quantity for each item
 * through the adapter, and hands the chosen item ids, quantities, total money and total count back
 * to the caller as a result. initView reads orderId and goodsId from the intent and loads page 1.
 * Swipe-to-refresh resets the shared pageIndex field to 1, and load-more increments it before
 * calling loadData. Each successful load replaces or appends the first-level rows and recomputes
 * the remaining-refundable total over every loaded row. A CHOOSE_STOCK event recounts the selected
 * quantity, and confirming walks the same nested lists to build the result.
 */
package com.calvebex.yilai.activity.boss;

import android.content.Intent;
import android.view.View;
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
import com.calvebex.yilai.adapter.RefundGoodsAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.RefundGoodsListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

import java.math.BigDecimal;
import com.calvebex.yilai.api.ConfigCode;

/**
 * Acts as its own refresh, load-more and item-child listener; item-child clicks do nothing.
 */
public class RefundGoodsListActivity extends EventActivity  implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_arr)
    TextView tvArr;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private RefundGoodsAdapter mAdapter;

    /**
     * Holds the most recent page response, which supplies the tvArr label; the list rows
     * themselves live in the adapter.
     */
    private RefundGoodsListBean data;
    private String orderId;
    private String goodsId;
    /**
     * Holds the page last requested, starting at 1; onLoadMoreRequested pre-increments it and a
     * failed later page rolls it back.
     */
    private int pageIndex = 1;
    private int storehouseId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_goods_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("订单退款选择页面");
        txtDefaultTitle.setText("订单退款");
        // Both ids are sent unchanged as query parameters on every page request.
        orderId = getIntent().getStringExtra("orderId");
        goodsId = getIntent().getStringExtra("goodsId");

        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new RefundGoodsAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        // Binding load-more to the RecyclerView makes scrolling to the end call
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        loadData(pageIndex);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * The parameter shadows the field, and the callbacks compare against the parameter, so each
     * response is placed according to the page it was requested for.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();

        HttpParams params = new HttpParams();
        params.put("orderId", orderId);
        params.put("goodsId", goodsId);
        params.put("pageNumber", pageIndex);
        // The page size of 10 must match the size check in onSuccess that ends paging.
        params.put("pageSize", 10);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));

        OkGo.<LjbResponse<RefundGoodsListBean>>get("https://api.shop.example/api/refund/order/refundGoods")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<RefundGoodsListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<RefundGoodsListBean>> response) {
                        dissMissProgressDialog();
                        MyLogUtils.Log_e(response.body().getData().toString() + "");
                        data = response.body().getData();

                        tvArr.setText(data.getLabelNameOne() + "/" + data.getLabelNameTwo() + "-" + data.getGoodsNo());

                        // Page 1 replaces the adapter data, as after a refresh; later pages are
                        // appended.
                        if (pageIndex == 1) {
                            mAdapter.setNewData(data.getOrderGoodsListOne());
                        } else {
                            mAdapter.addData(data.getOrderGoodsListOne());
                        }
                        // A page with fewer than 10 rows is taken as the last one, so 7 rows ends
                        // paging. Exactly 10 rows keeps load-more on, which means a final page of
                        // exactly 10 costs one more request that comes back empty.
                        if (response.body().getData().getOrderGoodsListOne().isEmpty() || response.body().getData().getOrderGoodsListOne().size() < 10) {   //分页加载
                            mAdapter.loadMoreEnd(true);
                        } else {
                            mAdapter.loadMoreComplete();
                        }

                        // Sums getCount over every second-level item of every loaded row, not just
                        // this page, so after page 2 the label covers both pages.
                        int num=0;
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            for (int j = 0; j < mAdapter.getData().get(i).getOrderGoodsListTwo().size(); j++) {
                                num+=mAdapter.getData().get(i).getOrderGoodsListTwo().get(j).getCount();
                            }
                        }
                        tvAllNum.setText("剩余可退:" + num + "件");
                        // The selected label is reset to 0 on every load; initEvent rewrites it on
                        // the next CHOOSE_STOCK event.
                        tvNums.setText("已选数量:0件");
                    }

                    @Override
                    public void onError(Response<LjbResponse<RefundGoodsListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                        // Only later pages roll back. The field becomes the requested page minus
                        // one, so a failed page 3 sets it to 2 and the next load-more asks for
                        // page 3 again.
                        if (pageIndex > 1) {
                            RefundGoodsListActivity.this.pageIndex = pageIndex - 1;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @OnClick({R.id.img_default_return, R.id.tv_sure})
    public void onClick(View v) {
        // AntiShake reports a rapid repeat click on the same id, and that click is dropped.
        if (AntiShake.check(v.getId())) {        //判断是否多次点击
            return;
        }
        switch (v.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_sure:
                // nums and ids are parallel comma-separated lists with one entry per second-level
                // item, including items whose entered number is 0.
                StringBuffer nums=new StringBuffer();
                StringBuffer ids=new StringBuffer();
                double money=0.00;
                int allNum=0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    for (int j = 0; j < mAdapter.getData().get(i).getOrderGoodsListTwo().size(); j++) {
                        nums.append(mAdapter.getData().get(i).getOrderGoodsListTwo().get(j).getEtNum()+",");
                        ids.append(mAdapter.getData().get(i).getOrderGoodsListTwo().get(j).getId()+",");
                        if(mAdapter.getData().get(i).getOrderGoodsListTwo().get(j).getEtNum()>0){
                            // Adds price times entered number through BigDecimal built from the
                            // doubles' string forms, then converts back to double. For example, 2
                            // x 9.9 plus 1 x 0.1 gives 19.9.
                            money = BigDecimal.valueOf(money).add(BigDecimal.valueOf(mAdapter.getData().get(i).getOrderGoodsListTwo().get(j).getMoney()).multiply(BigDecimal.valueOf(mAdapter.getData().get(i).getOrderGoodsListTwo().get(j).getEtNum()))).doubleValue();

                        }
                        allNum+= mAdapter.getData().get(i).getOrderGoodsListTwo().get(j).getEtNum();
                    }
                }
                Intent intent=new Intent();
                // Drops the trailing comma; the value is empty when no items are loaded.
                intent.putExtra("ids",ids.length()>0?ids.toString().substring(0,ids.toString().length()-1):"");
                intent.putExtra("nums",nums.length()>0?nums.toString().substring(0,nums.toString().length()-1):"");
                intent.putExtra("money",money+"");
                intent.putExtra("allNum",allNum+"");
                // Returns result code 1 with all four values as strings in the intent extras.
                setResult(1,intent);
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once, and the progress dialog from loadData shows the
        // loading instead.
        if (swipeLayout != null) swipeLayout.setRefreshing(false);
        pageIndex = 1;
        loadData(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(++pageIndex);
    }

    /**
     * Handles only CHOOSE_STOCK events, recounting the entered numbers across all loaded rows for
     * the selected-count label.
     */
    @Override
    public void initEvent(MessageEvent event) {
        if(event.getEventCode()== ConfigCode.CHOOSE_STOCK){
            int num=0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                for (int j = 0; j < mAdapter.getData().get(i).getOrderGoodsListTwo().size(); j++) {
                    num += mAdapter.getData().get(i).getOrderGoodsListTwo().get(j).getEtNum();
                }
            }
            tvNums.setText("已选数量:" + num + "件");
        }
    }

}
