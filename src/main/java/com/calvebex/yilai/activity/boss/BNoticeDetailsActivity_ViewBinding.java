/*
 * Binds the notice-details activity's views by id into its fields and hooks the return button so
 * its taps reach the activity's onClick through a debouncing listener; unbind later clears all of
 * it. If a required view is missing, the lookup fails with the quoted field or method text.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class BNoticeDetailsActivity_ViewBinding implements Unbinder {
  private BNoticeDetailsActivity target;

  private View view2131231095;

  /**
   * With no root given, the window's decor view is searched, so the activity's content must
   * already be set.
   */
  public BNoticeDetailsActivity_ViewBinding(BNoticeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BNoticeDetailsActivity_ViewBinding(final BNoticeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    // Kept so that unbind can remove the listener.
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
    BNoticeDetailsActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.mRecyclerView = null;

    view2131231095.setOnClickListener(null);
    view2131231095 = null;
  }
}
