/*
 * Connects SellDetailsActivity's annotated fields to views under a root view and routes clicks on
 * five views to its onClick; unbind undoes both. The one-argument constructor uses the activity
 * window's decor view as the root. Each lookup is required, so a missing id or a view of the wrong
 * type fails during construction. The clickable views are kept in fields so unbind can clear their
 * listeners. unbind works once: a second call throws because the target has already been cleared.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;
import com.calvebex.yilai.widget.ListViewHeight;

public class SellDetailsActivity_ViewBinding implements Unbinder {
    private SellDetailsActivity target;

    /**
     * One field per clickable view, held only so unbind can remove its listener.
     */
    private View view7f080576;
    private View view7f080177;
    private View view7f080416;
    private View view7f08050e;
    private View view7f0804fb;

    public SellDetailsActivity_ViewBinding(SellDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SellDetailsActivity_ViewBinding(final SellDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
        target.tvToRealName = Utils.findRequiredViewAsType(source, R.id.tv_toRealName, "field 'tvToRealName'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
        target.tvLeaveMessage = Utils.findRequiredViewAsType(source, R.id.tv_leaveMessage, "field 'tvLeaveMessage'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListViewHeight.class);
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // txt_default_sub is looked up once and then cast, because the same view is both a bound
        // field and a click source.
        view = Utils.findRequiredView(source, R.id.txt_default_sub, "field 'txtDefaultSub' and method 'onClick'");
        target.txtDefaultSub = Utils.castView(view, R.id.txt_default_sub, "field 'txtDefaultSub'", TextView.class);
        view7f080576 = view;
        // DebouncingOnClickListener drops clicks that come too fast. All five listeners forward to
        // the same onClick, which branches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvOldMoney = Utils.findRequiredViewAsType(source, R.id.tv_oldMoney, "field 'tvOldMoney'", TextView.class);
        target.tvDeliveryMode = Utils.findRequiredViewAsType(source, R.id.tv_deliveryMode, "field 'tvDeliveryMode'", TextView.class);
        target.tvPreferentialMoney = Utils.findRequiredViewAsType(source, R.id.tv_PreferentialMoney, "field 'tvPreferentialMoney'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.rvRemark = Utils.findRequiredViewAsType(source, R.id.rv_remark, "field 'rvRemark'", RecyclerView.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.ivState6 = Utils.findRequiredViewAsType(source, R.id.iv_state6, "field 'ivState6'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        view7f080177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_remark, "method 'onClick'");
        view7f080416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        view7f08050e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view7f0804fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SellDetailsActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer references the activity.
        this.target = null;

        target.tvRealName = null;
        target.tvOrderNo = null;
        target.tvToRealName = null;
        target.tvCreateTime = null;
        target.tvLeaveMessage = null;
        target.tvRemark = null;
        target.listView = null;
        target.txtDefaultTitle = null;
        target.tvMoney = null;
        target.txtDefaultSub = null;
        target.tvOldMoney = null;
        target.tvDeliveryMode = null;
        target.tvPreferentialMoney = null;
        target.tvAmount = null;
        target.rvRemark = null;
        target.llShare = null;
        target.ivState6 = null;

        // Each anonymous listener captures the activity, so removing the listeners keeps the views
        // from holding on to it.
        view7f080576.setOnClickListener(null);
        view7f080576 = null;
        view7f080177.setOnClickListener(null);
        view7f080177 = null;
        view7f080416.setOnClickListener(null);
        view7f080416 = null;
        view7f08050e.setOnClickListener(null);
        view7f08050e = null;
        view7f0804fb.setOnClickListener(null);
        view7f0804fb = null;
    }
}
