/*
 * Shows a supplier's order list as five tabs, each a BOrderList1Fragment for one status code, and
 * handles the back and sub-title buttons. initView reads the starting tab from the intent, builds
 * the pager, then selects that tab. The tabs must exist before setCurrentTab is called.
 */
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
import com.calvebex.yilai.fragment.BOrderList1Fragment;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;

/**
 * 供应商订单页面
 */
public class BOrderActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;
    //标题
    private String[] listTitle = new String[]{"全部", "待配货", "待结算", "已结算", "已取消"};
    //fragment
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("供应商订单列表页面");
        // Defaults to 0, the first tab. The value is a listTitle position: for example, 2 opens
        // the third tab, whose fragment gets status "1".
        int type = getIntent().getIntExtra("type", 0);
        txtDefaultTitle.setText("订单列表");
        initViewPager();
        tabLayout.setCurrentTab(type);
    }


    //设置tab 和 viewpager
    private void initViewPager() {
        // The order here must match listTitle. Position i gets status code i - 1, so "-1" goes
        // with the first title and "3" with the fifth.
        fragments.add(BOrderList1Fragment.getInstance("-1"));
        fragments.add(BOrderList1Fragment.getInstance( "0"));
        fragments.add(BOrderList1Fragment.getInstance( "1"));
        fragments.add(BOrderList1Fragment.getInstance( "2"));
        fragments.add(BOrderList1Fragment.getInstance( "3"));
        tabLayout.setViewPager(viewPager, listTitle, BOrderActivity.this, fragments);
    }


    @OnClick({R.id.img_default_return, R.id.txt_default_sub})
    public void onViewClicked(View view) {
        // A click for which AntiShake.check returns true is dropped. This check comes on top of
        // the binding's own debouncing.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.txt_default_sub:
                startActivity(AfterListActivity.class, null);
                break;
        }
    }


}
