/*
 * Binds BOrderList1Fragment's recycler view, row container and refresh layout by id in the
 * constructor. unbind clears them once and throws if called again.
 */
package com.calvebex.yilai.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvebex.yilai.R;

public class BOrderList1Fragment_ViewBinding implements Unbinder {
  private BOrderList1Fragment target;

  @UiThread
  public BOrderList1Fragment_ViewBinding(BOrderList1Fragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here with a message
    // naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BOrderList1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    target.mRecyclerView = null;
    target.ll = null;
    target.refresh = null;
  }
}
