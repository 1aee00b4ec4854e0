package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvebex.yilai.R;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.fragment.OrderListFragment;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;

/**
 * 我的订单: one OrderListFragment per order state. The int extra "_type" (IntentUtils) picks the
 * tab to open; without it the "全部" tab shows.
 */
public class OrderListActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles pair by position with the states below: "-1" all, 0 待付款, 2 待发货, 7 待收货,
     * 8 待评价 (the states OrderListAdapter names).
     */
    private String[] listTitle = new String[]{"全部", "待付款", "待发货", "待收货", "待评价"};
    private String[] listState = new String[]{"-1", "0", "2", "7", "8"};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("用户订单列表页面");
        return R.layout.activity_user_order_list;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("我的订单");
        int type = getIntent().getIntExtra("_type", 0);
        if (type < 0 || type >= listTitle.length) {
            type = 0;
        }
        for (String state : listState) {
            fragments.add(OrderListFragment.getInstance(state));
        }
        tabLayout.setViewPager(viewPager, listTitle, this, fragments);
        // Tabs exist only after setViewPager, so the start tab is chosen afterwards.
        tabLayout.setCurrentTab(type);
    }

    @OnClick({R.id.img_default_return})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
        }
    }
}
