/*
 * Binds the activity's title text, two RecyclerViews and a LinearLayout from either the window's
 * decor view or a supplied root view. Clicks on the return, add and set views are forwarded to the
 * activity's single onClick method, which tells them apart by view id. unbind clears every bound
 * field and detaches the three listeners, so it may run only once per binding.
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

public class CheckGoodsListActivity_ViewBinding implements Unbinder {
  private CheckGoodsListActivity target;

  /**
   * Clickable views are kept in fields only so that unbind can remove their listeners later.
   */
  private View imgDefaultReturnView;

  private View tvAddView;

  private View tvSetView;

  public CheckGoodsListActivity_ViewBinding(CheckGoodsListActivity target) {
    // The decor view is used as the search root, so the content view must already be set;
    // ButterKnife's required lookups throw when an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  public CheckGoodsListActivity_ViewBinding(final CheckGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_checkList, "field 'mRecyclerView'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llCheckList = Utils.findRequiredViewAsType(source, R.id.ll_CheckList, "field 'llCheckList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, so onClick is not run twice for one rapid double tap.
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
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onClick'");
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckGoodsListActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails here instead of
    // hitting null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.mRecyclerView = null;
    target.rv = null;
    target.llCheckList = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer keep it reachable.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
  }
}
