/*
 * Binds SpeciallyGoodsActivity's annotated fields and click handlers. Each field is looked up by
 * id in the root view and cast to its declared type, and the back and cart views get listeners
 * that forward to target.onClick. The one-argument constructor uses the window's decor view as the
 * root, so the content view must already be set. unbind clears the fields and listeners, and can
 * succeed only once.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvebex.yilai.R;

public class SpeciallyGoodsActivity_ViewBinding implements Unbinder {
  private SpeciallyGoodsActivity target;

  /**
   * View references are kept only so unbind can remove their listeners.
   */
  private View view7f08016f;

  private View view7f08031d;

  public SpeciallyGoodsActivity_ViewBinding(SpeciallyGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpeciallyGoodsActivity_ViewBinding(final SpeciallyGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the layout or has another type, naming the field in the
    // message.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refresh'", SmartRefreshLayout.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_GoodsNum, "field 'tvGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageBack, "method 'onClick'");
    view7f08016f = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one. This comes on top of the activity's own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Cart, "method 'onClick'");
    view7f08031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpeciallyGoodsActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.mRecyclerView = null;
    target.refresh = null;
    target.tvGoodsNum = null;

    view7f08016f.setOnClickListener(null);
    view7f08016f = null;
    view7f08031d.setOnClickListener(null);
    view7f08031d = null;
  }
}
