/*
 * Binds BOrderFragment's fields to its layout. The constructor looks up each required view by id,
 * stores it on the target, and wires the search icon to onViewClicked through a debouncing
 * listener. unbind reverses this, and only once.
 */
package com.calvebex.yilai.fragment;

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

public class BOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BOrderFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View ivSearchView;

  @UiThread
  public BOrderFragment_ViewBinding(final BOrderFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    target.tvShipments = Utils.findRequiredViewAsType(source, R.id.tv_shipments, "field 'tvShipments'", TextView.class);
    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
    target.tvPendingPayments = Utils.findRequiredViewAsType(source, R.id.tv_pendingPayments, "field 'tvPendingPayments'", TextView.class);
    // Required lookup: a layout without iv_search fails here with a message naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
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
    BOrderFragment target = this.target;
    // A binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvReceipt = null;
    target.tvShipments = null;
    target.tvDistribution = null;
    target.tvPendingPayments = null;

    // Removing the listener stops the view from calling back into the fragment after unbinding.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
