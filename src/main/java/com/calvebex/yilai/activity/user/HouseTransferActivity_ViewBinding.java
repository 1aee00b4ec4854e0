/*
 * Fills HouseTransferActivity's title field from its layout and hooks the back button to
 * onViewClicked, and unbind reverses both steps. The one-argument form searches the window decor
 * view, so the activity must have set its content view before binding.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

/**
 * Binds the title of HouseTransferActivity and sends the back button to onViewClicked.
 */
public class HouseTransferActivity_ViewBinding implements Unbinder {
  private HouseTransferActivity target;

  /**
   * This is the only reference to the back view, kept so unbind can clear its listener.
   */
  private View imgDefaultReturnView;

  public HouseTransferActivity_ViewBinding(HouseTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseTransferActivity_ViewBinding(final HouseTransferActivity target, View source) {
    this.target = target;

    View view;
    // It throws at bind time, with the field named in the message, if txt_default_title is missing
    // or is not a TextView.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    imgDefaultReturnView = view;
    // The debounced listener passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseTransferActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;

    // The listener is cleared before the view reference goes, so the view stops holding the
    // activity through the closure.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
