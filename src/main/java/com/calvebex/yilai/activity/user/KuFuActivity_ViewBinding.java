/*
 * Binds KuFuActivity's four text views and routes clicks on the return and copy images to its
 * onClick, through debouncing listeners created in the constructor. unbind clears the fields,
 * detaches both listeners, and may be called only once.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class KuFuActivity_ViewBinding implements Unbinder {
  private KuFuActivity target;

  /**
   * Neither image is stored in the activity, so these references exist only so unbind can detach
   * the listeners.
   */
  private View imgDefaultReturnView;

  private View ivCopyView;

  public KuFuActivity_ViewBinding(KuFuActivity target) {
    // The lookup root is the window's decor view, so binding must follow setContentView or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public KuFuActivity_ViewBinding(final KuFuActivity target, View source) {
    this.target = target;

    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    target.tv_dh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tv_dh'", TextView.class);
    target.tv_hz = Utils.findRequiredViewAsType(source, R.id.tv_hz, "field 'tv_hz'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onClick'");
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    KuFuActivity target = this.target;
    // The target is nulled before anything is cleared, so a second unbind throws instead of
    // touching references that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tv_wx = null;
    target.tv_dh = null;
    target.tv_hz = null;

    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
  }
}
