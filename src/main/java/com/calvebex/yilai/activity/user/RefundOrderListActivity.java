/*
 * Shows after-sales refund records in a pull-to-refresh list, with no network fetch; the records
 * come from the launching intent under the key "_list". initView binds the adapter, sets an empty
 * view, then loads the intent's list. The return icon finishes the activity.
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
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.BRefundOrderDetailRefundListAdapter;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.BOrderInfoBean;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;

public class RefundOrderListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private int pageIndex = 1;
    private ArrayList<BOrderInfoBean.RefundOrderListBean> listBeans = new ArrayList<>();
    private BRefundOrderDetailRefundListAdapter refundAdapter;
    private LinearLayout noDataView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("售后记录页面");
        txtDefaultTitle.setText("售后记录");
        // The extra is cast to an ArrayList of RefundOrderListBean, so a caller must put that
        // serializable type under "_list" or the cast throws ClassCastException. An absent extra
        // yields null.
        listBeans =  (ArrayList<BOrderInfoBean.RefundOrderListBean>) getIntent().getSerializableExtra("_list");
        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refundAdapter = new BRefundOrderDetailRefundListAdapter();
        refundAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(refundAdapter);
        // The empty view is set before replaceData, so an empty list shows it straight away.
        noDataView = getEmptyView(mRecyclerView);
        refundAdapter.setEmptyView(noDataView);
        refundAdapter.replaceData(listBeans);
    }

    @OnClick({R.id.img_default_return})
    public void onClick(View v) {
        if (v.getId() == R.id.img_default_return) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }
}
