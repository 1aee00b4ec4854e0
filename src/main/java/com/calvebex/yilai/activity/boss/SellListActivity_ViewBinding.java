/*
 * Binds the views of SellListActivity into its fields and sends clicks on ten views to its one
 * onViewClicked handler, using ButterKnife's lookup helpers. The constructor finds each view under
 * a root view and writes it to the target's field. For each clickable view it also keeps a
 * reference in one of the view7f… fields so that unbind can detach the listener later. unbind runs
 * once after construction: it clears the twelve view fields on the target, removes each stored
 * listener and drops its reference. A second call throws.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvebex.yilai.R;

public class SellListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private SellListActivity target;
    /**
     * Each of these fields holds a clicked view so that unbind can remove its listener. Four of
     * them, from view7f080177 on, have no matching field on the target, so this is the only
     * reference the binding keeps to those views.
     */
    private View view7f080575;
    private View view7f080468;
    private View view7f08042c;
    private View view7f080558;
    private View view7f080559;
    private View view7f08055a;
    private View view7f080177;
    private View view7f080442;
    private View view7f080587;
    private View view7f08052f;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's whole view tree. Call this only after the content view is set, or the required
     * lookups throw.
     */
    public SellListActivity_ViewBinding(SellListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If an id is missing under source, findRequiredView throws IllegalStateException naming the
     * field or method from its description string. If the found view is not of the stated type,
     * castView throws. A layout change therefore fails here at once, instead of leaving a field
     * null.
     */
    public SellListActivity_ViewBinding(final SellListActivity target, View source) {
        this.target = target;

        View view;
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        // txtDefaultImg is both a field and a click source. It is found once as a plain View, then
        // cast for the field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.txt_default_img, "field 'txtDefaultImg' and method 'onViewClicked'");
        target.txtDefaultImg = Utils.castView(view, R.id.txt_default_img, "field 'txtDefaultImg'", ImageView.class);
        view7f080575 = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier debounced click
        // has been released on the main thread, so a fast double tap reaches onViewClicked once.
        // Each listener passes the clicked view, so the handler tells the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        // tvEnd, tvBegin and the three tvType views follow the same find, cast, store and listen
        // pattern, and all share onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
        target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
        view7f080468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_begin, "field 'tvBegin' and method 'onViewClicked'");
        target.tvBegin = Utils.castView(view, R.id.tv_begin, "field 'tvBegin'", TextView.class);
        view7f08042c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_type0, "field 'tvType0' and method 'onViewClicked'");
        target.tvType0 = Utils.castView(view, R.id.tv_type0, "field 'tvType0'", TextView.class);
        view7f080558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
        target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
        view7f080559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
        target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
        view7f08055a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        target.rvKH = Utils.findRequiredViewAsType(source, R.id.rv_kh, "field 'rvKH'", RecyclerView.class);
        target.rvKDR = Utils.findRequiredViewAsType(source, R.id.rv_kdr, "field 'rvKDR'", RecyclerView.class);
        // From here on, views are bound only for clicks and have no field on the target. Only the
        // local variable and the matching view7f field refer to them.
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
        view7f080177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
        view7f080442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
        view7f080587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        view7f08052f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before nulling the field, so the clearing below can still reach
        // the activity.
        SellListActivity target = this.target;
        // A second call finds target already null and fails here, before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields means the activity no longer holds its views once it is unbound.
        target.txtDefaultTitle = null;
        target.txtDefaultImg = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.llShow = null;
        target.tvEnd = null;
        target.tvBegin = null;
        target.tvType0 = null;
        target.tvType1 = null;
        target.tvType2 = null;
        target.rvKH = null;
        target.rvKDR = null;

        // Listeners are removed before their references are dropped. Each anonymous listener
        // captures target, so a listener left attached would keep the view pointing at the
        // activity.
        view7f080575.setOnClickListener(null);
        view7f080575 = null;
        view7f080468.setOnClickListener(null);
        view7f080468 = null;
        view7f08042c.setOnClickListener(null);
        view7f08042c = null;
        view7f080558.setOnClickListener(null);
        view7f080558 = null;
        view7f080559.setOnClickListener(null);
        view7f080559 = null;
        view7f08055a.setOnClickListener(null);
        view7f08055a = null;
        view7f080177.setOnClickListener(null);
        view7f080177 = null;
        view7f080442.setOnClickListener(null);
        view7f080442 = null;
        view7f080587.setOnClickListener(null);
        view7f080587 = null;
        view7f08052f.setOnClickListener(null);
        view7f08052f = null;
    }
}
