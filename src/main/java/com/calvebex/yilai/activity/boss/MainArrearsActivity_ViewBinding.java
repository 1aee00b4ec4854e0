/*
 * Connects MainArrearsActivity's annotated fields and its back button handler to views found in a
 * layout, and undoes this on unbind. The one-argument constructor searches from the window's decor
 * view. The two-argument one looks up each required view and keeps the return button so that
 * unbind can detach its listener. unbind may run once, since it clears the target and throws if it
 * finds it already cleared.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class MainArrearsActivity_ViewBinding implements Unbinder {
  private MainArrearsActivity target;

  private View imgDefaultReturnView;

  @UiThread
  public MainArrearsActivity_ViewBinding(MainArrearsActivity target) {
    // Searching from the decor view means every id below must exist in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainArrearsActivity_ViewBinding(final MainArrearsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    imgDefaultReturnView = view;
    // The debouncing listener drops repeated clicks that come in quick succession before passing a
    // click on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainArrearsActivity target = this.target;
    // Because target is cleared first, a second unbind fails here instead of writing to a stale
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;
    target.tvCount = null;
    target.tvMoney = null;

    // Removing the listener drops the view's reference, through the anonymous class, to the
    // activity.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
