/*
 * Binds FreightActivity's title and RecyclerView fields from the layout and routes the back button
 * to onClick. unbind clears those fields and the listener. The one-argument constructor roots the
 * lookup at the window decor view, so the content view must already be set.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

/**
 * Binds the title and the list of FreightActivity and sends the back button to onClick.
 */
public class FreightActivity_ViewBinding implements Unbinder {
  private FreightActivity target;

  /**
   * Held only so unbind can detach the back button's listener; the activity has no field for this
   * view.
   */
  private View imgDefaultReturnView;

  public FreightActivity_ViewBinding(FreightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightActivity_ViewBinding(final FreightActivity target, View source) {
    this.target = target;

    View view;
    // This throws when the id is absent or the view is not a TextView, so a layout mismatch shows
    // up at bind time instead of as a later null.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreightActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.mRecyclerView = null;

    // Detaching drops the listener that captures target, so the view no longer refers to the
    // activity.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
