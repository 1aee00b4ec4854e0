/*
 * Attaches BOrderDetailsActivity's view fields to views looked up by id under a root view, and
 * routes clicks on eight of those views to the activity's single onClick method. The constructor
 * does every lookup in one pass and fails on the first id that is missing or has the wrong type.
 * unbind later nulls each field and removes each listener. The eight stored View fields exist only
 * so unbind can reach the clickable views again, and the target field doubles as the bound flag,
 * so unbind may succeed once per binding.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;
import com.calvebex.yilai.widget.ListViewHeight;
import com.calvebex.yilai.widget.SnapUpCountDownTimerView;

/**
 * Holds one binding between an activity and its views; build it once the activity's content view
 * exists and call unbind at most once.
 */
public class BOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and treats a null value as bindings already
   * cleared.
   */
  private BOrderDetailsActivity target;

  /**
   * Keeps the tv_qdph view so unbind can remove its click listener; the other seven View fields
   * below play the same role for their own ids.
   */
  private View view7f0804e9;

  private View view7f080454;

  private View view7f0804f1;

  private View view7f0804ea;

  private View view7f08056d;

  private View view7f080500;

  /**
   * img_default_return and iv_copy (this field and the next) get click listeners but no activity
   * field, so this class is the only place that keeps them.
   */
  private View view7f080177;

  private View view7f080199;

  /**
   * Uses the window's decor view as the root, so any id in the activity's layout is found; the
   * content view must already be set or the required lookups fail.
   */
  public BOrderDetailsActivity_ViewBinding(BOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent or the view is not of the named class, and the
   * quoted text names the field or method so the error points at the right binding.
   */
  public BOrderDetailsActivity_ViewBinding(final BOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_addressName, "field 'tvAddressName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLeaveMessage = Utils.findRequiredViewAsType(source, R.id.tv_leaveMessage, "field 'tvLeaveMessage'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListViewHeight.class);
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvFreightName = Utils.findRequiredViewAsType(source, R.id.tv_freightName, "field 'tvFreightName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
    target.tvOverGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_overGoodsTime, "field 'tvOverGoodsTime'", TextView.class);
    target.tvCountdownTime = Utils.findRequiredViewAsType(source, R.id.tv_countdownTime, "field 'tvCountdownTime'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks the class, so a
    // layout change to a non-TextView fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_qdph, "field 'tvQdph' and method 'onClick'");
    target.tvQdph = Utils.castView(view, R.id.tv_qdph, "field 'tvQdph'", TextView.class);
    view7f0804e9 = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a task it posts
    // re-enables them, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener here calls the same onClick, which must switch on the clicked view's id
        // to tell the eight views apart.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ddbz, "field 'tvDdbz' and method 'onClick'");
    target.tvDdbz = Utils.castView(view, R.id.tv_ddbz, "field 'tvDdbz'", TextView.class);
    view7f080454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onClick'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    view7f0804f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qfh, "field 'tvQfh' and method 'onClick'");
    target.tvQfh = Utils.castView(view, R.id.tv_qfh, "field 'tvQfh'", TextView.class);
    view7f0804ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xgje, "field 'tvXgje' and method 'onClick'");
    target.tvXgje = Utils.castView(view, R.id.tv_xgje, "field 'tvXgje'", TextView.class);
    view7f08056d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views are read by the activity but are not clickable, so they need no stored View and
    // no listener.
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvTransactionClosedTime = Utils.findRequiredViewAsType(source, R.id.tv_transactionClosedTime, "field 'tvTransactionClosedTime'", TextView.class);
    target.goodsNewPrice = Utils.findRequiredViewAsType(source, R.id.goods_new_price, "field 'goodsNewPrice'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.rvRemark = Utils.findRequiredViewAsType(source, R.id.rv_remark, "field 'rvRemark'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", SnapUpCountDownTimerView.class);
    target.rvRefund = Utils.findRequiredViewAsType(source, R.id.rv_refund, "field 'rvRefund'", RecyclerView.class);
    target.tvTextRefund = Utils.findRequiredViewAsType(source, R.id.tv_TextRefund, "field 'tvTextRefund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onClick'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    view7f080500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Method-only bindings still go through findRequiredView, so removing this id or iv_copy from
    // the layout breaks binding even though no field uses them.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view7f080177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onClick'");
    view7f080199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else means a second unbind hits the null check and
    // throws instead of touching the fields again.
    BOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; activity code that reads
    // them after unbind gets null.
    target.tvStatus = null;
    target.tvNick = null;
    target.tvAddressName = null;
    target.tvPhone = null;
    target.tvLeaveMessage = null;
    target.tvGoodsNum = null;
    target.listView = null;
    target.txtDefaultTitle = null;
    target.tvOrderNum = null;
    target.tvFreightName = null;
    target.tvTime = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvOverGoodsTime = null;
    target.tvCountdownTime = null;
    target.tvQdph = null;
    target.tvDdbz = null;
    target.tvRefund = null;
    target.tvQfh = null;
    target.tvXgje = null;
    target.tvGoodsPrice = null;
    target.tvTransactionClosedTime = null;
    target.goodsNewPrice = null;
    target.rvRecord = null;
    target.tvRecord = null;
    target.rvRemark = null;
    target.tvRemark = null;
    target.llBtn = null;
    target.countDown = null;
    target.rvRefund = null;
    target.tvTextRefund = null;
    target.tvSee = null;

    // Removing each listener means the views no longer reference the activity through the
    // anonymous listener that calls target.onClick.
    view7f0804e9.setOnClickListener(null);
    view7f0804e9 = null;
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f0804f1.setOnClickListener(null);
    view7f0804f1 = null;
    view7f0804ea.setOnClickListener(null);
    view7f0804ea = null;
    view7f08056d.setOnClickListener(null);
    view7f08056d = null;
    view7f080500.setOnClickListener(null);
    view7f080500 = null;
    view7f080177.setOnClickListener(null);
    view7f080177 = null;
    view7f080199.setOnClickListener(null);
    view7f080199 = null;
  }
}
