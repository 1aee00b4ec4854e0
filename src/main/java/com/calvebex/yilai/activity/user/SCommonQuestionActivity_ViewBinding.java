/*
 * Wires SCommonQuestionActivity's annotated fields and click method to views in its layout, and
 * undoes that wiring on unbind. The constructor looks up each required view by ID, storing four in
 * the activity's fields and giving four others debounced listeners that forward to onViewClicked.
 * The listener views are kept here so unbind can detach them.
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

public class SCommonQuestionActivity_ViewBinding implements Unbinder {
  private SCommonQuestionActivity target;

  private View viewImgDefaultReturn;

  private View viewLlFeelBack;

  private View viewLlZycz;

  private View viewLlFreight;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public SCommonQuestionActivity_ViewBinding(SCommonQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SCommonQuestionActivity_ViewBinding(final SCommonQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the ID is absent or the view has
    // another type, so the layout and the field types must match.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    viewImgDefaultReturn = view;
    // The debouncing listener filters rapid repeat clicks before onViewClicked applies its own
    // AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feel_back, "method 'onViewClicked'");
    viewLlFeelBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zycz, "method 'onViewClicked'");
    viewLlZycz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_freight, "method 'onViewClicked'");
    viewLlFreight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SCommonQuestionActivity target = this.target;
    // A second unbind throws instead of clearing again, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;
    target.llTop = null;

    // Detaching the listeners drops their references to the activity, so these views no longer
    // keep it alive.
    viewImgDefaultReturn.setOnClickListener(null);
    viewImgDefaultReturn = null;
    viewLlFeelBack.setOnClickListener(null);
    viewLlFeelBack = null;
    viewLlZycz.setOnClickListener(null);
    viewLlZycz = null;
    viewLlFreight.setOnClickListener(null);
    viewLlFreight = null;
  }
}
