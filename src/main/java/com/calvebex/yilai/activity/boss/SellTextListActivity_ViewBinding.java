/*
 * Binds SellTextListActivity's annotated view fields and routes clicks on the sub-title text and
 * the return image to its onClick through debounced listeners. The one-argument constructor uses
 * the window's decor view as the lookup root, and the two-argument one takes any root. unbind
 * reverses the work by clearing the target's fields and detaching both listeners. The two clicked
 * views are kept as fields so that unbind can reach them.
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

public class SellTextListActivity_ViewBinding implements Unbinder {
  private SellTextListActivity target;

  private View txtDefaultSubView;
  private View imgDefaultReturnView;

  public SellTextListActivity_ViewBinding(SellTextListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SellTextListActivity_ViewBinding(final SellTextListActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    // txt_default_sub is both a bound field and a click source, so it is found once as a plain
    // view and then cast for the field.
    view = Utils.findRequiredView(source, R.id.txt_default_sub, "field 'txtDefaultSub' and method 'onClick'");
    target.txtDefaultSub = Utils.castView(view, R.id.txt_default_sub, "field 'txtDefaultSub'", TextView.class);
    txtDefaultSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SellTextListActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.txtDefaultSub = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;

    txtDefaultSubView.setOnClickListener(null);
    txtDefaultSubView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
