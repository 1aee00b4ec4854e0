/*
 * Binds MyGoinDetailsActivity's eight view fields to views under a root view and connects the back
 * button to its onClick. Each field is filled by a required lookup that throws when the id is
 * missing or the type does not match. unbind() clears the target, nulls every field and detaches
 * the back button's listener; calling it a second time throws.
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

public class MyGoinDetailsActivity_ViewBinding implements Unbinder {
  private MyGoinDetailsActivity target;

  /**
   * The only view with a listener, kept so unbind() can detach it because target has no field for
   * it.
   */
  private View returnView;

  public MyGoinDetailsActivity_ViewBinding(MyGoinDetailsActivity target) {
    // The activity's decor view is the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyGoinDetailsActivity_ViewBinding(final MyGoinDetailsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view;
    // This lookup exists only for the click; the view is never stored on target.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyGoinDetailsActivity target = this.target;
    // Guards against a second unbind(); target is nulled before the fields so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.txtDefaultTitle = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.swipeLayout = null;

    // Detaches the debouncing listener so the view no longer forwards clicks to the released
    // activity.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
