/*
 * Binds BRefundMoneyActivity's annotated fields and its return-button click to views found under a
 * source view, and clears them again in unbind. The one-argument constructor uses the window's
 * decor view as the source, so it must run after the activity's content view is set. A missing id
 * or a wrong view type makes the required-view lookups fail. Return clicks pass through
 * DebouncingOnClickListener to target.onClick.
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

public class BRefundMoneyActivity_ViewBinding implements Unbinder {
  private BRefundMoneyActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was attached to.
   */
  private View viewImgDefaultReturn;

  public BRefundMoneyActivity_ViewBinding(BRefundMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BRefundMoneyActivity_ViewBinding(final BRefundMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    target.tvThirty = Utils.findRequiredViewAsType(source, R.id.tv_thirty, "field 'tvThirty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    viewImgDefaultReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BRefundMoneyActivity target = this.target;
    // target is cleared before the fields, so only the first call to unbind succeeds and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;
    target.tvSeven = null;
    target.tvThirty = null;

    viewImgDefaultReturn.setOnClickListener(null);
    viewImgDefaultReturn = null;
  }
}
