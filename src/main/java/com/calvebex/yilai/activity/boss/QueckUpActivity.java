/*
 * Shows a paged list of goods titled "批量上架", lets the user tick rows one by one or all at once,
 * and sends the ticked goods ids in one POST to the goods-state endpoint. initView builds the
 * RecyclerView and adapter and fetches page 1. loadData fetches pages of 20 rows, either replacing
 * or appending to the adapter's data. The pageIndex field is shared by swipe-to-refresh, load-more
 * and the load error handler, so every path that reloads from scratch first sets it back to 1.
 * After a successful submit, the list is reloaded, select-all is cleared and a REFRESH_LIST event
 * is posted on RxBus.
 */
package com.calvebex.yilai.activity.boss;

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
import com.calvebex.yilai.activity.user.GoodDetailsActivity;
import com.calvebex.yilai.adapter.QueckUpAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.BAllGoodsListBean;
import com.calvebex.yilai.data.CartListBean;
import com.calvebex.yilai.dialog.CartAddGoodsDialog;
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
 * The screen registers itself as the refresh and load-more listener; its own onItemChildClick is
 * never attached to the adapter.
 */
public class QueckUpActivity extends EventActivity implements BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    private QueckUpAdapter goodsAdapter;
    private LinearLayout noDataView;
    /**
     * One-based page number of the last page requested; onLoadMoreRequested raises it before
     * fetching, and the load error handler lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Select-all state that the icon in ivSelect mirrors; only the select-all click and a
     * successful submit change it.
     */
    private boolean isAll = false;
    @Override
    protected void initView() {
        MyLogUtils.Log_e("批量上架页面");
        txtDefaultTitle.setText("批量上架");
        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        goodsAdapter = new QueckUpAdapter();
        goodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        goodsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(goodsAdapter);
        // The empty view is attached only after the adapter is set on the RecyclerView, because
        // getEmptyView receives that RecyclerView.
        noDataView = getEmptyView(mRecyclerView);
        goodsAdapter.setEmptyView(noDataView);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click is dropped when AntiShake.check reports a repeat for this view id, which
                // stops double taps from sending duplicate requests.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.tv_edit) {
                    CartAddGoodsDialog addGoodsDialog = new CartAddGoodsDialog(QueckUpActivity.this, R.style.bottomDialog, new CartAddGoodsDialog.Callback() {
                        @Override
                        public void onClicked(String goodsId, String cartIds, String nums, String specIds, String sessionId) {
                            showProgressDialog();
                            HttpParams params = new HttpParams();
                            params.put("goodsCartIds", cartIds);
                            params.put("nums", nums);
                            params.put("sessionId", sessionId);
                            MyLogUtils.Log_e("goodsCartIds=" + cartIds + ", nums=" + nums);
                            OkGo.<LjbResponse<Object>>post("https://mall.example/api/goods/cart/updateCart").tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    dissMissProgressDialog();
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
                    }, "" + ((CartListBean.ListBean) adapter.getData().get(position)).getId(), "" + ((CartListBean.ListBean) adapter.getData().get(position)).getGoodsId());
                    addGoodsDialog.show();
                } else if (view.getId() == R.id.iv_img || view.getId() == R.id.ll_details) {
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", "" + ((CartListBean.ListBean) adapter.getData().get(position)).getGoodsId());
                    startActivity(GoodDetailsActivity.class, bundle);
                }
            }
        });
       // Initial fetch; pageIndex is still 1 here, so the response replaces the adapter's data.
       loadData(pageIndex);
    }

    /**
     * The parameter shadows the field, so the success and error handlers branch on the page that
     * was requested, not on later changes to the field.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("pageNumber", pageIndex);
        params.put("pageSize", 20);
        OkGo.<LjbResponse<BAllGoodsListBean>>get("https://mall.example/api/fuzhuang/goods/goodsUpState").tag(this).params(params).execute(new JsonCallback<LjbResponse<BAllGoodsListBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<BAllGoodsListBean>> response) {
                dissMissProgressDialog();
                MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                // Page 1 replaces the rows, so a refresh or a reload after submit drops stale
                // rows. Later pages are appended.
                if (pageIndex == 1) {
                    goodsAdapter.setNewData(response.body().getData().getList());
                } else {
                    goodsAdapter.addData(response.body().getData().getList());
                }

                // A page with fewer than 20 rows is treated as the last page. For example, 20 rows
                // calls loadMoreComplete so more can be requested, while 13 rows or 0 rows calls
                // loadMoreEnd and stops further load-more requests.
                if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                    goodsAdapter.loadMoreEnd(true);
                } else {
                    goodsAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Response<LjbResponse<BAllGoodsListBean>> response) {
                super.onError(response);
                dissMissProgressDialog();
                // Only a failed load-more rolls back the field, through QueckUpActivity.this
                // because the parameter shadows it. For example, if page 3 fails, the field goes
                // from 3 back to 2, so the next load-more asks for page 3 again. A failed page 1
                // leaves it at 1.
                if (pageIndex > 1) {
                    QueckUpActivity.this.pageIndex--;
                    goodsAdapter.loadMoreFail();
                }
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }


    @OnClick({R.id.img_default_return, R.id.iv_select,R.id.tv_select,R.id.tv_add})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_select:
            case R.id.iv_select:
                // With no rows there is nothing to toggle, so the icon and isAll stay as they are.
                if (goodsAdapter.getData().size()==0) {
                    ToastUtils.showShort("还没添加进货单呢");
                    return;
                }
                // Toggles every row's choose flag together with isAll, so ticking single rows does
                // not change isAll.
                if (isAll) {
                    isAll = false;
                    ivSelect.setImageResource(R.mipmap.unselect);
                    for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                        goodsAdapter.getData().get(i).setChoose(false);
                    }
                } else {
                    isAll = true;
                    ivSelect.setImageResource(R.mipmap.gou);
                    for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                        goodsAdapter.getData().get(i).setChoose(true);
                        double price = Double.parseDouble(goodsAdapter.getData().get(i).getPrice());
                    }
                }
                // Redraws every row so the new choose flags become visible.
                goodsAdapter.notifyDataSetChanged();

                break;
            case R.id.tv_add:
                // Collects the ticked rows and builds a comma-joined id list with a trailing
                // comma, for example ids 5 and 9 give "5,9,".
                List<BAllGoodsListBean.ListBean> datas = new ArrayList<>();
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                    if (goodsAdapter.getData().get(i).isChoose()) {
                        datas.add(goodsAdapter.getData().get(i));
                        stringBuffer.append(goodsAdapter.getData().get(i).getId() + ",");
                    }
                }
                // This early return also guarantees the buffer is not empty, so the substring
                // below cannot get a negative end.
                if (datas.size()==0) {
                    ToastUtils.showShort("还没选中商品呢");
                    return;
                }
                showProgressDialog();
                HttpParams params = new HttpParams();
                params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                // Removes the trailing comma, turning "5,9," into "5,9".
                params.put("goodsIds", stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                MyLogUtils.Log_e("goodsIds=" + stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                OkGo.<LjbResponse<Object>>post("https://mall.example/api/fuzhuang/goods/updateGoodsState").tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        dissMissProgressDialog();
                        // A successful HTTP response with null data is treated as a refusal, and
                        // the server's message is shown instead of a success toast.
                        if (response.body().getData() == null) {
                            ToastUtils.showShort(response.body().getMsg());
                        } else {
                            ToastUtils.showShort("操作成功");
                            // Resets paging and select-all before reloading, because the reload
                            // replaces every row and all choose flags start unset.
                            pageIndex = 1;
                            isAll = false;
                            ivSelect.setImageResource(R.mipmap.unselect);
                            loadData(pageIndex);
                            // Tells RxBus subscribers that the goods list changed.
                            RxBus.getDefault().post(new MessageEvent<>(ConfigCode.REFRESH_LIST));
                        }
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

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onRefresh() {
        if (null != swipeLayout) {
            // The swipe spinner is stopped at once, because loadData shows its own progress
            // dialog.
            swipeLayout.setRefreshing(false);
        }
        // A refresh always restarts from page 1 so the response replaces the list.
        pageIndex = 1;
        loadData(pageIndex);
    }


    @Override
    public void onLoadMoreRequested() {
        // Advances the shared page before fetching; if the load fails, loadData's error handler
        // undoes this step.
        pageIndex++;
        loadData(pageIndex);
    }


    /**
     * Bus events are received but ignored on this screen.
     */
    @Override
    public void initEvent(MessageEvent event) {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_queck_up;
    }
}
