/*
 * Connects SingleContentActivity's title, text and image fields to the layout, and routes taps on
 * the back button to onClick through a debouncing listener. The clickable view is kept so unbind
 * can detach it. unbind clears the three fields and the listener, and it can succeed only once.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class SingleContentActivity_ViewBinding implements Unbinder {
  private SingleContentActivity target;

  private View imgDefaultReturnView;

  public SingleContentActivity_ViewBinding(SingleContentActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SingleContentActivity_ViewBinding(final SingleContentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the given description if the view is missing or has a different
    // type.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleContentActivity target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvContent = null;
    target.ivImg = null;

    // Detaches the listener so the back button no longer references the activity.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
  }
}
