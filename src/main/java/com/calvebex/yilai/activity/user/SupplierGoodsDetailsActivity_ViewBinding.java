/*
 * Connects the views of the supplier goods details screen to fields and click handling on a
 * SupplierGoodsDetailsActivity, and undoes that link later. The constructor looks up each view by
 * resource id under one root view, type-checks it and stores it in the activity's field. For every
 * clickable view it installs a debouncing listener that forwards to the activity's single
 * onClick(View), so that method must tell the views apart by the id of the view it receives.
 * unbind() reverses this: it nulls the activity's fields, removes each listener and clears this
 * object's own references, and it may run only once per binding.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class SupplierGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind(), which is how a second unbind() call is
   * detected.
   */
  private SupplierGoodsDetailsActivity target;

  /**
   * This field and the other *View fields below keep each clickable view so that unbind() can
   * later remove its listener, even where the activity has no field for that view.
   */
  private View tvUpView;

  private View image1View;

  private View image2View;

  private View image3View;

  private View image4View;

  private View image5View;

  private View image6View;

  private View image7View;

  private View image8View;

  private View image9View;

  private View tvEditView;

  private View tvPandianView;

  private View videoView;

  /**
   * The views from here on have click handling only, so these fields are the binding's only
   * reference to them.
   */
  private View imgDefaultReturnView;

  private View tvShareView;

  private View tvDeleteView;

  private View txtDefaultSubView;

  private View tvSellView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the activity's whole
   * view tree; the window must already hold the inflated layout when this runs.
   */
  public SupplierGoodsDetailsActivity_ViewBinding(SupplierGoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and the first missing id or wrong view type throws, leaving
   * later fields unset. The quoted description strings appear in those error messages.
   */
  public SupplierGoodsDetailsActivity_ViewBinding(final SupplierGoodsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds the view by id and checks its type in one step, for fields that need no click
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.tvMoneys = Utils.findRequiredViewAsType(source, R.id.tv_moneys, "field 'tvMoneys'", TextView.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_labelName, "field 'tvLabelName'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvIsClass = Utils.findRequiredViewAsType(source, R.id.tv_isClass, "field 'tvIsClass'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    // Clickable views with a field use two steps: a plain lookup, then castView to check the type,
    // so the same View object can both fill the field and take the listener.
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onClick'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    tvUpView = view;
    // The anonymous listener captures the final target parameter, not this.target, so it keeps
    // calling the activity until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStorehouseName = Utils.findRequiredViewAsType(source, R.id.tv_storehouseName, "field 'tvStorehouseName'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_oldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The three RecyclerViews are only assigned here; any layout manager or adapter must be set by
    // the activity.
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.rvCkcc = Utils.findRequiredViewAsType(source, R.id.rv_ckcc, "field 'rvCkcc'", RecyclerView.class);
    // All nine image slots forward to the same onClick, so the activity has to branch on the
    // clicked view's id to know which slot was tapped.
    view = Utils.findRequiredView(source, R.id.image1, "field 'image1' and method 'onClick'");
    target.image1 = Utils.castView(view, R.id.image1, "field 'image1'", ImageView.class);
    image1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image2, "field 'image2' and method 'onClick'");
    target.image2 = Utils.castView(view, R.id.image2, "field 'image2'", ImageView.class);
    image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image3, "field 'image3' and method 'onClick'");
    target.image3 = Utils.castView(view, R.id.image3, "field 'image3'", ImageView.class);
    image3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image4, "field 'image4' and method 'onClick'");
    target.image4 = Utils.castView(view, R.id.image4, "field 'image4'", ImageView.class);
    image4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image5, "field 'image5' and method 'onClick'");
    target.image5 = Utils.castView(view, R.id.image5, "field 'image5'", ImageView.class);
    image5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image6, "field 'image6' and method 'onClick'");
    target.image6 = Utils.castView(view, R.id.image6, "field 'image6'", ImageView.class);
    image6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image7, "field 'image7' and method 'onClick'");
    target.image7 = Utils.castView(view, R.id.image7, "field 'image7'", ImageView.class);
    image7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image8, "field 'image8' and method 'onClick'");
    target.image8 = Utils.castView(view, R.id.image8, "field 'image8'", ImageView.class);
    image8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image9, "field 'image9' and method 'onClick'");
    target.image9 = Utils.castView(view, R.id.image9, "field 'image9'", ImageView.class);
    image9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llImg2 = Utils.findRequiredViewAsType(source, R.id.ll_img2, "field 'llImg2'", LinearLayout.class);
    target.llImg3 = Utils.findRequiredViewAsType(source, R.id.ll_img3, "field 'llImg3'", LinearLayout.class);
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv_Spec, "field 'rvSpec'", RecyclerView.class);
    // The id tv_edit fills a field also named tv_edit, so this is the name that appears in the
    // failure message.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pandian, "field 'tv_pandian' and method 'onClick'");
    target.tv_pandian = Utils.castView(view, R.id.tv_pandian, "field 'tv_pandian'", TextView.class);
    tvPandianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is video but the field is ivVideo, and the description strings use the field name, so
    // any error message will name ivVideo.
    view = Utils.findRequiredView(source, R.id.video, "field 'ivVideo' and method 'onClick'");
    target.ivVideo = Utils.castView(view, R.id.video, "field 'ivVideo'", ImageView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These layouts and the test image are looked up but get no listener; the activity shows or
    // hides them itself.
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.ll_stock = Utils.findRequiredViewAsType(source, R.id.ll_stock, "field 'll_stock'", LinearLayout.class);
    target.iv_test = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'iv_test'", ImageView.class);
    // No activity field is assigned here, so the description mentions only the method; the view
    // exists only in imgDefaultReturnView.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_default_sub, "method 'onClick'");
    txtDefaultSubView = view;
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
  }

  /**
   * Can be called only once: the target is read into a local, checked, and then cleared before any
   * other field is touched.
   */
  @Override
  public void unbind() {
    SupplierGoodsDetailsActivity target = this.target;
    // A second call finds this.target already null and throws instead of nulling fields on an
    // activity it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these fields gets null, so such access must
    // not happen after unbind().
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvNums = null;
    target.tvMoneys = null;
    target.tvAverage = null;
    target.tvLabelName = null;
    target.tvWeight = null;
    target.tvState = null;
    target.tvIsClass = null;
    target.tvColor = null;
    target.tvSize = null;
    target.tvName = null;
    target.tvUp = null;
    target.tvStorehouseName = null;
    target.tvOldPrice = null;
    target.tvStock = null;
    target.tvContent = null;
    target.rvTag = null;
    target.rvCkcc = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image6 = null;
    target.image7 = null;
    target.image8 = null;
    target.image9 = null;
    target.llImg2 = null;
    target.llImg3 = null;
    target.rvSpec = null;
    target.tv_edit = null;
    target.tv_pandian = null;
    target.ivVideo = null;
    target.llVideo = null;
    target.ll_stock = null;
    target.iv_test = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep
    // holding the anonymous listener and, through it, the activity.
    tvUpView.setOnClickListener(null);
    tvUpView = null;
    image1View.setOnClickListener(null);
    image1View = null;
    image2View.setOnClickListener(null);
    image2View = null;
    image3View.setOnClickListener(null);
    image3View = null;
    image4View.setOnClickListener(null);
    image4View = null;
    image5View.setOnClickListener(null);
    image5View = null;
    image6View.setOnClickListener(null);
    image6View = null;
    image7View.setOnClickListener(null);
    image7View = null;
    image8View.setOnClickListener(null);
    image8View = null;
    image9View.setOnClickListener(null);
    image9View = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvPandianView.setOnClickListener(null);
    tvPandianView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    txtDefaultSubView.setOnClickListener(null);
    txtDefaultSubView = null;
    tvSellView.setOnClickListener(null);
    tvSellView = null;
  }
}
