/*
 * Lists orders twenty per page with pull-to-refresh and scroll-to-load-more, optionally filtered
 * by a storehouse picked from a bottom dialog, and lets each row open a refund screen or confirm
 * the order on the server. initView wires the adapter and listeners and then loads page 1.
 * Refresh, load-more and storehouse selection all go through loadData, sharing the pageIndex and
 * storehouseId fields and the adapter with it. A confirmed row does not reload this list directly
 * but posts ConfigCode.REFRESH_LIST on RxBus.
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
import com.calvebex.yilai.adapter.BQueckListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.BOrderListBean;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomCKDialog;
import com.calvebex.yilai.dialog.BottomChooseDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

/**
 * 快速配货页面
 */
public class BQueckPHListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned by BQueckPHListActivity_ViewBinding, which also sets the three bound fields below
     * and nulls all four on unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;
    //没数据时展示
    private LinearLayout noDataView;
    /**
     * Holds the rows on screen; row click callbacks read the clicked order from its data by
     * position, and loadData replaces or appends to that data.
     */
    private BQueckListAdapter orderAdapter;
    /**
     * 1-based number of the latest requested page: reset to 1 by refresh and storehouse changes,
     * raised by load-more, and lowered again when a load-more request fails.
     */
    private int pageIndex = 1;
    /**
     * -1 means no storehouse filter, in which case loadData sends no storehouseId parameter at
     * all.
     */
    private int storehouseId = -1;
    /**
     * Storehouse list handed back by BottomCKDialog and passed into the next dialog together with
     * the current id.
     */
    private List<HomeTagListBean> ckList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("快速配货页面");
        txtDefaultTitle.setText("去配货");
        // The subtitle doubles as the storehouse picker and shows the chosen storehouse's name,
        // starting with the unfiltered label.
        txtDefaultSub.setVisibility(View.VISIBLE);
        txtDefaultSub.setText("全部");
        swipeLayout.setOnRefreshListener(this);
        //创建布局
        ArrayList<BOrderListBean.ListBean> list = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; the first page from loadData replaces this list through setNewData.
        orderAdapter = new BQueckListAdapter(R.layout.item_b_queck_list, list);
        orderAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Registers onLoadMoreRequested against the recycler view, so reaching the end of the list
        // asks for the next page.
        orderAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //布局和适配器关联
        mRecyclerView.setAdapter(orderAdapter);

        //没有数据时
        noDataView = getEmptyView(mRecyclerView);
        // Shown by the adapter whenever its data is empty, for example after a page-1 result with
        // no rows.
        orderAdapter.setEmptyView(noDataView);

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // Skips the click when AntiShake.check reports a repeat for this view id.
                if (AntiShake.check(view.getId())) {
                    return; //验证是否为重复点击
                }
                if (view.getId() == R.id.tv_refund){
                    List<String> list = new ArrayList<>();
                    list.add("商品退款");
                    list.add("整单退款");
                    // The first option opens the single-item refund screen and any other choice
                    // opens the whole-order one; both receive the row's id as a string under
                    // "_id".
                    new BottomChooseDialog(BQueckPHListActivity.this,R.style.bottomDialog, new BottomChooseDialog.Callback() {
                        @Override
                        public void onSelected(String s) {
                            Bundle bundle = new Bundle();
                            bundle.putString("_id", "" + orderAdapter.getData().get(position).getId());
                            if (s.equals("商品退款")){
                                startActivity(RefundOrderSingleDetailsActivity.class,bundle);
                            }else {
                                startActivity(RefundOrderAllDetailsActivity.class,bundle);
                            }

                        }
                    },list).show();
                }else if (view.getId() == R.id.tv_fh){
                    // Nothing is sent until the user confirms; onFail only closes the dialog.
                    final BaseTitleDialog dialog = new BaseTitleDialog(BQueckPHListActivity.this, R.style.SubmitDialog, "是否确定配货?");
                    dialog.show();
                    dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                        @Override
                        public void onSuccess() {
                            showProgressDialog();
                            HttpParams params = new HttpParams();
                            // type is fixed at 0, and sessionId comes from shared preferences as
                            // it does in loadData.
                            params.put("id", "" + orderAdapter.getData().get(position).getId());
                            params.put("type", 0);
                            params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                            OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/fuzhuang/order/saveGoodsOrder").tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    dissMissProgressDialog();
                                    ToastUtils.showShort("操作成功");
                                    // Posts REFRESH_LIST rather than calling loadData, so the list
                                    // on this screen changes only through whatever handles that
                                    // event.
                                    RxBus.getDefault().post(new MessageEvent<>(ConfigCode.REFRESH_LIST));

                                }

                                @Override
                                public void onError(Response<LjbResponse<Object>> response) {
                                    super.onError(response);
                                    dissMissProgressDialog();
                                    ApiOnSuccessMsg.onError(response.getException().getMessage());
                                }
                            });

                            // Closes the confirm dialog as soon as the request is queued; the
                            // progress dialog covers the wait and both callbacks dismiss it.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFail() {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        // Called last so the empty view, load-more and click listeners are all in place when the
        // first page arrives.
        loadData(pageIndex);
    }

    /**
     * The parameter shadows the field, so the callbacks below use the page number this request was
     * made for, even if the field has changed by the time they run.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("pageNumber", pageIndex);
        // The page size of 20 has to match the end-of-list test in onSuccess.
        params.put("pageSize", 20);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        if (storehouseId != -1) {
            params.put("storehouseId", storehouseId);
        }
        OkGo.<LjbResponse<BOrderListBean>>get("https://api.shop.example/api/order/pageStateTwo").tag(this).params(params).execute(new JsonCallback<LjbResponse<BOrderListBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<BOrderListBean>> response) {
                dissMissProgressDialog();
                MyLogUtils.Log_e(response.body().getData().getList().size() + "");
                // Page 1 replaces the rows, which covers refresh and storehouse changes; any later
                // page is appended.
                if (pageIndex == 1) {
                    orderAdapter.setNewData(response.body().getData().getList());
                } else {
                    orderAdapter.addData(response.body().getData().getList());
                }
                // A page shorter than 20 rows is treated as the last: with 20 rows the adapter may
                // ask for more, with 7 it ends load-more.
                if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                    orderAdapter.loadMoreEnd(true);
                } else {
                    orderAdapter.loadMoreComplete();
                }

            }

            @Override
            public void onError(Response<LjbResponse<BOrderListBean>> response) {
                super.onError(response);
                dissMissProgressDialog();
                // A failed load-more undoes the increment so the next attempt asks for the same
                // page: if load-more raised the field to 3 and page 3 fails, the field goes back
                // to 2. If a refresh has since reset the field to 1, the check leaves it alone.
                if (pageIndex > 1) {
                    orderAdapter.loadMoreFail();
                    if (BQueckPHListActivity.this.pageIndex == pageIndex) {
                        BQueckPHListActivity.this.pageIndex = pageIndex - 1;
                    }
                }
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Handles the title bar: return finishes the activity, and the subtitle opens BottomCKDialog
     * with the cached list, the current storehouse id and the "choose" mode.
     */
    @OnClick({R.id.img_default_return, R.id.txt_default_sub})
    public void onClick(View view) {

        if (AntiShake.check(view.getId())) {
            return; //验证是否为重复点击
        }
        switch (view.getId()) {
            case R.id.img_default_return:

                finish();
                break;
            case R.id.txt_default_sub:
                BottomCKDialog bottomCKDialog = new BottomCKDialog(BQueckPHListActivity.this, R.style.bottomDialog, new BottomCKDialog.Callback() {
                    @Override
                    public void onSelected(String s, int id, List<HomeTagListBean> list) {
                        // A selection updates the label, filter and cached list, then restarts
                        // paging at page 1 so the old rows are replaced.
                        txtDefaultSub.setText(s);
                        storehouseId = id;
                        ckList = list;
                        pageIndex = 1;
                        loadData(pageIndex);
                    }
                },ckList,storehouseId,"choose");
                bottomCKDialog.show();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The pre-increment stores the next page number before the request, so loadData's error
        // path can roll it back.
        loadData(++pageIndex);
    }


    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; loadData's progress dialog shows the reload
        // instead.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(pageIndex);
    }
}
