/*
 * Binds MoreHouseActivity's view fields to the layout, sends clicks on the city label, back button
 * and filter row to onClick, and releases everything in unbind. tvCity is both a bound field and a
 * click target, so it is looked up once and then cast to TextView. The three clicked views are
 * kept so unbind can detach their listeners.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class MoreHouseActivity_ViewBinding implements Unbinder {
  private MoreHouseActivity target;

  private View view7f08043c;

  private View view7f080177;

  private View view7f08020b;

  public MoreHouseActivity_ViewBinding(MoreHouseActivity target) {
    // The one-argument form binds against the window's decor view, so it must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MoreHouseActivity_ViewBinding(final MoreHouseActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'rvTab'", RecyclerView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'rvItem'", RecyclerView.class);
    // One lookup serves both the tvCity field and its click listener; castView throws if the view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view7f08043c = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view7f080177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onClick'");
    view7f08020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreHouseActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.rvTab = null;
    target.rvItem = null;
    target.tvCity = null;

    // Removing the listeners drops the views' references back to the activity.
    view7f08043c.setOnClickListener(null);
    view7f08043c = null;
    view7f080177.setOnClickListener(null);
    view7f080177 = null;
    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
  }
}
