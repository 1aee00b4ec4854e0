/*
 * Connects RepairGoodsListActivity to its layout through ButterKnife. The constructor looks up the
 * title text and the list by id and stores them in the activity's fields. It attaches debouncing
 * click listeners to the return, add and set views, and all three forward to the activity's single
 * onClick. Each clickable view is kept in a field so that unbind can later detach its listener and
 * drop every reference.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class RepairGoodsListActivity_ViewBinding implements Unbinder {
  private RepairGoodsListActivity target;

  private View view7f080177;

  private View view7f080412;

  private View view7f080507;

  public RepairGoodsListActivity_ViewBinding(RepairGoodsListActivity target) {
    // Uses the window's decor view as the root, so every id is searched within the whole content
    // of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public RepairGoodsListActivity_ViewBinding(final RepairGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    view7f080177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f080412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onClick'");
    view7f080507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairGoodsListActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.rv = null;

    // Removing the listeners stops a late tap from calling onClick on a screen whose fields are
    // now null.
    view7f080177.setOnClickListener(null);
    view7f080177 = null;
    view7f080412.setOnClickListener(null);
    view7f080412 = null;
    view7f080507.setOnClickListener(null);
    view7f080507 = null;
  }
}
