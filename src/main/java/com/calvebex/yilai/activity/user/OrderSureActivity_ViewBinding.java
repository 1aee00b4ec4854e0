/*
 * Binds the order confirmation screen's views into OrderSureActivity fields and sends clicks on
 * eight views to the activity's single onClick method. The constructor looks each view up by id in
 * the source view, stores the typed ones on the activity, and keeps each click view in a private
 * field. unbind later reads those fields to detach the listeners, so the two calls must come as a
 * pair: bind once, then unbind once.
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
 * ButterKnife Unbinder for OrderSureActivity. Between the constructor and unbind, the activity's
 * bound fields are non-null. After unbind they are all null.
 */
public class OrderSureActivity_ViewBinding implements Unbinder {
  private OrderSureActivity target;

  /**
   * These eight views are kept only so unbind can remove their listeners. Three of them are also
   * stored on the activity, and five exist here only for clicks.
   */
  private View freightClickView;
  private View chooseAddressClickView;
  private View noAddressClickView;
  private View returnClickView;
  private View wxPayClickView;
  private View aliPayClickView;
  private View moneyPayClickView;
  private View addClickView;

  public OrderSureActivity_ViewBinding(OrderSureActivity target) {
    // Binds against the window's decor view, so the layout must already be set. Otherwise the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is missing from the source tree or
   * the view has the wrong type. The quoted description names the field or method in that message.
   */
  public OrderSureActivity_ViewBinding(final OrderSureActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    // The lookup and the cast are separate steps because one view is both a field and a click
    // source. The description string names both uses.
    view = Utils.findRequiredView(source, R.id.tv_freight, "field 'tvFreight' and method 'onClick'");
    target.tvFreight = Utils.castView(view, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    freightClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every bound click goes to
    // target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvFreightAmount = Utils.findRequiredViewAsType(source, R.id.tv_freightAmount, "field 'tvFreightAmount'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvGoods'", RecyclerView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    // The address row and the no-address row both route to the same onClick. The activity decides
    // which of them is visible and what each click does.
    view = Utils.findRequiredView(source, R.id.rl_choose_address, "field 'rlChooseAddress' and method 'onClick'");
    target.rlChooseAddress = Utils.castView(view, R.id.rl_choose_address, "field 'rlChooseAddress'", RelativeLayout.class);
    chooseAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress' and method 'onClick'");
    target.llNoAddress = Utils.castView(view, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    noAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The return, the three payment rows and the add button have no activity field. Only their
    // click is bound.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    returnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_pay, "method 'onClick'");
    wxPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "method 'onClick'");
    aliPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_pay, "method 'onClick'");
    moneyPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSureActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat call hits the guard above, even if the rest of this
    // method throws.
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvFreight = null;
    target.tvName = null;
    target.tvBalance = null;
    target.tvFreightAmount = null;
    target.tvAddressName = null;
    target.rvGoods = null;
    target.ivWx = null;
    target.ivAli = null;
    target.ivMoney = null;
    target.etRemark = null;
    target.tvMoney = null;
    target.tvMoney2 = null;
    target.tvNums = null;
    target.rlChooseAddress = null;
    target.llNoAddress = null;

    // Removing each listener drops the anonymous class that holds the activity. Nulling the field
    // then releases the view itself.
    freightClickView.setOnClickListener(null);
    freightClickView = null;
    chooseAddressClickView.setOnClickListener(null);
    chooseAddressClickView = null;
    noAddressClickView.setOnClickListener(null);
    noAddressClickView = null;
    returnClickView.setOnClickListener(null);
    returnClickView = null;
    wxPayClickView.setOnClickListener(null);
    wxPayClickView = null;
    aliPayClickView.setOnClickListener(null);
    aliPayClickView = null;
    moneyPayClickView.setOnClickListener(null);
    moneyPayClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
