/*
 * Lists banks page by page in a one-column RecyclerView and returns the chosen bank's name to the
 * calling activity. initView sets up BankAdapter with an empty view and a load-more listener, then
 * fetches page 1. Each load-more request increments pageIndex and fetches the next page. A
 * response replaces the list for page 1 and appends to it otherwise, and a short page ends paging.
 * Tapping a row's ll child finishes the activity with result code 1000 and the name in the "_name"
 * extra.
 */
package com.calvebex.yilai.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.BankAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.BankListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;

/**
 * 银行列表页面
 */
public class BankCarkActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tab_rv)
    RecyclerView rvTab;

    private BankAdapter bankAdapter;
    private LinearLayout noDataView;
    /**
     * Number of the last requested page, starting at 1. It is incremented before each load-more
     * fetch and moved back by one when a later page fails.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("银行列表页面");
        return R.layout.activity_search_details;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("银行列表");
        // A one-span grid lays the items out as a plain vertical list.
        rvTab.setLayoutManager(new GridLayoutManager(mContext, 1));
        bankAdapter = new BankAdapter();
        noDataView = getEmptyView(rvTab);
        // Registered as an item-child listener, so onItemClick runs for clicks on child views the
        // adapter marks clickable, not for clicks on whole rows.
        bankAdapter.setOnItemChildClickListener(this::onItemClick);
        rvTab.setAdapter(bankAdapter);
        bankAdapter.setEmptyView(noDataView);
        // Passing rvTab lets the adapter call onLoadMoreRequested when the list is scrolled to its
        // end.
        bankAdapter.setOnLoadMoreListener(this, rvTab);
        pageIndex = 1;
        getList(pageIndex);
    }

    //银行列表
    private void getList(int pageIndex) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("pageNumber", pageIndex);
        // Page size 20 is also the threshold in onSuccess: a page with fewer items is treated as
        // the last one.
        params.put("pageSize", 20);
        // Tagged with the activity, so OkGo can cancel it by that tag.
        OkGo.<LjbResponse<BankListBean>>get("https://shop.example/api/bank/page").tag(this).params(params).execute(new JsonCallback<LjbResponse<BankListBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<BankListBean>> response) {
                dissMissProgressDialog();
                // Skips the UI updates once the activity is finishing, but only after the dialog
                // has been dismissed.
                if (isFinishing()) {
                    return;
                }
                tvNoData.setVisibility(View.GONE);
                rvTab.setVisibility(View.VISIBLE);
                if (pageIndex == 1) {
                    bankAdapter.setNewData(response.body().getData().getList());
                } else {
                    bankAdapter.addData(response.body().getData().getList());
                }
                // For example, a page of 20 items keeps loading enabled. A page of 7 or 0 items
                // calls loadMoreEnd(true), which hides the end-of-list footer.
                if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                    bankAdapter.loadMoreEnd(true);
                } else {
                    bankAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Response<LjbResponse<BankListBean>> response) {
                super.onError(response);
                dissMissProgressDialog();
                // When a later page fails, the field is set back to the previous page, so the next
                // load-more retries the same page. A failed first page leaves the field at 1.
                if (pageIndex > 1) {
                    BankCarkActivity.this.pageIndex = pageIndex - 1;
                    bankAdapter.loadMoreFail();
                }
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }


    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the child with id ll select a bank. position indexes the adapter's
        // current data.
        if (view.getId() == R.id.ll) {
            Intent intent = new Intent();
            intent.putExtra("_name", bankAdapter.getData().get(position).getName());
            // The caller must check for result code 1000, and reads the name from the "_name"
            // extra.
            setResult(1000, intent);
            finish();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incrementing before the fetch means onError has to undo it on failure, which it does for
        // pages above 1.
        pageIndex++;
        getList(pageIndex);
    }
}
