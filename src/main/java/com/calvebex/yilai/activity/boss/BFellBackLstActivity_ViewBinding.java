/*
 * Binds the feedback list screen's title, recycler and swipe-layout fields to views found under a
 * root view, and sends taps on the return button to the activity's onClick. unbind clears those
 * fields, removes the click listener, and throws if it is called a second time.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class BFellBackLstActivity_ViewBinding implements Unbinder {
    private BFellBackLstActivity target;

    private View imgDefaultReturnView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    public BFellBackLstActivity_ViewBinding(BFellBackLstActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BFellBackLstActivity_ViewBinding(final BFellBackLstActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name appears in the message.
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        imgDefaultReturnView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BFellBackLstActivity target = this.target;
        // target is set to null on the first call, which is how a repeated call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.mRecyclerView = null;
        target.swipeLayout = null;

        imgDefaultReturnView.setOnClickListener(null);
        imgDefaultReturnView = null;
    }
}
