/*
 * Looks up the activity's paired-device RecyclerView under a root view and stores it in the
 * activity's field. unbind clears that field, and it can succeed only once per binding.
 */
package com.calvebex.yilai.bluetooth;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class BluetoothListActivity_ViewBinding implements Unbinder {
  private BluetoothListActivity target;

  /**
   * Binds against the activity's window decor view, covering the whole layout.
   */
  public BluetoothListActivity_ViewBinding(BluetoothListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothListActivity_ViewBinding(BluetoothListActivity target, View source) {
    this.target = target;

    target.lvPairedDevice = Utils.findRequiredViewAsType(source, R.id.lvPairedDevices, "field 'lvPairedDevice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BluetoothListActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPairedDevice = null;
  }
}
