/*
 * Wires an AddSellActivity to its layout. The constructor looks up each view by id inside a root
 * view, stores it in the activity's fields, and attaches click listeners that all forward to the
 * activity's single onViewClicked handler. Views that get a listener are also kept in this
 * object's own fields so unbind can detach them later. The constructor must run after the
 * activity's content view is set. unbind may run only once; it clears the activity's view fields
 * and removes every listener.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class AddSellActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private AddSellActivity target;

  /**
   * Each of the ten View fields below holds a view that was given a click listener. They are kept
   * only so unbind can remove that listener again.
   */
  private View view7f08040c;

  private View view7f080576;

  private View view7f0804aa;

  private View view7f080459;

  private View view7f080177;

  private View view7f08020b;

  private View view7f080412;

  private View view7f080415;

  private View view7f0804fb;

  private View view7f080418;

  @UiThread
  public AddSellActivity_ViewBinding(AddSellActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSellActivity_ViewBinding(final AddSellActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
    // the view has another type. A layout change that drops one of these ids therefore fails at
    // bind time rather than later through a null field.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // These four views are both stored in a field and given a listener. findRequiredView fetches
    // the view once, castView checks its type, and that same View object receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_accountId, "field 'tvAccountId' and method 'onViewClicked'");
    target.tvAccountId = Utils.castView(view, R.id.tv_accountId, "field 'tvAccountId'", TextView.class);
    view7f08040c = view;
    // The debouncing listener drops further clicks from any debouncing listener until the main
    // thread has handled the first one, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked, so that method has to
        // branch on the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_default_sub, "field 'txtDefaultSub' and method 'onViewClicked'");
    target.txtDefaultSub = Utils.castView(view, R.id.txt_default_sub, "field 'txtDefaultSub'", TextView.class);
    view7f080576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moneyType, "field 'tvMoneyType' and method 'onViewClicked'");
    target.tvMoneyType = Utils.castView(view, R.id.tv_moneyType, "field 'tvMoneyType'", TextView.class);
    view7f0804aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliveryMode, "field 'tvDeliveryMode' and method 'onViewClicked'");
    target.tvDeliveryMode = Utils.castView(view, R.id.tv_deliveryMode, "field 'tvDeliveryMode'", TextView.class);
    view7f080459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGoodsRV = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mGoodsRV'", RecyclerView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.tvFy = Utils.findRequiredViewAsType(source, R.id.tv_fy, "field 'tvFy'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    // The remaining six views only get a listener; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    view7f080177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onViewClicked'");
    view7f08020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view7f080412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "method 'onViewClicked'");
    view7f080415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view7f0804fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_user, "method 'onViewClicked'");
    view7f080418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSellActivity target = this.target;
    // The field is copied into a local before being nulled. The rest of the method can still clear
    // the activity's fields, while any repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.rv = null;
    target.etAmount = null;
    target.etRemark = null;
    target.tvAccountId = null;
    target.txtDefaultSub = null;
    target.tvMoneyType = null;
    target.tvDeliveryMode = null;
    target.mGoodsRV = null;
    target.llNum = null;
    target.tvMoney = null;
    target.tvMoney2 = null;
    target.tvFy = null;
    target.tvNums = null;

    // Removing the listeners stops the views from referencing the anonymous listeners, which
    // capture the activity.
    view7f08040c.setOnClickListener(null);
    view7f08040c = null;
    view7f080576.setOnClickListener(null);
    view7f080576 = null;
    view7f0804aa.setOnClickListener(null);
    view7f0804aa = null;
    view7f080459.setOnClickListener(null);
    view7f080459 = null;
    view7f080177.setOnClickListener(null);
    view7f080177 = null;
    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
    view7f080412.setOnClickListener(null);
    view7f080412 = null;
    view7f080415.setOnClickListener(null);
    view7f080415 = null;
    view7f0804fb.setOnClickListener(null);
    view7f0804fb = null;
    view7f080418.setOnClickListener(null);
    view7f080418 = null;
  }
}
