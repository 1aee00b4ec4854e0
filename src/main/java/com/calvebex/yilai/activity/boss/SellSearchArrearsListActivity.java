/*
 * Shows a paged list of sales and return documents, filtered by values passed in through the
 * starting Intent. initView reads the filters, wires up the adapter, empty view and swipe refresh,
 * then loads page 1. loadData builds a GET query; its callback replaces the list on page 1 or
 * appends on later pages, and ends load-more when a page holds fewer than 20 rows. The pageIndex
 * field holds the paging state: onLoadMoreRequested advances it, onRefresh resets it, and a failed
 * later page rolls it back. Tapping a row's ll child opens a detail screen chosen by the row's
 * type code.
 */
package com.calvebex.yilai.activity.boss;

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
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.SellListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.SellListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

public class SellSearchArrearsListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.txt_default_title)
  TextView txtDefaultTitle;

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.swipeLayout)
  SwipeRefreshLayout swipeLayout;
  private SellListAdapter orderAdapter;
  private LinearLayout noDataView;
  /**
   * A 1-based page number, sent in the request as pageNumber.
   */
  private int pageIndex = 1;//页数

  /**
   * initView overwrites these defaults with the Intent extras. A value of "-1" means that filter
   * is left out of the request.
   */
  private String accountId = "1";
  private String toAccountId = "1";
  private String type = "1";
  private String theTime;

  @OnClick({R.id.img_default_return})
  public void onClick(View view) {
    if (AntiShake.check(view.getId())) {//判断是否多次点击
      return;
    }
    if (view.getId() == R.id.img_default_return) {
      finish();
    }
  }

  @Override
  protected int getLayoutId() {
    MyLogUtils.Log_e("单据搜索结果页面");
    return R.layout.activity_search_sell;
  }

  @Override
  protected void initView() {
    txtDefaultTitle.setText("搜索结果");

    // The extras are read before loadData runs at the end of this method, because the request
    // builder reads these fields.
    accountId = getIntent().getStringExtra("_accountId");
    toAccountId = getIntent().getStringExtra("_toAccountId");
    type = getIntent().getStringExtra("_type");
    theTime = getIntent().getStringExtra("_theTime");
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    orderAdapter = new SellListAdapter();
    orderAdapter.setOnItemChildClickListener(this);
    orderAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    // Load-more is attached to mRecyclerView, so the adapter calls onLoadMoreRequested when the
    // list end is reached.
    orderAdapter.setOnLoadMoreListener(this, mRecyclerView);//都需要加载跟多

    mRecyclerView.setAdapter(orderAdapter);

    // The adapter shows this view whenever its data list is empty, for example when page 1 returns
    // no rows.
    noDataView = getEmptyView(mRecyclerView);
    orderAdapter.setEmptyView(noDataView);

    swipeLayout.setOnRefreshListener(this);
    loadData(pageIndex);//加载数据
  }

  /**
   * The pageIndex parameter shadows the field, and the callbacks read the parameter. Each response
   * is therefore handled as the page it was requested for, even if the field has moved on
   * meanwhile.
   */
  private void loadData(int pageIndex) {
    showProgressDialog();
    String path = "https://shop.example/api/fuzhuang/order/page";
    HttpParams boodyParams = new HttpParams();
    boodyParams.put("pageNumber", pageIndex);
    boodyParams.put("pageSize", 20);
    if(!type.equals("-1")) {
      boodyParams.put("type", type);
    }
    if(!accountId.equals("-1")){
      boodyParams.put("accountId", accountId);
    }
    if(!toAccountId.equals("-1")){
      boodyParams.put("toAccountId", toAccountId);
    }
    // theTime is skipped when it is null or empty; the other three filters are skipped on "-1".
    if(!TextUtils.isEmpty(theTime)) {
      boodyParams.put("theTime", theTime);
    }
    MyLogUtils.Log_e("入参>>" + boodyParams.toString());
    // sessionId is added after the log line, so it is not printed with the other parameters.
    boodyParams.put("sessionId", SharePreUtil.getStringData("sessionId"));//session
    OkGo.<LjbResponse<SellListBean>>get(path)
        .tag(this)
        .params(boodyParams)
        .execute(new JsonCallback<LjbResponse<SellListBean>>() {
          @Override
          public void onSuccess(Response<LjbResponse<SellListBean>> response) {
            dissMissProgressDialog();
            // The dialog is dismissed first. A response that arrives while the activity is
            // finishing is then dropped without touching the adapter.
            if (isFinishing()) {
              return;
            }
            MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
            // Page 1 replaces the adapter data, as after a refresh; later pages append to it.
            if (pageIndex == 1) {
              orderAdapter.setNewData(response.body().getData().getList());
            } else {
              orderAdapter.addData(response.body().getData().getList());
            }
            // The page size is 20. Example: with 40 rows in total, pages 1 and 2 each return 20
            // and keep load-more enabled, and page 3 returns 0, which ends it. A page of 13 rows
            // would end it at once.
            if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {//如果没有数据了,就显示已加载完毕
              orderAdapter.loadMoreEnd(true);
            } else {
              orderAdapter.loadMoreComplete();//自动启用加载更多
            }
          }

          @Override
          public void onError(Response<LjbResponse<SellListBean>> response) {
            super.onError(response);
            dissMissProgressDialog();
            // Only a failed later page is rolled back. Example: the field is at 3 and page 3
            // fails, so the field becomes 2 and the next load-more asks for 3 again. If a refresh
            // has reset the field meanwhile, the check leaves it alone. A failed page 1 changes
            // nothing.
            if (pageIndex > 1) {
              orderAdapter.loadMoreFail();
              if (SellSearchArrearsListActivity.this.pageIndex == pageIndex) {
                SellSearchArrearsListActivity.this.pageIndex = pageIndex - 1;
              }
            }
            ApiOnSuccessMsg.onError(response.getException().getMessage());
          }
        });

  }

  @Override
  public void onLoadMoreRequested() {
    pageIndex++;
    loadData(pageIndex);
  }

  @Override
  public void onRefresh() {
    // The swipe spinner stops at once; the progress dialog shown by loadData covers the wait
    // instead.
    if (swipeLayout != null) {
      swipeLayout.setRefreshing(false);//结束刷新动画
    }

    // Resetting to 1 makes the callback replace the list rather than append to it.
    pageIndex = 1;
    loadData(pageIndex);
  }


  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    if (AntiShake.check(view.getId())) {//判断是否多次点击
      return;
    }
    // Only clicks on the ll child navigate. The row's id is passed as _id; type 6 opens
    // SellDetailsActivity, type 7 opens ReturnSellDetailsActivity, and any other type opens
    // nothing.
    if(view.getId()==R.id.ll) {
      Bundle b = new Bundle();
      b.putString("_id",orderAdapter.getData().get(position).getId());
      if(orderAdapter.getData().get(position).getType().equals("6")) {//销售单
        startActivity(SellDetailsActivity.class,b);
      }else if(orderAdapter.getData().get(position).getType().equals("7")){//退货单
        startActivity(ReturnSellDetailsActivity.class,b);
      }
    }
  }
}
