package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

/**
 * Binds the title and the rights text of UpdateVipActivity and sends the back and recharge
 * buttons to onViewClicked.
 */
public class UpdateVipActivity_ViewBinding implements Unbinder {
  private UpdateVipActivity target;

  private View imgDefaultReturnView;

  private View tvRechargeView;

  public UpdateVipActivity_ViewBinding(UpdateVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateVipActivity_ViewBinding(final UpdateVipActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateVipActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvContent = null;

    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
