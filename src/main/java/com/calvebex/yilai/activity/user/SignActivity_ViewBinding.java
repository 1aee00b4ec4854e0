/*
 * Connects SignActivity's annotated fields and its click handler to views in the inflated layout.
 * The constructor looks up each required view by id and assigns it to the matching activity field.
 * It attaches debouncing listeners that forward taps to onClick, and it keeps each clickable view
 * here so unbind can detach it. unbind clears the activity fields and the listeners, and it can
 * succeed only once.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View tvSignView;

  private View imgDefaultReturnView;

  private View llSignDetailView;

  private View tvShareView;

  private View tvVideoView;

  public SignActivity_ViewBinding(SignActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw with the given description when the id is missing or
    // the view has a different type.
    target.mTxtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'mTxtDefaultTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTodayScore = Utils.findRequiredViewAsType(source, R.id.tv_today_score, "field 'tvTodayScore'", TextView.class);
    // tv_sign is both a field and a click target, so it is looked up once, cast into the field,
    // and kept in tvSignView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks and then calls doClick,
    // which forwards the tapped view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The back button has no field, only a click handler. Its view is stored only so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_detail, "method 'onClick'");
    llSignDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onClick'");
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // Nulling target marks the bindings as cleared, so a second call throws here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDefaultTitle = null;
    target.tvScore = null;
    target.tvTodayScore = null;
    target.tvSign = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold through target.
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    llSignDetailView.setOnClickListener(null);
    llSignDetailView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
  }
}
