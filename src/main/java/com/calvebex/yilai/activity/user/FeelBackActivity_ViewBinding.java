/*
 * Wires FeelBackActivity to its layout: it looks up four views by id into the activity's fields
 * and sets debouncing click listeners on three more views. Each of those listeners calls
 * onViewClicked. The three clickable views are kept so that unbind can detach their listeners and
 * clear every reference.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class FeelBackActivity_ViewBinding implements Unbinder {
  private FeelBackActivity target;

  private View imgDefaultReturnView;

  private View llChooseView;

  private View tvAddView;

  /**
   * Searches the window's decor view, so it needs the activity's layout already set; otherwise the
   * required lookups fail.
   */
  public FeelBackActivity_ViewBinding(FeelBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeelBackActivity_ViewBinding(final FeelBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    // The same onViewClicked receives all three clicks and tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onViewClicked'");
    llChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeelBackActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.rv = null;
    target.etMsg = null;
    target.etNickname = null;

    // Detaching listeners drops the anonymous classes that hold the activity as target.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    llChooseView.setOnClickListener(null);
    llChooseView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
