/*
 * Connects ArrearsDetailsActivity's eight text fields to views in its layout and routes the return
 * button's clicks to onViewClicked through a debouncing listener. unbind reverses both. The
 * lookups are required ones, so a missing id or a wrong view type fails as soon as binding runs.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

@SuppressWarnings("ALL")
public class ArrearsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Afterwards it is null, which marks the binding as cleared.
   */
  private ArrearsDetailsActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View imgDefaultReturnView;

  @UiThread
  public ArrearsDetailsActivity_ViewBinding(ArrearsDetailsActivity target) {
    // Searches the window's decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArrearsDetailsActivity_ViewBinding(final ArrearsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPreferentialMoney = Utils.findRequiredViewAsType(source, R.id.tv_PreferentialMoney, "field 'tvPreferentialMoney'", TextView.class);
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvToRealName = Utils.findRequiredViewAsType(source, R.id.tv_toRealName, "field 'tvToRealName'", TextView.class);
    // Only this view is bound to onViewClicked. The debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    imgDefaultReturnView = view;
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
    ArrearsDetailsActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvPreferentialMoney = null;
    target.tvYh = null;
    target.tvPayType = null;
    target.tvCreateTime = null;
    target.tvToRealName = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
