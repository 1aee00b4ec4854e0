/*
 * Binds AfterListActivity's title, tab layout and pager fields from the window's decor view and
 * forwards clicks on the return button to onViewClicked. unbind nulls those fields, removes the
 * listener and clears the target; calling it twice throws IllegalStateException.
 */
package com.calvebex.yilai.activity.user;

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

public class AfterListActivity_ViewBinding implements Unbinder {
  private AfterListActivity target;

  /**
   * Holds the return button only so unbind can detach its listener.
   */
  private View view7f080177;

  @UiThread
  public AfterListActivity_ViewBinding(AfterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterListActivity_ViewBinding(final AfterListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The return button gets a click binding only, no field.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    view7f080177 = view;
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
    AfterListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f080177.setOnClickListener(null);
    view7f080177 = null;
  }
}
