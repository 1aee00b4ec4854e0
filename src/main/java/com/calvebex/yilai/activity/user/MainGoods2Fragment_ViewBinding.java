/*
 * Connects MainGoods2Fragment's views to the inflated layout by filling mRecyclerView, refresh and
 * ivTop, and routes clicks on iv_top to the fragment's onClick. unbind undoes this and can run
 * only once.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvebex.yilai.R;

public class MainGoods2Fragment_ViewBinding implements Unbinder {
  private MainGoods2Fragment target;

  /**
   * The iv_top view, kept so that unbind can remove its click listener.
   */
  private View view7f0801d1;

  public MainGoods2Fragment_ViewBinding(final MainGoods2Fragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    view7f0801d1 = view;
    // Rapid repeat taps are debounced before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainGoods2Fragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refresh = null;
    target.ivTop = null;

    view7f0801d1.setOnClickListener(null);
    view7f0801d1 = null;
  }
}
