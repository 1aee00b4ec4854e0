/*
 * Binds the review page's views and click targets. The constructor looks up four fields by id and
 * gives the back, choose-photo and submit views a debouncing listener that calls onViewClicked;
 * unbind reverses all of it. It searches the window's decor view, so the activity's layout has to
 * be set before it is built.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.calvebex.yilai.R;

public class DiscussGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call is detected by finding it null.
     */
    private DiscussGoodsActivity target;

    /**
     * The three clicked views are kept so unbind can clear their listeners.
     */
    private View imgDefaultReturnView;
    private View llChooseView;
    private View tvAddView;

    public DiscussGoodsActivity_ViewBinding(DiscussGoodsActivity target) {
        // Searches the whole window, so the ids may sit anywhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public DiscussGoodsActivity_ViewBinding(final DiscussGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another type; the description
        // string names the field in that error.
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
        target.describe_score = Utils.findRequiredViewAsType(source, R.id.describe_score, "field 'describe_score'", SimpleRatingBar.class);
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
        imgDefaultReturnView = view;
        // All three views share this listener body, and onViewClicked tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onViewClicked'");
        llChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DiscussGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.rv = null;
        target.etMsg = null;
        target.describe_score = null;

        // Clearing each listener drops its reference to the activity, so the views no longer reach
        // it.
        imgDefaultReturnView.setOnClickListener(null);
        imgDefaultReturnView = null;
        llChooseView.setOnClickListener(null);
        llChooseView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
