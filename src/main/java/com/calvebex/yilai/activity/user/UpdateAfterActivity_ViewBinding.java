/*
 * Stores five views on UpdateAfterActivity: the title, refund type, freight, a list and a message
 * input. It attaches a debouncing listener to five views, all forwarding to onViewClicked. The
 * refund type and freight labels are both fields and click targets, found once and then cast. The
 * back image, the choose row and the add button are click-only. Each click target's raw view is
 * kept so that unbind can clear its listener after nulling the five fields.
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
 * Binds the after-sale form of UpdateAfterActivity and sends its clicks to onViewClicked.
 */
public class UpdateAfterActivity_ViewBinding implements Unbinder {
  private UpdateAfterActivity target;

  /**
   * Raw click views. Three of them have no field on the activity, so unbind can reach those only
   * through these references.
   */
  private View tvRefundTypeView;

  private View tvFreightView;

  private View imgDefaultReturnView;

  private View llChooseView;

  private View tvAddView;

  public UpdateAfterActivity_ViewBinding(UpdateAfterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAfterActivity_ViewBinding(final UpdateAfterActivity target, View source) {
    this.target = target;

    View view;
    target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
    // One lookup serves both roles. castView then checks that the view is a TextView and throws
    // with the field name if it is not.
    view = Utils.findRequiredView(source, R.id.tv_refundType, "field 'tvRefundType' and method 'onViewClicked'");
    target.tvRefundType = Utils.castView(view, R.id.tv_refundType, "field 'tvRefundType'", TextView.class);
    tvRefundTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_freight, "field 'tvFreight' and method 'onViewClicked'");
    target.tvFreight = Utils.castView(view, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    tvFreightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound from the short id rv, so the layout must keep that exact id.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_choose is click-only, so onViewClicked can tell it apart only by its id.
    view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onViewClicked'");
    llChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Same order as the other bindings: clear the target, null the fields, then detach the
   * listeners. A second call throws before touching anything.
   */
  @Override
  public void unbind() {
    UpdateAfterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDefaultTitle = null;
    target.tvRefundType = null;
    target.tvFreight = null;
    target.rv = null;
    target.etMsg = null;

    tvRefundTypeView.setOnClickListener(null);
    tvRefundTypeView = null;
    tvFreightView.setOnClickListener(null);
    tvFreightView = null;
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    llChooseView.setOnClickListener(null);
    llChooseView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
