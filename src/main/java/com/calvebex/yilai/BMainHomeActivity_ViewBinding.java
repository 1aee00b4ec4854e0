/*
 * Looks up the pager and the six tab views in a source view and assigns them to
 * BMainHomeActivity's fields. It also wires the two tab layouts to onViewClicked; unbind undoes
 * both.
 */
package com.calvebex.yilai;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the pager and the two bottom tabs of BMainHomeActivity and sends the tab clicks to
 * onViewClicked.
 */
public class BMainHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as released.
   */
  private BMainHomeActivity target;

  /**
   * Kept only so unbind can remove the click listener; llOrderView does the same for the other
   * tab.
   */
  private View llWorkView;

  private View llOrderView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public BMainHomeActivity_ViewBinding(BMainHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMainHomeActivity_ViewBinding(final BMainHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type. The quoted
    // text only names the field in that error, and fields bound before a failure keep their
    // values.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.ifWork = Utils.findRequiredViewAsType(source, R.id.if_work, "field 'ifWork'", ImageView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_work, "field 'llWork' and method 'onViewClicked'");
    target.llWork = Utils.castView(view, R.id.ll_work, "field 'llWork'", LinearLayout.class);
    llWorkView = view;
    // The debouncing listener drops a tap that arrives before its re-enable posted to the main
    // thread has run, so a quick double tap sends one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ifOrder = Utils.findRequiredViewAsType(source, R.id.if_order, "field 'ifOrder'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BMainHomeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ifWork = null;
    target.tvWork = null;
    target.llWork = null;
    target.ifOrder = null;
    target.tvOrder = null;
    target.llOrder = null;

    // Listeners are cleared through the stored views, because the target fields were nulled just
    // above.
    llWorkView.setOnClickListener(null);
    llWorkView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
  }
}
