/*
 * Binds the detail activity's views and click handlers and later releases them. The constructor
 * looks up each view by id, stores it into the activity's fields, and wires five clickable views
 * to the activity's onClick through debouncing listeners. Each of those views is kept in a field
 * so unbind can detach its listener. unbind clears every field it set and can run only once.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class DaiPeiHuoDetails2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private DaiPeiHuoDetails2Activity target;

  /**
   * Clickable views are kept so unbind can remove their listeners. Only txt_default_sub is also
   * assigned to an activity field.
   */
  private View viewTxtDefaultSub;

  private View viewImgDefaultReturn;

  private View viewTvAddRemark;

  private View viewTvShare;

  private View viewTvSave;

  public DaiPeiHuoDetails2Activity_ViewBinding(DaiPeiHuoDetails2Activity target) {
    // Uses the window's decor view as the search root, so every id must be present somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public DaiPeiHuoDetails2Activity_ViewBinding(final DaiPeiHuoDetails2Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted string names the field in that error.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_statusName, "field 'tvStatusName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    // Looked up once as a plain View, so the same instance is cast into txtDefaultSub and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.txt_default_sub, "field 'txtDefaultSub' and method 'onClick'");
    target.txtDefaultSub = Utils.castView(view, R.id.txt_default_sub, "field 'txtDefaultSub'", TextView.class);
    viewTxtDefaultSub = view;
    // Each listener only forwards to onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tv_orderMoney = Utils.findRequiredViewAsType(source, R.id.tv_orderMoney, "field 'tv_orderMoney'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.rvRemark = Utils.findRequiredViewAsType(source, R.id.rv_remark, "field 'rvRemark'", RecyclerView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // The return, remark, share and save buttons have no activity field; only their listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    viewImgDefaultReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_remark, "method 'onClick'");
    viewTvAddRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DaiPeiHuoDetails2Activity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its references to the view tree after
    // unbinding.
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

    // Listeners are removed before the stored views are dropped, so the views no longer hold the
    // anonymous listeners that reference the activity.
    viewTxtDefaultSub.setOnClickListener(null);
    viewTxtDefaultSub = null;
    viewImgDefaultReturn.setOnClickListener(null);
    viewImgDefaultReturn = null;
    viewTvAddRemark.setOnClickListener(null);
    viewTvAddRemark = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
