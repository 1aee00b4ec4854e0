/*
 * Connects ChooseSizeActivity's title text and size grid to their views and routes clicks on the
 * add, return and add-size views to the activity's single onClick. The constructor does every
 * lookup at once and keeps each clicked view in a field, so unbind can later remove that view's
 * listener. Unbind clears everything and may run only once.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class ChooseSizeActivity_ViewBinding implements Unbinder {
  private ChooseSizeActivity target;

  private View view2131231762;

  private View view2131231095;

  private View view2131231767;

  public ChooseSizeActivity_ViewBinding(ChooseSizeActivity target) {
    // Uses the window's decor view as the search root, so the lookups span the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseSizeActivity_ViewBinding(final ChooseSizeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field or method in the error raised when a required view is
    // missing or has the wrong type.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.rvSize = Utils.findRequiredViewAsType(source, R.id.rv_size, "field 'rvSize'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131231762 = view;
    // Every listener forwards the clicked view itself, so the activity's onClick tells the three
    // views apart by id.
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
    view = Utils.findRequiredView(source, R.id.tv_add_size, "method 'onClick'");
    view2131231767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseSizeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.rvSize = null;

    // Removing the listeners stops the views from calling back into the activity once the bindings
    // are gone.
    view2131231762.setOnClickListener(null);
    view2131231762 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231767.setOnClickListener(null);
    view2131231767 = null;
  }
}
