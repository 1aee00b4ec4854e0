/*
 * Hosts a two-page ViewPager under a bottom bar of two tabs. initView fills mFragments, hands that
 * same list to FragPagerAdapter and selects page 0. Taps on a tab and swipes both end in
 * setTabColor, so the icons and text colours follow the current page. Positions 0 and 1 mean the
 * same page in the list order, the click handler and setTabColor. A back press is consumed unless
 * it comes within two seconds of the press that showed the hint.
 */
package com.calvebex.yilai;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.fragment.BOrderFragment;
import com.calvebex.yilai.fragment.MyFragment;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Merchant home with two pages, the workbench (MyFragment) and the orders (BOrderFragment),
 * switched by the bottom tab bar. BSettingActivity closes it on logout.
 */
public class BMainHomeActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.if_work)
    ImageView ifWork;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.ll_work)
    LinearLayout llWork;
    @BindView(R.id.if_order)
    ImageView ifOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    /**
     * FragPagerAdapter stores this same list object, so its order fixes the page positions; it is
     * filled once in initView.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("商家首页");
        return R.layout.activity_b_main_home;
    }

    @Override
    protected void initView() {
        // Page 0 is the workbench and page 1 the orders; setTabColor takes the same positions.
        mFragments.add(new MyFragment());
        mFragments.add(new BOrderFragment());
        viewPager.setAdapter(new FragPagerAdapter(getSupportFragmentManager(), mFragments));
        // Both pages stay created, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0, false);
        setTabColor(0);
        // Registered after setCurrentItem, so it does not fire for the initial page; that is why
        // setTabColor(0) is called directly above.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabColor(position);
            }
        });
    }

    @OnClick({R.id.ll_work, R.id.ll_order})
    public void onViewClicked(View view) {
        // setTabColor is also called directly because tapping the tab of the page already shown
        // does not change the page, so onPageSelected would not fire.
        switch (view.getId()) {
            case R.id.ll_work:
                viewPager.setCurrentItem(0);
                setTabColor(0);
                break;
            case R.id.ll_order:
                viewPager.setCurrentItem(1);
                setTabColor(1);
                break;
        }
    }

    /**
     * Position 0 highlights the workbench tab, 1 the orders tab (#333333 selected, #999999 not).
     */
    private void setTabColor(int position) {
        // Any position other than 0 or 1 leaves the tabs as they were.
        if (position == 0) {
            ifWork.setImageResource(R.mipmap.gzt_icon_spgl_sel);
            ifOrder.setImageResource(R.mipmap.gzt_icon_gys_nor);
            tvWork.setTextColor(Color.parseColor("#333333"));
            tvOrder.setTextColor(Color.parseColor("#999999"));
        } else if (position == 1) {
            ifWork.setImageResource(R.mipmap.gzt_icon_spgl_nor);
            ifOrder.setImageResource(R.mipmap.gzt_icon_gys_sel);
            tvWork.setTextColor(Color.parseColor("#999999"));
            tvOrder.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Hands back the prebuilt fragments by index, so getItem returns the same instance for a
     * position; getCount follows the list size, two here.
     */
    private class FragPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        public FragPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    /**
     * Milliseconds of the last press that showed the hint; it starts at 0, so the first press
     * always shows it.
     */
    long preTime;
    public static final long TWO_SECOND = 2000L;//两次返回间隔，毫秒为单位

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double press to exit, as on the shopper home: the first press only shows the hint.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10,000 ms with preTime 0 gives 10,000 > 2,000, so the hint shows
            // and preTime becomes 10,000. A second press at 11,500 gives 1,500, which is not above
            // 2,000, so it falls through to the default back handling. Presses exactly 2,000 apart
            // also fall through.
            long curTime = new Date().getTime();
            if (curTime - preTime > TWO_SECOND) {
                Toast.makeText(BMainHomeActivity.this, "在按一次退出程序", Toast.LENGTH_SHORT).show();
                preTime = curTime;
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
