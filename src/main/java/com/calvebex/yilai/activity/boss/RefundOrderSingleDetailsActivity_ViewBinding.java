/*
 * Binds the views of the single-order refund screen into the activity's annotated fields and sends
 * clicks on the return and refund views to its onClick handler, following ButterKnife's Unbinder
 * contract. The constructor looks up each required view by id, stores it on the target, and keeps
 * the two clickable views in its own fields so unbind can later detach their listeners. unbind is
 * meant to run once; it nulls every bound field, and a second call throws.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class RefundOrderSingleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private RefundOrderSingleDetailsActivity target;

  /**
   * Neither clickable view has a field on the activity, so only these references let unbind reach
   * them.
   */
  private View imgDefaultReturnView;

  private View tvRefundView;

  public RefundOrderSingleDetailsActivity_ViewBinding(RefundOrderSingleDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched for in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RefundOrderSingleDetailsActivity_ViewBinding(final RefundOrderSingleDetailsActivity target,
      View source) {
    this.target = target;

    // Assigns straight into the activity's fields, so those fields must not be private; a layout
    // without one of these ids fails the lookup.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refundNum, "field 'tvRefundNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneySong = Utils.findRequiredViewAsType(source, R.id.tv_moneySong, "field 'tvMoneySong'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.rvRefund = Utils.findRequiredViewAsType(source, R.id.rv_refund, "field 'rvRefund'", RecyclerView.class);
    target.tvTextRefund = Utils.findRequiredViewAsType(source, R.id.tv_text_refund, "field 'tvTextRefund'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.etFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'etFreight'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    // Both listeners forward to the same target.onClick, which tells the views apart by their id.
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
    RefundOrderSingleDetailsActivity target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on the already nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvOrderNo = null;
    target.tvNum = null;
    target.tvRefundNum = null;
    target.tvMoney = null;
    target.tvMoneySong = null;
    target.tvFreight = null;
    target.tvPayType = null;
    target.mRecyclerView = null;
    target.rvRefund = null;
    target.tvTextRefund = null;
    target.tvRefundMoney = null;
    target.etFreight = null;
    target.etDesc = null;

    // Removing the listener drops the anonymous class's captured reference to the target, so these
    // views no longer hold the activity.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
  }
}
