/*
 * Shows a customer account screen with a summary of total count and money owed at the top and,
 * below it, a list of customer records loaded 20 at a time, with pull-to-refresh and load-more on
 * scroll. initView sets up the adapter, then starts the summary request and the first page
 * request. loadData replaces the list for page 1, appends for later pages, and decides from the
 * page length whether more pages exist. The pageIndex field is shared by load-more, refresh and
 * the event handler, and the error path steps it back so that a failed page is asked for again.
 * Tapping a row opens ArrearsActivity with that row's record.
 */
package com.calvebex.yilai.activity.boss;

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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.MainArrearsAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.GetArrearsBean;
import com.calvebex.yilai.data.UserIsArrearsPageBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

import com.calvebex.yilai.api.ConfigCode;

/**
 * Acts as its own child-click, load-more and swipe-refresh listener, so all three user actions
 * lead back into this class.
 */
public class MainArrearsActivity extends EventActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private LinearLayout noDataView;

    private MainArrearsAdapter customerAdapter;
    /**
     * 1-based number of the last page requested: raised by load-more, reset to 1 by refresh and by
     * the REFRESH_LIST event, and lowered when a later page fails.
     */
    private int pageIndex = 1;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("客户对账页面");
        return R.layout.activity_main_arrears;
    }

    @Override
    protected void initView() {
        // The summary request is separate from the list request, and their responses can arrive in
        // either order.
        getArrears();
        txtDefaultTitle.setText("客户对账");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        customerAdapter = new MainArrearsAdapter();
        customerAdapter.setOnItemChildClickListener(this);
        customerAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Passing the RecyclerView lets the adapter watch scrolling and call onLoadMoreRequested
        // when the end of the list is reached.
        customerAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(customerAdapter);
        // The empty view appears when the adapter holds no rows, for example when page 1 comes
        // back empty.
        noDataView = getEmptyView(mRecyclerView);
        customerAdapter.setEmptyView(noDataView);
        swipeLayout.setOnRefreshListener(this);
        loadData(pageIndex);
    }

    private void getArrears() {
        OkGo.<LjbResponse<GetArrearsBean>>
                get("https://shop.example/api/fuzhuang/account/getArrears")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<GetArrearsBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<GetArrearsBean>> response) {
                        // Once the activity is closing, the summary views are left untouched.
                        if (isFinishing())
                            return;
                        tvCount.setText(response.body().getData().getCount());
                        tvMoney.setText("￥" + response.body().getData().getMoney());

                    }

                    @Override
                    public void onError(Response<LjbResponse<GetArrearsBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * The parameter shadows the field, so each callback compares against the page it actually
     * requested, even if the field changes before the response arrives.
     */
    private void loadData(final int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("pageNumber", pageIndex);
        params.put("pageSize", 20);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<UserIsArrearsPageBean>>
                get("https://shop.example/api/fuzhuang/account/userIsArrearsPage")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UserIsArrearsPageBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<UserIsArrearsPageBean>> response) {
                        // Dismissing before the finishing check closes the dialog even when the
                        // rest of the handler is skipped.
                        dissMissProgressDialog();
                        if (isFinishing())
                            return;
                        // Page 1 replaces the list, as on refresh, while later pages are appended.
                        if (pageIndex == 1) {
                            customerAdapter.setNewData(response.body().getData().getList());
                        } else {
                            customerAdapter.addData(response.body().getData().getList());
                        }

                        // A page shorter than the 20 requested means no further rows. For example,
                        // 20 rows keep load-more active for the next page, while 7 rows end it and
                        // hide the footer.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                            customerAdapter.loadMoreEnd(true);//完全显示。不显示加载更多view
                        } else {
                            customerAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserIsArrearsPageBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // A failed first page leaves the list unchanged; only a failed later page
                        // marks the footer as failed and undoes the page advance.
                        if (pageIndex != 1) {
                            customerAdapter.loadMoreFail();
                            // The field is stepped back only if it still names the failed page. If
                            // page 3 fails while the field is 3, it becomes 2, and the next retry
                            // asks for 3 again; if a refresh reset it to 1 meanwhile, it stays 1.
                            if (MainArrearsActivity.this.pageIndex == pageIndex) {
                                MainArrearsActivity.this.pageIndex--;
                            }
                        }
                    }
                });

    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request is sent and stepped back if that request
        // fails, so the footer's retry asks for the same page again.
        pageIndex++;
        loadData(pageIndex);
    }

    @Override
    public void initEvent(MessageEvent event) {
        // A REFRESH_LIST event reloads both the summary and the list from page 1.
        if (event.getEventCode() == ConfigCode.REFRESH_LIST) {
            getArrears();
            pageIndex = 1;
            loadData(pageIndex);
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once, and the progress dialog shown by loadData marks the
        // reload instead.
        if (swipeLayout != null) swipeLayout.setRefreshing(false);
        pageIndex = 1;
        loadData(pageIndex);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (AntiShake.check(view.getId())) {//判断是否多次点击
            return;
        }
        // Only taps on the row container with id ll open the detail screen; other child views do
        // nothing.
        if (view.getId() == R.id.ll) {
            Bundle bundle = new Bundle();
            // The row's record is handed over as a Serializable extra under the key "_bean", so
            // the receiving screen must read it with that same key.
            bundle.putSerializable("_bean", customerAdapter.getData().get(position));
            startActivity(ArrearsActivity.class, bundle);

        }
    }

    /**
     * Attached by the binding class through a debouncing listener, which adds to the AntiShake
     * check below.
     */
    @OnClick({R.id.img_default_return})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {//判断是否多次点击
            return;
        }
        if (view.getId() == R.id.img_default_return) {
            finish();
        }
    }
}
