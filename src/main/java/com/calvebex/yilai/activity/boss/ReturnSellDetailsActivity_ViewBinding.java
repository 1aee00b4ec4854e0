/*
 * Connects the views of the return-order detail layout to fields of ReturnSellDetailsActivity and
 * sends clicks on four views, the header sub-button, return image, share and save, to its onClick
 * method. The constructor finds and type-checks each id in the source tree and keeps the four
 * clickable views so unbind can detach their listeners; unbind then clears every field the
 * constructor set and may run only once per instance.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;
import com.calvebex.yilai.widget.ListViewHeight;

public class ReturnSellDetailsActivity_ViewBinding implements Unbinder {
  private ReturnSellDetailsActivity target;

  /**
   * txtDefaultSub is the only view that is both an activity field and clickable; the other three
   * click views are held solely here so unbind can reach them.
   */
  private View txtDefaultSubView;

  private View imgDefaultReturnView;

  private View tvShareView;

  private View tvSaveView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups throw.
   */
  @UiThread
  public ReturnSellDetailsActivity_ViewBinding(ReturnSellDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnSellDetailsActivity_ViewBinding(final ReturnSellDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvToRealName = Utils.findRequiredViewAsType(source, R.id.tv_toRealName, "field 'tvToRealName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvLeaveMessage = Utils.findRequiredViewAsType(source, R.id.tv_leaveMessage, "field 'tvLeaveMessage'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListViewHeight.class);
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvClosedReason = Utils.findRequiredViewAsType(source, R.id.tv_closedReason, "field 'tvClosedReason'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Looked up as a plain view first so the same instance can be cast into the activity field and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.txt_default_sub, "field 'txtDefaultSub' and method 'onClick'");
    target.txtDefaultSub = Utils.castView(view, R.id.txt_default_sub, "field 'txtDefaultSub'", TextView.class);
    txtDefaultSubView = view;
    // All four listeners call the same onClick, which switches on the view id, so the ids wired
    // here have to match the cases handled there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvPreferentialMoney = Utils.findRequiredViewAsType(source, R.id.tv_PreferentialMoney, "field 'tvPreferentialMoney'", TextView.class);
    // Only the view is bound here; the activity gives it a layout manager and adapter later, when
    // an order with remarks loads.
    target.rvRemark = Utils.findRequiredViewAsType(source, R.id.rv_remark, "field 'rvRemark'", RecyclerView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing anything makes a second unbind throw instead of working on
    // fields that are already null.
    ReturnSellDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view tree be collected even while the activity
    // object is still referenced elsewhere.
    target.tvRealName = null;
    target.tvOrderNo = null;
    target.tvToRealName = null;
    target.tvCreateTime = null;
    target.tvLeaveMessage = null;
    target.listView = null;
    target.txtDefaultTitle = null;
    target.tvClosedReason = null;
    target.tvMoney = null;
    target.txtDefaultSub = null;
    target.tvGoods = null;
    target.tvPreferentialMoney = null;
    target.rvRemark = null;
    target.llShare = null;

    // Each listener captures the activity, so listeners are removed before the references are
    // dropped; otherwise the views would keep the activity reachable.
    txtDefaultSubView.setOnClickListener(null);
    txtDefaultSubView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
