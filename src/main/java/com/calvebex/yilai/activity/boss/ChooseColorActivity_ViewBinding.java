/*
 * Binds the title text and the colour and image RecyclerViews of the colour-choosing screen, from
 * the decor view or a given root. Clicks on the add, return and add-colour views are sent through
 * debouncing listeners to the activity's onClick, which switches on the view id. unbind nulls
 * these fields and detaches the listeners, and it throws if called a second time.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class ChooseColorActivity_ViewBinding implements Unbinder {
  private ChooseColorActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View tvAddView;

  private View imgDefaultReturnView;

  private View tvAddColorView;

  public ChooseColorActivity_ViewBinding(ChooseColorActivity target) {
    // The window's decor view is the search root, so the layout must already be inflated; a
    // missing required id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseColorActivity_ViewBinding(final ChooseColorActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    // The debouncing listener ignores a repeat click that arrives before the earlier one is
    // handled, on top of the activity's own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_color, "method 'onClick'");
    tvAddColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseColorActivity target = this.target;
    // Clearing target first makes a repeated unbind fail right away rather than touch views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.rvColor = null;
    target.rvImg = null;

    // Each listener is removed before its field is cleared, so the views stop holding the activity
    // through the anonymous listener classes.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvAddColorView.setOnClickListener(null);
    tvAddColorView = null;
  }
}
