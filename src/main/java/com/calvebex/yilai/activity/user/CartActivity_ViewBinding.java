/*
 * Connects CartActivity's views to its fields and its click handler for every listed clickable
 * view, and undoes this in unbind. The constructor stores the cart list, the filter list, the
 * bottom bar parts and the swipe layout in the activity, and gives each clickable view a debounced
 * listener that calls onClick, so one method handles them all by view id. txtDefaultSub and
 * iv_select are both fields and click targets. The clickable views are also kept here, so that
 * unbind, after clearing the activity's fields, can detach each listener.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

/**
 * Binds the cart list, the bottom bar and the filter list of CartActivity, and sends the listed
 * clicks to onClick.
 */
public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  /**
   * This and the following View fields exist only so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View txtDefaultSubView;

  private View ivSelectView;

  private View imgDefaultReturnView;

  private View tvAddView;

  private View tvSelectView;

  private View tvAddFollowView;

  private View tvDeleteView;

  private View tvCleanView;

  public CartActivity_ViewBinding(CartActivity target) {
    // The decor view as root means the content view must be set first, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_sx_view, "field 'mSXRecyclerView'", RecyclerView.class);
    // One lookup serves both the field tvDefaultSub and the click binding; castView checks that it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_default_sub, "field 'tvDefaultSub' and method 'onClick'");
    target.tvDefaultSub = Utils.castView(view, R.id.txt_default_sub, "field 'tvDefaultSub'", TextView.class);
    txtDefaultSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar pieces are plain fields for the activity to show, hide or fill; none of them
    // gets a listener here.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // iv_select is bound the same way: stored as an ImageView field and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.llJiesuan = Utils.findRequiredViewAsType(source, R.id.ll_jiesuan, "field 'llJiesuan'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    // The swipe layout is only stored; its refresh listener is set elsewhere in the activity.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.llSx = Utils.findRequiredViewAsType(source, R.id.ll_sx, "field 'llSx'", LinearLayout.class);
    // From here on, the views are bound only for clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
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
    // The debouncing listener drops a click that comes too soon after another, so a fast double
    // tap reaches onClick once.
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onClick'");
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_follow, "method 'onClick'");
    tvAddFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last click binding; all eight listeners go to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onClick'");
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    // After this, the activity must not use any of these view fields.
    target.mRecyclerView = null;
    target.mSXRecyclerView = null;
    target.tvDefaultSub = null;
    target.ll_bottom = null;
    target.tvMoney = null;
    target.ivSelect = null;
    target.tvNums = null;
    target.txtDefaultTitle = null;
    target.llJiesuan = null;
    target.llDelete = null;
    target.swipeLayout = null;
    target.llSx = null;

    // Each listener is removed before its view reference is dropped, so no view keeps calling
    // onClick.
    txtDefaultSubView.setOnClickListener(null);
    txtDefaultSubView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvAddFollowView.setOnClickListener(null);
    tvAddFollowView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}
