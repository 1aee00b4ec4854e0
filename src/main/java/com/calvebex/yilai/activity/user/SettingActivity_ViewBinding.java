/*
 * Writes the three labels of SettingActivity into its fields and hooks five views to its
 * onViewClicked. Each clicked view is kept so that unbind can remove its listener. None of the
 * five click targets is also a field, so each is found with findRequiredView alone, with no cast.
 * The one-argument constructor searches the activity's decor view. unbind clears the target, then
 * the three fields, then the five listeners.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

/**
 * Binds the title, version and cache labels of SettingActivity and sends its five click targets
 * to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Raw click views, held only for unbind; the activity has no fields for them.
   */
  private View imgDefaultReturnView;

  private View llClearView;

  private View llLogoutView;

  private View llChangePwdView;

  private View llAboutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, so binding fails immediately if the
    // layout and the activity drift apart.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    imgDefaultReturnView = view;
    // Each listener is its own instance, but the debounce state of DebouncingOnClickListener is
    // shared. A tap on one row therefore briefly blocks taps on the other four as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onViewClicked'");
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'onViewClicked'");
    llChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After the fields are nulled, each listener is removed so the views stop referring to the
   * activity through the captured target.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvVersionName = null;
    target.tvCache = null;

    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    llChangePwdView.setOnClickListener(null);
    llChangePwdView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
  }
}
