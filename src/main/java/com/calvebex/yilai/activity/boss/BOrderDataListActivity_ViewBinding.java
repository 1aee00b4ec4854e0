/*
 * Connects the order data screen's views to BOrderDataListActivity with ButterKnife. The
 * constructor looks up each required view by resource id under the source view and stores it in
 * the activity's matching field. It then gives the back image a debounced click listener that
 * forwards to the activity's onClick. unbind reverses this by nulling each field and detaching the
 * listener, and it may run only once per binding.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

/**
 * Keeps the activity it filled in and the one clicked view, so unbind can release both.
 */
public class BOrderDataListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks bindings that are already
   * released.
   */
  private BOrderDataListActivity target;

  /**
   * The back image that received the click listener, kept only so unbind can detach it.
   */
  private View view2131231095;

  @UiThread
  public BOrderDataListActivity_ViewBinding(BOrderDataListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BOrderDataListActivity_ViewBinding(final BOrderDataListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from the source or the view is not
    // the given type; the quoted text names the field in that error.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.txtDefaultSub = Utils.findRequiredViewAsType(source, R.id.txt_default_sub, "field 'txtDefaultSub'", TextView.class);
    target.tvTodayMoneys = Utils.findRequiredViewAsType(source, R.id.tv_today_moneys, "field 'tvTodayMoneys'", TextView.class);
    target.tvTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_today_num, "field 'tvTodayNum'", TextView.class);
    target.tvTodayNo = Utils.findRequiredViewAsType(source, R.id.tv_today_orderNo, "field 'tvTodayNo'", TextView.class);
    target.tvYesterdayMoneys = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_moneys, "field 'tvYesterdayMoneys'", TextView.class);
    target.tvYesterdayNum = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_num, "field 'tvYesterdayNum'", TextView.class);
    target.tvYesterdayNo = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_orderNo, "field 'tvYesterdayNo'", TextView.class);
    target.tvSevenMoneys = Utils.findRequiredViewAsType(source, R.id.tv_seven_moneys, "field 'tvSevenMoneys'", TextView.class);
    target.tvSevenNum = Utils.findRequiredViewAsType(source, R.id.tv_seven_num, "field 'tvSevenNum'", TextView.class);
    target.tvSevenNo = Utils.findRequiredViewAsType(source, R.id.tv_seven_orderNo, "field 'tvSevenNo'", TextView.class);
    target.tvThirtyMoneys = Utils.findRequiredViewAsType(source, R.id.tv_thirty_moneys, "field 'tvThirtyMoneys'", TextView.class);
    target.tvThirtyNum = Utils.findRequiredViewAsType(source, R.id.tv_thirty_num, "field 'tvThirtyNum'", TextView.class);
    target.tvThirtyNo = Utils.findRequiredViewAsType(source, R.id.tv_thirty_orderNo, "field 'tvThirtyNo'", TextView.class);
    target.tvStockCount = Utils.findRequiredViewAsType(source, R.id.tv_stock_count, "field 'tvStockCount'", TextView.class);
    target.tvStockCounts = Utils.findRequiredViewAsType(source, R.id.tv_stock_counts, "field 'tvStockCounts'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.tvAccountCount = Utils.findRequiredViewAsType(source, R.id.tv_account_count, "field 'tvAccountCount'", TextView.class);
    target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    target.tvAccountPay = Utils.findRequiredViewAsType(source, R.id.tv_account_payment, "field 'tvAccountPay'", TextView.class);
    target.tvAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tvAccountMoney'", TextView.class);
    // Plain findRequiredView suffices because the back image is not stored in any activity field
    // and is used only for its click.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view2131231095 = view;
    // DebouncingOnClickListener drops clicks that arrive right after an earlier one, then hands
    // the view to onClick, which switches on its id.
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
    BOrderDataListActivity target = this.target;
    // A second unbind call fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to views that belong to a layout it
    // no longer shows.
    target.txtDefaultTitle = null;
    target.swipeLayout = null;
    target.txtDefaultSub = null;
    target.tvTodayMoneys = null;
    target.tvTodayNum = null;
    target.tvTodayNo = null;
    target.tvYesterdayMoneys = null;
    target.tvYesterdayNum = null;
    target.tvYesterdayNo = null;
    target.tvSevenMoneys = null;
    target.tvSevenNum = null;
    target.tvSevenNo = null;
    target.tvThirtyMoneys = null;
    target.tvThirtyNum = null;
    target.tvThirtyNo = null;
    target.tvStockCount = null;
    target.tvStockCounts = null;
    target.tvStockNum = null;
    target.tvAccountCount = null;
    target.tvAccountNum = null;
    target.tvAccountPay = null;
    target.tvAccountMoney = null;

    // Detaching the listener ends the anonymous listener's hold on the activity through target.
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
  }
}
