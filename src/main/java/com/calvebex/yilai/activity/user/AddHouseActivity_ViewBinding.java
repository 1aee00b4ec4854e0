/*
 * Connects AddHouseActivity's form fields and its clickable rows to the views under a root view,
 * and undoes this in unbind. The constructor stores the text fields, edit fields and two
 * RecyclerViews in the activity and gives each clickable view a debounced listener that calls
 * onViewClicked, so that one method handles every click by view id. tvArea is both a field and a
 * click target. The clickable views are also kept here, so that unbind, after clearing the
 * activity's fields, can detach each listener.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

/**
 * Binds the form views of AddHouseActivity and sends its row clicks to onViewClicked.
 */
public class AddHouseActivity_ViewBinding implements Unbinder {
  private AddHouseActivity target;

  /**
   * Kept apart from target.tvArea because unbind clears that field before it removes listeners.
   */
  private View tvAreaView;

  /**
   * This and the following View fields hold the click-only views; they exist only so unbind can
   * remove their listeners.
   */
  private View imgDefaultReturnView;

  private View llChooseBusinessImgView;

  private View llFwMoreView;

  private View tvAddView;

  private View llCxView;

  private View llHxView;

  private View llLcView;

  private View llYfView;

  private View llMoreGoodsView;

  private View llTsView;

  private View llLiveTimeView;

  public AddHouseActivity_ViewBinding(AddHouseActivity target) {
    // The decor view as root means the content view must be set first, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddHouseActivity_ViewBinding(final AddHouseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing under source or the view has another
    // type, naming the field in the error.
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    // The two RecyclerViews are only stored here; their adapters are set elsewhere in the
    // activity.
    target.rvBusiness = Utils.findRequiredViewAsType(source, R.id.rv_business_img, "field 'rvBusiness'", RecyclerView.class);
    target.rvFWMore = Utils.findRequiredViewAsType(source, R.id.rv_fw_more, "field 'rvFWMore'", RecyclerView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etIdentityCard = Utils.findRequiredViewAsType(source, R.id.et_identity_card, "field 'etIdentityCard'", EditText.class);
    target.etBuilding1 = Utils.findRequiredViewAsType(source, R.id.et_building1, "field 'etBuilding1'", EditText.class);
    target.etBuilding2 = Utils.findRequiredViewAsType(source, R.id.et_building2, "field 'etBuilding2'", EditText.class);
    target.etBuilding3 = Utils.findRequiredViewAsType(source, R.id.et_building3, "field 'etBuilding3'", EditText.class);
    target.etFwM = Utils.findRequiredViewAsType(source, R.id.et_fw_m, "field 'etFwM'", EditText.class);
    target.etZPrice = Utils.findRequiredViewAsType(source, R.id.et_z_price, "field 'etZPrice'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    // One lookup serves both the field and the click binding; castView then checks the type, and
    // the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views are plain fields without listeners; their rows (ll_hx, ll_cx and so on)
    // take the clicks instead.
    target.tvFwHx = Utils.findRequiredViewAsType(source, R.id.tv_fw_hx, "field 'tvFwHx'", TextView.class);
    target.tvCx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tvCx'", TextView.class);
    target.tvLc = Utils.findRequiredViewAsType(source, R.id.tv_lc, "field 'tvLc'", TextView.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTs'", TextView.class);
    // From here on, each view is bound only for clicks and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every listener below calls the same onViewClicked, which has to tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.ll_choose_business_img, "method 'onViewClicked'");
    llChooseBusinessImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fw_more, "method 'onViewClicked'");
    llFwMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The debouncing listener drops a click that comes too soon after another.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cx, "method 'onViewClicked'");
    llCxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hx, "method 'onViewClicked'");
    llHxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lc, "method 'onViewClicked'");
    llLcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yf, "method 'onViewClicked'");
    llYfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_goods, "method 'onViewClicked'");
    llMoreGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ts, "method 'onViewClicked'");
    llTsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click binding; unbind removes the listeners in the order they were added here.
    view = Utils.findRequiredView(source, R.id.ll_live_time, "method 'onViewClicked'");
    llLiveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddHouseActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails the check above instead of clearing again.
    this.target = null;

    // After this, the activity's form fields must not be used.
    target.txtDefaultTitle = null;
    target.rvBusiness = null;
    target.rvFWMore = null;
    target.etMobile = null;
    target.etIdentityCard = null;
    target.etBuilding1 = null;
    target.etBuilding2 = null;
    target.etBuilding3 = null;
    target.etFwM = null;
    target.etZPrice = null;
    target.etDesc = null;
    target.tvArea = null;
    target.tvFwHx = null;
    target.tvCx = null;
    target.tvLc = null;
    target.tvYf = null;
    target.tvLiveTime = null;
    target.tvGoods = null;
    target.tvTs = null;

    // Each listener is removed before its view reference is dropped, so no view keeps calling
    // onViewClicked.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    llChooseBusinessImgView.setOnClickListener(null);
    llChooseBusinessImgView = null;
    llFwMoreView.setOnClickListener(null);
    llFwMoreView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llCxView.setOnClickListener(null);
    llCxView = null;
    llHxView.setOnClickListener(null);
    llHxView = null;
    llLcView.setOnClickListener(null);
    llLcView = null;
    llYfView.setOnClickListener(null);
    llYfView = null;
    llMoreGoodsView.setOnClickListener(null);
    llMoreGoodsView = null;
    llTsView.setOnClickListener(null);
    llTsView = null;
    llLiveTimeView.setOnClickListener(null);
    llLiveTimeView = null;
  }
}
