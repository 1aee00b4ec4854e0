/*
 * Connects OrderGoodsSearchActivity's view fields and click handler to the views under a root
 * view, and undoes this in unbind. The constructor finds each required view by id, stores the
 * search field, list and swipe layout in the activity, and gives the back and search views
 * debounced listeners that call onViewClicked. It keeps those two views itself so that unbind,
 * after clearing the activity's fields, can detach their listeners.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

/**
 * Binds the search field, the list and its swipe layout of OrderGoodsSearchActivity and sends
 * the back and search buttons to onViewClicked.
 */
public class OrderGoodsSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the bindings as cleared.
   */
  private OrderGoodsSearchActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View imgDefaultReturnView;

  private View tvSearchView;

  public OrderGoodsSearchActivity_ViewBinding(OrderGoodsSearchActivity target) {
    // The decor view as root means the content view must already be set; otherwise the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderGoodsSearchActivity_ViewBinding(final OrderGoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing under source or the view has another
    // type; the quoted text names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Method-only binding: the view goes into this class's field, not the activity's.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    imgDefaultReturnView = view;
    // The debouncing listener drops a click that follows another too closely, before onViewClicked
    // applies its own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderGoodsSearchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call hits the check above.
    this.target = null;

    target.etSearch = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;

    // The listeners are removed so the views no longer call into the activity.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
