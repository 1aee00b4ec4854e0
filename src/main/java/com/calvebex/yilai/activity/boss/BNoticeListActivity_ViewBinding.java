/*
 * Wires the notice-list activity's title, list, swipe layout and publish label to its fields. Taps
 * on the publish label and the return button reach the activity's onClick through debouncing
 * listeners. unbind clears the fields and both listeners, and it may run only once.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class BNoticeListActivity_ViewBinding implements Unbinder {
  private BNoticeListActivity target;

  private View view2131232118;

  private View view2131231095;

  public BNoticeListActivity_ViewBinding(BNoticeListActivity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BNoticeListActivity_ViewBinding(final BNoticeListActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The publish label is both a bound field and a click target, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.txt_default_sub, "field 'txtDefaultSub' and method 'onClick'");
    target.txtDefaultSub = Utils.castView(view, R.id.txt_default_sub, "field 'txtDefaultSub'", TextView.class);
    // Each clickable view is kept so that unbind can detach its listener.
    view2131232118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BNoticeListActivity target = this.target;
    // Calling unbind after the bindings are cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;
    target.txtDefaultSub = null;

    view2131232118.setOnClickListener(null);
    view2131232118 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
  }
}
