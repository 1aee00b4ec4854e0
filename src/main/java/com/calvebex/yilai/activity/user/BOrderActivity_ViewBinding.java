/*
 * Connects BOrderActivity's four annotated view fields to its layout and sends clicks on the back
 * and sub-title views to onViewClicked. unbind reverses both and may be called only once.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvebex.yilai.R;

public class BOrderActivity_ViewBinding implements Unbinder {
  private BOrderActivity target;

  /**
   * Held so unbind can detach the listener. It is the same view that is placed in
   * target.txtDefaultSub.
   */
  private View txtDefaultSubView;

  /**
   * The back view has no activity field, so this is the only handle unbind has on it.
   */
  private View imgDefaultReturnView;

  public BOrderActivity_ViewBinding(BOrderActivity target) {
    // Searches the whole window's decor view, which requires the activity's layout to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public BOrderActivity_ViewBinding(final BOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes these calls throw with the field named in
    // the message.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.txt_default_sub, "field 'txtDefaultSub' and method 'onViewClicked'");
    target.txtDefaultSub = Utils.castView(view, R.id.txt_default_sub, "field 'txtDefaultSub'", TextView.class);
    txtDefaultSubView = view;
    // Debounced listener: a quick second tap is ignored until its re-enable task runs, before the
    // activity's AntiShake check is even reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BOrderActivity target = this.target;
    // Guards against a second unbind. The target is nulled right after, so this check trips on the
    // next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.txtDefaultSub = null;

    // Removing the listeners drops the reference to the activity that each of them captured.
    txtDefaultSubView.setOnClickListener(null);
    txtDefaultSubView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
