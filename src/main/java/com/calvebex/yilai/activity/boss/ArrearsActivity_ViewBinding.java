/*
 * Binds an ArrearsActivity's views and click handlers after its layout is inflated, and releases
 * them again in unbind. The constructor looks up six views by id and writes them straight into the
 * activity's fields. It then wires three clickable views to the activity's single onViewClicked
 * handler and keeps those views so their listeners can be detached later. The required lookups
 * make a missing id or a wrong view type fail at bind time, with a message naming the field or
 * method. unbind may run only once, after binding.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvebex.yilai.R;

@SuppressWarnings("ALL")
public class ArrearsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null also marks the bindings as already
   * cleared.
   */
  private ArrearsActivity target;

  /**
   * The click-bound views are kept in fields only so unbind can remove their listeners.
   */
  private View imgDefaultReturnView;

  private View tvShoukuanView;

  private View tvTuikuanView;

  @UiThread
  public ArrearsActivity_ViewBinding(ArrearsActivity target) {
    // This convenience form searches the whole window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArrearsActivity_ViewBinding(final ArrearsActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // Three views share one handler, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    imgDefaultReturnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoukuan, "method 'onViewClicked'");
    tvShoukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuikuan, "method 'onViewClicked'");
    tvTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrearsActivity target = this.target;
    // A second call fails fast instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means this binding no longer holds on to the activity.
    this.target = null;

    target.txtDefaultTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvType = null;

    // Removing the listeners drops the anonymous classes, which capture target, and with them
    // their references to the activity.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvShoukuanView.setOnClickListener(null);
    tvShoukuanView = null;
    tvTuikuanView.setOnClickListener(null);
    tvTuikuanView = null;
  }
}
