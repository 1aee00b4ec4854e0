/*
 * Connects BQueckPHListActivity's four view fields to views found by id and sends clicks on the
 * subtitle and the return button to the activity's onClick. Each lookup throws if its id is
 * missing or the view has the wrong class. unbind nulls the fields, removes both listeners and
 * throws if it is called a second time.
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

public class BQueckPHListActivity_ViewBinding implements Unbinder {
  private BQueckPHListActivity target;

  private View view7f080576;

  private View view7f080177;

  public BQueckPHListActivity_ViewBinding(BQueckPHListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public BQueckPHListActivity_ViewBinding(final BQueckPHListActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    // The subtitle is both a field and a click source, so one lookup feeds both and view7f080576
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.txt_default_sub, "field 'txtDefaultSub' and method 'onClick'");
    target.txtDefaultSub = Utils.castView(view, R.id.txt_default_sub, "field 'txtDefaultSub'", TextView.class);
    view7f080576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The return button gets a listener but no field, so only this class holds it.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view7f080177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BQueckPHListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.txtDefaultSub = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;

    view7f080576.setOnClickListener(null);
    view7f080576 = null;
    view7f080177.setOnClickListener(null);
    view7f080177 = null;
  }
}
