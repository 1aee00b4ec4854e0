/*
 * Wires the views of BallGoodsListActivity's layout into the activity's fields and sends clicks
 * from 22 views to the activity's one onClick(View) method. The constructor looks up every id
 * under a root view and stores both the typed views in the activity and the clickable views in
 * this object. unbind() undoes that: it nulls the activity's fields, removes each click listener
 * and drops the stored views. The object is built once after the layout is in place and unbound
 * once; a second unbind throws.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class BallGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose onClick receives clicks; unbind() sets it to null,
   * and that null is how a repeated unbind is detected.
   */
  private BallGoodsListActivity target;

  /**
   * Each *View field keeps a clicked view only so unbind() can remove its listener; several of
   * them (tv_add, ll_fl, ll_tab1 and the rest bound further down) have no matching field in the
   * activity.
   */
  private View tvIsClass0View;
  private View tvIsClass1View;
  private View tvIsClass2View;
  private View tvIsClass3View;
  private View tvIsClass4View;
  private View tvStateView;
  private View tvEndView;
  private View tvBeginView;
  private View txtDefaultImgView;
  private View imgDefaultReturnView;
  private View tvAddView;
  private View llFlView;
  private View llCkView;
  private View llLxView;
  private View llTab1View;
  private View llTab2View;
  private View llTab3View;
  private View llTab4View;
  private View tvSureView;
  private View tvCleanView;
  private View overlayView;
  private View tvKeepView;

  /**
   * Searches the whole window from its decor view, so the activity's layout must already be set;
   * otherwise the first required lookup fails.
   */
  public BallGoodsListActivity_ViewBinding(BallGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and a missing id throws at once, leaving every later field of the
   * activity unset.
   */
  public BallGoodsListActivity_ViewBinding(final BallGoodsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text only names the field in that error.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvStorehouse = Utils.findRequiredViewAsType(source, R.id.tv_storehouse, "field 'tvStorehouse'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvLx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tvLx'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.ll_noDataView, "field 'noDataView'", LinearLayout.class);
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'ivTab1'", ImageView.class);
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'ivTab2'", ImageView.class);
    target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'ivTab3'", ImageView.class);
    target.ivTab4 = Utils.findRequiredViewAsType(source, R.id.iv_tab4, "field 'ivTab4'", ImageView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    // Each clickable view follows the same four steps: find it once, cast it for the activity
    // field, keep the raw view for unbind(), then attach a debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_isClass0, "field 'tvIsClass0' and method 'onClick'");
    target.tvIsClass0 = Utils.castView(view, R.id.tv_isClass0, "field 'tvIsClass0'", TextView.class);
    tvIsClass0View = view;
    // DebouncingOnClickListener ignores a click that comes in while an earlier click from any such
    // listener is still being handled on the main thread, so two quick taps produce one onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, so the activity has to tell the views apart by
        // v.getId(); an id it does not handle does nothing there.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_isClass1, "field 'tvIsClass1' and method 'onClick'");
    target.tvIsClass1 = Utils.castView(view, R.id.tv_isClass1, "field 'tvIsClass1'", TextView.class);
    tvIsClass1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_isClass2, "field 'tvIsClass2' and method 'onClick'");
    target.tvIsClass2 = Utils.castView(view, R.id.tv_isClass2, "field 'tvIsClass2'", TextView.class);
    tvIsClass2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_isClass3, "field 'tvIsClass3' and method 'onClick'");
    target.tvIsClass3 = Utils.castView(view, R.id.tv_isClass3, "field 'tvIsClass3'", TextView.class);
    tvIsClass3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_isClass4, "field 'tvIsClass4' and method 'onClick'");
    target.tvIsClass4 = Utils.castView(view, R.id.tv_isClass4, "field 'tvIsClass4'", TextView.class);
    tvIsClass4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The name, stock and price inputs are bound only as fields and get no listeners; their text
    // is read by the activity itself.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etStock1 = Utils.findRequiredViewAsType(source, R.id.et_stock1, "field 'etStock1'", EditText.class);
    target.etStock2 = Utils.findRequiredViewAsType(source, R.id.et_stock2, "field 'etStock2'", EditText.class);
    // Field etPrice1 is bound to id ed_price1, not et_price1; renaming the id in the layout has to
    // keep this pairing.
    target.etPrice1 = Utils.findRequiredViewAsType(source, R.id.ed_price1, "field 'etPrice1'", EditText.class);
    target.etPrice2 = Utils.findRequiredViewAsType(source, R.id.ed_price2, "field 'etPrice2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_begin, "field 'tvBegin' and method 'onClick'");
    target.tvBegin = Utils.castView(view, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    tvBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_default_img, "field 'txtDefaultImg' and method 'onClick'");
    // txtDefaultImg is cast to ImageView, so the layout view with this id must be an ImageView or
    // construction throws.
    target.txtDefaultImg = Utils.castView(view, R.id.txt_default_img, "field 'txtDefaultImg'", ImageView.class);
    txtDefaultImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rvTab is bound to id rv_tag and rvTwoTab to rv_tag_two.
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTab'", RecyclerView.class);
    target.rvTwoTab = Utils.findRequiredViewAsType(source, R.id.rv_tag_two, "field 'rvTwoTab'", RecyclerView.class);
    // From here on the views are bound only for clicks, so the lookup description mentions just
    // the method and nothing is written into the activity.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fl, "method 'onClick'");
    llFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck, "method 'onClick'");
    llCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lx, "method 'onClick'");
    llLxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab1, "method 'onClick'");
    llTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "method 'onClick'");
    llTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab3, "method 'onClick'");
    llTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab4, "method 'onClick'");
    llTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onClick'");
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id is literally "view"; the found view is kept in overlayView for unbinding.
    view = Utils.findRequiredView(source, R.id.view, "method 'onClick'");
    overlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keep, "method 'onClick'");
    tvKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BallGoodsListActivity target = this.target;
    // A second call finds target already null and throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call even if the rest of this method
    // throws.
    this.target = null;

    // Nulling the activity's fields lets the views be released while the activity object itself
    // may still be referenced.
    target.txtDefaultTitle = null;
    target.mRecyclerView = null;
    target.swipeLayout = null;
    target.tvStorehouse = null;
    target.tvClass = null;
    target.tvLx = null;
    target.noDataView = null;
    target.ivTab1 = null;
    target.ivTab2 = null;
    target.ivTab3 = null;
    target.ivTab4 = null;
    target.llShow = null;
    target.tvIsClass0 = null;
    target.tvIsClass1 = null;
    target.tvIsClass2 = null;
    target.tvIsClass3 = null;
    target.tvIsClass4 = null;
    target.etName = null;
    target.etStock1 = null;
    target.etStock2 = null;
    target.etPrice1 = null;
    target.etPrice2 = null;
    target.tvState = null;
    target.tvEnd = null;
    target.tvBegin = null;
    target.txtDefaultImg = null;
    target.rvTab = null;
    target.rvTwoTab = null;

    // Each anonymous listener holds the final target, so removing it stops a surviving view from
    // keeping the activity reachable.
    tvIsClass0View.setOnClickListener(null);
    tvIsClass0View = null;
    tvIsClass1View.setOnClickListener(null);
    tvIsClass1View = null;
    tvIsClass2View.setOnClickListener(null);
    tvIsClass2View = null;
    tvIsClass3View.setOnClickListener(null);
    tvIsClass3View = null;
    tvIsClass4View.setOnClickListener(null);
    tvIsClass4View = null;
    tvStateView.setOnClickListener(null);
    tvStateView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvBeginView.setOnClickListener(null);
    tvBeginView = null;
    txtDefaultImgView.setOnClickListener(null);
    txtDefaultImgView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llFlView.setOnClickListener(null);
    llFlView = null;
    llCkView.setOnClickListener(null);
    llCkView = null;
    llLxView.setOnClickListener(null);
    llLxView = null;
    llTab1View.setOnClickListener(null);
    llTab1View = null;
    llTab2View.setOnClickListener(null);
    llTab2View = null;
    llTab3View.setOnClickListener(null);
    llTab3View = null;
    llTab4View.setOnClickListener(null);
    llTab4View = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    overlayView.setOnClickListener(null);
    overlayView = null;
    tvKeepView.setOnClickListener(null);
    tvKeepView = null;
  }
}
