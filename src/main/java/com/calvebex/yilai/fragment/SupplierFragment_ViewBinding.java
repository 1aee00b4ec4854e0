/*
 * Looks up the views of SupplierFragment's layout by id, stores them in the fragment's fields, and
 * puts a debounced click listener on twelve views, all forwarding to the fragment's single
 * onViewClicked, which gets the clicked view to tell them apart. The twelve listened views are
 * also kept here, so unbind can detach their listeners. The constructor must run before unbind;
 * unbind first nulls the fragment's fields, then clears each listener and its reference.
 */
package com.calvebex.yilai.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the supplier dashboard views of SupplierFragment and sends the listed clicks to
 * onViewClicked.
 */
public class SupplierFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; the guard in unbind relies on it.
   */
  private SupplierFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the fragment also gets the view as
   * ll_3.
   */
  private View ll3View;

  private View llShowView;

  /**
   * rl_1 has no field in the fragment, so this is the only reference unbind has for detaching its
   * listener; the same holds for rl_2, rl_3, ll_1, ll_2, tv_add, tv_msg, tv_help, tv_set and
   * txt_default_img.
   */
  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View ll1View;

  private View ll2View;

  private View tvAddView;

  private View tvMsgView;

  private View tvHelpView;

  private View tvSetView;

  private View txtDefaultImgView;

  /**
   * target is final because each anonymous listener below captures it.
   */
  public SupplierFragment_ViewBinding(final SupplierFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refresh'", SmartRefreshLayout.class);
    // If the layout lacks the id, findRequiredView throws, and the message names the field and
    // method described here.
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll_3' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout.
    target.ll_3 = Utils.castView(view, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    ll3View = view;
    // Butter Knife's debouncing listener drops taps that arrive before the previous tap's
    // re-enable has run, so a quick burst reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one handler can serve all twelve views.
        target.onViewClicked(p0);
      }
    });
    target.tvShelves = Utils.findRequiredViewAsType(source, R.id.tv_shelves, "field 'tvShelves'", TextView.class);
    target.tvTakedown = Utils.findRequiredViewAsType(source, R.id.tv_takedown, "field 'tvTakedown'", TextView.class);
    target.tvNotShelves = Utils.findRequiredViewAsType(source, R.id.tv_notShelves, "field 'tvNotShelves'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_show, "field 'llShow' and method 'onViewClicked'");
    // ll_show is bound as a RelativeLayout, unlike ll_3, so a layout change of either type must
    // match these casts.
    target.llShow = Utils.castView(view, R.id.ll_show, "field 'llShow'", RelativeLayout.class);
    llShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    // view_1 to view_3 are kept as plain Views, so no cast or type check happens for them.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.tv_jianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tv_jianshu'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    // Views bound only for their click get a description naming just the method, since no field
    // receives them.
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onViewClicked'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onViewClicked'");
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onViewClicked'");
    ll2View = view;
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
    view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onViewClicked'");
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_default_img, "method 'onViewClicked'");
    txtDefaultImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplierFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields leaves it no references to the views once the binding is
    // released.
    target.mRecyclerView = null;
    target.refresh = null;
    target.ll_3 = null;
    target.tvShelves = null;
    target.tvTakedown = null;
    target.tvNotShelves = null;
    target.llShow = null;
    target.tvCount = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.txtDefaultTitle = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.tv_jianshu = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;

    // Each listener holds the fragment through its captured target, so clearing it drops the
    // views' link back to the fragment.
    ll3View.setOnClickListener(null);
    ll3View = null;
    llShowView.setOnClickListener(null);
    llShowView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
    txtDefaultImgView.setOnClickListener(null);
    // After this, every listened reference is null, matching the cleared target.
    txtDefaultImgView = null;
  }
}
