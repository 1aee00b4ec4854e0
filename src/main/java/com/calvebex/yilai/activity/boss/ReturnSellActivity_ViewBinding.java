/*
 * Connects the views of the return-sell layout to fields of ReturnSellActivity and routes clicks
 * on seven views to its single onViewClicked method, then undoes both in unbind. The constructor
 * looks up each id in the source view tree, casts it into the typed activity field where one
 * exists, and keeps every clickable view in a private field so unbind can later detach its
 * listener. unbind may run once per instance; clearing target first makes a second call throw.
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

public class ReturnSellActivity_ViewBinding implements Unbinder {
  private ReturnSellActivity target;

  /**
   * Clickable views are held here apart from the activity fields because five of them (return
   * image, choose row and the three add views) have no activity field, yet unbind still has to
   * reach them.
   */
  private View tvAccountIdView;

  private View tvClosedReasonView;

  private View imgDefaultReturnView;

  private View llChooseView;

  private View tvAddView;

  private View tvAddGoodsView;

  private View tvAddUserView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window; the
   * content view must already be set, or the required lookups throw for the missing ids.
   */
  @UiThread
  public ReturnSellActivity_ViewBinding(ReturnSellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnSellActivity_ViewBinding(final ReturnSellActivity target, View source) {
    this.target = target;

    // Reused for each click-bound view: found once, cast into the activity field when there is
    // one, remembered for unbind, then given a listener.
    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_accountId, "field 'tvAccountId' and method 'onViewClicked'");
    target.tvAccountId = Utils.castView(view, R.id.tv_accountId, "field 'tvAccountId'", TextView.class);
    tvAccountIdView = view;
    // The debouncing listener drops further clicks until the current one has been handled on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_closedReason, "field 'tvClosedReason' and method 'onViewClicked'");
    target.tvClosedReason = Utils.castView(view, R.id.tv_closedReason, "field 'tvClosedReason'", TextView.class);
    tvClosedReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned and get no listener; the typed lookup throws if the id in the
    // layout holds a different view class.
    target.mGoodsRV = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mGoodsRV'", RecyclerView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.tvThisMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_money, "field 'tvThisMoney'", TextView.class);
    // This and the next views carry only a click handler, so the view is kept for unbind but never
    // cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onViewClicked'");
    llChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "method 'onViewClicked'");
    tvAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_user, "method 'onViewClicked'");
    tvAddUserView = view;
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
    // Taking target into a local and nulling the field before the work means a repeated unbind
    // fails fast instead of running over half-cleared state.
    ReturnSellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even while the activity
    // object itself is still referenced.
    target.txtDefaultTitle = null;
    target.rv = null;
    target.etAmount = null;
    target.etRemark = null;
    target.tvAccountId = null;
    target.tvClosedReason = null;
    target.mGoodsRV = null;
    target.llNum = null;
    target.tvMoney = null;
    target.tvNums = null;
    target.tvThisMoney = null;

    // Each listener captures the activity, so listeners are removed before the references are
    // dropped; left attached, the views would keep the activity reachable.
    tvAccountIdView.setOnClickListener(null);
    tvAccountIdView = null;
    tvClosedReasonView.setOnClickListener(null);
    tvClosedReasonView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    llChooseView.setOnClickListener(null);
    llChooseView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvAddGoodsView.setOnClickListener(null);
    tvAddGoodsView = null;
    tvAddUserView.setOnClickListener(null);
    tvAddUserView = null;
  }
}
