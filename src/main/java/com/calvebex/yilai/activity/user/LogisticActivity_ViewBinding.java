/*
 * Connects LogisticActivity's annotated view fields and click handlers to views found under a root
 * view, and undoes this on unbind. The one-argument constructor uses the activity window's decor
 * view as the root. Required lookups fail with an exception when a view id is missing from the
 * layout. The two change buttons and the back arrow each route clicks through a debouncing
 * listener to target.onClick, which branches on the view id. unbind nulls every field and detaches
 * those listeners, and it may run only once.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class LogisticActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    private LogisticActivity target;
    /**
     * The clicked views are kept so that unbind can remove their listeners after the target's
     * fields are nulled.
     */
    private View tvChangeLogisticCodeClickView;
    private View tvChangeLogisticsCompanyIdClickView;
    private View imgDefaultReturnClickView;


    public LogisticActivity_ViewBinding(LogisticActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogisticActivity_ViewBinding(final LogisticActivity target, View source) {
        this.target = target;
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.tvLogisticCode = Utils.findRequiredViewAsType(source, R.id.tv_logisticCode, "field 'tvLogisticCode'", TextView.class);
        target.tvLogisticsCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_logisticsCompanyName, "field 'tvLogisticsCompanyName'", TextView.class);
        target.tvDeliverTime = Utils.findRequiredViewAsType(source, R.id.tv_deliverTime, "field 'tvDeliverTime'", TextView.class);
        target.tvDeliverRemark = Utils.findRequiredViewAsType(source, R.id.tv_deliverRemark, "field 'tvDeliverRemark'", TextView.class);
        // The view is looked up once and then cast, so the same View fills the field and receives
        // the click listener.
        View view1 = Utils.findRequiredView(source, R.id.tv_change_logisticCode, "field 'tvChangeLogisticCode' and method 'onClick'");
        target.tvChangeLogisticCode = Utils.castView(view1, R.id.tv_change_logisticCode, "field 'tvChangeLogisticCode'", TextView.class);
        tvChangeLogisticCodeClickView = view1;
        // The debouncing wrapper passes only the first of several rapid clicks on to
        // target.onClick.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_change_logisticsCompanyId, "field 'tvChangeLogisticsCompanyId' and method 'onClick'");
        target.tvChangeLogisticsCompanyId = Utils.castView(view2, R.id.tv_change_logisticsCompanyId, "field 'tvChangeLogisticsCompanyId'", TextView.class);
        tvChangeLogisticsCompanyIdClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'noDataView'", LinearLayout.class);

        // The back arrow has no field in the activity, so it is only looked up to attach its click
        // handler.
        View view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        imgDefaultReturnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


    }

    @Override
    public void unbind() {
        LogisticActivity target = this.target;
        // A second unbind call fails here instead of dereferencing cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the fields, so the binding is marked cleared from
        // this point on.
        this.target = null;

        target.txtDefaultTitle = null;
        target.tvLogisticCode = null;
        target.tvLogisticsCompanyName = null;
        target.tvDeliverTime = null;
        target.tvDeliverRemark = null;
        target.tvChangeLogisticCode = null;
        target.tvChangeLogisticsCompanyId = null;
        target.mRecyclerView = null;
        target.swipeLayout = null;
        target.noDataView = null;
        // Removing the listeners drops their references to the activity, after which the views and
        // the binding are released.
        tvChangeLogisticCodeClickView.setOnClickListener(null);
        tvChangeLogisticCodeClickView = null;
        tvChangeLogisticsCompanyIdClickView.setOnClickListener(null);
        tvChangeLogisticsCompanyIdClickView = null;
        imgDefaultReturnClickView.setOnClickListener(null);
        imgDefaultReturnClickView = null;
    }
}
