/*
 * Binds the add-goods screen's inputs, labels, images, video area and list into AddGoodsActivity,
 * and routes clicks on nineteen views to the activity's one onClick method. Construction finds
 * every view by id in a source view, which is the window's decor view when only the activity is
 * passed. It sets 24 activity fields and keeps each clicked view in one of this object's View
 * fields. unbind may be called once. It nulls the 24 activity fields, then removes and drops all
 * 19 listeners. The activity decides what a click does from the id of the view it receives.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class AddGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is also what makes a second unbind throw.
   */
  private AddGoodsActivity target;

  /**
   * These 19 View fields each hold one view with a click listener, kept only so unbind can detach
   * it. Some of them are also held by an activity field.
   */
  private View view7f0801d2;

  private View view7f0801b4;

  private View view7f0801b3;

  private View view7f080189;

  private View view7f08018d;

  private View view7f080177;

  private View view7f0801f8;

  private View view7f0801ff;

  private View view7f0801fa;

  private View view7f0801fd;

  private View view7f0801fe;

  private View view7f0801f6;

  private View view7f08048f;

  private View view7f08018a;

  private View view7f080412;

  private View view7f0801fb;

  private View view7f0801fc;

  private View view7f08020d;

  private View view7f080196;

  public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
    // Every lookup searches the decor view tree, so the activity's layout must already be in it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures this parameter. The listeners keep
   * calling target.onClick even after this.target is nulled, until unbind clears them.
   */
  public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted field name if the id is
    // missing from source or the view is not of the requested type. A layout that lacks any of
    // these ids fails when the binding is built.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'etName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_Price, "field 'etPrice'", EditText.class);
    target.etOldPrice = Utils.findRequiredViewAsType(source, R.id.et_OldPrice, "field 'etOldPrice'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_Weight, "field 'etWeight'", EditText.class);
    target.tvLabelId = Utils.findRequiredViewAsType(source, R.id.tv_labelId, "field 'tvLabelId'", TextView.class);
    target.tvStorehouseId = Utils.findRequiredViewAsType(source, R.id.tv_storehouseId, "field 'tvStorehouseId'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_Tag, "field 'tvTag'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_Attr, "field 'tvAttr'", TextView.class);
    // The field name and id name differ here: the view comes from R.id.textTotalInventory, so
    // renaming that id in the layout breaks this line.
    target.tvTotalInventory = Utils.findRequiredViewAsType(source, R.id.textTotalInventory, "field 'tvTotalInventory'", TextView.class);
    target.tvViewSize = Utils.findRequiredViewAsType(source, R.id.tv_ViewSize, "field 'tvViewSize'", TextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_Inventory, "field 'tvInventory'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvReferSize = Utils.findRequiredViewAsType(source, R.id.tv_ReferSize, "field 'tvReferSize'", TextView.class);
    // Views that are both a field and a click target are found once untyped and then cast.
    // ivUnlimited and view7f0801d2 therefore point to the same view.
    view = Utils.findRequiredView(source, R.id.iv_unlimited, "field 'ivUnlimited' and method 'onClick'");
    target.ivUnlimited = Utils.castView(view, R.id.iv_unlimited, "field 'ivUnlimited'", ImageView.class);
    view7f0801d2 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a rapid double tap triggers onClick once. Every listener in this class
    // forwards to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onClick'");
    target.ivReduce = Utils.castView(view, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    view7f0801b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend' and method 'onClick'");
    target.ivRecommend = Utils.castView(view, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    view7f0801b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Warn, "field 'ivWarn' and method 'onClick'");
    target.ivWarn = Utils.castView(view, R.id.iv_Warn, "field 'ivWarn'", ImageView.class);
    view7f080189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivVideo and rlVideo are bound as plain fields, and this binding attaches no listener to
    // them.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onClick'");
    target.ivAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    view7f08018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rv gets only a typed lookup as a RecyclerView, and this binding sets no adapter or listener
    // on it.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_Size, "field 'tvSize'", TextView.class);
    // From img_default_return onward each view is click-only. The activity has no field for it, so
    // the binding's View field is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view7f080177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Classify, "method 'onClick'");
    view7f0801f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Warehouse, "method 'onClick'");
    view7f0801ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ColorSize, "method 'onClick'");
    view7f0801fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Size, "method 'onClick'");
    view7f0801fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_TagIds, "method 'onClick'");
    view7f0801fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Attr, "method 'onClick'");
    view7f0801f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keep, "method 'onClick'");
    view7f08048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_add and tv_add are separate views with separate listeners. onClick receives two distinct
    // ids for them.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view7f08018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f080412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Inventory, "method 'onClick'");
    view7f0801fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ReferSize, "method 'onClick'");
    view7f0801fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "method 'onClick'");
    view7f08020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_close is the last listener set. If any lookup above threw, none of the listeners after it
    // exist, but the ones before it are already attached.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f080196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddGoodsActivity target = this.target;
    // target is checked and nulled before any clearing, so a second call throws instead of
    // touching views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are nulled on the local copy, so the activity no longer holds the view tree.
    // Activity code that reads them after unbind gets null.
    target.txtDefaultTitle = null;
    target.etName = null;
    target.etPrice = null;
    target.etOldPrice = null;
    target.etContent = null;
    target.etWeight = null;
    target.tvLabelId = null;
    target.tvStorehouseId = null;
    target.tvTag = null;
    target.tvAttr = null;
    target.tvTotalInventory = null;
    target.tvViewSize = null;
    target.tvInventory = null;
    target.tvClass = null;
    target.tvReferSize = null;
    target.ivUnlimited = null;
    target.ivReduce = null;
    target.ivRecommend = null;
    target.ivWarn = null;
    target.ivVideo = null;
    target.rlVideo = null;
    target.ivAddVideo = null;
    target.rv = null;
    target.tvSize = null;

    // Listeners are removed in the order they were set. Each view stops holding the anonymous
    // listener that captured the activity, and then the binding's own reference is dropped.
    view7f0801d2.setOnClickListener(null);
    view7f0801d2 = null;
    view7f0801b4.setOnClickListener(null);
    view7f0801b4 = null;
    view7f0801b3.setOnClickListener(null);
    view7f0801b3 = null;
    view7f080189.setOnClickListener(null);
    view7f080189 = null;
    view7f08018d.setOnClickListener(null);
    view7f08018d = null;
    view7f080177.setOnClickListener(null);
    view7f080177 = null;
    view7f0801f8.setOnClickListener(null);
    view7f0801f8 = null;
    view7f0801ff.setOnClickListener(null);
    view7f0801ff = null;
    view7f0801fa.setOnClickListener(null);
    view7f0801fa = null;
    view7f0801fd.setOnClickListener(null);
    view7f0801fd = null;
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
    view7f0801f6.setOnClickListener(null);
    view7f0801f6 = null;
    view7f08048f.setOnClickListener(null);
    view7f08048f = null;
    view7f08018a.setOnClickListener(null);
    view7f08018a = null;
    view7f080412.setOnClickListener(null);
    view7f080412 = null;
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
    view7f08020d.setOnClickListener(null);
    view7f08020d = null;
    view7f080196.setOnClickListener(null);
    view7f080196 = null;
  }
}
