/*
 * Binds BankCarkActivity's title, no-data text and RecyclerView from its layout, and sends
 * debounced clicks on the back view to onClick. unbind clears these fields and that listener, and
 * throws if run twice.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class BankCarkActivity_ViewBinding implements Unbinder {
  private BankCarkActivity target;

  /**
   * The back view has no activity field. This reference exists so unbind can remove its listener.
   */
  private View imgDefaultReturnView;

  public BankCarkActivity_ViewBinding(BankCarkActivity target) {
    // Looks views up under the window's decor view, so the layout has to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public BankCarkActivity_ViewBinding(final BankCarkActivity target, View source) {
    this.target = target;

    View view;
    // Each call throws if the id is absent or the view is of the wrong class.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'rvTab'", RecyclerView.class);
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
    BankCarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvNoData = null;
    target.rvTab = null;

    // Detaching the listener drops its reference to the activity.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
