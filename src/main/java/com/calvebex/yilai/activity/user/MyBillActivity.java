/*
 * Shows a titled screen with three swipeable tabs, each backed by a MyBillFragment built with a
 * different string argument, plus a back button that closes the screen. initView sets the title
 * and then calls initSegmentTab, which fills the fragment list and hands it, with the titles, to
 * the tab bar and pager. The companion binding class fills the view fields and routes back clicks
 * to onViewClicked.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvebex.yilai.R;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.fragment.MyBillFragment;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;

/**
 * 账单
 */
public class MyBillActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    /**
     * Tab titles. Index i labels mFragments entry i, so both lists must keep the same length and
     * order.
     */
    private String[] mTitles = {"全部", "收入", "支出"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the tab selected at start; 0 picks the first title and its fragment.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("我的账单页面");
        txtDefaultTitle.setText("明细");
        initSegmentTab();
    }

    /**
     * 初始化分段标签栏
     */
    private void initSegmentTab() {
        // Added in title order: "-1" goes with the first title, "0" with the second, "1" with the
        // third.
        mFragments.add(MyBillFragment.getInstance("-1"));
        mFragments.add(MyBillFragment.getInstance("0"));
        mFragments.add(MyBillFragment.getInstance("1"));
        // The list must be filled before this call. The cast needs mContext to be a
        // FragmentActivity, or it throws ClassCastException.
        tabLayout.setViewPager(viewPager, mTitles, (FragmentActivity) mContext, mFragments);

        tabLayout.setCurrentTab(type);
    }


    /**
     * Only the back image is bound here; any other id falls through the switch with no effect.
     */
    @OnClick({R.id.img_default_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
        }
    }
}
