/*
 * Shows a paged list fetched from the server, optionally narrowed to a date range the user picks.
 * initView shows the count passed in the intent. initData then wires swipe-refresh, the adapter's
 * load-more hook, row taps and the empty view, and asks for page 1. Pull-to-refresh, an empty-view
 * tap, a REFRESH_LIST event and picking both dates all reload through getData, whose callback
 * replaces or appends rows based on the page number it was given. The pageIndex field holds the
 * last page asked for, so load-more can step forward and a failed load-more can step back.
 */
package com.calvebex.yilai.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.calvebex.yilai.adapter.DaiPeiHuoAllListAdapter;
import com.calvebex.yilai.adapter.DaiPeiHuoListItem2Adapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.DaiPeiHuoList2Bean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.DateFormatUtils;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.widget.CustomDatePicker;
import com.calvebex.yilai.api.ConfigCode;

public class DaiPeiHuoAllAztivity extends EventActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.list_view)
    RecyclerView mListView;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_begin)
    TextView tvBegin;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private String payType;
    /**
     * Last page requested. It starts at 1, onLoadMoreRequested raises it, full reloads reset it to
     * 1, and onError lowers it again when a later page fails, so the next load-more asks for the
     * same page.
     */
    private int pageIndex = 1;
    private DaiPeiHuoAllListAdapter adapter;
    private DaiPeiHuoListItem2Adapter listAdapter;
    private String num;
    private LinearLayout noDataView;
    /**
     * Rebuilt by initDatePicker on each date tap, so its callback always knows which of the two
     * fields it is filling.
     */
    private CustomDatePicker mDatePicker;

    /**
     * Both stay null until picked; getData sends the date filter only when neither is empty.
     */
    private String beginTime;
    private String endTime;
    @OnClick({R.id.img_default_return, R.id.tv_begin, R.id.tv_end})
    public void onClick(View view) {
        // A tap that AntiShake.check flags for this view id is dropped before any action runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_begin:
                // The picker has to be rebuilt before show so its callback writes to the begin
                // field (index 1) and not the end field (any other index).
                initDatePicker(1);
                mDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.tv_end:
                initDatePicker(2);
                mDatePicker.show(System.currentTimeMillis());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("待配货汇总页面");
        return R.layout.activity_daipeihuo_all;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("待配货汇总");
        // Comes from the "_num" extra; if it is absent, the text view is given null and shows
        // nothing.
        num = getIntent().getStringExtra("_num");
        tvNum.setText(num);
        initData();
    }

    // 初始化数据列表
    private void initData() {
        swipeLayout.setOnRefreshListener(this);

        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DaiPeiHuoAllListAdapter();
        mRecyclerView.setAdapter(adapter);
        // From here on, scrolling to the end of the list makes the adapter call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        noDataView = getEmptyView(mRecyclerView);
        // Reloads page 1 by calling getData(1) directly, without touching the pageIndex field.
        noDataView.setOnClickListener(view -> {
            getData(1);
        });
        listAdapter = new DaiPeiHuoListItem2Adapter(-1);
        // The callback's adapter parameter shadows the field, which is why the row's id is read
        // through DaiPeiHuoAllAztivity.this.adapter.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll) {
                    Intent intent = new Intent();
                    // The id is sent as a String under "_id", made by appending it to an empty
                    // string.
                    intent.putExtra("_id", DaiPeiHuoAllAztivity.this.adapter.getData().get(position).getId() + "");
                    intent.setClass(mContext, SupplierGoodsDetailsActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        mListView.setAdapter(listAdapter);
        mListView.setLayoutManager(new LinearLayoutManager(mContext));



        mListView.setAdapter(listAdapter);
        getData(1);
    }


    /**
     * Requests one page of 20 rows. The parameter shadows the field, so the callbacks below act on
     * the page this call asked for, not on whatever the field holds when the response arrives.
     */
    public void getData(int pageIndex) {
        showProgressDialog();
        HttpParams httpParams = new HttpParams();
        // State 0, plus the business id and session id stored in preferences, go with every page
        // request.
        httpParams.put("state", 0);
        httpParams.put("accountUserBusinessId", SharePreUtil.getStringData("accountUserBusinessId"));
        httpParams.put("pageNumber", pageIndex);
        // Must match the size-below-20 check in onSuccess that detects the last page.
        httpParams.put("pageSize", 20);
        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)){
            // The range is sent as begin, a spaced dash, then end. It is left out unless both ends
            // are picked, so choosing one date alone leaves the list unfiltered.
            httpParams.put("theTime", beginTime+" - "+endTime);
        }
        httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));
        // Tagging the request with the activity lets OkGo cancel it by that tag.
        OkGo.<LjbResponse<DaiPeiHuoList2Bean>>get("https://shop.example/api/account/user/business/order/goods/page")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<DaiPeiHuoList2Bean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<DaiPeiHuoList2Bean>> response) {
                        // A response that arrives while the activity is finishing is dropped
                        // before any view is touched.
                        if (isFinishing()){
                            return;
                        }
                        dissMissProgressDialog();
                        if (swipeLayout!=null) {
                            swipeLayout.setRefreshing(false);
                        }
                        MyLogUtils.Log_e("待配货汇总>"+new Gson().toJson(response.body().getData()));
                        // Page 1 replaces all rows, so refreshes and new filters start over; any
                        // later page is appended.
                        if (pageIndex == 1){
                            adapter.setNewData(response.body().getData().getList());
                        } else {
                            adapter.addData(response.body().getData().getList());
                        }
                        // A short page marks the end. For example, 13 rows calls
                        // loadMoreEnd(true), which stops paging and hides the footer; exactly 20
                        // rows re-arms load-more for the next page.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<DaiPeiHuoList2Bean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        if (swipeLayout!=null) {
                            swipeLayout.setRefreshing(false);
                        }
                        // Only a failed later page rolls the field back. For example, if page 3
                        // fails, pageIndex returns to 2 and the next scroll asks for 3 again. A
                        // failed page 1 only stops the spinners and reports the message.
                        if (pageIndex > 1){
                            DaiPeiHuoAllAztivity.this.pageIndex = pageIndex - 1;
                            adapter.loadMoreFail();
                        }
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }


    @Override
    public void onLoadMoreRequested() {
        // The field is raised before the fetch so that onError can undo it if this page fails.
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
    private void initDatePicker(int index) {
        // The picker's selectable span is bounded by these two fixed timestamps, parsed without a
        // time part.
        long beginTimestamp = DateFormatUtils.str2Long("2000-1-1", false);
        long endTimestamp = DateFormatUtils.str2Long("2999-12-30", false);
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                if (index == 1){
                    tvBegin.setText(DateFormatUtils.long2Str(timestamp, false));
                    // The stored value is the formatted text read back from the view, so the
                    // filter sent matches what is on screen.
                    beginTime = tvBegin.getText().toString();
                } else {
                    tvEnd.setText(DateFormatUtils.long2Str(timestamp, false));
                    endTime = tvEnd.getText().toString();
                }
                // Nothing reloads until both dates are set; after that, changing either one
                // reloads from page 1 at once.
                if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                    pageIndex = 1;
                    getData(pageIndex);
                }

            }
        }, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(true);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不显示滚动动画
        mDatePicker.setCanShowAnim(false);
    }
}
