/*
 * Binds ReturnGoodsListActivity's fields to its layout with ButterKnife. The constructor looks up
 * the title, the list, the swipe layout, the empty-state layout and the see-cart text by id. It
 * attaches debouncing click listeners to the see-cart, return and add views, and all three forward
 * to the activity's onClick. The three clickable views are kept in fields so that unbind can
 * remove their listeners, and unbind also nulls every activity field it set.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class ReturnGoodsListActivity_ViewBinding implements Unbinder {
  private ReturnGoodsListActivity target;

  private View view7f080500;

  private View view7f080177;

  private View view7f080412;

  public ReturnGoodsListActivity_ViewBinding(ReturnGoodsListActivity target) {
    // The window's decor view is the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnGoodsListActivity_ViewBinding(final ReturnGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The tv_see view is looked up once and used twice: it is cast into the tvSee field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onClick'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    view7f080500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.ll_noDataView, "field 'noDataView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view7f080177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f080412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnGoodsListActivity target = this.target;
    // Calling unbind again throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;
    target.tvSee = null;
    target.noDataView = null;

    // Listeners are removed so that a tap after unbinding cannot reach onClick while the fields
    // are null.
    view7f080500.setOnClickListener(null);
    view7f080500 = null;
    view7f080177.setOnClickListener(null);
    view7f080177 = null;
    view7f080412.setOnClickListener(null);
    view7f080412 = null;
  }
}
