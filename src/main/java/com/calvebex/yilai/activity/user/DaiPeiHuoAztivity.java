/*
 * Shows a paged list fetched from the server, with a toggle that flips a label and reloads. It
 * also links to DaiPeiHuoAllAztivity, passing the same count, and to BOrderActivity. initView
 * shows the count from the intent, and initData sets up swipe-refresh, load-more, row taps and the
 * empty view before loading page 1. All reloads go through getData, which replaces rows for page 1
 * and appends them otherwise, while pageIndex holds the last page asked for.
 */
package com.calvebex.yilai.activity.user;

import android.graphics.Color;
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
import com.calvebex.yilai.adapter.DaiPeiHuoListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.DaiPeiHuoListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

import java.util.ArrayList;
import com.calvebex.yilai.api.ConfigCode;

public class DaiPeiHuoAztivity extends EventActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private String payType;
    /**
     * Last page requested. Load-more raises it, full reloads and the toggle reset it to 1, and a
     * failed later page lowers it back.
     */
    private int pageIndex = 1;
    private DaiPeiHuoListAdapter adapter;
    private String num;
    /**
     * Toggle state, either "明细" or "汇总". It starts as the former and is changed together with
     * tvChange's text.
     */
    private String type = "明细";
    private LinearLayout noDataView;

    /**
     * tv_all and txt_default_sub are bound only as click targets, not as fields.
     */
    @OnClick({R.id.img_default_return, R.id.tv_all,R.id.tv_change, R.id.txt_default_sub})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_change:
                // Flips to the other label and then starts over from page 1.
                if (type.equals("明细")){
                    tvChange.setText("汇总");
                    type = "汇总";
                } else {
                    tvChange.setText("明细");
                    type = "明细";
                }
                pageIndex = 1;
                getData(pageIndex);
                break;
            case R.id.tv_all:
                Bundle bundle = new Bundle();
                // Passes the count on under the same "_num" key this screen reads, so the next
                // screen can show it.
                bundle.putString("_num",num);
                startActivity(DaiPeiHuoAllAztivity.class, bundle);
                break;
            case R.id.txt_default_sub:
                // Opens BOrderActivity with no extras.
                startActivity(BOrderActivity.class, null);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("待配货页面");
        return R.layout.activity_daipeihuo;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("待配货");
        num = getIntent().getStringExtra("_num");
        tvNum.setText(num);
        initData();
    }

    // 初始化数据列表
    private void initData() {
        swipeLayout.setOnRefreshListener(this);

        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DaiPeiHuoListAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Here row taps are also debounced, keyed by the tapped child view's id.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.ll) {
                    Bundle bundle = new Bundle();
                    // The callback's adapter parameter shadows the field, so the row id is read
                    // through DaiPeiHuoAztivity.this.adapter and sent as a String under "_id".
                    bundle.putString("_id",DaiPeiHuoAztivity.this.adapter.getData().get(position).getId() + "");
                    startActivity(DaiPeiHuoDetails2Activity.class, bundle);
                }
            }
        });
        noDataView = getEmptyView(mRecyclerView);
        // Reloads page 1 by calling getData(1) directly; the pageIndex field is left as it is.
        noDataView.setOnClickListener(view -> {
            getData(1);
        });
        new ArrayList<>();
        getData(1);
    }


    /**
     * Same paging rules as the date-filtered screen, without the date filter: 20 rows per page,
     * with page 1 replacing rows and later pages appending. The parameter shadows the field, so
     * the callbacks see the page this call requested.
     */
    public void getData(int pageIndex) {
        showProgressDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("state", 0);
        httpParams.put("accountUserBusinessId", SharePreUtil.getStringData("accountUserBusinessId"));
        httpParams.put("pageNumber", pageIndex);
        httpParams.put("pageSize", 20);
        httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));
        // The activity is the request tag, so OkGo can cancel the request by tag.
        OkGo.<LjbResponse<DaiPeiHuoListBean>>get("https://shop.example/api/account/user/business/order/page")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<DaiPeiHuoListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<DaiPeiHuoListBean>> response) {
                        // A response that arrives after the activity starts finishing is ignored.
                        if (isFinishing()){
                            return;
                        }
                        dissMissProgressDialog();
                        if (swipeLayout!=null) {
                            swipeLayout.setRefreshing(false);
                        }
                        MyLogUtils.Log_e("待配货>"+new Gson().toJson(response.body().getData()));
                        if (pageIndex == 1){
                            adapter.setNewData(response.body().getData().getList());
                        } else {
                            adapter.addData(response.body().getData().getList());
                        }
                        // Fewer than 20 rows, for example 7, ends paging with the footer hidden; a
                        // full 20 keeps load-more active.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<DaiPeiHuoListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        if (swipeLayout!=null) {
                            swipeLayout.setRefreshing(false);
                        }
                        // A failed page 2 sets the field back to 1, so the next scroll retries
                        // page 2; a failed first page changes no paging state.
                        if (pageIndex > 1){
                            DaiPeiHuoAztivity.this.pageIndex--;
                            adapter.loadMoreFail();
                        }
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // The field is raised first, so onError has a value to roll back.
        pageIndex++;
        getData(pageIndex);
    }

    @Override
    public void initEvent(MessageEvent event) {
        switch (event.getEventCode()) {
            // Any other event code is ignored.
            case ConfigCode.REFRESH_LIST:
                pageIndex = 1;
                getData(1);
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getData(pageIndex);
    }

}
