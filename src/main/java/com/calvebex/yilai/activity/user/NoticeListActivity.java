/*
 * Shows notices under two tabs: a sliding tab bar drives a view pager that holds a user-notice
 * fragment and a system-notice fragment. initView sets the title, fills the pager, then selects
 * the first tab.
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
import com.calvebex.yilai.fragment.SystemNoticeListFragment;
import com.calvebex.yilai.fragment.UserNoticeListFragment;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;

/**
 * @Description: 消息列表
 */
public class NoticeListActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;

    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles pair with fragments by index: the first title goes with UserNoticeListFragment and
     * the second with SystemNoticeListFragment, so both must keep the same order and length.
     */
    private String[] listTitle = {"系统消息", "公告"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("消息列表页面");
        txtDefaultTitle.setText("消息");
        initViewPager();
        // This runs after initViewPager, so the tab bar already has its two tabs when tab 0 is
        // selected.
        tabLayout.setCurrentTab(0);
    }

    private void initViewPager() {
        fragments.add(UserNoticeListFragment.getInstance());
        fragments.add(SystemNoticeListFragment.getInstance());
        // Both fragments are added before this call, because the tab bar receives the whole list
        // at once.
        tabLayout.setViewPager(viewPager, listTitle, this, fragments);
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
