/*
 * Binds the title, list and refresh views of SellSearchArrearsListActivity, and sends clicks on
 * its return button to the activity's onClick. unbind clears the three fields and removes the
 * button's listener. Calling unbind a second time throws.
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

public class SellSearchArrearsListActivity_ViewBinding implements Unbinder {
    private SellSearchArrearsListActivity target;
    /**
     * Kept only so that unbind can detach the return button's listener, because the activity has
     * no field for that view.
     */
    private View view2131231095;

    public SellSearchArrearsListActivity_ViewBinding(SellSearchArrearsListActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SellSearchArrearsListActivity_ViewBinding(final SellSearchArrearsListActivity target, View source) {
        this.target = target;

        View view;
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        // If the return button is missing, findRequiredView throws IllegalStateException naming
        // method 'onClick'.
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        view2131231095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    }

    @Override
    public void unbind() {
        SellSearchArrearsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call fail at the check above.
        this.target = null;

        target.txtDefaultTitle = null;
        target.mRecyclerView = null;
        target.swipeLayout = null;

        view2131231095.setOnClickListener(null);
        view2131231095 = null;
    }
}
