/*
 * Connects a SupplierListFragment to its inflated layout. The constructor looks up the list, the
 * swipe-refresh container and the empty-state layout in the given root view and stores them in the
 * fragment's fields. unbind clears those fields again, and calling it a second time throws.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class SupplierListFragment_ViewBinding implements Unbinder {
  private SupplierListFragment target;

  public SupplierListFragment_ViewBinding(SupplierListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout without any of these three ids fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.ll_noDataView, "field 'noDataView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupplierListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeLayout = null;
    target.noDataView = null;
  }
}
