/*
 * Shows the business owner's order screen as four tabs, each holding a BOrderListFragment built
 * for status "1" to "4", with a count badge for each tab. initView builds the pager once the
 * layout is bound. Every onResume calls getNum, which fetches the per-state order counts for the
 * saved session and shows or hides the four badge views. A tap on the search icon opens the order
 * goods search screen.
 */
package com.calvebex.yilai.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.boss.OrderGoodsSearchActivity;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.StatedFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.BOrderNumBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

import java.util.ArrayList;

public class BOrderFragment extends StatedFragment {

    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles, in the same order as the statuses "1" to "4" given to the fragments in
     * initViewPager; the two lists are matched by position, so both must keep the same length and
     * order.
     */
    private String[] listTitle = new String[]{"待付款", "待配货", "待发货", "待收货"};
    /**
     * Filled by initViewPager; index i holds the list for status i+1.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.tv_shipments)
    TextView tvShipments;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.tv_pendingPayments)
    TextView tvPendingPayments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("B订单列表页面");
        initViewPager();
        // Selects the first tab, the pending-payment list, when the screen opens.
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badges on every return to the screen, so counts changed elsewhere show up
        // without rebuilding the tabs.
        getNum();
    }

    /**
     * Fetches the four order counts for the session id stored in SharePreUtil; the request is
     * tagged with this fragment so it can be cancelled by that tag.
     */
    private void getNum() {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        //请求网络
        OkGo.<LjbResponse<BOrderNumBean>>get("https://api.shop.example/api/order/orderNum")//
                .tag(this)//
                .params(params)//
                .execute(new JsonCallback<LjbResponse<BOrderNumBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<BOrderNumBean>> response) {
                        BOrderNumBean data = response.body().getData();
                        // Each count drives its own badge: a positive count is written as text and
                        // shown, and zero or less hides the view. For example, distribution 3 and
                        // receipt 0 show "3" on the distribution badge and hide the receipt badge.
                        if (data.getDistribution() > 0) {
                            tvDistribution.setText(data.getDistribution() + "");
                            tvDistribution.setVisibility(View.VISIBLE);
                        } else {
                            tvDistribution.setVisibility(View.GONE);
                        }
                        if (data.getReceipt() > 0) {
                            tvReceipt.setText(data.getReceipt() + "");
                            tvReceipt.setVisibility(View.VISIBLE);
                        } else {
                            tvReceipt.setVisibility(View.GONE);
                        }
                        if (data.getShipments() > 0) {
                            tvShipments.setText(data.getShipments() + "");
                            tvShipments.setVisibility(View.VISIBLE);
                        } else {
                            tvShipments.setVisibility(View.GONE);
                        }

                        if (data.getPendingPayments() > 0) {
                            tvPendingPayments.setText(data.getPendingPayments() + "");
                            tvPendingPayments.setVisibility(View.VISIBLE);
                        } else {
                            tvPendingPayments.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<BOrderNumBean>> response) {
                        super.onError(response);
                        // Only the exception message is passed on; the badges keep whatever they
                        // showed before.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    private void initViewPager() {
        fragments.add(BOrderListFragment.getInstance("1"));
        fragments.add(BOrderListFragment.getInstance("2"));
        fragments.add(BOrderListFragment.getInstance("3"));
        fragments.add(BOrderListFragment.getInstance("4"));
        tabLayout.setViewPager(viewPager, listTitle, getActivity(), fragments);
    }

    @Override
    public void initEvent(MessageEvent event) {

    }

    @OnClick(R.id.iv_search)
    public void onViewClicked(View view) {
        // AntiShake.check returning true marks a repeated tap on the same view, which is dropped
        // so the search screen is not opened twice.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_search://搜索
                startActivity(OrderGoodsSearchActivity.class, null);
                break;
            default:
                break;
        }
    }
}
