/*
 * Connects OrderDetailsActivity's fields to its layout and routes six clickable views to its
 * single onClick. The constructor resolves each view under the given root and fails at once if an
 * id is missing or has another type. It keeps a private reference to every clickable view. unbind
 * nulls each activity field, then detaches and drops those listeners. Four of the clickables (see,
 * pay, discuss, cancel) are also activity fields, while the back and copy views are reached only
 * through their listeners.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;
import com.calvebex.yilai.widget.SnapUpCountDownTimerView;

/**
 * Binds the order detail views of OrderDetailsActivity and sends the action buttons to onClick.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * These six View fields exist so unbind can remove each listener; four of the same views are
   * also stored as typed fields on target.
   */
  private View tvSeeView;

  private View tvPayView;

  private View tvDiscussView;

  private View tvCancelView;

  private View imgDefaultReturnView;

  private View ivCopyView;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // is not the requested class, so a layout mismatch fails at bind time.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliverTime, "field 'tvDeliverTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // For a view that is both a field and a click target, findRequiredView fetches it once,
    // castView checks its type, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onClick'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    tvSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onClick'");
    target.tvDiscuss = Utils.castView(view, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    tvDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
    target.tvTransactionClosedTime = Utils.findRequiredViewAsType(source, R.id.tv_transactionClosedTime, "field 'tvTransactionClosedTime'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // count_down must be a SnapUpCountDownTimerView in the layout, or the cast fails during
    // binding.
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", SnapUpCountDownTimerView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.rvRefund = Utils.findRequiredViewAsType(source, R.id.rv_refund, "field 'rvRefund'", RecyclerView.class);
    target.tvTextRefund = Utils.findRequiredViewAsType(source, R.id.tv_TextRefund, "field 'tvTextRefund'", TextView.class);
    target.tv_finishTime = Utils.findRequiredViewAsType(source, R.id.tv_finishTime, "field 'tv_finishTime'", TextView.class);
    target.tvFreightName = Utils.findRequiredViewAsType(source, R.id.tv_freightName, "field 'tvFreightName'", TextView.class);
    target.tv_overGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_overGoodsTime, "field 'tv_overGoodsTime'", TextView.class);
    // The back and copy views have no activity field, so the activity's onClick tells them apart
    // only by view id.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    // All six listeners forward to the same target.onClick, so dispatching by id happens in the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onClick'");
    ivCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field on the activity is null, so activity code that runs after
    // unbind must not touch them.
    target.txtDefaultTitle = null;
    target.mRecyclerView = null;
    target.tvStatus = null;
    target.tvStatus2 = null;
    target.tvDeliverTime = null;
    target.tvOrderNum = null;
    target.tvSee = null;
    target.tvAddressName = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvGoodsNum = null;
    target.tvGoodsPrice = null;
    target.tvPay = null;
    target.tvDiscuss = null;
    target.tvCancel = null;
    target.tvPayTime = null;
    target.tvTransactionClosedTime = null;
    target.llBtn = null;
    target.countDown = null;
    target.tvPayType = null;
    target.tvRefund = null;
    target.rvRefund = null;
    target.tvTextRefund = null;
    target.tv_finishTime = null;
    target.tvFreightName = null;
    target.tv_overGoodsTime = null;

    // Listeners are cleared before the references are dropped, so the views stop holding listeners
    // that capture the activity.
    tvSeeView.setOnClickListener(null);
    tvSeeView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvDiscussView.setOnClickListener(null);
    tvDiscussView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
  }
}
