/*
 * Connects DaiOrderActivity's list, title and refresh layout fields to views in its layout, and
 * sends taps on the return view to onClick. unbind clears those fields and the listener, and
 * throws if the binding was already cleared.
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

public class DaiOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is caught.
     */
    private DaiOrderActivity target;

    /**
     * The return view is kept only so unbind can remove its listener.
     */
    private View view7f080177;

    public DaiOrderActivity_ViewBinding(DaiOrderActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public DaiOrderActivity_ViewBinding(final DaiOrderActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at once if an id is missing or its view has the wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        view7f080177 = view;
        // The debouncing listener drops rapid repeat taps on the return view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DaiOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.txtDefaultTitle = null;
        target.swipeLayout = null;

        // Removing the listener drops the view's link back to the activity.
        view7f080177.setOnClickListener(null);
        view7f080177 = null;
    }
}
