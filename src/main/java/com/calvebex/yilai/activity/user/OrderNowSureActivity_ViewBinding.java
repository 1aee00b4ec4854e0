/*
 * Connects OrderNowSureActivity to its layout. Sixteen views are written into activity fields, and
 * eight views get a debouncing listener that forwards to the single onClick method, which must
 * tell them apart by view id. Three views are both a field and a click target: the no-address row,
 * the address row and the freight label. For each of these, one lookup feeds both the cast and the
 * listener. The raw View of every click target is held here so that unbind can remove its
 * listener; after unbind, all sixteen activity fields are null.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

/**
 * Binds the address, goods, freight and payment views of OrderNowSureActivity and sends the
 * listed clicks to onClick.
 */
public class OrderNowSureActivity_ViewBinding implements Unbinder {
  private OrderNowSureActivity target;

  /**
   * Raw views of the eight click targets. Five of them have no field on the activity: return, the
   * three payment rows and add. For those five, these are the only references unbind has.
   */
  private View llNoAddressView;

  private View rlChooseAddressView;

  private View tvFreightView;

  private View imgDefaultReturnView;

  private View llMoneyPayView;

  private View llWxPayView;

  private View llAliPayView;

  private View tvAddView;

  public OrderNowSureActivity_ViewBinding(OrderNowSureActivity target) {
    // Searches the whole window, so every id below must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public OrderNowSureActivity_ViewBinding(final OrderNowSureActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    // The description names both uses, so the exception message for a missing view points at the
    // field and at the method.
    view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress' and method 'onClick'");
    // castView checks the type of the view already found. A view that is not a LinearLayout throws
    // here, with the field name, instead of failing later with a ClassCastException.
    target.llNoAddress = Utils.castView(view, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    llNoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_address, "field 'rlChooseAddress' and method 'onClick'");
    target.rlChooseAddress = Utils.castView(view, R.id.rl_choose_address, "field 'rlChooseAddress'", RelativeLayout.class);
    rlChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The goods list is bound from the generic recycler_view id, so the layout must keep that id
    // for this field to bind.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvGoods'", RecyclerView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvFreightAmount = Utils.findRequiredViewAsType(source, R.id.tv_freightAmount, "field 'tvFreightAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_freight, "field 'tvFreight' and method 'onClick'");
    target.tvFreight = Utils.castView(view, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    tvFreightView = view;
    // The debounce state in DebouncingOnClickListener is shared by all such listeners. A second
    // tap on any bound view, before the main thread re-enables clicks, never reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // These three payment icons are fields only; the clicks are bound to the ll_*_pay views below,
    // not to the icons.
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The payment rows are click-only, so onClick can recognise them only by id.
    view = Utils.findRequiredView(source, R.id.ll_money_pay, "method 'onClick'");
    llMoneyPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_pay, "method 'onClick'");
    llWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "method 'onClick'");
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target first, then the fields, then the listeners. Once this returns, every bound field
   * of the activity is null, so code that runs on the activity afterwards must not use them.
   */
  @Override
  public void unbind() {
    OrderNowSureActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.llNoAddress = null;
    target.tvName = null;
    target.tvAddressName = null;
    target.rlChooseAddress = null;
    target.rvGoods = null;
    target.tvNums = null;
    target.etRemark = null;
    target.tvFreightAmount = null;
    target.tvFreight = null;
    target.tvMoney2 = null;
    target.tvMoney = null;
    target.ivMoney = null;
    target.ivAli = null;
    target.ivWx = null;
    target.tvBalance = null;

    // Removing each listener stops the views from holding the anonymous classes, which capture the
    // activity through the final target parameter.
    llNoAddressView.setOnClickListener(null);
    llNoAddressView = null;
    rlChooseAddressView.setOnClickListener(null);
    rlChooseAddressView = null;
    tvFreightView.setOnClickListener(null);
    tvFreightView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    llMoneyPayView.setOnClickListener(null);
    llMoneyPayView = null;
    llWxPayView.setOnClickListener(null);
    llWxPayView = null;
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
