/*
 * Binds BSettingActivity's three text fields and sends clicks from five views to its
 * onViewClicked, then undoes all of this in unbind. The one-argument constructor takes the
 * window's decor view as the source, so the activity's content must already be set. Each clickable
 * view is kept in its own field so unbind can detach exactly the listeners it attached. Every
 * listener is a DebouncingOnClickListener that forwards to target.onViewClicked, where AntiShake
 * applies a second check.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class BSettingActivity_ViewBinding implements Unbinder {
  private BSettingActivity target;

  private View viewImgDefaultReturn;

  private View viewLlAbout;

  private View viewLlChangePwd;

  private View viewLlClear;

  private View viewLlLogout;

  public BSettingActivity_ViewBinding(BSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Text fields are bound first, then each clickable view. A missing id or wrong type in any
   * lookup fails the whole binding, and the description string names the field or method involved.
   */
  public BSettingActivity_ViewBinding(final BSettingActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    viewImgDefaultReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    viewLlClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onViewClicked'");
    viewLlLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'onViewClicked'");
    viewLlChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    viewLlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BSettingActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvVersionName = null;
    target.tvCache = null;

    // Each listener is detached before its field is nulled, so the views no longer call into the
    // activity after unbind.
    viewImgDefaultReturn.setOnClickListener(null);
    viewImgDefaultReturn = null;
    viewLlClear.setOnClickListener(null);
    viewLlClear = null;
    viewLlLogout.setOnClickListener(null);
    viewLlLogout = null;
    viewLlChangePwd.setOnClickListener(null);
    viewLlChangePwd = null;
    viewLlAbout.setOnClickListener(null);
    viewLlAbout = null;
  }
}
