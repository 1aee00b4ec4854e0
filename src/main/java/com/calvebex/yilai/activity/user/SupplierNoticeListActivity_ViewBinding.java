/*
 * Injects the title text, tab strip and pager of SupplierNoticeListActivity and sends back-arrow
 * taps to its onViewClicked. The one-argument constructor binds against the window's decor view,
 * so the activity's content must already be set. The binding keeps the back button so that unbind
 * can detach its listener. unbind clears every injected field and throws if it is called a second
 * time.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvebex.yilai.R;

public class SupplierNoticeListActivity_ViewBinding implements Unbinder {
  private SupplierNoticeListActivity target;

  /**
   * Held only so that unbind can remove the click listener set on this view.
   */
  private View imgDefaultReturnView;

  public SupplierNoticeListActivity_ViewBinding(SupplierNoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplierNoticeListActivity_ViewBinding(final SupplierNoticeListActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    imgDefaultReturnView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SupplierNoticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the closed screen alive.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
