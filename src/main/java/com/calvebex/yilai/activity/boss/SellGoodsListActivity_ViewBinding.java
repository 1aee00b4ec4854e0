/*
 * Connects the activity's fields and click handling to views found under a root view, and later
 * undoes that link. The constructor looks up each id under the source view and casts it to the
 * declared widget type. It stores the result on the target and, for clickable ids, installs a
 * debouncing listener that forwards the tapped view to target.onClick. Views that only receive
 * clicks are kept in private fields so that unbind can detach their listeners. unbind may run only
 * once, after the constructor; a second call throws.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

/**
 * Holds the target between binding and unbinding; a null target marks the binding as already
 * cleared, which unbind checks to reject a repeat call.
 */
public class SellGoodsListActivity_ViewBinding implements Unbinder {
    private SellGoodsListActivity target;

    /**
     * One field per clickable view, set in the constructor and read only in unbind to remove its
     * listener; the anonymous listeners capture target, so views that keep them also keep the
     * activity reachable.
     */
    private View view7f080500;
    private View view7f080489;
    private View view7f08048a;
    private View view7f08048b;
    private View view7f08048c;
    private View view7f080575;
    private View view7f080177;
    private View view7f080412;
    private View view7f08021a;
    private View view7f08022d;
    private View view7f08052f;
    private View view7f080442;
    private View view7f080587;

    /**
     * Uses the window's decor view as the search root, so this must run after the activity's
     * layout is in place, or the required lookups fail.
     */
    public SellGoodsListActivity_ViewBinding(SellGoodsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SellGoodsListActivity_ViewBinding(final SellGoodsListActivity target, View source) {
        this.target = target;

        // view is reused for each click source: it is looked up, optionally cast into a target
        // field, remembered in its own field, then given its listener.
        View view;
        // When the id is absent or the view is not of the requested class, findRequiredViewAsType
        // throws an exception whose message includes the quoted description, so a layout that
        // drops or retypes one of these views fails here rather than later.
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        // tvSee is both a field and a click source, so it is looked up untyped, cast, and the same
        // instance gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onClick'");
        target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
        view7f080500 = view;
        // ButterKnife's debouncing listener ignores further clicks, across all such listeners,
        // until the main thread has handled the current one; every tap reaches target.onClick with
        // the tapped view, so onClick has to tell sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tvLx'", TextView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.ll_noDataView, "field 'noDataView'", LinearLayout.class);
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        // The four tv_isClass views share one handler; which one was tapped is known only from the
        // view passed to onClick.
        view = Utils.findRequiredView(source, R.id.tv_isClass0, "field 'tvIsClass0' and method 'onClick'");
        target.tvIsClass0 = Utils.castView(view, R.id.tv_isClass0, "field 'tvIsClass0'", TextView.class);
        view7f080489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_isClass1, "field 'tvIsClass1' and method 'onClick'");
        target.tvIsClass1 = Utils.castView(view, R.id.tv_isClass1, "field 'tvIsClass1'", TextView.class);
        view7f08048a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_isClass2, "field 'tvIsClass2' and method 'onClick'");
        target.tvIsClass2 = Utils.castView(view, R.id.tv_isClass2, "field 'tvIsClass2'", TextView.class);
        view7f08048b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_isClass3, "field 'tvIsClass3' and method 'onClick'");
        target.tvIsClass3 = Utils.castView(view, R.id.tv_isClass3, "field 'tvIsClass3'", TextView.class);
        view7f08048c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The stock and price inputs are bound without listeners, so any reaction to their text
        // belongs to the activity itself.
        target.etStock1 = Utils.findRequiredViewAsType(source, R.id.et_stock1, "field 'etStock1'", EditText.class);
        target.etStock2 = Utils.findRequiredViewAsType(source, R.id.et_stock2, "field 'etStock2'", EditText.class);
        target.etPrice1 = Utils.findRequiredViewAsType(source, R.id.ed_price1, "field 'etPrice1'", EditText.class);
        target.etPrice2 = Utils.findRequiredViewAsType(source, R.id.ed_price2, "field 'etPrice2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_default_img, "field 'txtDefaultImg' and method 'onClick'");
        target.txtDefaultImg = Utils.castView(view, R.id.txt_default_img, "field 'txtDefaultImg'", ImageView.class);
        view7f080575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTab'", RecyclerView.class);
        target.rvTwoTab = Utils.findRequiredViewAsType(source, R.id.rv_tag_two, "field 'rvTwoTab'", RecyclerView.class);
        // From here the views are click-only: no target field is assigned, and the description
        // names only the method, which is what the error shows if the id is missing.
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        view7f080177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        view7f080412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fl, "method 'onClick'");
        view7f08021a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lx, "method 'onClick'");
        view7f08022d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        view7f08052f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onClick'");
        view7f080442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view, "method 'onClick'");
        view7f080587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Takes the target into a local and clears this.target first, so a repeat call hits the
     * exception, then nulls every bound field on the activity.
     */
    @Override
    public void unbind() {
        SellGoodsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.mRecyclerView = null;
        target.swipeLayout = null;
        target.tvState = null;
        target.tvSee = null;
        target.tvLx = null;
        target.noDataView = null;
        target.llShow = null;
        target.tvIsClass0 = null;
        target.tvIsClass1 = null;
        target.tvIsClass2 = null;
        target.tvIsClass3 = null;
        target.etStock1 = null;
        target.etStock2 = null;
        target.etPrice1 = null;
        target.etPrice2 = null;
        target.txtDefaultImg = null;
        target.rvTab = null;
        target.rvTwoTab = null;

        // Each listener is removed before its field is cleared, so the views stop pointing back at
        // the activity; afterwards the bound fields are null and must not be used.
        view7f080500.setOnClickListener(null);
        view7f080500 = null;
        view7f080489.setOnClickListener(null);
        view7f080489 = null;
        view7f08048a.setOnClickListener(null);
        view7f08048a = null;
        view7f08048b.setOnClickListener(null);
        view7f08048b = null;
        view7f08048c.setOnClickListener(null);
        view7f08048c = null;
        view7f080575.setOnClickListener(null);
        view7f080575 = null;
        view7f080177.setOnClickListener(null);
        view7f080177 = null;
        view7f080412.setOnClickListener(null);
        view7f080412 = null;
        view7f08021a.setOnClickListener(null);
        view7f08021a = null;
        view7f08022d.setOnClickListener(null);
        view7f08022d = null;
        view7f08052f.setOnClickListener(null);
        view7f08052f = null;
        view7f080442.setOnClickListener(null);
        view7f080442 = null;
        view7f080587.setOnClickListener(null);
        view7f080587 = null;
    }
}
