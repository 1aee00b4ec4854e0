/*
 * Connects MainGoods3Fragment's views to the inflated layout by filling mRecyclerView, refresh,
 * rvTag and ivTop. iv_top and iv_choose both send their clicks to the fragment's single onClick,
 * which tells them apart by id; iv_choose gets a listener but no field. unbind clears the fields,
 * removes both listeners and may run only once.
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

public class MainGoods3Fragment_ViewBinding implements Unbinder {
  private MainGoods3Fragment target;

  /**
   * The iv_top view, kept so that unbind can remove its listener.
   */
  private View view7f0801d1;

  /**
   * The iv_choose view, kept only so that unbind can remove its listener.
   */
  private View view7f080195;

  public MainGoods3Fragment_ViewBinding(final MainGoods3Fragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refresh'", SmartRefreshLayout.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    view7f0801d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose, "method 'onClick'");
    view7f080195 = view;
    // Like iv_top, rapid repeat taps are debounced before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainGoods3Fragment target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refresh = null;
    target.rvTag = null;
    target.ivTop = null;

    view7f0801d1.setOnClickListener(null);
    view7f0801d1 = null;
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
  }
}
