/*
 * Fills MyBillFragment's list and swipe-layout fields with views found by id in the inflated
 * layout, and sets them to null again in unbind. findRequiredViewAsType fails at bind time if
 * either id is missing or the view has another type.
 */
package com.calvebex.yilai.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class MyBillFragment_ViewBinding implements Unbinder {
  private MyBillFragment target;

  public MyBillFragment_ViewBinding(MyBillFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyBillFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeLayout = null;
  }
}
