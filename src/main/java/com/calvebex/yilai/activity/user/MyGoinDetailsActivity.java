/*
 * Shows one payment record: header lines with amount, status, time and other details, plus a list
 * of related orders. Both come from a single POST that sends the stored account and session ids
 * along with the record id from the intent. The "_type" extra picks the title in initView and,
 * again in the success callback, decides which labels fill tv_1..tv_5 and which are hidden. The
 * response is kept in data so that a later tap on an order row can check the record's type before
 * opening GoinDetailsActivity with that order's id. Pull-to-refresh repeats the same request.
 */
package com.calvebex.yilai.activity.user;

import android.os.Bundle;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.MyGoinDetailsAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.GoinDetailsListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

public class MyGoinDetailsActivity extends EventActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    private MyGoinDetailsAdapter orderAdapter;
    private LinearLayout noDataView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;

    /**
     * Record id from the "_id" extra, sent as "id" on every request.
     */
    private String paymentId;
    /**
     * Type code from the "_type" extra; "1", "2" and "0" each select their own labels, and any
     * other value falls back to the general funds layout.
     */
    private String type;
    /**
     * Last successful response body; null until the first request succeeds, and read by
     * onItemChildClick.
     */
    private GoinDetailsListBean data;
    /**
     * Decides whether a response replaces the list (1) or appends to it.
     */
    private int pageIndex = 1;

    @OnClick({R.id.img_default_return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_default_return:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("资金结算页面");
        return R.layout.activity_goin_details_list;
    }

    @Override
    protected void initView() {
        paymentId = getIntent().getStringExtra("_id");
        type = getIntent().getStringExtra("_type");
        // For type "1" the swipe layout holding the order list is made invisible, so only the
        // header lines are shown; the other three branches keep it visible.
        if (type.equals("1")) {
            txtDefaultTitle.setText("平台打款明细");
            swipeLayout.setVisibility(View.INVISIBLE);
        } else if (type.equals("2")) {
            txtDefaultTitle.setText("订单结算明细");
            swipeLayout.setVisibility(View.VISIBLE);
        } else if (type.equals("0")) {
            txtDefaultTitle.setText("扣款明细");
            swipeLayout.setVisibility(View.VISIBLE);
        } else {
            txtDefaultTitle.setText("资金明细");
            swipeLayout.setVisibility(View.VISIBLE);
        }

        swipeLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderAdapter = new MyGoinDetailsAdapter();
        orderAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(orderAdapter);

        // The empty view comes from the base class and is shown by the adapter whenever the list
        // has no items.
        noDataView = getEmptyView(mRecyclerView);
        orderAdapter.setEmptyView(noDataView);

        orderAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Only child views inside a row are routed here, and the handler below reacts only to
        // R.id.ll.
        orderAdapter.setOnItemChildClickListener(this::onItemChildClick);

        // The request is sent once the adapter exists, so the success callback can fill it
        // straight away.
        getInfo();
    }
    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onRefresh() {
        if (swipeLayout != null) {
            // The spinner is stopped at once rather than when the response arrives; the reload
            // still runs in the background.
            swipeLayout.setRefreshing(false);
        }
        getInfo();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // When AntiShake.check reports true for this view id, the tap is ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.ll) {
            // Row taps open a detail screen only when the loaded record has type 2; for example, a
            // record of type 0 ignores the tap. The order id is taken from the adapter's current
            // data at the tapped position.
            if (data.getType() == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("_id", "" + orderAdapter.getData().get(position).getId());
                startActivity(GoinDetailsActivity.class,bundle);
            }
        }
    }

    private void getInfo() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("accountId", SharePreUtil.getStringData("USER_ID"));
        httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));
        httpParams.put("accountUserBusinessId", SharePreUtil.getStringData("accountUserBusinessId"));
        httpParams.put("id", paymentId);
        // The request is tagged with this activity, so it can be looked up or cancelled by that
        // tag through OkGo.
        OkGo.<LjbResponse<GoinDetailsListBean>>post("https://shop.example/api/account/user/business/payments/detail").tag(this).params(httpParams).execute(new JsonCallback<LjbResponse<GoinDetailsListBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<GoinDetailsListBean>> response) {
                // A response that arrives after finish() has been called is dropped, so no views
                // are updated on a closing screen.
                if (isFinishing()) {
                    return;
                }
                data=response.body().getData();
                // Branches on the intent type, not on data.getType(), so the labels follow the
                // caller's choice; type "2" hides tv_4 and tv_5 and shows only amount, status and
                // time.
                if (type.equals("1")){
                    tv_1.setText("打款金额："+response.body().getData().getMoney());
                    tv_2.setText("打款状态："+response.body().getData().getContent());
                    tv_3.setText("打款时间："+response.body().getData().getCreateTime());
                    tv_4.setText("账单单号："+response.body().getData().getPaymentsNo());
                    tv_5.setVisibility(View.GONE);
                } else if (type.equals("2")){
                    tv_1.setText("结算金额："+response.body().getData().getMoney());
                    tv_2.setText("结算状态："+response.body().getData().getContent());
                    tv_3.setText("结算时间："+response.body().getData().getCreateTime());
                    tv_4.setVisibility(View.GONE);
                    tv_5.setVisibility(View.GONE);
                }else if (type.equals("0")){
                    tv_1.setText("扣款金额："+response.body().getData().getMoney());
                    tv_2.setText("扣款状态："+response.body().getData().getContent());
                    tv_3.setText("扣款时间："+response.body().getData().getCreateTime());
                    tv_4.setText("账单单号："+response.body().getData().getPaymentsNo());
                    // For type "0" the remark line shows only when the remark is non-empty;
                    // otherwise tv_5 is hidden.
                    if(!TextUtils.isEmpty(response.body().getData().getRemark())){
                        tv_5.setText("备注："+response.body().getData().getRemark());
                        tv_5.setVisibility(View.VISIBLE);
                    }else {
                        tv_5.setVisibility(View.GONE);
                    }

                }else{
                    // Sets the title again for the fallback type, matching what initView already
                    // chose.
                    txtDefaultTitle.setText("资金明细");
                    tv_1.setText("资金金额："+response.body().getData().getMoney());
                    tv_2.setText("资金状态："+response.body().getData().getContent());
                    tv_3.setText("创建时间："+response.body().getData().getCreateTime());
                    tv_4.setText("账单单号："+response.body().getData().getPaymentsNo());
                    tv_5.setVisibility(View.GONE);

                }
                // With pageIndex at 1 the order list is replaced and load-more is ended at once;
                // the argument true asks the adapter to hide its end-of-list footer.
                if (pageIndex == 1) {
                    orderAdapter.setNewData(response.body().getData().getAccountUserBusinessOrderList());
                    orderAdapter.loadMoreEnd(true);
                } else {
                    // Appends to the current rows instead of replacing them.
                    orderAdapter.addData(response.body().getData().getAccountUserBusinessOrderList());
                }
            }

            @Override
            public void onError(Response<LjbResponse<GoinDetailsListBean>> response) {
                super.onError(response);
                // Shows the failure through ApiOnSuccessMsg; views and data are left as they were.
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {

    }
}
