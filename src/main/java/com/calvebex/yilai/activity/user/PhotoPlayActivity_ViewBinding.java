/*
 * Binds PhotoPlayActivity's pager, index label, colour label and root layout, and routes clicks on
 * the back view to onViewClicked. The back view is kept so unbind can remove its listener.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;
import com.calvebex.yilai.widget.NoScrollViewPager;

public class PhotoPlayActivity_ViewBinding implements Unbinder {
  private PhotoPlayActivity target;

  private View backClickView;

  /**
   * Looks up views under the window's decor view, which must already hold the content layout.
   */
  public PhotoPlayActivity_ViewBinding(PhotoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoPlayActivity_ViewBinding(final PhotoPlayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view class throws IllegalStateException naming the field.
    target.nsvpPhoto = Utils.findRequiredViewAsType(source, R.id.nsvp_photo, "field 'nsvpPhoto'", NoScrollViewPager.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoPlayActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvpPhoto = null;
    target.tvIndex = null;
    target.tvColor = null;
    target.rlRoot = null;

    // Removes the listener so the view no longer references the activity through it.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
