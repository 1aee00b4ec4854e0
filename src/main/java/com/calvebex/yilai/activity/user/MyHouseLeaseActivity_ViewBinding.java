/*
 * Binds MyHouseLeaseActivity's title, list and swipe-layout fields to views under a root view and
 * connects the back button to its onClick. Each lookup is required and throws when the id is
 * missing or the type does not match. unbind() clears the target, nulls the three fields and
 * removes the back button's listener, and it throws if called twice.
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

public class MyHouseLeaseActivity_ViewBinding implements Unbinder {
  private MyHouseLeaseActivity target;

  /**
   * Kept only so unbind() can remove its listener; target has no field for this view.
   */
  private View returnView;

  public MyHouseLeaseActivity_ViewBinding(MyHouseLeaseActivity target) {
    // Searches the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MyHouseLeaseActivity_ViewBinding(final MyHouseLeaseActivity target, View source) {
    this.target = target;

    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    // The list is looked up by R.id.tab_rv and stored in the activity's rvTab field.
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'rvTab'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view;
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
    MyHouseLeaseActivity target = this.target;
    // The first unbind() nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.rvTab = null;
    target.swipeLayout = null;

    // Removing the listener stops the debouncing wrapper from calling onClick on the released
    // activity.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
