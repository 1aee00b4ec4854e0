/*
 * Shows after-sales orders in two tabs, each a Refund1Fragment created with "0" or "1" and paged
 * by a ViewPager under a SlidingTabLayout; the return button closes the screen.
 */
package com.calvebex.yilai.activity.boss;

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
import com.calvebex.yilai.fragment.Refund1Fragment;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;

public class BRefundActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles pair with mFragments by index, so both must keep the same order and length.
     */
    private String[] mTitles = {"待处理","已完成"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the tab selected at start; nothing here changes it from 0.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("售后订单页面");
        txtDefaultTitle.setText("售后订单");
        initSegmentTab();
    }

    private void initSegmentTab() {
        mFragments.add(Refund1Fragment.getInstance("0"));
        mFragments.add(Refund1Fragment.getInstance("1"));

        // Hands the titles and fragments to the tab layout, with mContext cast to FragmentActivity
        // for the pager's fragments.
        tabLayout.setViewPager(viewPager,mTitles,(FragmentActivity) mContext,mFragments);
        tabLayout.setCurrentTab(type);
    }

    @OnClick(R.id.img_default_return)
    public void onViewClicked(View view) {

        // Ignores a repeated tap that AntiShake.check flags for this id.
        if (AntiShake.check(view.getId())) {
            return; //验证是否为重复点击
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                //回退按钮
                finish();
                break;
        }
    }
}
