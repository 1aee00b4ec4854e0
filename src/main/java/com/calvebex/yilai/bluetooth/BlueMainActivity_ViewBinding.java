/*
 * Looks up the activity's paired-device RecyclerView and QR-code ImageView under a root view,
 * stores them in the activity's fields, and sends clicks on the return image to the activity's
 * onClick. The constructor does all the binding. unbind undoes it by nulling the fields and
 * removing the click listener.
 */
package com.calvebex.yilai.bluetooth;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class BlueMainActivity_ViewBinding implements Unbinder {
  private BlueMainActivity target;

  private View view7f080177;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public BlueMainActivity_ViewBinding(BlueMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlueMainActivity_ViewBinding(final BlueMainActivity target, View source) {
    this.target = target;

    View view;
    target.lvPairedDevice = Utils.findRequiredViewAsType(source, R.id.lvPairedDevices, "field 'lvPairedDevice'", RecyclerView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    // The view is kept in a field so unbind can later detach its listener.
    view7f080177 = view;
    // ButterKnife's debouncing listener ignores a second click posted before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlueMainActivity target = this.target;
    // target is nulled below, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPairedDevice = null;
    target.ivQrCode = null;

    view7f080177.setOnClickListener(null);
    view7f080177 = null;
  }
}
