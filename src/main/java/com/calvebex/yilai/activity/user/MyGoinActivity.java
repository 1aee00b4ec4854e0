/*
 * Shows the business account's settlement amounts and its payments list, and opens
 * DaiOrderActivity, MoreGoinActivity or a deposit explanation dialog from the header views.
 * initView sets up the list, then starts three independent requests. getInfo fills the amount
 * fields, loadData fills the list, and a metadata request stores the deposit explanation text in
 * msg. The requests can finish in any order, so msg stays null until its response arrives. Each
 * success callback checks isFinishing before setting the list, the amounts or msg.
 */
package com.calvebex.yilai.activity.user;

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
import com.calvebex.yilai.adapter.MyGoinAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.HomeUserInfoBean;
import com.calvebex.yilai.data.MetaByKeyBean;
import com.calvebex.yilai.data.MyGoinBean;
import com.calvebex.yilai.dialog.BaseContentDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

import java.util.List;

/**
 * 我的资金
 */
public class MyGoinActivity extends EventActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.ll_bao)
    LinearLayout llBao;
    @BindView(R.id.tv_unsettledAmount)
    TextView tvUnsettledAmount;
    @BindView(R.id.tv_settlementAmount)
    TextView tvSettlementAmount;

    /**
     * Filled only by loadData, whose result replaces the whole list each time.
     */
    private MyGoinAdapter paymentsAdapter;

    private int pageIndex = 1;

    private LinearLayout noDataView;
    /**
     * Set by getInfo; it stays null until that response arrives and is null again when the server
     * returns no business data.
     */
    private HomeUserInfoBean.accountUserBusinessBean businessBean;
    /**
     * Deposit explanation text from the metadata request; it is null until that request succeeds
     * and is passed as is to the dialog shown for ll_bao.
     */
    private String msg;

    public static MyGoinActivity getInstance() {
        MyGoinActivity fragmentHome = new MyGoinActivity();
        return fragmentHome;
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("资金页面1");
        return R.layout.activity_goin_list;
    }


    @Override
    protected void initView() {
        txtDefaultTitle.setText("资金");

        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        paymentsAdapter = new MyGoinAdapter();
        paymentsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(paymentsAdapter);
        noDataView = getEmptyView(mRecyclerView);
        paymentsAdapter.setEmptyView(noDataView);
        paymentsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Row taps reach this activity's onItemChildClick through a method reference.
        paymentsAdapter.setOnItemChildClickListener(this::onItemChildClick);
        getInfo();
        pageIndex = 1;
        loadData(pageIndex);
        // Fetches a single value by key; if the response has no data, msg keeps its previous
        // value.
        OkGo.<LjbResponse<MetaByKeyBean>>post("https://api.shop.example/api/meta/getMetaByKey")
                .tag(this)
                .params("key", "baozhengjinshuoming")
                .execute(new JsonCallback<LjbResponse<MetaByKeyBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<MetaByKeyBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        if (response.body().getData() != null) {
                            msg = response.body().getData().getValue();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<MetaByKeyBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * The page argument is not sent: the request carries only the business id and the session id
     * stored in preferences.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("accountUserBusinessId", SharePreUtil.getStringData("accountUserBusinessId"));
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<List<MyGoinBean>>>get("https://api.shop.example/api/account/user/business/payments/list")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<List<MyGoinBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<MyGoinBean>>> response) {
                        // Here the progress dialog is closed before the finishing check, unlike in
                        // the other callbacks.
                        dissMissProgressDialog();
                        if (isFinishing()) {
                            return;
                        }
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        // Every response replaces the list and then ends load-more with its footer
                        // hidden, so the list comes from a single request.
                        paymentsAdapter.setNewData(response.body().getData());
                        paymentsAdapter.loadMoreEnd(true);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<MyGoinBean>>> response) {
                        super.onError(response);
                        // Errors leave the current list in place.
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @OnClick({R.id.img_default_return, R.id.ll_all, R.id.tv_unsettledAmount,R.id.ll_bao, R.id.tv_deposit})
    public void onClick(View v) {
        // Taps are dropped when AntiShake.check returns true for this view id.
        if (AntiShake.check(v.getId())) return;
        switch (v.getId()) {
            case R.id.img_default_return://点击返回按钮
                finish();
                break;
            // The unsettled amount text, filled by getInfo, also opens DaiOrderActivity.
            case R.id.tv_unsettledAmount:
                startActivity(DaiOrderActivity.class,null);
                break;
            case R.id.ll_bao:
                // The dialog shows msg as its body, which is still null if the metadata request
                // has not succeeded yet.
                BaseContentDialog dialog = new BaseContentDialog(MyGoinActivity.this, R.style.SubmitDialog,"运营保证金",msg);
                dialog.show();
                break;
            case R.id.ll_all:
                startActivity(MoreGoinActivity.class, null);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; the progress dialog opened by loadData shows the
        // reload.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The id and type of the tapped payment go to MyGoinDetailsActivity as strings under _id
        // and _type.
        if (AntiShake.check(view.getId())) return;
        if (view.getId() == R.id.ll) {
            Bundle bundle = new Bundle();
            bundle.putString("_id", "" + paymentsAdapter.getData().get(position).getId());
            bundle.putString("_type", "" + paymentsAdapter.getData().get(position).getType());
            startActivity(MyGoinDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the shared field; loadData does not send the page number.
        pageIndex++;
        loadData(pageIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initEvent(MessageEvent event) {

    }

    private void getInfo() {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<HomeUserInfoBean>>post("https://api.shop.example/api/account/user/getAccountUserInfoV2")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<HomeUserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<HomeUserInfoBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        // Without business data the method stops here, and the amount views keep
                        // their layout text.
                        businessBean = response.body().getData().getAccountUserBusiness();
                        if (businessBean == null) {
                            return;
                        }
                        tvSettlementAmount.setText(response.body().getData().getAccountUserBusiness().getSettlementAmount());
                        tvUnsettledAmount.setText("待结算 " + response.body().getData().getAccountUserBusiness().getUnsettledAmount());
                        // The balance string is parsed as a double: a value such as 0.00 equals 0
                        // and hides the deposit row, while 12.5 keeps it visible. The amount is
                        // written into tvDeposit in either case.
                        if (Double.parseDouble(response.body().getData().getAccountUserBusiness().getBalance()) == 0) {
                            llBao.setVisibility(View.GONE);
                        }
                        tvDeposit.setText("运营保证金 " + response.body().getData().getAccountUserBusiness().getBalance());
                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeUserInfoBean>> response) {
                        super.onError(response);
                        // On failure the amounts keep their layout text and businessBean is
                        // unchanged.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }
}
