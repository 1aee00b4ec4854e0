/*
 * Wires the login screen's views into LoginActivity's fields and sends clicks on ten views to the
 * activity's single onClick method. The two-argument constructor looks up every view inside a
 * source view. The one-argument form uses the window's decor view as that source. Each view that
 * gets a listener is also stored in one of this object's View fields, so unbind can reach it even
 * when the activity keeps no field for it. unbind reverses the work by nulling the activity's
 * twelve fields and then detaching each listener, and it may run only once per instance.
 */
package com.calvebex.yilai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that null is also how a repeated
   * unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each View field from here down holds one view that received a click listener. It exists only
   * so unbind can remove that listener again.
   */
  private View view7f080474;

  private View view7f0801b1;

  private View view7f080437;

  private View view7f0805b1;

  private View view7f08049b;

  private View view7f0804f8;

  private View view7f0804e8;

  private View view7f080506;

  private View view7f08031e;

  private View view7f080573;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Lookups succeed only once the layout holding these ids is part of the decor view tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures this parameter rather than the
   * field, so clicks still reach the activity until unbind removes the listeners.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field when the id is absent
    // from source or the view has another type. A layout change that drops or retypes a view
    // therefore fails here instead of leaving a null field.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_b_phone, "field 'etMobile'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_u_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_b_pass, "field 'etPwd'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    // For a view that is both a field and a click target, it is found once untyped and then cast
    // for the field, so tvGetCode and view7f080474 are the same object.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view7f080474 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has moved past the
    // current one, so a fast double tap calls onClick once. onClick gets the tapped view and must
    // tell the ten sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_protocol, "field 'ivProtocol' and method 'onClick'");
    target.ivProtocol = Utils.castView(view, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
    view7f0801b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    view7f080437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.llBoss = Utils.findRequiredViewAsType(source, R.id.ll_boss, "field 'llBoss'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'onClick'");
    target.wxLogin = Utils.castView(view, R.id.wx_login, "field 'wxLogin'", LinearLayout.class);
    view7f0805b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_login and the views after it are click-only. The activity has no field for them, so the
    // binding's field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view7f08049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view7f0804f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "method 'onClick'");
    view7f0804e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    view7f080506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view7f08031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ys_service, "method 'onClick'");
    view7f080573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Reading target, checking it and nulling it before anything else makes a second unbind throw
    // instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etPhone = null;
    target.etPwd = null;
    target.llCode = null;
    target.tvGetCode = null;
    target.etSmsCode = null;
    target.ivProtocol = null;
    target.tvTitle = null;
    target.tvChange = null;
    target.llUser = null;
    target.llBoss = null;
    target.wxLogin = null;

    // Clearing each listener lets the view drop the anonymous listener, which holds the activity
    // through the captured target.
    view7f080474.setOnClickListener(null);
    view7f080474 = null;
    view7f0801b1.setOnClickListener(null);
    view7f0801b1 = null;
    view7f080437.setOnClickListener(null);
    view7f080437 = null;
    view7f0805b1.setOnClickListener(null);
    view7f0805b1 = null;
    view7f08049b.setOnClickListener(null);
    view7f08049b = null;
    view7f0804f8.setOnClickListener(null);
    view7f0804f8 = null;
    view7f0804e8.setOnClickListener(null);
    view7f0804e8 = null;
    view7f080506.setOnClickListener(null);
    view7f080506 = null;
    view7f08031e.setOnClickListener(null);
    view7f08031e = null;
    view7f080573.setOnClickListener(null);
    view7f080573 = null;
  }
}
