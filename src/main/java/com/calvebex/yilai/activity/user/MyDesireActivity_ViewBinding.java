/*
 * Connects MyDesireActivity to its layout. The constructor looks up eight views by id into the
 * activity's fields and attaches a debouncing listener to five clickable views. Each listener
 * forwards to the activity's single onClick, which tells the views apart by id, and iv_top is both
 * a field and a click source. Every clickable view is kept here so unbind can remove its listener;
 * unbind also nulls the eight view fields and throws if called a second time.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvebex.yilai.R;

public class MyDesireActivity_ViewBinding implements Unbinder {
  private MyDesireActivity target;

  /**
   * Views that carry click listeners, kept for unbind. Apart from iv_top, these views are not
   * stored on the activity.
   */
  private View ivTopView;

  private View imgDefaultReturnView;

  private View ivChooseView;

  private View llTab1View;

  private View llTab2View;

  public MyDesireActivity_ViewBinding(MyDesireActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyDesireActivity_ViewBinding(final MyDesireActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the layout or the view has another
    // type.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvTab'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refresh'", SmartRefreshLayout.class);
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'ivTab1'", ImageView.class);
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'ivTab2'", ImageView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    // Looked up once as a plain View to attach the listener, then cast for the field, so a type
    // mismatch fails in castView.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    // The debouncing listener suppresses rapid repeat clicks, in addition to the AntiShake check
    // inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back image, iv_choose, ll_tab1 and ll_tab2 are only click sources, with no activity
    // field.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose, "method 'onClick'");
    ivChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab1, "method 'onClick'");
    llTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "method 'onClick'");
    llTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyDesireActivity target = this.target;
    // Fails fast on a second call instead of working on fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.rvTab = null;
    target.refresh = null;
    target.ivTab1 = null;
    target.ivTab2 = null;
    target.tvTab2 = null;
    target.tvTab1 = null;
    target.ivTop = null;

    // Removing each listener drops that view's reference to the old activity through the
    // forwarding lambda's captured target.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
    llTab1View.setOnClickListener(null);
    llTab1View = null;
    llTab2View.setOnClickListener(null);
    llTab2View = null;
  }
}
