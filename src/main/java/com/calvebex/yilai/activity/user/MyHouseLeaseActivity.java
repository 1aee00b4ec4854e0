/*
 * Lists the user's past leases in pages of ten from a GET endpoint, with pull-to-refresh and
 * load-more. initView sets up the list and requests page 1. Load-more increments pageIndex before
 * requesting the next page, and refresh resets it to 1. Each response either replaces or appends
 * rows according to the page it was requested for, and decides whether more pages may follow. A
 * failed load-more rolls pageIndex back so the next attempt asks for the same page again.
 */
package com.calvebex.yilai.activity.user;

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
import com.calvebex.yilai.adapter.HouseLeaseListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.HomeGoodsListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;

public class MyHouseLeaseActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tab_rv)
    RecyclerView rvTab;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private HouseLeaseListAdapter leaseAdapter;
    private LinearLayout noDataView;

    /**
     * Page of the last request sent, starting at 1; changed by onRefresh, onLoadMoreRequested and
     * failed load-mores.
     */
    private int pageIndex = 1;


    @OnClick({R.id.img_default_return})
    public void onClick(View v) {
        // When AntiShake.check reports true for the id, the click is dropped before the switch.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_default_return:
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("历史租约");
        return R.layout.activity_user_room_card;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("历史租约");

        swipeLayout.setOnRefreshListener(this);

        rvTab.setLayoutManager(new LinearLayoutManager(mContext));
        leaseAdapter = new HouseLeaseListAdapter();

        noDataView = getEmptyView(rvTab);

        leaseAdapter.setOnItemClickListener(this);
        rvTab.setAdapter(leaseAdapter);

        leaseAdapter.setEmptyView(noDataView);

        leaseAdapter.setOnLoadMoreListener(this, rvTab);
        leaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The first page is requested once all listeners and the empty view are in place.
        getList(pageIndex);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increments the field, so for example a field value of 1 requests page 2 and leaves
        // the field at 2.
        getList(++pageIndex);
    }

    @Override
    public void onRefresh() {
        if (swipeLayout != null) {
            // The swipe spinner is stopped at once; the progress dialog shown by getList signals
            // the reload instead.
            swipeLayout.setRefreshing(false);
        }
        // Resetting to 1 makes the response replace the list instead of appending to it.
        pageIndex = 1;
        getList(pageIndex);
    }


    private void getList(int pageIndex) {
        // Each request opens the base class's progress dialog; both callbacks close it again.
        showProgressDialog();
        HttpParams httpParams = new HttpParams();
        // Sends the page number and a page size of 10; the size check in onSuccess relies on that
        // same 10.
        httpParams.put("page", pageIndex);
        httpParams.put("num", 10);
        httpParams.put("c_id", "7");
        OkGo.<LjbResponse<HomeGoodsListBean>>get("https://shop.example/api/Wish/userRoomCard").tag(this).params(httpParams).execute(new JsonCallback<LjbResponse<HomeGoodsListBean>>() {

            @Override
            public void onSuccess(Response<LjbResponse<HomeGoodsListBean>> response) {

                dissMissProgressDialog();

                // pageIndex here is the method parameter captured when the request was sent, not
                // the field, so a response is placed according to the page it asked for.
                if (pageIndex == 1) {
                    leaseAdapter.setNewData(response.body().getData().getList());
                } else {
                    leaseAdapter.addData(response.body().getData().getList());
                }
                // A page with fewer than 10 rows, such as 7, is taken as the last and ends
                // load-more; exactly 10 rows re-enables loading so the next scroll asks for
                // another page.
                if (response.body().getData().getList().isEmpty() ||
                        response.body().getData().getList().size() < 10) {
                    leaseAdapter.loadMoreEnd(true);
                } else {
                    leaseAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Response<LjbResponse<HomeGoodsListBean>> response) {
                super.onError(response);
                dissMissProgressDialog();
                // Only a failed load-more (parameter above 1) decrements the field; for example,
                // failing on page 3 sets the field back to 2, so the next load-more requests page
                // 3 again. A failed first page changes nothing.
                if (pageIndex > 1) {
                    MyHouseLeaseActivity.this.pageIndex--;
                    leaseAdapter.loadMoreFail();
                }
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

}
