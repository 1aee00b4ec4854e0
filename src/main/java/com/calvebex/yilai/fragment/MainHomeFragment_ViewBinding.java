/*
 * Connects a MainHomeFragment's tab bar, pager, side panels, login rows and counters to its
 * fields, and routes clicks from nineteen views to its single onClick method. The constructor
 * resolves fourteen fields by id. For each clickable view it then looks the view up, keeps it in a
 * private field and installs a debouncing listener that calls target.onClick; ivSearch is both a
 * field and clickable. unbind releases all of this once: it nulls the fragment fields, then
 * detaches and forgets every listener view, and it throws if called again.
 */
package com.calvebex.yilai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvebex.yilai.R;

public class MainHomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; unbind relies on this to detect a
     * repeated call.
     */
    private MainHomeFragment target;

    /**
     * One entry per clickable view, kept so unbind can remove listeners even from the eighteen
     * views the fragment holds no field for.
     */
    private View viewIvSearch;
    private View viewIvCloseRight;
    private View viewIvCloseLeft;
    private View viewViewRight;
    private View viewViewLeft;
    private View viewLl1;
    private View viewLl2;
    private View viewLl3;
    private View viewLl4;
    private View viewLl5;
    private View viewLl6;
    private View viewLl7;
    private View viewIvShowRight;
    private View viewIvShowLeft;
    private View viewLlUserInfo;
    private View viewLlMyFollow;
    private View viewLlHistory;
    private View viewLlKsbh;
    private View viewRlCart;

    public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
        this.target = target;

        // Field names do not always match the ids, as with tabLayout for tran_tab or lRightShow
        // for ll_show_right. The quoted description uses the field name, so an exception message
        // points at the fragment field rather than the layout id.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // Each lookup throws IllegalStateException when the id is missing or the view has another
        // class. Every one of these ids must therefore exist in the inflated layout with the
        // stated type.
        target.lRightShow = Utils.findRequiredViewAsType(source, R.id.ll_show_right, "field 'lRightShow'", LinearLayout.class);
        target.lLeftShow = Utils.findRequiredViewAsType(source, R.id.ll_show_left, "field 'lLeftShow'", LinearLayout.class);
        target.imageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'imageTop'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_GoodsNum, "field 'tvGoodsNum'", TextView.class);
        target.tvNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_noticeNum, "field 'tvNoticeNum'", TextView.class);
        target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
        // The three login rows are bound as plain LinearLayouts and get no listener here.
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        target.llLogin1 = Utils.findRequiredViewAsType(source, R.id.ll_login1, "field 'llLogin1'", LinearLayout.class);
        target.llLogin2 = Utils.findRequiredViewAsType(source, R.id.ll_login2, "field 'llLogin2'", LinearLayout.class);
        View view;
        // The search icon is looked up once as a plain View, then castView checks that it is an
        // ImageView before storing it. The same instance thus serves both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewIvSearch = view;
        // Every listener below calls the same target.onClick, which must tell the sources apart by
        // v.getId(). The debouncing base class drops a click that comes while another debounced
        // click is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The close icons, and the plain views on each side, are bound only for clicks and have no
        // field on the fragment.
        view = Utils.findRequiredView(source, R.id.iv_close_right, "method 'onClick'");
        viewIvCloseRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_left, "method 'onClick'");
        viewIvCloseLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_right, "method 'onClick'");
        viewViewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_left, "method 'onClick'");
        viewViewLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The seven numbered rows follow the same pattern. Their order here only sets the order of
        // lookups, so the first missing id is the one reported.
        view = Utils.findRequiredView(source, R.id.ll_1, "method 'onClick'");
        viewLl1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_2, "method 'onClick'");
        viewLl2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_3, "method 'onClick'");
        viewLl3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_4, "method 'onClick'");
        viewLl4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_5, "method 'onClick'");
        viewLl5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_6, "method 'onClick'");
        viewLl6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_7, "method 'onClick'");
        viewLl7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The show icons on both sides also go to onClick.
        view = Utils.findRequiredView(source, R.id.iv_show_right, "method 'onClick'");
        viewIvShowRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_left, "method 'onClick'");
        viewIvShowLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The user-info, follow, history and ksbh rows and the cart are the last listener
        // bindings. If any earlier lookup fails, these get no listener, because the constructor
        // stops at the first missing view.
        view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onClick'");
        viewLlUserInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_follow, "method 'onClick'");
        viewLlMyFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_history, "method 'onClick'");
        viewLlHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ksbh, "method 'onClick'");
        viewLlKsbh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_Cart, "method 'onClick'");
        viewRlCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing it, so the fields can still be nulled; a
        // second call finds null and throws.
        MainHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields first means the fragment can no longer reach these views after
        // unbind; touching one afterwards gives a NullPointerException.
        target.tabLayout = null;
        target.viewPager = null;
        target.lRightShow = null;
        target.lLeftShow = null;
        target.imageTop = null;
        target.tvName = null;
        target.tvVip = null;
        target.tvGoodsNum = null;
        target.tvNoticeNum = null;
        target.rvTab = null;
        target.llLogin = null;
        target.llLogin1 = null;
        target.llLogin2 = null;
        target.ivSearch = null;

        // Each listener is removed before its reference is dropped. The anonymous listener holds
        // the final target parameter and would otherwise keep the fragment reachable from the
        // view.
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
        viewIvCloseRight.setOnClickListener(null);
        viewIvCloseRight = null;
        viewIvCloseLeft.setOnClickListener(null);
        viewIvCloseLeft = null;
        viewViewRight.setOnClickListener(null);
        viewViewRight = null;
        viewViewLeft.setOnClickListener(null);
        viewViewLeft = null;
        viewLl1.setOnClickListener(null);
        viewLl1 = null;
        viewLl2.setOnClickListener(null);
        viewLl2 = null;
        viewLl3.setOnClickListener(null);
        viewLl3 = null;
        viewLl4.setOnClickListener(null);
        viewLl4 = null;
        viewLl5.setOnClickListener(null);
        viewLl5 = null;
        viewLl6.setOnClickListener(null);
        viewLl6 = null;
        viewLl7.setOnClickListener(null);
        viewLl7 = null;
        viewIvShowRight.setOnClickListener(null);
        viewIvShowRight = null;
        viewIvShowLeft.setOnClickListener(null);
        viewIvShowLeft = null;
        viewLlUserInfo.setOnClickListener(null);
        viewLlUserInfo = null;
        viewLlMyFollow.setOnClickListener(null);
        viewLlMyFollow = null;
        viewLlHistory.setOnClickListener(null);
        viewLlHistory = null;
        viewLlKsbh.setOnClickListener(null);
        viewLlKsbh = null;
        // The cart is the last of the nineteen. Adding a clickable view means adding a field, a
        // lookup with its listener in the constructor, and a matching pair of lines here.
        viewRlCart.setOnClickListener(null);
        viewRlCart = null;
    }
}
