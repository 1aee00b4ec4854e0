/*
 * Connects QuickGetGoodsActivity to its layout. The constructor looks up four views into the
 * activity's fields and sends clicks on the cart area and the return button to the activity's
 * onClick, and unbind undoes both steps. Every lookup is required, so a missing id throws while
 * binding, and unbind may run only once.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class QuickGetGoodsActivity_ViewBinding implements Unbinder {

    private QuickGetGoodsActivity target;

    private View rlCartView;
    private View imgReturnView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public QuickGetGoodsActivity_ViewBinding(QuickGetGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuickGetGoodsActivity_ViewBinding(final QuickGetGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_GoodsNum, "field 'tvGoodsNum'", TextView.class);
        // The cart view is both a field and a click source, so it is fetched untyped first, cast
        // for the field, and kept in rlCartView so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.rl_Cart, "field 'rlCart' and method 'onClick'");
        target.rlCart = Utils.castView(view, R.id.rl_Cart, "field 'rlCart'", RelativeLayout.class);
        rlCartView = view;
        // Both listeners forward to the same onClick, which tells the two views apart by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        imgReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuickGetGoodsActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of working on views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.mRecyclerView = null;
        target.swipeLayout = null;
        target.tvGoodsNum = null;
        target.rlCart = null;

        // Removing the listeners drops the anonymous classes' reference to the activity, which
        // they captured as target.
        rlCartView.setOnClickListener(null);
        rlCartView = null;
        imgReturnView.setOnClickListener(null);
        imgReturnView = null;
    }
}
