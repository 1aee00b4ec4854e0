/*
 * Fetches order, stock and account statistics for the current session in one request and writes
 * them into a fixed set of text views. Data loads once when the view is set up and again on each
 * pull-to-refresh. Both go through loadData, which shows the progress dialog and fills every view
 * from the response. The return button closes the screen.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.BOrderDataBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

public class BOrderDataListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    /**
     * Today, yesterday, seven-day and thirty-day figures each use three views, filled from the
     * money, num and number values of that period.
     */
    @BindView(R.id.tv_today_moneys)
    TextView tvTodayMoneys;
    @BindView(R.id.tv_today_num)
    TextView tvTodayNum;
    @BindView(R.id.tv_today_orderNo)
    TextView tvTodayNo;
    @BindView(R.id.tv_yesterday_moneys)
    TextView tvYesterdayMoneys;
    @BindView(R.id.tv_yesterday_num)
    TextView tvYesterdayNum;
    @BindView(R.id.tv_yesterday_orderNo)
    TextView tvYesterdayNo;
    @BindView(R.id.tv_seven_moneys)
    TextView tvSevenMoneys;
    @BindView(R.id.tv_seven_num)
    TextView tvSevenNum;
    @BindView(R.id.tv_seven_orderNo)
    TextView tvSevenNo;
    @BindView(R.id.tv_thirty_moneys)
    TextView tvThirtyMoneys;
    @BindView(R.id.tv_thirty_num)
    TextView tvThirtyNum;
    @BindView(R.id.tv_thirty_orderNo)
    TextView tvThirtyNo;
    /**
     * The stock views take the goods count, counts and num values; the four account views below
     * take account count, member, payments and moneys.
     */
    @BindView(R.id.tv_stock_count)
    TextView tvStockCount;
    @BindView(R.id.tv_stock_counts)
    TextView tvStockCounts;
    @BindView(R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(R.id.tv_account_count)
    TextView tvAccountCount;
    @BindView(R.id.tv_account_num)
    TextView tvAccountNum;
    @BindView(R.id.tv_account_payment)
    TextView tvAccountPay;
    @BindView(R.id.tv_account_money)
    TextView tvAccountMoney;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_data;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("数据统计页面");
        // Only the label text changes here; its visibility comes from the layout.
        txtDefaultSub.setText("趋势图");
        swipeLayout.setOnRefreshListener(this);
        // Statistics are fetched here once, and after that only on pull-to-refresh.
        loadData();
    }

    /**
     * Sends only the stored sessionId; one response fills all the views at once, with no paging or
     * partial update.
     */
    private void loadData() {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<BOrderDataBean>>post("https://api.shop.example/api/order/dataV")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<BOrderDataBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<BOrderDataBean>> response) {
                        dissMissProgressDialog();
                        // Once the activity is finishing, the response is dropped rather than
                        // written into views.
                        if (isFinishing()) {
                            return;
                        }
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        // Every nested object read below (the four periods, getStcokObj and
                        // getAccountObj) must be present in the response, since each is
                        // dereferenced without a null check.
                        BOrderDataBean bOrderDataBean = response.body().getData();
                        // Only the money values get the full-width yen prefix; counts and order
                        // numbers are shown as returned.
                        tvTodayMoneys.setText("￥" + bOrderDataBean.getForDay().getMoney());
                        tvTodayNum.setText(bOrderDataBean.getForDay().getNum());
                        tvTodayNo.setText(bOrderDataBean.getForDay().getNumber());
                        tvYesterdayMoneys.setText("￥" + bOrderDataBean.getYesterday().getMoney());
                        tvYesterdayNum.setText(bOrderDataBean.getYesterday().getNum());
                        tvYesterdayNo.setText(bOrderDataBean.getYesterday().getNumber());
                        tvSevenMoneys.setText("￥" + bOrderDataBean.getSeven().getMoney());
                        tvSevenNum.setText(bOrderDataBean.getSeven().getNum());
                        tvSevenNo.setText(bOrderDataBean.getSeven().getNumber());
                        tvThirtyMoneys.setText("￥" + bOrderDataBean.getThirty().getMoney());
                        tvThirtyNum.setText(bOrderDataBean.getThirty().getNum());
                        tvThirtyNo.setText(bOrderDataBean.getThirty().getNumber());
                        tvStockCount.setText(bOrderDataBean.getStcokObj().getGoodsCount());
                        tvStockCounts.setText(bOrderDataBean.getStcokObj().getGoodsCounts());
                        tvStockNum.setText(bOrderDataBean.getStcokObj().getGoodsNum());
                        tvAccountCount.setText(bOrderDataBean.getAccountObj().getAccountCount());
                        tvAccountNum.setText(bOrderDataBean.getAccountObj().getAccountMember());
                        tvAccountPay.setText(bOrderDataBean.getAccountObj().getPayments());
                        tvAccountMoney.setText(bOrderDataBean.getAccountObj().getMoneys());
                    }

                    @Override
                    public void onError(Response<LjbResponse<BOrderDataBean>> response) {
                        // On failure the views keep their previous values and the exception
                        // message goes to ApiOnSuccessMsg.onError.
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Only the return button is bound here; a repeat tap that the AntiShake check flags is
     * ignored.
     */
    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once, and the progress dialog from loadData shows the reload
        // instead.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        loadData();
    }
}
