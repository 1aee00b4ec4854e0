/*
 * Binds the views of the all-orders refund screen into the activity's fields and sends clicks on
 * three of them to its onClick handler, following ButterKnife's Unbinder contract. The constructor
 * looks up each required view by id, casts it, stores it on the target, and attaches debounced
 * listeners, keeping the clickable views in fields of its own. unbind is meant to run once, after
 * binding: it nulls the target's view fields and detaches the listeners, and a second call throws.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class RefundOrderAllDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private RefundOrderAllDetailsActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can remove their
   * listeners even for views the target has no field for.
   */
  private View ivChooseView;

  private View imgDefaultReturnView;

  private View tvRefundView;

  public RefundOrderAllDetailsActivity_ViewBinding(RefundOrderAllDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched for in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RefundOrderAllDetailsActivity_ViewBinding(final RefundOrderAllDetailsActivity target,
      View source) {
    this.target = target;

    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneySong = Utils.findRequiredViewAsType(source, R.id.tv_moneySong, "field 'tvMoneySong'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    target.rvRefund = Utils.findRequiredViewAsType(source, R.id.rv_refund, "field 'rvRefund'", RecyclerView.class);
    target.tvTextRefund = Utils.findRequiredViewAsType(source, R.id.tv_text_refund, "field 'tvTextRefund'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener; the description text names both
    // uses, so a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onClick'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    ivChooseView = view;
    // All three listeners forward to the same target.onClick, which tells the views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onClick'");
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundOrderAllDetailsActivity target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on the already nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvOrderNo = null;
    target.tvNum = null;
    target.tvMoney = null;
    target.tvMoneySong = null;
    target.etMoney = null;
    target.etDesc = null;
    target.tvPayType = null;
    target.rvRefund = null;
    target.tvTextRefund = null;
    target.tvAllMoney = null;
    target.ivChoose = null;

    // Removing the listener drops the anonymous class's captured reference to the target, so these
    // views no longer hold the activity.
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
  }
}
