/*
 * Fills SystemNoticeListFragment's two @BindView fields from the inflated view in the constructor
 * and nulls them in unbind. findRequiredViewAsType throws if either id is missing from the layout
 * or its view is not of the field's type, so the layout must keep both ids.
 */
package com.calvebex.yilai.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

/**
 * Binds the list and the swipe layout of SystemNoticeListFragment.
 */
public class SystemNoticeListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private SystemNoticeListFragment target;

  public SystemNoticeListFragment_ViewBinding(SystemNoticeListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SystemNoticeListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeLayout = null;
  }
}
