/*
 * Binds MainHomeActivity's annotated view fields and its two tab click handlers to views found
 * under a given root, and unbind releases them again. The one-argument constructor uses the
 * window's decor view as that root. Every lookup is required, so a missing id fails during binding
 * rather than later. Both tab layouts get a debouncing click listener that forwards to
 * onViewClicked.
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

public class MainHomeActivity_ViewBinding implements Unbinder {
  private MainHomeActivity target;

  /**
   * Kept so unbind can remove the listener set on the home tab layout.
   */
  private View llHomeView;

  /**
   * Kept so unbind can remove the listener set on the supplier tab layout.
   */
  private View llGysView;

  public MainHomeActivity_ViewBinding(MainHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainHomeActivity_ViewBinding(final MainHomeActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.ifHome = Utils.findRequiredViewAsType(source, R.id.if_home, "field 'ifHome'", ImageView.class);
    target.ifgys = Utils.findRequiredViewAsType(source, R.id.if_gys, "field 'ifgys'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    View view;
    // The tab layouts are first found as plain views and then cast, because the same view also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so a double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvgys = Utils.findRequiredViewAsType(source, R.id.tv_gys, "field 'tvgys'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gys, "field 'llgys' and method 'onViewClicked'");
    target.llgys = Utils.castView(view, R.id.ll_gys, "field 'llgys'", LinearLayout.class);
    llGysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainHomeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ifHome = null;
    target.ifgys = null;
    target.tvHome = null;
    target.llHome = null;
    target.tvgys = null;
    target.llgys = null;
    target.ll_bottom = null;

    // Removes the click listeners so the views no longer reach the activity through them.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llGysView.setOnClickListener(null);
    llGysView = null;
  }
}
