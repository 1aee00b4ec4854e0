/*
 * Binds StoreActivity's annotated fields and click handlers. The swipe layout, both lists and the
 * two text views are looked up by id in the root view and cast to their types. The back and phone
 * views get listeners that forward to target.onClick. The one-argument constructor uses the
 * window's decor view as the root. unbind nulls those fields and removes both listeners, and
 * throws if it is called again.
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

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  /**
   * Held only so unbind can remove the listener.
   */
  private View view7f080191;

  private View view7f08053a;

  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here, with the field named in the message.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'rvTab'", RecyclerView.class);
    target.rvJU = Utils.findRequiredViewAsType(source, R.id.ju_rv, "field 'rvJU'", RecyclerView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvHouseName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "method 'onClick'");
    view7f08053a = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the first.
    // onClick then applies its own AntiShake check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // A second call fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.rvTab = null;
    target.rvJU = null;
    target.tvHouseName = null;
    target.tvAddress = null;

    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f08053a.setOnClickListener(null);
    view7f08053a = null;
  }
}
