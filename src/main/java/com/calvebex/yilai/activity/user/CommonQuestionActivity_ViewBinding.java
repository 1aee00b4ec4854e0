/*
 * Connects CommonQuestionActivity's title, list and refresh layout fields to views in its layout,
 * and routes taps on four views to onViewClicked. unbind reverses both steps, clearing the fields
 * and removing the listeners. Both constructors need the layout to be set already, because each
 * lookup fails when its id is missing.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class CommonQuestionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null, which marks the binding as cleared.
     */
    private CommonQuestionActivity target;

    /**
     * Each of the four clicked views is kept only so unbind can remove its listener; the names are
     * as they stand.
     */
    private View view7f080177;
    private View view7f080217;
    private View view7f08026e;
    private View view7f08021b;

    public CommonQuestionActivity_ViewBinding(CommonQuestionActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public CommonQuestionActivity_ViewBinding(final CommonQuestionActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail at once if an id is absent or its view has the wrong type, so
        // no field is left null.
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        // The return, feedback, guide and freight views all call onViewClicked, which uses the
        // view id to tell them apart.
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
        view7f080177 = view;
        // The debouncing listener drops rapid repeat taps, on top of the AntiShake check inside
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feel_back, "method 'onViewClicked'");
        view7f080217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zycz, "method 'onViewClicked'");
        view7f08026e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_freight, "method 'onViewClicked'");
        view7f08021b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommonQuestionActivity target = this.target;
        // Calling unbind twice throws instead of failing later on the null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be released with the activity.
        target.txtDefaultTitle = null;
        target.mRecyclerView = null;
        target.swipeLayout = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous class.
        view7f080177.setOnClickListener(null);
        view7f080177 = null;
        view7f080217.setOnClickListener(null);
        view7f080217 = null;
        view7f08026e.setOnClickListener(null);
        view7f08026e = null;
        view7f08021b.setOnClickListener(null);
        view7f08021b = null;
    }
}
