/*
 * Connects AddRoomCardActivity to its layout. The constructor looks up each required view by id,
 * stores the list, text and input views in the activity's fields, and sends clicks on the area,
 * city, street, return and add views to the activity's single onClick(View). The five clickable
 * views are also kept here so that unbind() can detach their listeners later. The layout must
 * already be set when the constructor runs. unbind() may run only once, and after it the
 * activity's view fields are null.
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

public class AddRoomCardActivity_ViewBinding implements Unbinder {
  private AddRoomCardActivity target;

  private View tvAreaView;

  private View tvCityView;

  private View tvStreetView;

  private View imgDefaultReturnView;

  private View tvAddView;

  public AddRoomCardActivity_ViewBinding(AddRoomCardActivity target) {
    // Uses the window's decor view as the root, so each id below is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddRoomCardActivity_ViewBinding(final AddRoomCardActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, rather than returning null, when its id is absent, and names
    // the field in its message. A layout that lacks one of these views therefore fails here at
    // bind time, not later when the view is used.
    target.rvZJ = Utils.findRequiredViewAsType(source, R.id.rv_zj, "field 'rvZJ'", RecyclerView.class);
    target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then passes the view to onClick,
    // which tells the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_street, "field 'tvStreet' and method 'onClick'");
    target.tvStreet = Utils.castView(view, R.id.tv_street, "field 'tvStreet'", TextView.class);
    tvStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // The return and add views are wired only for clicks. The activity has no field for them, so
    // only this binding keeps their references.
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddRoomCardActivity target = this.target;
    // A second unbind() fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvZJ = null;
    target.rvMoney = null;
    target.tvArea = null;
    target.tvCity = null;
    target.tvStreet = null;
    target.etAddress = null;

    // Removing each listener drops that listener's reference to the activity, so the views no
    // longer keep the activity reachable through this binding.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvStreetView.setOnClickListener(null);
    tvStreetView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
