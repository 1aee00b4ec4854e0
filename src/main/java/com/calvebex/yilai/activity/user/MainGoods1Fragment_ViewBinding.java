/*
 * Connects MainGoods1Fragment's view fields and its two click handlers to views found under a
 * given root view, and later clears them. The refresh field is looked up under the swipeLayout id
 * and typed as a SmartRefreshLayout. The search bar and the top icon both send clicks through a
 * debouncing listener to target.onClick. unbind nulls the fields, detaches both listeners, and
 * fails if called twice.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvebex.yilai.R;

public class MainGoods1Fragment_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind; the next unbind call checks this and throws.
     */
    private MainGoods1Fragment target;
    /**
     * Both clickable views are kept so that unbind can remove their listeners.
     */
    private View llSearchClickView;
    private View ivTopClickView;

    public MainGoods1Fragment_ViewBinding(final MainGoods1Fragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The view under swipeLayout must be a SmartRefreshLayout, or the required lookup fails.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refresh'", SmartRefreshLayout.class);
        target.iv_test = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'iv_test'", ImageView.class);
        // Looked up once, then cast, so llSearch and the click source are the same view.
        View view1 = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
        target.llSearch = Utils.castView(view1, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
        llSearchClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClick'");
        target.ivTop = Utils.castView(view2, R.id.iv_top, "field 'ivTop'", ImageView.class);
        ivTopClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


    }

    @Override
    public void unbind() {
        MainGoods1Fragment target = this.target;
        // Throws on a second call instead of touching fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.refresh = null;
        target.iv_test = null;
        target.llSearch = null;
        target.ivTop = null;

        // Listeners are removed after the fields are nulled, which drops their references to the
        // fragment.
        llSearchClickView.setOnClickListener(null);
        llSearchClickView = null;
        ivTopClickView.setOnClickListener(null);
        ivTopClickView = null;
    }
}
