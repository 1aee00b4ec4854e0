/*
 * Connects DeliverGoodActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It routes taps on the four clickable views to
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields,
 * removing the listeners and dropping the activity reference. A second unbind call throws.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class DeliverGoodActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses this to detect a repeated call.
     */
    private DeliverGoodActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewLogisticsCompanyName;
    private View viewReturn;
    private View viewChoose;
    private View viewAdd;

    @UiThread
    public DeliverGoodActivity_ViewBinding(DeliverGoodActivity target) {
        // Without an explicit root, the window's decor view is searched, so every id in the
        // activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliverGoodActivity_ViewBinding(final DeliverGoodActivity target, View source) {
        this.target = target;

        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
        target.etLogisticCode = Utils.findRequiredViewAsType(source, R.id.et_logisticCode, "field 'etLogisticCode'", EditText.class);
        // This view is both a field and a click target, so it is looked up once, then cast for the
        // field and given a listener.
        View view = Utils.findRequiredView(source, R.id.tv_logisticsCompanyName, "field 'tvLogisticsCompanyName' and method 'onViewClicked'");
        target.tvLogisticsCompanyName = Utils.castView(view, R.id.tv_logisticsCompanyName, "field 'tvLogisticsCompanyName'", TextView.class);
        viewLogisticsCompanyName = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, so
        // the activity's switch sees one click per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
        viewReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onViewClicked'");
        viewChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliverGoodActivity target = this.target;
        // Guards against unbinding twice, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.rv = null;
        target.etMsg = null;
        target.etLogisticCode = null;
        target.tvLogisticsCompanyName = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        viewLogisticsCompanyName.setOnClickListener(null);
        viewLogisticsCompanyName = null;
        viewReturn.setOnClickListener(null);
        viewReturn = null;
        viewChoose.setOnClickListener(null);
        viewChoose = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
