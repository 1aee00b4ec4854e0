/*
 * Finds AddNoticeActivity's views by id, assigns them to its fields, and sends clicks on four
 * views to onViewClicked; unbind reverses all of this. Each lookup is a required one, so
 * ButterKnife throws if the layout lacks any of these ids.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class AddNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private AddNoticeActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View imgDefaultReturnView;

  private View llChooseView;

  private View tvAddView;

  private View tvAudienceView;

  public AddNoticeActivity_ViewBinding(AddNoticeActivity target) {
    // With no root view given, lookups run against the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddNoticeActivity_ViewBinding(final AddNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // tv_logisticsCompanyName serves both as the tvAudience field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_logisticsCompanyName, "field 'tvAudience' and method 'onViewClicked'");
    target.tvAudience = Utils.castView(view, R.id.tv_logisticsCompanyName, "field 'tvAudience'", TextView.class);
    tvAudienceView = view;
    // ButterKnife's debouncing listener sits in front of the AntiShake check in onViewClicked, so
    // rapid taps are filtered twice.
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
    view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onViewClicked'");
    llChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNoticeActivity target = this.target;
    // Unbinding can happen once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.rv = null;
    target.etMsg = null;
    target.etName = null;
    target.tvAudience = null;

    // Clearing the listeners releases the anonymous classes that hold target, so the views no
    // longer reach the activity.
    tvAudienceView.setOnClickListener(null);
    tvAudienceView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    llChooseView.setOnClickListener(null);
    llChooseView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
