/*
 * Binds MyGoinActivity's view fields and click handling to views found under a root view, and
 * undoes that wiring on unbind. The constructor looks up each required view by id and casts it
 * into the matching field on target. For five views it installs a debouncing listener that sends
 * clicks to target.onClick, and it keeps each of those views so the listener can be removed later.
 * unbind() may succeed only once: it drops the target reference first, then nulls every bound
 * field and detaches every stored listener.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class MyGoinActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); a null value marks a binding that has already
   * been released.
   */
  private MyGoinActivity target;

  /**
   * These views are kept here so unbind() can detach their listeners. Two of them
   * (img_default_return, ll_all) have no field on target, so this is the only reference to them.
   */
  private View unsettledAmountView;
  private View llBaoView;
  private View returnView;
  private View llAllView;
  private View tvDepositView;

  public MyGoinActivity_ViewBinding(MyGoinActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyGoinActivity_ViewBinding(final MyGoinActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvSettlementAmount = Utils.findRequiredViewAsType(source, R.id.tv_settlementAmount, "field 'tvSettlementAmount'", TextView.class);
    View view;
    // findRequiredView throws when the id is missing, and the description string is used in that
    // error message; the same view is then cast to TextView for the field and also keeps the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_unsettledAmount, "field 'tvUnsettledAmount' and method 'onClick'");
    target.tvUnsettledAmount = Utils.castView(view, R.id.tv_unsettledAmount, "field 'tvUnsettledAmount'", TextView.class);
    unsettledAmountView = view;
    // Each anonymous listener calls the same target.onClick, so the activity must tell the five
    // sources apart by v.getId(); the debouncing base class drops a repeated click that arrives
    // before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bao, "field 'llBao' and method 'onClick'");
    target.llBao = Utils.castView(view, R.id.ll_bao, "field 'llBao'", LinearLayout.class);
    llBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and ll_all are looked up only for their click listener and are never assigned to a
    // field on target.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit' and method 'onClick'");
    target.tvDeposit = Utils.castView(view, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    tvDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyGoinActivity target = this.target;
    // A second unbind() fails here before any field is touched, because target was already set to
    // null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.txtDefaultTitle = null;
    target.tvSettlementAmount = null;
    target.tvUnsettledAmount = null;
    target.tvDeposit = null;
    target.swipeLayout = null;
    target.llBao = null;

    // Listeners are cleared on the stored views rather than through target's fields, which covers
    // the two views that have no field and the ones just nulled above.
    unsettledAmountView.setOnClickListener(null);
    unsettledAmountView = null;
    llBaoView.setOnClickListener(null);
    llBaoView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    tvDepositView.setOnClickListener(null);
    tvDepositView = null;
  }
}
