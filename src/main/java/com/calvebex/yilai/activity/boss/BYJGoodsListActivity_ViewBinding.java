/*
 * Connects BYJGoodsListActivity's views to its fields and its click handler. The constructor looks
 * up each id in the source view and assigns the typed view to the matching target field. For the
 * twenty clickable views, it installs a debouncing listener that passes the clicked view to
 * target.onClick. Nine clickable views are both fields and click targets and eleven are click
 * targets only; all twenty are also kept here so unbind can remove their listeners. unbind nulls
 * the target fields and those twenty references and can run only once.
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

/**
 * Binds the list, the filter panel and the tab views of BYJGoodsListActivity, and sends every
 * listed click to target.onClick.
 */
public class BYJGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind checks it for null to detect released
   * bindings.
   */
  private BYJGoodsListActivity target;

  /**
   * Each View field below holds one clickable view only so unbind can detach its listener; where a
   * field is bound too, the target keeps its own reference.
   */
  private View txtDefaultImgView;

  private View tvBeginView;

  private View tvEndView;

  private View tvStateView;

  private View tvIsClass0View;

  private View tvIsClass1View;

  private View tvIsClass2View;

  private View tvIsClass3View;

  private View tvIsClass4View;

  /**
   * From here on the views are click targets with no field on the target, so this class holds the
   * only reference used to unhook them.
   */
  private View imgDefaultReturnView;

  private View tvCleanView;

  private View tvSureView;

  private View viewView;

  private View llTab1View;

  private View llTab2View;

  private View llTab3View;

  private View llTab4View;

  private View llFlView;

  private View llCkView;

  private View llLxView;

  /**
   * Uses the activity window's decor view as the lookup root, so the content view must be set
   * before binding.
   */
  public BYJGoodsListActivity_ViewBinding(BYJGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and stop at the first failure: a missing id or a wrong type throws, and
   * fields assigned before it stay set.
   */
  public BYJGoodsListActivity_ViewBinding(final BYJGoodsListActivity target, View source) {
    this.target = target;

    // Reused for every clickable view; each one is copied into its own field right after lookup,
    // before the variable is reassigned.
    View view;
    // findRequiredViewAsType combines the lookup and the type check; the quoted description
    // appears only in the error text.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Views that are both field and click target use findRequiredView and then castView, so one
    // view object gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.txt_default_img, "field 'txtDefaultImg' and method 'onClick'");
    target.txtDefaultImg = Utils.castView(view, R.id.txt_default_img, "field 'txtDefaultImg'", ImageView.class);
    txtDefaultImgView = view;
    // Every listener passes the clicked view itself, which is all target.onClick receives to tell
    // the twenty sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    // rvTab is bound to the rv_tag id and rvTwoTab to rv_tag_two; field names and ids differ here,
    // so search by id when changing the layout.
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTab'", RecyclerView.class);
    target.rvTwoTab = Utils.findRequiredViewAsType(source, R.id.rv_tag_two, "field 'rvTwoTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_begin, "field 'tvBegin' and method 'onClick'");
    target.tvBegin = Utils.castView(view, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    tvBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four edit texts get no listener; etPrice1 and etPrice2 use ed_ ids, unlike the et_ ids
    // of the stock and name fields.
    target.etPrice1 = Utils.findRequiredViewAsType(source, R.id.ed_price1, "field 'etPrice1'", EditText.class);
    target.etPrice2 = Utils.findRequiredViewAsType(source, R.id.ed_price2, "field 'etPrice2'", EditText.class);
    target.etStock1 = Utils.findRequiredViewAsType(source, R.id.et_stock1, "field 'etStock1'", EditText.class);
    target.etStock2 = Utils.findRequiredViewAsType(source, R.id.et_stock2, "field 'etStock2'", EditText.class);
    // llShow, the four tab icons and the three labels take no listener here; only the ll_ layouts
    // bound further down receive clicks.
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'ivTab1'", ImageView.class);
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'ivTab2'", ImageView.class);
    target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'ivTab3'", ImageView.class);
    target.ivTab4 = Utils.findRequiredViewAsType(source, R.id.iv_tab4, "field 'ivTab4'", ImageView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvStorehouse = Utils.findRequiredViewAsType(source, R.id.tv_storehouse, "field 'tvStorehouse'", TextView.class);
    target.tvLx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tvLx'", TextView.class);
    // tvState and the five tvIsClass views are each assigned to the target and also routed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_isClass0, "field 'tvIsClass0' and method 'onClick'");
    target.tvIsClass0 = Utils.castView(view, R.id.tv_isClass0, "field 'tvIsClass0'", TextView.class);
    tvIsClass0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_isClass1, "field 'tvIsClass1' and method 'onClick'");
    target.tvIsClass1 = Utils.castView(view, R.id.tv_isClass1, "field 'tvIsClass1'", TextView.class);
    tvIsClass1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_isClass2, "field 'tvIsClass2' and method 'onClick'");
    target.tvIsClass2 = Utils.castView(view, R.id.tv_isClass2, "field 'tvIsClass2'", TextView.class);
    tvIsClass2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_isClass3, "field 'tvIsClass3' and method 'onClick'");
    target.tvIsClass3 = Utils.castView(view, R.id.tv_isClass3, "field 'tvIsClass3'", TextView.class);
    tvIsClass3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_isClass4, "field 'tvIsClass4' and method 'onClick'");
    target.tvIsClass4 = Utils.castView(view, R.id.tv_isClass4, "field 'tvIsClass4'", TextView.class);
    tvIsClass4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etName and noDataView are the last field-only bindings; every lookup after this point is
    // listener-only.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.ll_noDataView, "field 'noDataView'", LinearLayout.class);
    // Looked up with findRequiredView alone, without castView, because no target field takes it
    // and a plain View is enough to attach the listener.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onClick'");
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id still throws here even though no field is assigned, so each of these
    // listener-only ids must stay in the layout.
    view = Utils.findRequiredView(source, R.id.view, "method 'onClick'");
    viewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_tab1 to ll_tab4 feed the same onClick, as do ll_fl, ll_ck and ll_lx after them.
    view = Utils.findRequiredView(source, R.id.ll_tab1, "method 'onClick'");
    llTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "method 'onClick'");
    llTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab3, "method 'onClick'");
    llTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab4, "method 'onClick'");
    llTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fl, "method 'onClick'");
    llFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck, "method 'onClick'");
    llCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lx, "method 'onClick'");
    llLxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before this.target is cleared, so the fields can still be nulled
    // after the binding is marked released.
    BYJGoodsListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the target, including the nine that are also click targets, so the
    // activity no longer refers to the old views.
    target.mRecyclerView = null;
    target.swipeLayout = null;
    target.txtDefaultImg = null;
    target.txtDefaultTitle = null;
    target.rvTab = null;
    target.rvTwoTab = null;
    target.tvBegin = null;
    target.tvEnd = null;
    target.etPrice1 = null;
    target.etPrice2 = null;
    target.etStock1 = null;
    target.etStock2 = null;
    target.llShow = null;
    target.ivTab1 = null;
    target.ivTab2 = null;
    target.ivTab3 = null;
    target.ivTab4 = null;
    target.tvClass = null;
    target.tvStorehouse = null;
    target.tvLx = null;
    target.tvState = null;
    target.tvIsClass0 = null;
    target.tvIsClass1 = null;
    target.tvIsClass2 = null;
    target.tvIsClass3 = null;
    target.tvIsClass4 = null;
    target.etName = null;
    target.noDataView = null;

    // Listeners come off through this class's own references, because the matching target fields
    // were nulled above and eleven of the views never had one.
    txtDefaultImgView.setOnClickListener(null);
    txtDefaultImgView = null;
    tvBeginView.setOnClickListener(null);
    tvBeginView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvStateView.setOnClickListener(null);
    tvStateView = null;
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
    // The eleven listener-only views follow; without these references their listeners could not be
    // removed here.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    viewView.setOnClickListener(null);
    viewView = null;
    llTab1View.setOnClickListener(null);
    llTab1View = null;
    llTab2View.setOnClickListener(null);
    llTab2View = null;
    llTab3View.setOnClickListener(null);
    llTab3View = null;
    llTab4View.setOnClickListener(null);
    llTab4View = null;
    llFlView.setOnClickListener(null);
    llFlView = null;
    llCkView.setOnClickListener(null);
    llCkView = null;
    // Last of the twenty: each stored view has now lost both its listener and its reference here.
    llLxView.setOnClickListener(null);
    llLxView = null;
  }
}
