/*
 * Looks up the twenty-two views of GoodDetailsActivity and writes them into the activity's fields,
 * among them prices, name, class labels, image, tag, attribute and recommendation lists, a loading
 * overlay and a custom scroll view. GoodDetailsActivity is the screen the history list opens with
 * an item id. Lookups and listener setup run in one pass over the source view, so the activity
 * must have its layout in place first. Each clickable view is also remembered in a private field,
 * because unbind() still needs it after the activity fields are nulled.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;
import com.calvebex.yilai.widget.TopicScrollView;

/**
 * Binds the views of GoodDetailsActivity to its fields and sends clicks from ten views to the
 * single target.onClick, which has to tell them apart by view id. unbind() reverses every step and
 * may run only once.
 */
public class GoodDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is the only record that clearing has happened.
   */
  private GoodDetailsActivity target;

  /**
   * The ten view fields below each hold one clicked view for unbind(); two of them (tv_Add,
   * tv_bug) also back activity fields, and the other eight exist only here.
   */
  private View view7f0a02ab;

  private View view7f0a02ac;

  private View view7f0a01c4;

  private View view7f0a0248;

  private View view7f0a0249;

  private View view7f0a045a;

  private View view7f0a0455;

  private View view7f0a0556;

  private View view7f0a0454;

  private View view7f0a0531;

  public GoodDetailsActivity_ViewBinding(GoodDetailsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set for
    // the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public GoodDetailsActivity_ViewBinding(final GoodDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The view at nestedScrollView must be the app's TopicScrollView; any other class makes this
    // lookup throw.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", TopicScrollView.class);
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
    target.tvIsClass = Utils.findRequiredViewAsType(source, R.id.tv_isClass, "field 'tvIsClass'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_Price2, "field 'tvPrice2'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_GoodsNum, "field 'tvGoodsNum'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvClass2 = Utils.findRequiredViewAsType(source, R.id.tv_class2, "field 'tvClass2'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.ivIsExistCollection = Utils.findRequiredViewAsType(source, R.id.iv_isExistCollection, "field 'ivIsExistCollection'", ImageView.class);
    target.iv_test = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'iv_test'", ImageView.class);
    target.textIsVip = Utils.findRequiredViewAsType(source, R.id.textIsVip, "field 'textIsVip'", TextView.class);
    target.textIsVip2 = Utils.findRequiredViewAsType(source, R.id.textIsVip2, "field 'textIsVip2'", TextView.class);
    // tv_Add serves as both field and click source, so it is found as a plain View first, then
    // cast to TextView, and the uncast reference is the one that gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_Add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_Add, "field 'tvAdd'", TextView.class);
    view7f0a02ab = view;
    // All ten listeners call the same target.onClick with the clicked view; debouncing drops a
    // repeat click that lands before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id tv_bug is stored in the field tvBuy; the error text names tvBuy, so a missing id
    // reports that field.
    view = Utils.findRequiredView(source, R.id.tv_bug, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_bug, "field 'tvBuy'", TextView.class);
    view7f0a02ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNoTag = Utils.findRequiredViewAsType(source, R.id.ll_no_tag, "field 'llNoTag'", LinearLayout.class);
    target.llIsTag = Utils.findRequiredViewAsType(source, R.id.ll_is_tag, "field 'llIsTag'", LinearLayout.class);
    target.llTuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'llTuijian'", LinearLayout.class);
    target.mYuiJianRecyclerView = Utils.findRequiredViewAsType(source, R.id.tuijian_recycler_view, "field 'mYuiJianRecyclerView'", RecyclerView.class);
    target.rv_Attr = Utils.findRequiredViewAsType(source, R.id.rv_Attr, "field 'rv_Attr'", RecyclerView.class);
    // From here on the eight views are click-only: the layout must contain each id, but the
    // activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.imageBack, "method 'onClick'");
    view7f0a01c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onClick'");
    view7f0a0248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onClick'");
    view7f0a0249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_dialog, "method 'onClick'");
    view7f0a045a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kf, "method 'onClick'");
    view7f0a0455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Collect, "method 'onClick'");
    view7f0a0556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view7f0a0454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Cart, "method 'onClick'");
    view7f0a0531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodDetailsActivity target = this.target;
    // Guards against a second unbind(), when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the activity from touching views of a layout that is going away.
    target.nestedScrollView = null;
    target.rl_loading = null;
    target.tvIsClass = null;
    target.tvPrice = null;
    target.tvPrice2 = null;
    target.tvName = null;
    target.tvGoodsNum = null;
    target.tvClass = null;
    target.tvClass2 = null;
    target.rvImg = null;
    target.rvTag = null;
    target.ivIsExistCollection = null;
    target.iv_test = null;
    target.textIsVip = null;
    target.textIsVip2 = null;
    target.tvAdd = null;
    target.tvBuy = null;
    target.llNoTag = null;
    target.llIsTag = null;
    target.llTuijian = null;
    target.mYuiJianRecyclerView = null;
    target.rv_Attr = null;

    // Listeners are removed last; each anonymous listener holds the final target, so leaving one
    // attached would keep the activity reachable from its view.
    view7f0a02ab.setOnClickListener(null);
    view7f0a02ab = null;
    view7f0a02ac.setOnClickListener(null);
    view7f0a02ac = null;
    view7f0a01c4.setOnClickListener(null);
    view7f0a01c4 = null;
    view7f0a0248.setOnClickListener(null);
    view7f0a0248 = null;
    view7f0a0249.setOnClickListener(null);
    view7f0a0249 = null;
    view7f0a045a.setOnClickListener(null);
    view7f0a045a = null;
    view7f0a0455.setOnClickListener(null);
    view7f0a0455 = null;
    view7f0a0556.setOnClickListener(null);
    view7f0a0556 = null;
    view7f0a0454.setOnClickListener(null);
    view7f0a0454 = null;
    view7f0a0531.setOnClickListener(null);
    view7f0a0531 = null;
  }
}
