/*
 * Binds the refund order detail screen's views to fields of RefundOrderDetailsActivity and sends
 * clicks from nine views to its single onClick, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under a root view and casts it to the field's type. For
 * clickable views it also keeps the view in a private field of this binder. unbind must run at
 * most once: it nulls the target's view fields, then detaches each stored click listener so the
 * views no longer hold the activity.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class RefundOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private RefundOrderDetailsActivity target;

  /**
   * Each ...ClickView field holds a view that got a click listener, so unbind can remove that
   * listener later. The ones for the title return, back and details views are not stored on the
   * activity at all.
   */
  private View tvCancelClickView;

  private View tvPayClickView;

  private View img1ClickView;

  private View img2ClickView;

  private View img3ClickView;

  private View refundClickView;

  private View defaultReturnClickView;

  private View backClickView;

  private View detailsClickView;

  public RefundOrderDetailsActivity_ViewBinding(RefundOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content. findRequiredView throws when one is missing, naming the field or method
    // in the message.
    this(target, target.getWindow().getDecorView());
  }

  public RefundOrderDetailsActivity_ViewBinding(final RefundOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tvTypeName'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.screenView = Utils.findRequiredViewAsType(source, R.id.screen_view, "field 'screenView'", ScrollView.class);
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvFreightName = Utils.findRequiredViewAsType(source, R.id.tv_freightName, "field 'tvFreightName'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View. castView then
    // checks its type, so a wrong widget type in the layout fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by id.
    // The debouncing wrapper ignores further clicks that arrive before its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onClick'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    img2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onClick'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    img3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivState4 = Utils.findRequiredViewAsType(source, R.id.iv_state4, "field 'ivState4'", ImageView.class);
    // vState4 is kept as a plain View, so no type check is done for it.
    target.vState4 = Utils.findRequiredView(source, R.id.v_state4, "field 'vState4'");
    target.llState4 = Utils.findRequiredViewAsType(source, R.id.ll_state4, "field 'llState4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_refund, "field 'llRefund' and method 'onClick'");
    target.llRefund = Utils.castView(view, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    refundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refundTime, "field 'tvRefundTime'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refundMoney, "field 'tvRefundMoney'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // Bound only for its click and no activity field receives this view, which is why unbind nulls
    // 23 fields but detaches 9 listeners.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    defaultReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onClick'");
    detailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing it, so the nulling below can still reach the
    // activity.
    RefundOrderDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvTypeName = null;
    target.tvReason = null;
    target.tvCreateTime = null;
    target.tvGoodsNum = null;
    target.screenView = null;
    target.txtDefaultTitle = null;
    target.tvOrderNum = null;
    target.tvFreightName = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.tvOrderTime = null;
    target.llBtn = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.ivState4 = null;
    target.vState4 = null;
    target.llState4 = null;
    target.llRefund = null;
    target.tvRefundTime = null;
    target.tvRefundMoney = null;
    target.tvDesc = null;

    // Removing each listener drops the anonymous class that captured the final target, so the
    // views stop keeping the activity reachable.
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    img1ClickView.setOnClickListener(null);
    img1ClickView = null;
    img2ClickView.setOnClickListener(null);
    img2ClickView = null;
    img3ClickView.setOnClickListener(null);
    img3ClickView = null;
    refundClickView.setOnClickListener(null);
    refundClickView = null;
    defaultReturnClickView.setOnClickListener(null);
    defaultReturnClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    detailsClickView.setOnClickListener(null);
    detailsClickView = null;
  }
}
