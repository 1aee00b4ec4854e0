/*
 * Shows the user's cart as two lists, both loaded from the same cart page endpoint with a page
 * size of 1000. The main list feeds ShoppingCarAdapter; the second adds the state filter "1,2",
 * feeds SXShoppingCarAdapter, and is shown only when it has rows. The header label switches the
 * footer between a checkout panel and a delete panel. Select-all, batch delete or favourite, and
 * per-item edit each go to the server. On success, the edit, delete and favourite actions reset
 * pageIndex and all and reload page 1. updateTotals then rebuilds the money, count and select-all
 * icon from each row's check flag.
 */
package com.calvebex.yilai.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.calvebex.yilai.adapter.SXShoppingCarAdapter;
import com.calvebex.yilai.adapter.ShoppingCarAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.CartListBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.CartAddGoodsDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.StringUtils;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

/**
 * The activity registers itself as the refresh listener in initView; the item-child and load-more
 * interfaces are implemented here, but the click handlers used are the anonymous listeners set on
 * each adapter.
 */
public class CartActivity extends EventActivity
        implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_sx_view)
    RecyclerView mSXRecyclerView;
    /**
     * Holds the main cart rows; every total, selection and batch action reads
     * carAdapter.getData().
     */
    private ShoppingCarAdapter carAdapter;
    /**
     * Holds the rows from the state-filtered request; they only open the goods detail page.
     */
    private SXShoppingCarAdapter carSXAdapter;
    /**
     * Empty view built from mRecyclerView and handed to carAdapter, so it appears whenever the
     * main list has no rows.
     */
    private LinearLayout noDataView;
    /**
     * One-based page number sent as pageNumber; every full reload sets it back to 1 before calling
     * loadData.
     */
    private int pageIndex = 1;
    /**
     * Select-all state, 1 when every row has check 1 and 0 otherwise; updateTotals and the
     * REFRESH_CART_MONEY event overwrite it from the rows.
     */
    private int all = 0;

    @BindView(R.id.txt_default_sub)
    TextView tvDefaultSub;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.ll_jiesuan)
    LinearLayout llJiesuan;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.ll_sx)
    LinearLayout llSx;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("购物车页面");
        txtDefaultTitle.setText("进货单");
        tvDefaultSub.setVisibility(View.VISIBLE);
        tvDefaultSub.setText("编辑进货单");
        // Pull-to-refresh calls onRefresh, which reloads only the main list, not the second one.
        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        carAdapter = new ShoppingCarAdapter();
        carAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(carAdapter);
        // The empty text must be set after getEmptyView so it lands on this view before the
        // adapter takes it.
        noDataView = getEmptyView(mRecyclerView);
        setEmptyText("进货单是空的哦");
        carAdapter.setEmptyView(noDataView);
        // Handles taps on a row's edit button or its image/details area; position indexes
        // carAdapter.getData().
        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The edit button's own label decides the action, so this comparison must match
                // the exact text the adapter writes for a sold-out row.
                if (view.getId() == R.id.tv_edit) {
                    TextView textView = view.findViewById(R.id.tv_edit);
                    String text = textView.getText().toString();
                    if (text.equals("已售馨(删除)")) {
                        HttpParams httpParams = new HttpParams();
                        httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));
                        // A single id is sent here, unlike doDeleteOrFollow, which sends a
                        // comma-joined list under the same key.
                        httpParams.put("goodsCardIds", carAdapter.getData().get(position).getId());
                        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/goods/cart/delete").tag(this)
                                .params(httpParams)
                                .execute(new JsonCallback<LjbResponse<Object>>() {

                                    @Override
                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                        // Once the activity is finishing, the reply is dropped so
                                        // no views or adapter are touched.
                                        if (isFinishing()) {
                                            return;
                                        }
                                        dissMissProgressDialog();
                                        ToastUtils.showShort("操作成功");
                                        // The select-all state is cleared before reloading;
                                        // updateTotals will set it again from the new rows.
                                        all = 0;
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
                    } else {
                        // The dialog is built with the row's cart id and goods id as strings. Its
                        // callback supplies goodsId, specIds, nums and sessionId, which are posted
                        // to the save-cart endpoint. On success, the whole first page is reloaded.
                        new CartAddGoodsDialog(CartActivity.this, R.style.bottomDialog, new CartAddGoodsDialog.Callback() {
                            @Override
                            public void onClicked(String goodsId, String cartId, String nums, String specIds, String sessionId) {
                                HttpParams params = new HttpParams();
                                params.put("goodsId", goodsId);
                                params.put("specIds", specIds);
                                params.put("nums", nums);
                                params.put("sessionId", sessionId);
                                MyLogUtils.Log_e("goodsId=" + goodsId + ", specIds=" + specIds + ", nums=" + nums);
                                OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/goods/cart/saveGoodsCart").tag(this)
                                        .params(params)
                                        .execute(new JsonCallback<LjbResponse<Object>>() {

                                            @Override
                                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                                if (isFinishing()) {
                                                    return;
                                                }
                                                dissMissProgressDialog();
                                                ToastUtils.showShort("操作成功");
                                                all = 0;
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
                        }, ((CartListBean.ListBean) adapter.getData().get(position)).getId() + "", ((CartListBean.ListBean) adapter.getData().get(position)).getGoodsId() + "").show();
                    }

                } else if (view.getId() == R.id.iv_img || view.getId() == R.id.ll_details) {
                    Bundle bundle = new Bundle();
                    // The goods detail page receives the goods id, not the cart row id, under the
                    // "_id" key.
                    bundle.putString("_id", ((CartListBean.ListBean) adapter.getData().get(position)).getGoodsId() + "");
                    startActivity(GoodDetailsActivity.class, bundle);
                }
            }
        });
        // The main list is requested before the second list is set up; both requests run at once
        // and each dismisses the progress dialog when it answers.
        loadData(pageIndex);

        mSXRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        carSXAdapter = new SXShoppingCarAdapter();
        mSXRecyclerView.setAdapter(carSXAdapter);
        // Rows in the second list only open the goods detail page; they have no edit or delete
        // action.
        carSXAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_img || view.getId() == R.id.ll_details) {
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", ((CartListBean.ListBean) adapter.getData().get(position)).getGoodsId() + "");
                    startActivity(GoodDetailsActivity.class, bundle);
                }
            }
        });
        loadSXData();
    }

    /**
     * Requests one page of the main list. Page 1 replaces the adapter data and later pages append
     * to it. Each success also resets the header to its non-edit label and shows the checkout
     * footer, so any edit mode ends after a reload.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));
        httpParams.put("pageNumber", pageIndex);
        // A page size of 1000 means one request normally returns the whole cart.
        httpParams.put("pageSize", 1000);
        OkGo.<LjbResponse<CartListBean>>get("https://api.shop.example/api/goods/cart/page").tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<CartListBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<CartListBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dissMissProgressDialog();
                        MyLogUtils.Log_e("进货单>" + new Gson().toJson(response.body().getData()));
                        tvDefaultSub.setText("编辑进货单");
                        llJiesuan.setVisibility(View.VISIBLE);
                        llDelete.setVisibility(View.GONE);
                        carAdapter.setType("完成");
                        // The pageIndex parameter, not the field, picks replace versus append.
                        if (pageIndex == 1) {
                            carAdapter.setNewData(response.body().getData().getList());
                        } else {
                            carAdapter.addData(response.body().getData().getList());
                        }
                        // For example, 20 or more rows leave load-more open for the next page,
                        // while 5 rows or an empty list call loadMoreEnd(true) so no further page
                        // is asked for.
                        if (!response.body().getData().getList().isEmpty() && response.body().getData().getList().size() >= 20) {
                            carAdapter.loadMoreComplete();
                        } else {
                            carAdapter.loadMoreEnd(true);
                        }
                        // Totals and the select-all icon must be rebuilt after the data changes,
                        // since they read the adapter's rows.
                        updateTotals();
                    }

                    @Override
                    public void onError(Response<LjbResponse<CartListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Always fetches page 1 with the state filter and replaces the second list. An empty result
     * hides the llSx section rather than showing an empty view.
     */
    private void loadSXData() {
        showProgressDialog();
        HttpParams parameter = new HttpParams();
        parameter.put("sessionId", SharePreUtil.getStringData("sessionId"));
        parameter.put("pageNumber", 1);
        parameter.put("pageSize", 1000);
        parameter.put("state", "1,2");
        OkGo.<LjbResponse<CartListBean>>get("https://api.shop.example/api/goods/cart/page").tag(this)
                .params(parameter)
                .execute(new JsonCallback<LjbResponse<CartListBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<CartListBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dissMissProgressDialog();
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        if (response.body().getData().getList().size() > 0) {
                            llSx.setVisibility(View.VISIBLE);
                            carSXAdapter.setNewData(response.body().getData().getList());
                        } else {
                            llSx.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<CartListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Empty; the adapters use their own anonymous listeners set in initView.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @OnClick({R.id.img_default_return, R.id.txt_default_sub, R.id.tv_add, R.id.tv_select, R.id.iv_select,
            R.id.tv_add_follow, R.id.tv_delete, R.id.tv_clean})
    public void onClick(View view) {
        // Repeated taps on the same view within AntiShake's window are ignored, so one tap cannot
        // start two requests.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.txt_default_sub:
                // The current mode is read from the label text, so this string must match the one
                // set in loadData, in the else branch below and in initView exactly.
                if (tvDefaultSub.getText().toString().equals("编辑进货单")) {
                    // Edit mode is refused on an empty cart. The toast and return leave the label
                    // unchanged.
                    if (carAdapter.getData().size() == 0) {
                        ToastUtils.showShort("购物车为空");
                        return;
                    }
                    // In edit mode the label becomes the finish text and the delete footer
                    // replaces the checkout footer. setType passes the mode to the adapter so the
                    // rows can render for it.
                    tvDefaultSub.setText("完成");
                    llJiesuan.setVisibility(View.GONE);
                    llDelete.setVisibility(View.VISIBLE);
                    carAdapter.setType("编辑");
                } else {
                    tvDefaultSub.setText("编辑进货单");
                    llJiesuan.setVisibility(View.VISIBLE);
                    llDelete.setVisibility(View.GONE);
                    carAdapter.setType("完成");
                }
                break;
            case R.id.iv_select:
            case R.id.tv_select://全选按钮
                // Flips the local state first. doUpdate then sends it, and the icon is already
                // switched before the server answers.
                if (all == 0) {
                    all = 1;
                    ivSelect.setImageResource(R.mipmap.gou);
                } else {
                    all = 0;
                    ivSelect.setImageResource(R.mipmap.unselect);
                }
                doUpdate(all);
                break;
            case R.id.tv_add:
                // Collects the rows to check out: checked, getIsNull() equal to 0 and getIsStock()
                // above 0. An empty selection shows a toast and stays on the page.
                List<CartListBean.ListBean> datas = new ArrayList<>();
                for (int i = 0; i < carAdapter.getData().size(); i++) {
                    if (carAdapter.getData().get(i).getCheck() == 1 && carAdapter.getData().get(i).getIsNull() == 0 && carAdapter.getData().get(i).getIsStock() > 0) {
                        datas.add(carAdapter.getData().get(i));
                    }
                }
                if (datas.size() == 0) {
                    ToastUtils.showShort("还没添加进货单呢");
                    return;
                }
                Bundle bundle = new Bundle();
                // The selected rows go to OrderSureActivity as a JSON array under "_data", and the
                // shown total goes as text under "_money".
                bundle.putString("_data", new Gson().toJson(datas));
                // The money comes from the text view as updateTotals last formatted it, not
                // recomputed here.
                bundle.putString("_money", tvMoney.getText().toString());
                startActivity(OrderSureActivity.class, bundle);
                break;
            case R.id.tv_add_follow://收藏按钮
                // Same confirm-then-post flow as delete. doDeleteOrFollow picks the parameter key
                // from the URL.
                doDeleteOrFollow("https://api.shop.example/api/goods/cart/addPass", "是否收藏当前商品?");
                break;
            case R.id.tv_delete://删除按钮
                doDeleteOrFollow("https://api.shop.example/api/goods/cart/delete", "是否删除当前商品?");
                break;
            case R.id.tv_clean://清空失效商品
                // The clean request sends only the session id. On success it reloads only the
                // second list, leaving the main list and totals as they are.
                showProgressDialog();
                OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/goods/cart/deletUp").tag(this)
                        .params("sessionId", SharePreUtil.getStringData("sessionId"))
                        .execute(new JsonCallback<LjbResponse<Object>>() {

                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                if (isFinishing()) {
                                    return;
                                }
                                dissMissProgressDialog();
                                loadSXData();
                            }

                            @Override
                            public void onError(Response<LjbResponse<Object>> response) {
                                super.onError(response);
                                dissMissProgressDialog();
                                ApiOnSuccessMsg.onError(response.getException().getMessage());
                            }
                        });
                break;
        }
    }

    /**
     * Sets every main-list row's check flag on the server to the given value. An empty list sends
     * nothing. The local flags change only after the server succeeds.
     */
    private void doUpdate(int all) {
        if (carAdapter.getData().size() == 0) {
            return;
        }
        // Every row id is joined with a trailing comma. For example, ids 5 and 9 give "5,9,", and
        // this string is sent as is.
        String carIds = "";
        for (int i = 0; i < carAdapter.getData().size(); i++) {
            carIds = carIds + carAdapter.getData().get(i).getId() + ",";
        }
        HttpParams httpParams = new HttpParams();
        // Only 0 and 1 add a check parameter. Any other value would post the ids without one.
        if (all == 0) {
            httpParams.put("check", 0);
        } else if (all == 1) {
            httpParams.put("check", 1);
        }
        httpParams.put("ids", carIds);
        httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));
        MyLogUtils.Log_e("check=" + all + ", ids=" + carIds);
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/goods/cart/updateIds").tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<Object>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        // The callback uses the method's parameter all, which is final by capture,
                        // so a later tap that changes the field does not affect this loop.
                        for (int i = 0; i < carAdapter.getData().size(); i++) {
                            if (all == 0) {
                                carAdapter.getData().get(i).setCheck(0);
                            } else {
                                carAdapter.getData().get(i).setCheck(1);
                            }
                        }
                        carAdapter.notifyDataSetChanged();
                        updateTotals();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                        // On failure no row flags were changed, so updateTotals sets all and the
                        // icon back to what the rows actually hold.
                        if (!isFinishing()) {
                            updateTotals();
                        }
                    }
                });
    }

    /**
     * Reads the main list only. With no rows, it hides the header label and the footer and zeroes
     * the shown money and count. Otherwise it shows them, totals the selected rows and sets the
     * select-all state.
     */
    private void updateTotals() {
        //统计选中商品的金额和数量，并同步全选状态
        if (carAdapter.getData().size() == 0) {
            tvDefaultSub.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            tvMoney.setText("0.0");
            tvNums.setText("商品数量:0件");
            return;
        } else {
            tvDefaultSub.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
        }
        double money = 0.0;
        int num = 0;
        for (int i = 0; i < carAdapter.getData().size(); i++) {
            // Only rows with check 1 and getIsStock() exactly 1 count. A checked row with another
            // stock value is left out of both money and count.
            if (carAdapter.getData().get(i).getCheck() == 1 && carAdapter.getData().get(i).getIsStock() == 1) {
                // getMoney is a string. Text that is not a number makes Double.parseDouble throw
                // NumberFormatException. For example, "12.50" and "3.00" give 15.5.
                money += Double.parseDouble(carAdapter.getData().get(i).getMoney());
                num += carAdapter.getData().get(i).getNums();
            }
        }
        // money + "" gives Java's double text, such as "15.5", before getTwoDecimal formats it.
        tvMoney.setText(StringUtils.getTwoDecimal(money + ""));
        tvNums.setText("商品数量:" + num + "件");
        // The flag starts true and any row with check 0 clears it. A row with any other value
        // neither clears it nor counts as checked.
        boolean flag = true;//全选状态默认全选
        for (int i = 0; i < carAdapter.getData().size(); i++) {
            if (carAdapter.getData().get(i).getCheck() == 0) {
                flag = false;
                break;
            }
        }
        if (flag) {
            all = 1;
            ivSelect.setImageResource(R.mipmap.gou);
        } else {
            all = 0;
            ivSelect.setImageResource(R.mipmap.unselect);
        }
        // Rebinds the rows so their views match the flags this method and its callers just read.
        carAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for confirmation, then posts the ids of all checked rows to the given URL. On success
     * it resets all and pageIndex and reloads page 1. With nothing checked, it shows a toast and
     * no dialog.
     */
    private void doDeleteOrFollow(String url, String msg) {
        List<CartListBean.ListBean> datas = new ArrayList<>();
        for (int i = 0; i < carAdapter.getData().size(); i++) {
            if (carAdapter.getData().get(i).getCheck() == 1) {
                datas.add(carAdapter.getData().get(i));
            }
        }
        if (datas.size() == 0) {
            ToastUtils.showShort("还没选择商品呢");
            return;
        }
        // Ids are appended with a trailing comma each time. The guard above ensures at least one,
        // so removing the last character later cannot go out of range.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < carAdapter.getData().size(); i++) {
            if (carAdapter.getData().get(i).getCheck() == 1) {
                stringBuffer.append(carAdapter.getData().get(i).getId() + ",");
            }
        }
        // The buffer is built before the dialog opens, so the ids sent are the rows checked at the
        // tap, even if checks change while the dialog is up.
        BaseTitleDialog dialog = new BaseTitleDialog(CartActivity.this, R.style.SubmitDialog, msg);
        dialog.show();
        dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
            @Override
            public void onSuccess() {
                showProgressDialog();
                HttpParams httpParams = new HttpParams();
                httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));

                // The delete URL takes the ids under goodsCardIds and any other URL takes them
                // under goodsCartIds. For ids 5 and 9 the buffer "5,9," is sent as "5,9".
                if (url.equals("https://api.shop.example/api/goods/cart/delete")) {
                    httpParams.put("goodsCardIds", stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                } else {
                    httpParams.put("goodsCartIds", stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                }
                OkGo.<LjbResponse<Object>>post(url).tag(this)
                        .params(httpParams)
                        .execute(new JsonCallback<LjbResponse<Object>>() {

                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                if (isFinishing()) {
                                    return;
                                }
                                dissMissProgressDialog();
                                ToastUtils.showShort("操作成功");
                                all = 0;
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

            // Cancelling the dialog changes nothing; no request is made and the selection stays.
            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Hides the pull spinner at once; loadData shows its own progress dialog while the first page
     * loads.
     */
    @Override
    public void onRefresh() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // Resets selection state and page before the reload, the same order every full reload
        // uses.
        all = 0;
        pageIndex = 1;
        loadData(pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment, so page 2 is requested after page 1, and loadData appends those rows.
        loadData(++pageIndex);
    }

    @Override
    public void initEvent(MessageEvent event) {
        switch (event.getEventCode()) {
            // This repeats the totals and select-all logic of updateTotals from the current checks. It
            // does not handle the empty-list case or refresh the adapter.
            case ConfigCode.REFRESH_CART_MONEY:
                double money = 0.0;
                int num = 0;
                for (int i = 0; i < carAdapter.getData().size(); i++) {
                    if (carAdapter.getData().get(i).getCheck() == 1 && carAdapter.getData().get(i).getIsStock() == 1) {
                        money += Double.parseDouble(carAdapter.getData().get(i).getMoney());
                        num += carAdapter.getData().get(i).getNums();
                    }
                }
                tvMoney.setText(StringUtils.getTwoDecimal(money + ""));
                tvNums.setText("商品数量:" + num + "件");
                boolean flag = true;//全选状态默认全选
                for (int i = 0; i < carAdapter.getData().size(); i++) {
                    if (carAdapter.getData().get(i).getCheck() == 0) {
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    all = 1;
                    ivSelect.setImageResource(R.mipmap.gou);
                } else {
                    all = 0;
                    ivSelect.setImageResource(R.mipmap.unselect);
                }
                break;
        }
    }
}
