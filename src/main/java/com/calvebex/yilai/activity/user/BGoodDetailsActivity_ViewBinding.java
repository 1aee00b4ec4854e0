/*
 * Binds the views of BGoodDetailsActivity's layout into the activity's fields, routes clicks on
 * seventeen views to the activity's single onClick method, and undoes both in unbind. The
 * constructor looks up each view by resource id under a root view and assigns it to the matching
 * target field. For each clickable view it also keeps the view in a private field here, so unbind
 * can remove that view's listener later. unbind runs after the constructor and at most once: it
 * clears the target's fields first, then detaches each stored listener.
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

public class BGoodDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and a null value then marks the
   * binding as already cleared.
   */
  private BGoodDetailsActivity target;

  /**
   * Kept only so unbind can clear the listener set on this view. The activity holds the same view
   * as tvUp.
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

  /**
   * From here to tvPandianView, the views get a click listener but no field on the activity. These
   * references are how unbind reaches them.
   */
  private View imgDefaultReturnView;

  private View tvShareView;

  private View tvDeleteView;

  private View tvEditView;

  private View txtDefaultSubView;

  private View tvSellView;

  private View tvPandianView;

  public BGoodDetailsActivity_ViewBinding(BGoodDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole window with a
    // matching id is found. The activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException naming the field when an id is missing under
   * source. castView and findRequiredViewAsType throw when a view is not of the expected class. So
   * a layout change that removes or retypes one of these views fails here at bind time, not later
   * as a null.
   */
  public BGoodDetailsActivity_ViewBinding(final BGoodDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable that holds each clickable view between its lookup, its cast and its
    // listener registration.
    View view;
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
    // The description names both the field and the click method, so a missing-view error says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onClick'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    tvUpView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its re-enable
    // task, posted on the previous click, has run. A quick double tap therefore calls onClick
    // once. The anonymous class captures target, which is why that parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same target method. onClick must tell
        // them apart itself, for example by the id of p0.
        target.onClick(p0);
      }
    });
    target.tvStorehouseName = Utils.findRequiredViewAsType(source, R.id.tv_storehouseName, "field 'tvStorehouseName'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_oldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.rvCkcc = Utils.findRequiredViewAsType(source, R.id.rv_ckcc, "field 'rvCkcc'", RecyclerView.class);
    // image1 to image9 each follow the same three steps: cast into the activity field, store the
    // reference, and wire the click to onClick.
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
    // llImg2, llImg3 and rvSpec are only bound and get no click handling.
    target.llImg2 = Utils.findRequiredViewAsType(source, R.id.ll_img2, "field 'llImg2'", LinearLayout.class);
    target.llImg3 = Utils.findRequiredViewAsType(source, R.id.ll_img3, "field 'llImg3'", LinearLayout.class);
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv_Spec, "field 'rvSpec'", RecyclerView.class);
    // The remaining views are wired for clicks only. The description mentions just the method
    // because the activity has no field for them.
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
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    tvEditView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_pandian, "method 'onClick'");
    tvPandianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    BGoodDetailsActivity target = this.target;
    // A second call fails fast here, because the first call already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references. Every field set in the constructor is cleared here,
    // so adding a binding means adding a matching line.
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

    // Removing each listener drops the reference to the activity that the anonymous listener
    // holds. The stored view fields are then nulled.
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
    // These seven views exist only in this binding, so this is the one place their listeners are
    // removed.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    txtDefaultSubView.setOnClickListener(null);
    txtDefaultSubView = null;
    tvSellView.setOnClickListener(null);
    tvSellView = null;
    tvPandianView.setOnClickListener(null);
    tvPandianView = null;
  }
}
