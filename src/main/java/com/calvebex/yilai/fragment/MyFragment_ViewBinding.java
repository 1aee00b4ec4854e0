/*
 * Wires eleven views in MyFragment's layout to the fragment's onClick, and removes that wiring in
 * unbind. The constructor finds each view by id, keeps it in a field, and gives it a debouncing
 * listener that passes the tapped view to target.onClick. unbind clears every listener and field,
 * and can run only once per binding.
 */
package com.calvebex.yilai.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * These fields exist only so unbind can reach each view again to remove its listener.
   */
  private View textRefundView;
  private View ivSetView;
  private View textDataStatisticsView;
  private View textAnnouncementsView;
  private View textPlatformRefundView;
  private View textFeedbackView;
  private View textHelpCenterView;
  private View tvSellView;
  private View tvSell2View;
  private View tvKhdzView;
  private View tvDjlsView;

  /**
   * target is final so the anonymous listeners can capture it. They call the fragment captured
   * here, not this.target, which is why unbind must remove the listeners and not just clear the
   * field.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. Its message names the
    // onClick method that needed the view.
    view = Utils.findRequiredView(source, R.id.textRefund, "method 'onClick'");
    textRefundView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous click's reset has
    // run on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same find, store and listen steps repeat for each id. The order only decides which
    // missing id is reported first.
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onClick'");
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textDataStatistics, "method 'onClick'");
    textDataStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textAnnouncements, "method 'onClick'");
    textAnnouncementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textPlatformRefund, "method 'onClick'");
    textPlatformRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textFeedback, "method 'onClick'");
    textFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textHelpCenter, "method 'onClick'");
    textHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell, "method 'onClick'");
    tvSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell2, "method 'onClick'");
    tvSell2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khdz, "method 'onClick'");
    tvKhdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djls, "method 'onClick'");
    tvDjlsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its view reference is dropped, because the view can outlive
    // the binding and its listener still holds the fragment.
    textRefundView.setOnClickListener(null);
    textRefundView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    textDataStatisticsView.setOnClickListener(null);
    textDataStatisticsView = null;
    textAnnouncementsView.setOnClickListener(null);
    textAnnouncementsView = null;
    textPlatformRefundView.setOnClickListener(null);
    textPlatformRefundView = null;
    textFeedbackView.setOnClickListener(null);
    textFeedbackView = null;
    textHelpCenterView.setOnClickListener(null);
    textHelpCenterView = null;
    tvSellView.setOnClickListener(null);
    tvSellView = null;
    tvSell2View.setOnClickListener(null);
    tvSell2View = null;
    tvKhdzView.setOnClickListener(null);
    tvKhdzView = null;
    tvDjlsView.setOnClickListener(null);
    tvDjlsView = null;
  }
}
