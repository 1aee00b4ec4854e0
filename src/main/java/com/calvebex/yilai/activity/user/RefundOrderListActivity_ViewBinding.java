/*
 * Binds RefundOrderListActivity's title, recycler and refresh layout fields, and sends the return
 * icon's clicks to its onClick, following ButterKnife's Unbinder contract. The binder keeps the
 * return view so unbind can detach its listener after nulling the three fields. Calling unbind
 * twice throws.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class RefundOrderListActivity_ViewBinding implements Unbinder {
  private RefundOrderListActivity target;

  private View returnClickView;

  public RefundOrderListActivity_ViewBinding(RefundOrderListActivity target) {
    // Searches from the window's decor view, so all three ids and the return icon must be in the
    // activity's layout or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  public RefundOrderListActivity_ViewBinding(final RefundOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    returnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundOrderListActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;

    returnClickView.setOnClickListener(null);
    returnClickView = null;
  }
}
