/*
 * Binds PayManagerActivity's title field and points its three clickable views at onViewClicked.
 * Each click view is held here so unbind can detach it and clear the activity's field.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class PayManagerActivity_ViewBinding implements Unbinder {
  private PayManagerActivity target;

  private View returnClickView;
  private View zfbClickView;
  private View yhkClickView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public PayManagerActivity_ViewBinding(PayManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayManagerActivity_ViewBinding(final PayManagerActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id or a wrong view type throws IllegalStateException with the
    // quoted field name.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    returnClickView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked. All
    // three views funnel into that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_zfb, "method 'onViewClicked'");
    zfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_yhk, "method 'onViewClicked'");
    yhkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayManagerActivity target = this.target;
    // Guards against a double unbind; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;

    // Detaching listeners releases the anonymous classes that reference the activity.
    returnClickView.setOnClickListener(null);
    returnClickView = null;
    zfbClickView.setOnClickListener(null);
    zfbClickView = null;
    yhkClickView.setOnClickListener(null);
    yhkClickView = null;
  }
}
