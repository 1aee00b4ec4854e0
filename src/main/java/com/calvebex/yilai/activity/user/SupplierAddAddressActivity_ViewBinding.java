/*
 * Binds the title and the name, mobile and address inputs of SupplierAddAddressActivity, and hooks
 * the back image and the save button to its onViewClicked. The two click targets are not fields,
 * so their raw views are kept here for unbind. The one-argument constructor searches the
 * activity's decor view. unbind clears the target first, so a second call throws; it then nulls
 * the four fields and detaches both listeners.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

/**
 * Binds the title and the three input fields of SupplierAddAddressActivity and sends the back
 * and save buttons to onViewClicked.
 */
public class SupplierAddAddressActivity_ViewBinding implements Unbinder {
  private SupplierAddAddressActivity target;

  private View imgDefaultReturnView;

  private View tvSaveView;

  public SupplierAddAddressActivity_ViewBinding(SupplierAddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplierAddAddressActivity_ViewBinding(final SupplierAddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    // save reads these three inputs. They are bound before any listener is attached, so no click
    // can reach save while they are still null.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Besides AntiShake in the activity, a save tap that falls inside the shared debounce window
    // of another bound click is dropped before onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplierAddAddressActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.etName = null;
    target.etMobile = null;
    target.etAddress = null;

    // Detaching the listeners frees the anonymous classes that hold the activity through the
    // captured target.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
