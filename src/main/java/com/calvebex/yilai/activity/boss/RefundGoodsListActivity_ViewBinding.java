/*
 * Connects RefundGoodsListActivity's view fields to the views found under a source view, and
 * routes clicks on the return and confirm views to its onClick. The one-argument constructor uses
 * the activity window's decor view as the source. unbind clears every field it set, detaches both
 * listeners, and can run only once.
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

public class RefundGoodsListActivity_ViewBinding implements Unbinder {
  private RefundGoodsListActivity target;

  private View imgDefaultReturnView;

  private View tvSureView;

  @UiThread
  public RefundGoodsListActivity_ViewBinding(RefundGoodsListActivity target) {
    // Uses the whole window content as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundGoodsListActivity_ViewBinding(final RefundGoodsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is absent or the view has the wrong type; the quoted
    // text names the field in that failure message.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvArr = Utils.findRequiredViewAsType(source, R.id.tv_arr, "field 'tvArr'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onClick, which
    // also applies its own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundGoodsListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvArr = null;
    target.tvNums = null;
    target.tvAllNum = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
