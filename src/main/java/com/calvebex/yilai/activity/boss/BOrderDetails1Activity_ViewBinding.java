/*
 * Binds BOrderDetails1Activity's views and clicks with ButterKnife. The constructor finds each
 * required view under the source, stores it in the activity's field, and gives five views a
 * debounced listener that calls the activity's onClick. The subtitle view is both a stored field
 * and a click target. unbind clears every field and listener and can run only once.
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

public class BOrderDetails1Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind nulls it, and a later unbind call then throws.
   */
  private BOrderDetails1Activity target;

  /**
   * Each of these view fields keeps one clicked view so unbind can detach its listener; the
   * subtitle view is held both here and in the activity.
   */
  private View view2131232118;

  private View view2131231766;

  private View view2131231995;

  private View view2131232014;

  private View view2131231095;

  @UiThread
  public BOrderDetails1Activity_ViewBinding(BOrderDetails1Activity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BOrderDetails1Activity_ViewBinding(final BOrderDetails1Activity target, View source) {
    this.target = target;

    View view;
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_statusName, "field 'tvStatusName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    // The view is found once and then cast because it is both stored and clicked; castView throws
    // if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.txt_default_sub, "field 'txtDefaultSub' and method 'onClick'");
    target.txtDefaultSub = Utils.castView(view, R.id.txt_default_sub, "field 'txtDefaultSub'", TextView.class);
    view2131232118 = view;
    // Forwards the debounced click to onClick, which chooses its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the other lookups, this throws if the layout lacks the id or the view has the wrong
    // type.
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tv_orderMoney = Utils.findRequiredViewAsType(source, R.id.tv_orderMoney, "field 'tv_orderMoney'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.rvRemark = Utils.findRequiredViewAsType(source, R.id.rv_remark, "field 'rvRemark'", RecyclerView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // Back, add remark, share and save are click targets only, so the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_remark, "method 'onClick'");
    view2131231766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view2131232014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131231995 = view;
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
    BOrderDetails1Activity target = this.target;
    // A second unbind call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvStatusName = null;
    target.tvCreateTime = null;
    target.listView = null;
    target.txtDefaultTitle = null;
    target.txtDefaultSub = null;
    target.tvAllNum = null;
    target.tv_address = null;
    target.tvAmount = null;
    target.tv_orderMoney = null;
    target.tv_day = null;
    target.rvRemark = null;
    target.llShare = null;

    // Each listener is removed before its reference is dropped, so the views no longer reach the
    // activity.
    view2131232118.setOnClickListener(null);
    view2131232118 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231766.setOnClickListener(null);
    view2131231766 = null;
    view2131232014.setOnClickListener(null);
    view2131232014 = null;
    view2131231995.setOnClickListener(null);
    view2131231995 = null;
  }
}
