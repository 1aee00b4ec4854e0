/*
 * Finds the search activity's title and list views in the given root and assigns them to its
 * fields. It forwards clicks on the back, search and filter views to the activity's onClick.
 * unbind clears the fields and listeners and may run only once.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class SearchHouseActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the bindings as released.
   */
  private SearchHouseActivity target;

  /**
   * Each of these views is kept so that unbind can remove its click listener.
   */
  private View imgDefaultReturnView;

  private View searchView;

  private View chooseView;

  public SearchHouseActivity_ViewBinding(SearchHouseActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchHouseActivity_ViewBinding(final SearchHouseActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw when the id is missing or the view has another type, so the layout must
    // contain both views.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'rvTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread runs its
    // next posted task, so a double tap opens the filter dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onClick'");
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchHouseActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.rvTab = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
  }
}
