/*
 * Looks up the fragment's RecyclerView and SwipeRefreshLayout by id in the inflated layout and
 * assigns them to its fields, failing if either view is missing or of another type. unbind nulls
 * both fields and drops the target, so a second unbind throws.
 */
package com.calvebex.yilai.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class UserNoticeListFragment_ViewBinding implements Unbinder {
    private UserNoticeListFragment target;

    public UserNoticeListFragment_ViewBinding(UserNoticeListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UserNoticeListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.swipeLayout = null;
    }
}
