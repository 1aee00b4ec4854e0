/*
 * Connects SaveRemarkActivity's annotated fields and click method to its layout. The constructor
 * looks up the title text, image list and remark field by id and assigns them to the activity. It
 * also gives each of the return, choose and add views a debouncing listener that forwards to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class SaveRemarkActivity_ViewBinding implements Unbinder {
  private SaveRemarkActivity target;

  private View view7f080177;

  private View view7f08020b;

  private View view7f080412;

  @UiThread
  public SaveRemarkActivity_ViewBinding(SaveRemarkActivity target) {
    // With no explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveRemarkActivity_ViewBinding(final SaveRemarkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing from the layout or has a
    // different view type.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    // The view is kept so that unbind can detach its listener later.
    view7f080177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onViewClicked'");
    view7f08020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view7f080412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveRemarkActivity target = this.target;
    // A second unbind call throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.rv = null;
    target.etMsg = null;

    // Detaching each listener drops its reference to the activity held through the captured
    // target.
    view7f080177.setOnClickListener(null);
    view7f080177 = null;
    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
    view7f080412.setOnClickListener(null);
    view7f080412 = null;
  }
}
