/*
 * Fills the fragment's recycler view and swipe layout from the inflated view, and clears both
 * fields on unbind. findRequiredViewAsType looks up each id in source and casts the view to the
 * given class. The quoted field name is used in its error when the view is missing.
 */
package com.calvebex.yilai.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class SUserNoticeListFragment_ViewBinding implements Unbinder {
    private SUserNoticeListFragment target;

    public SUserNoticeListFragment_ViewBinding(SUserNoticeListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SUserNoticeListFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.swipeLayout = null;
    }
}
