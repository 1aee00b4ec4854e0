/*
 * Butter Knife binder for PhotoPlayFragment2: the constructor finds five views by id in the
 * inflated layout and stores them in the fragment's fields, and unbind clears those fields again.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;
import com.calvebex.yilai.widget.NoScrollViewPager;

public class PhotoPlayFragment2_ViewBinding implements Unbinder {
  private PhotoPlayFragment2 target;

  @UiThread
  public PhotoPlayFragment2_ViewBinding(PhotoPlayFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different type, naming
    // the field in the message.
    target.nsvpPhoto = Utils.findRequiredViewAsType(source, R.id.nsvp_photo, "field 'nsvpPhoto'", NoScrollViewPager.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
    target.iv_download = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'iv_download'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPlayFragment2 target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvpPhoto = null;
    target.tvIndex = null;
    target.tvColor = null;
    target.rlRoot = null;
    target.iv_download = null;
  }
}
