/*
 * Binds SellZhanbiActivity's annotated fields to views found by id and routes clicks on the return
 * image to its onClick. unbind reverses this by nulling every bound field and removing the
 * listener, and it throws when called a second time.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.calvebex.yilai.R;

public class SellZhanbiActivity_ViewBinding implements Unbinder {
    private SellZhanbiActivity target;

    /**
     * Kept so unbind can remove the listener it set.
     */
    private View imgDefaultReturnView;

    public SellZhanbiActivity_ViewBinding(SellZhanbiActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public SellZhanbiActivity_ViewBinding(final SellZhanbiActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, naming
        // the field in the message.
        target.tabRv = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'tabRv'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.mCombinedChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mCombinedChart'", CombinedChart.class);
        imgDefaultReturnView = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so finish() is
        // not triggered twice by a double tap.
        imgDefaultReturnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SellZhanbiActivity target = this.target;
        // The target is cleared next, so a second unbind reaches this check and fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabRv = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvNum = null;
        target.mCombinedChart = null;

        imgDefaultReturnView.setOnClickListener(null);
        imgDefaultReturnView = null;
    }
}
