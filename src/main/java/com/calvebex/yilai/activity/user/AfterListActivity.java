/*
 * Hosts the after-sale list as a single "全部" page: one AfterListFragment, created with argument
 * -1, sits in a ViewPager driven by a SlidingTabLayout whose tab strip is hidden. The return
 * button finishes the screen, and AntiShake filters repeated taps.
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
import com.calvebex.yilai.fragment.AfterListFragment;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;

public class AfterListActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private String[] listTitle = {"全部"};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        MyLogUtils.Log_e("售后列表页面");
        // Defaults to 0 when the intent has no "type" extra; it picks the tab shown at start.
        int type = getIntent().getIntExtra("type", 0);
        txtDefaultTitle.setText("售后");
        // Hidden because there is only one page to switch to.
        tabLayout.setVisibility(View.GONE);
        initViewPager();
        tabLayout.setCurrentTab(type);
    }

    private void initViewPager() {
        // The fragment list and listTitle line up by index, one title per fragment.
        fragments.add(AfterListFragment.getInstance(-1));
        tabLayout.setViewPager(viewPager, listTitle, this, fragments);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the order list layout, which supplies the title, tab and pager views bound above.
        return R.layout.activity_order_list;
    }

    @OnClick({R.id.img_default_return})
    public void onViewClicked(View view) {
        // Returns early when AntiShake reports a repeat click on the same view.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            default:
                break;
        }
    }
}
