/*
 * Assigns the notice fragment's recycler view and swipe layout from the inflated view, and clears
 * both fields when unbound.
 */
package com.calvebex.yilai.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class SSystemNoticeListFragment_ViewBinding implements Unbinder {
  private SSystemNoticeListFragment target;

  public SSystemNoticeListFragment_ViewBinding(SSystemNoticeListFragment target, View source) {
    this.target = target;

    // Fails if the id is missing or has the wrong type; the string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SSystemNoticeListFragment target = this.target;
    // A second unbind throws, since target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeLayout = null;
  }
}
