/*
 * Shows the cart rows chosen for a sale, lets the user edit or delete each row, and keeps the
 * footer's total money and item count in step with the list. initView reads the _type and
 * _accountId extras, sets up the list and its child-click handler, then calls loadData. Each
 * successful edit or delete, and each pull-to-refresh, calls loadData again, which replaces the
 * whole adapter list and recomputes both totals. The type and accountId fields fill the list and
 * save requests. A REFRESH_CART_MONEY event recomputes the totals from rows already held by the
 * adapter, without any request.
 */
package com.calvebex.yilai.activity.boss;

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
import com.calvebex.yilai.adapter.SellShoppingCarAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.CartListBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.SellCartAddGoodsDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.AppManager;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.StringUtils;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.api.ConfigCode;

/**
 * 已选商品列表
 */
public class SellCartActivity extends EventActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private LinearLayout noDataView;
    /**
     * Set back to 1 before each reload after an edit, delete or refresh, and incremented by a
     * load-more request.
     */
    private int pageIndex = 1;
    private SellShoppingCarAdapter carAdapter;
    /**
     * Value of the _type intent extra; it is sent with the list and save requests and carried in
     * the FINISH_SELL event.
     */
    private String type;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.ll_jiesuan)
    LinearLayout llJiesuan;
    /**
     * Value of the _accountId intent extra, sent with both the list and the save requests.
     */
    private String accountId;

    @Override
    protected void initView() {
        MyLogUtils.Log_e("已选商品页面");
        txtDefaultTitle.setText("已选商品");
        type = getIntent().getStringExtra("_type");
        accountId = getIntent().getStringExtra("_accountId");

        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        carAdapter = new SellShoppingCarAdapter();
        carAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(carAdapter);
        // The adapter shows this empty view whenever setNewData leaves it with no rows.
        noDataView = getEmptyView(mRecyclerView);
        carAdapter.setEmptyView(noDataView);
        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // AntiShake.check is keyed on the view id; a true result means a repeated tap, and
                // the click is dropped.
                if (AntiShake.check(view.getId())) {//判断是否多次点击
                    return;
                }
                if (view.getId() == R.id.tv_edit) {//编辑


                    // The dialog opens with the row's id and goodsId as strings. Its callback
                    // hands back the edited values, which are posted to saveGoodsCart together
                    // with this screen's type and accountId.
                    new SellCartAddGoodsDialog(SellCartActivity.this, R.style.bottomDialog, new SellCartAddGoodsDialog.Callback() {
                        @Override
                        public void onClicked(String goodsId, String specIds, String nums, String unit, String sessionId, String price) {

                            showProgressDialog();
                            HttpParams params = new HttpParams();
                            params.put("type", type);


                            params.put("goodsId", goodsId);


                            params.put("specIds", specIds);

                            params.put("nums", nums);

                            params.put("price", price);


                            params.put("accountId", accountId);
                            // This sessionId comes from the dialog callback, while loadData and
                            // the delete request read it from SharePreUtil.
                            params.put("sessionId", sessionId);


                            MyLogUtils.Log_e(params.toString());

                            OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/fuzhuang/goods/cart/saveGoodsCart")
                                    .tag(this)
                                    .params(params)
                                    .execute(new JsonCallback<LjbResponse<Object>>() {
                                        @Override
                                        public void onSuccess(Response<LjbResponse<Object>> response) {
                                            // The progress dialog is dismissed before the
                                            // isFinishing check so it is never left showing. On
                                            // success the list is reloaded from page 1 so the
                                            // totals reflect the edit.
                                            dissMissProgressDialog();
                                            if (isFinishing()) {
                                                return;
                                            }

                                            ToastUtils.showShort("操作成功");
                                            pageIndex = 1;
                                            loadData(pageIndex);

                                        }

                                        @Override
                                        public void onError(Response<LjbResponse<Object>> response) {
                                            super.onError(response);
                                            dissMissProgressDialog();
                                            // A failed save only hides the progress dialog and
                                            // reports the exception message. The list and totals
                                            // stay as they were.
                                            ApiOnSuccessMsg.onError(response.getException().getMessage());
                                        }
                                    });

                        }
                    }, carAdapter.getData().get(position).getId() + "", carAdapter.getData().get(position).getGoodsId() + "").show();//编辑
                } else if (view.getId() == R.id.iv_delete) {//删除
                    confirmDelete("https://api.shop.example/api/goods/cart/delete", "是否删除当前商品?", position);
                }
            }
        });
        loadData(pageIndex);
    }

    /**
     * Fetches the cart in a single request with pageNumber 1 and pageSize 1000. It then replaces
     * the adapter data with the returned list and recomputes the footer totals from every row.
     */
    private void loadData(int page) {

        HttpParams params = new HttpParams();
        params.put("pageNumber", 1);
        params.put("pageSize", 1000);

        params.put("type", type);

        params.put("accountId", accountId);

        params.put("sessionId", SharePreUtil.getStringData("sessionId"));


        MyLogUtils.Log_e(params.toString());

        //拿到全部已选的商品
        OkGo.<LjbResponse<CartListBean>>post("https://api.shop.example/api/fuzhuang/goods/cart/page")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<CartListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<CartListBean>> response) {


                        // A response that arrives after the activity has begun finishing is
                        // ignored, so no view is touched.
                        if (isFinishing()) {
                            return;
                        }
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        carAdapter.setNewData(response.body().getData().getList());

                        // These totals count every row and parse money and num from strings. For
                        // example, rows with money "12.5" and num "2" and with money "7.5" and num
                        // "3" give 20.0 and 5 items. A non-numeric string makes parseDouble or
                        // parseInt throw.
                        double money = 0;
                        int num = 0;
                        for (int i = 0; i < carAdapter.getData().size(); i++) {
                            money += Double.parseDouble(carAdapter.getData().get(i).getMoney());
                            num += Integer.parseInt(carAdapter.getData().get(i).getNum());
                        }
                        // The double sum is turned into a string and passed to
                        // StringUtils.getTwoDecimal for display.
                        tvMoney.setText(StringUtils.getTwoDecimal(money + ""));
                        tvNums.setText("商品数量:" + num + "件");

                    }

                    @Override
                    public void onError(Response<LjbResponse<CartListBean>> response) {
                        super.onError(response);
                        // On failure the adapter data and totals are left unchanged, and only the
                        // exception message is reported.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());

                    }
                });
    }


    /**
     * Left empty. Row child clicks are handled by the anonymous listener installed in initView,
     * not by this interface method.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_cart_list;
    }


    /**
     * The back arrow and the finish button both just close this screen.
     */
    @OnClick({R.id.img_default_return, R.id.tv_add, R.id.tv_finish})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {   //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
            case R.id.tv_finish:
                finish();
                break;
            case R.id.tv_add:
                // tv_add closes this screen and, through AppManager, SellGoodsListActivity and
                // ReturnGoodsListActivity. It then posts FINISH_SELL with the current type on
                // RxBus for any subscriber.
                finish();
                AppManager.getAppManager().finishActivity(SellGoodsListActivity.class);
                AppManager.getAppManager().finishActivity(ReturnGoodsListActivity.class);
                RxBus.getDefault().post(new MessageEvent(ConfigCode.FINISH_SELL, type));

                break;
        }
    }

    /**
     * 确认后删除
     */
    private void confirmDelete(String url,
                                  String msg, int position) {
        final String goodsCardId = carAdapter.getData().get(position).getId() + "";
        // The delete request is sent only when the dialog reports onSuccess. onFail does nothing,
        // so cancelling leaves the row in place.
        BaseTitleDialog baseTitleDialog = new BaseTitleDialog(this, R.style.SubmitDialog, msg);
        baseTitleDialog.show();
        baseTitleDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
            @Override
            public void onSuccess() {

                showProgressDialog();
                HttpParams params = new HttpParams();


                params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                // The cart row id is read when the dialog was opened, so a later reload cannot
                // change which row is deleted. Only one id is sent.
                params.put("goodsCardIds", goodsCardId);


                OkGo.<LjbResponse<Object>>post(url)
                        .tag(this)
                        .params(params)
                        .execute(new JsonCallback<LjbResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                // As with an edit, the dialog is dismissed first. A success
                                // reloads from page 1, so the deleted row and its amounts drop out
                                // of the totals.
                                dissMissProgressDialog();
                                if (isFinishing()) {
                                    return;
                                }

                                ToastUtils.showShort("操作成功");
                                pageIndex = 1;
                                loadData(pageIndex);

                            }

                            @Override
                            public void onError(Response<LjbResponse<Object>> response) {
                                super.onError(response);
                                dissMissProgressDialog();
                                ApiOnSuccessMsg.onError(response.getException().getMessage());
                            }
                        });



            }

            @Override
            public void onFail() {

            }
        });
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once, not when the reload finishes, so it never waits on the
        // network.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(pageIndex);

    }


    @Override
    public void onLoadMoreRequested() {
        ++pageIndex;
        loadData(pageIndex);
    }


    @Override
    public void initEvent(MessageEvent event) {
        // Only rows with check == 1 and isStock == 1 are counted, and the count uses the integer
        // getNums rather than the num string used in loadData. For example, a checked, in-stock
        // row with money "30" and nums 2, plus an unchecked row, gives 30.0 and 2 items.
        if (event.getEventCode() == ConfigCode.REFRESH_CART_MONEY) {//重新统计已勾选且有库存的商品
            double money = 0;
            int num = 0;
            for (int i = 0; i < carAdapter.getData().size(); i++) {
                if (carAdapter.getData().get(i).getCheck()
                        == 1 && carAdapter.getData().get(i).getIsStock()
                        == 1) {
                    money += Double.parseDouble(carAdapter.getData().get(i).getMoney());
                    num += carAdapter.getData().get(i).getNums();
                }
            }
            tvMoney.setText(StringUtils.getTwoDecimal(money + ""));
            tvNums.setText("商品数量:" + num + "件");
        }

    }


}
