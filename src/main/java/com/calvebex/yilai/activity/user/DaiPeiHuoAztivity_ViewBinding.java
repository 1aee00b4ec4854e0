/*
 * Connects DaiPeiHuoAztivity to its layout. The two-argument constructor finds each required view
 * under the root, fills the activity's annotated fields, and sends clicks on the toggle, return,
 * all and sub views to the activity's onClick through DebouncingOnClickListener. The one-argument
 * form uses the window's decor view, so the content view must already be set. unbind clears the
 * fields and detaches every listener, and throws if called twice.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class DaiPeiHuoAztivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DaiPeiHuoAztivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View tvChangeView;

  private View imgDefaultReturnView;

  private View tvAllView;

  private View txtDefaultSubView;

  public DaiPeiHuoAztivity_ViewBinding(DaiPeiHuoAztivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaiPeiHuoAztivity_ViewBinding(final DaiPeiHuoAztivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong view type, so a layout mismatch
    // fails at bind time and not on first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // tvChange is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_all and txt_default_sub are found only to attach click handlers; the activity has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_default_sub, "method 'onClick'");
    txtDefaultSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DaiPeiHuoAztivity target = this.target;
    // A second unbind throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.txtDefaultTitle = null;
    target.tvNum = null;
    target.tvChange = null;
    target.ll = null;
    target.swipeLayout = null;

    // Detaching the listeners drops their references to the activity.
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    txtDefaultSubView.setOnClickListener(null);
    txtDefaultSubView = null;
  }
}
