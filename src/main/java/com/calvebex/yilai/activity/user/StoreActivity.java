/*
 * Shows one store: its name and address, a row of room-count filters, and a paged list of
 * listings. initView reads the store and "_wId" ids from the intent, sets up both lists and
 * requests page 1. Each getList reply refreshes the store header, rebuilds the filter row, and
 * fills or extends the listing adapter. pageIndex and juNum are shared by refresh, load-more,
 * filter taps and the error path, so a filter change or refresh always restarts at page 1. The
 * phone button fetches a number for wId and shows it in a dialog.
 */
package com.calvebex.yilai.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.MoneyListAdapter;
import com.calvebex.yilai.adapter.WishIndexListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.IndexDetailsTelBean;
import com.calvebex.yilai.data.IndexHotWordsBean;
import com.calvebex.yilai.data.StoreListBean;
import com.calvebex.yilai.data.WishIndexListBean;
import com.calvebex.yilai.dialog.HouseDetailsTelDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店
 */
public class StoreActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tab_rv)
    RecyclerView rvTab;
    @BindView(R.id.ju_rv)
    RecyclerView rvJU;
    @BindView(R.id.tv_name)
    TextView tvHouseName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    
    private WishIndexListAdapter indexAdapter;
    /**
     * Next page to request. onLoadMoreRequested raises it, and a failed later page lowers it back.
     */
    private int pageIndex = 1;
    private LinearLayout noDataView;

    private StoreListBean data;
    private String storeId;
    /**
     * Sent as w_id when fetching the phone number. storeId, by contrast, goes with every list
     * request.
     */
    private String wId;

    /**
     * Room-count filter sent as ju. 0 matches the all entry that getList builds first.
     */
    private int juNum = 0;
    private MoneyListAdapter JUAdapter;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }


    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("门店页面");
        return R.layout.activity_store;
    }

    @Override
    protected void initView() {
        storeId = getIntent().getStringExtra("_storeId");
        wId = getIntent().getStringExtra("_wId");

        swipeLayout.setOnRefreshListener(this);

        rvTab.setLayoutManager(new LinearLayoutManager(mContext));
        indexAdapter = new WishIndexListAdapter();
        noDataView = getEmptyView(rvTab);
        rvTab.setAdapter(indexAdapter);
        indexAdapter.setEmptyView(noDataView);
        // The adapter calls onLoadMoreRequested when the list reaches its end.
        indexAdapter.setOnLoadMoreListener(this, rvTab);
        indexAdapter.setOnItemChildClickListener(this);


        // Filter row with four chips per line, refilled from each list reply.
        rvJU.setLayoutManager(new GridLayoutManager(mContext, 4));
        JUAdapter = new MoneyListAdapter();

        rvJU.setAdapter(JUAdapter);
        JUAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_name:


                        JUAdapter.setPosition(position);
                        // The chip's value becomes the filter: 0 for the all entry, otherwise that
                        // entry's ju. The list then reloads from page 1 with the new filter.
                        juNum = ((IndexHotWordsBean.ValueLabelBean) adapter.getData().get(position)).getValue();

                        pageIndex = 1;
                        getList(pageIndex);
                        break;
                    default:
                        break;
                }
            }
        });

        getList(pageIndex);
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once, and the reload keeps the current juNum filter.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }

        pageIndex = 1;
        getList(1);
    }

    @OnClick({R.id.iv_back, R.id.tv_tel})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tel:
                // Sends wId and the stored token in the XX-Token header. On success, the returned
                // tel is shown in a HouseDetailsTelDialog.
                OkGo.<LjbResponse<IndexDetailsTelBean>>get("https://api.shop.example/api/landlord.Room/lookRoomTel").tag(this)
                        .params("w_id", wId)
                        .headers("XX-Token", SharePreUtil.getStringData("token"))
                        .execute(new JsonCallback<LjbResponse<IndexDetailsTelBean>>() {

                            @Override
                            public void onSuccess(Response<LjbResponse<IndexDetailsTelBean>> response) {
                                if (isFinishing()) {
                                    return;
                                }
                                new HouseDetailsTelDialog(mContext, R.style.SubmitDialog, "房东电话", response.body().getData().getTel()).show();
                            }

                            @Override
                            public void onError(Response<LjbResponse<IndexDetailsTelBean>> response) {
                                super.onError(response);
                                dissMissProgressDialog();
                                ApiOnSuccessMsg.onError(response.getException().getMessage());
                            }
                        });
                break;
        }
    }

    /**
     * The parameter shadows the field. Page checks below therefore use the page that was
     * requested, while the rollback in onError changes the field.
     */
    private void getList(int pageIndex) {
        showProgressDialog();

        HttpParams params = new HttpParams();
        params.put("page", pageIndex);
        params.put("num", 10);
        params.put("store_id", storeId);
        params.put("ju", juNum);

        OkGo.<LjbResponse<StoreListBean>>get("https://api.shop.example/api/Store/list").tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<StoreListBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<StoreListBean>> response) {
                        dissMissProgressDialog();
                        if (isFinishing()) {
                            return;
                        }

                        // The store header is refreshed from every page reply, not just the first.
                        data = response.body().getData();
                        tvHouseName.setText(data.getStore().getName());
                        tvAddress.setText(data.getStore().getAddress());


                        List<IndexHotWordsBean.ValueLabelBean> list = new ArrayList<>();

                        // The all entry's count is the sum of every fx entry's num. For example,
                        // nums 3 and 5 give a label showing 8, with value 0.
                        int num = 0;
                        for (int i = 0; i < data.getFx().size(); i++) {
                            num += data.getFx().get(i).getNum();
                        }
                        list.add(new IndexHotWordsBean.ValueLabelBean(false, "全部(" + num + ")", 0));

                        // Adds one chip per fx entry, labelled with StringUtil.getD of its ju plus
                        // its num, with its ju as the value. replaceData then swaps the whole row
                        // on each reply, load-more pages included.
                        for (int i = 0; i < data.getFx().size(); i++) {
                            list.add(new IndexHotWordsBean.ValueLabelBean(false, StringUtil.getD(data.getFx().get(i).getJu()) + "居(" + data.getFx().get(i).getNum() + ")", data.getFx().get(i).getJu()));
                        }
                        JUAdapter.replaceData(list);

                        if (pageIndex == 1) {
                            indexAdapter.setNewData(response.body().getData().getList());
                        } else {
                            indexAdapter.addData(response.body().getData().getList());
                        }

                        // Fewer than ten items marks the last page, so the adapter shows its end
                        // footer and stops requesting more.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 10) {
                            indexAdapter.loadMoreEnd(true);
                        } else {
                            indexAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<StoreListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // Here pageIndex is the parameter. A failed later page lowers the field
                        // and shows the adapter's load-fail footer; a failed first page leaves the
                        // list as it was.
                        if (pageIndex > 1) {
                            StoreActivity.this.pageIndex--;
                            indexAdapter.loadMoreFail();
                        }
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl:
                Bundle bundle = new Bundle();
                // The tapped listing's w_id is passed as "_id" to GoodDetailsActivity.
                bundle.putString("_id", ((WishIndexListBean.ListBean) adapter.getData().get(position)).getW_id());
                startActivity(GoodDetailsActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request. getList's error path lowers it again if that page fails.
        pageIndex++;
        getList(pageIndex);
    }
}
