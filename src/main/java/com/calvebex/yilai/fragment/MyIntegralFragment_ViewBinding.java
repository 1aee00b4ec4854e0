/*
 * Fills MyIntegralFragment's list and swipe-layout fields with views found by id, and sets them to
 * null in unbind. Binding fails at once if either id is missing from the layout or the view has a
 * different type.
 */
package com.calvebex.yilai.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class MyIntegralFragment_ViewBinding implements Unbinder {
  private MyIntegralFragment target;

  public MyIntegralFragment_ViewBinding(MyIntegralFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyIntegralFragment target = this.target;
    // unbind works only once: the first call sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipeLayout = null;
  }
}
