/*
 * Connects GoinDetailsActivity to its layout by looking up thirteen views by id and storing them
 * in the activity's fields. Five views (txt_default_sub, img_default_return, tv_add_remark,
 * tv_share, tv_save) get click listeners that all forward to the one target.onClick, which must
 * tell them apart by view id. Every lookup is required, so the layout must already be in place
 * when the constructor runs. unbind() undoes both halves and may be called only once.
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

public class GoinDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private GoinDetailsActivity target;

  /**
   * Each of these five fields keeps one clicked view so unbind() can remove its listener,
   * including views that have no field on the activity.
   */
  private View view7f0a01c2;

  private View view7f0a05f2;

  private View view7f0a0847;

  private View view7f0a0859;

  private View view7f0a085a;

  public GoinDetailsActivity_ViewBinding(GoinDetailsActivity target) {
    // Searches the whole window's decor view, so the content view must already be set or the first
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public GoinDetailsActivity_ViewBinding(final GoinDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_statusName, "field 'tvStatusName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // txt_default_sub is both a field and a click source, so it is found once as a plain View,
    // cast for the field, and the same reference is kept in view7f0a0847.
    view = Utils.findRequiredView(source, R.id.txt_default_sub, "field 'txtDefaultSub' and method 'onClick'");
    target.txtDefaultSub = Utils.castView(view, R.id.txt_default_sub, "field 'txtDefaultSub'", TextView.class);
    view7f0a0847 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled; the anonymous class captures target, which is why unbind() must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvPreferentialMoney = Utils.findRequiredViewAsType(source, R.id.tv_PreferentialMoney, "field 'tvPreferentialMoney'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.rvRemark = Utils.findRequiredViewAsType(source, R.id.rv_remark, "field 'rvRemark'", RecyclerView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // Click-only view with no activity field, so view7f0a01c2 is its only reference.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view7f0a01c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_remark, "method 'onClick'");
    view7f0a0859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view7f0a085a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f0a05f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoinDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvStatusName = null;
    target.tvCreateTime = null;
    target.listView = null;
    target.txtDefaultTitle = null;
    target.tvMoney = null;
    target.tvDay = null;
    target.txtDefaultSub = null;
    target.tvAllNum = null;
    target.tvPreferentialMoney = null;
    target.tvAmount = null;
    target.rvRemark = null;
    target.llShare = null;

    // Clearing the listeners drops the views' hold on the activity that the anonymous listeners
    // captured.
    view7f0a0847.setOnClickListener(null);
    view7f0a0847 = null;
    view7f0a01c2.setOnClickListener(null);
    view7f0a01c2 = null;
    view7f0a0859.setOnClickListener(null);
    view7f0a0859 = null;
    view7f0a085a.setOnClickListener(null);
    view7f0a085a = null;
    view7f0a05f2.setOnClickListener(null);
    view7f0a05f2 = null;
  }
}
