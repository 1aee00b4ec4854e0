/*
 * Binds VipActivity's title, amount grid and balance text, and wires the back arrow and the add
 * button to the activity's onViewClicked, which tells them apart by view id. Both listeners are
 * debouncing listeners. unbind may run only once; it nulls the three fields and detaches both
 * listeners from the views kept in the two view fields.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class VipActivity_ViewBinding implements Unbinder {
    private VipActivity target;

    private View view7f080177;
    private View view7f080412;

    /**
     * Searches from the window's decor view, which covers the whole activity layout.
     */
    public VipActivity_ViewBinding(VipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VipActivity_ViewBinding(final VipActivity target, View source) {
        this.target = target;

        View view;
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // A required lookup: if the id is missing, it raises an error that names the bound method,
        // here onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
        view7f080177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        view7f080412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VipActivity target = this.target;
        // Guards against a second unbind, which would find target already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.rv = null;
        target.tvBalance = null;

        view7f080177.setOnClickListener(null);
        view7f080177 = null;
        view7f080412.setOnClickListener(null);
        view7f080412 = null;
    }
}
