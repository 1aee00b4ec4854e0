/*
 * Butter Knife binder for PhotoPlayFragment: it assigns the banner and save views from the layout
 * to the fragment, and unbind clears them and may run only once.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.studyou.library.view.BannerLayout;

import com.calvebex.yilai.R;

public class PhotoPlayFragment_ViewBinding implements Unbinder {
  private PhotoPlayFragment target;

  @UiThread
  public PhotoPlayFragment_ViewBinding(PhotoPlayFragment target, View source) {
    this.target = target;

    // Fails at bind time if an id is missing or the view has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvSave = null;
  }
}
