/*
 * Shows the supplier's message screen: a title bar over a sliding tab strip backed by a ViewPager
 * that holds two notice-list fragments. initView sets the title, builds the pager and then selects
 * the first tab. Tapping the back arrow closes the screen.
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
import com.calvebex.yilai.fragment.SSystemNoticeListFragment;
import com.calvebex.yilai.fragment.SUserNoticeListFragment;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;

public class SupplierNoticeListActivity  extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab labels, paired by position with the entries of fragments.
     */
    private String[] listTitle = {"系统消息", "公告"};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("供应商消息列表页面");
        txtDefaultTitle.setText("消息");
        initViewPager();
        tabLayout.setCurrentTab(0);
    }

    private void initViewPager() {
        // Fragments must be added before setViewPager, because the call builds the pager adapter
        // from this list and labels the tabs from listTitle in the same order.
        fragments.add(SUserNoticeListFragment.getInstance());
        fragments.add(SSystemNoticeListFragment.getInstance());
        tabLayout.setViewPager(viewPager, listTitle, SupplierNoticeListActivity.this, fragments);
    }

    @OnClick(R.id.img_default_return)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_default_return) {
            finish();
        }
    }
}
