/*
 * Connects the views of a DesireFragment layout to the fragment's fields and click handler using
 * ButterKnife, and later undoes that connection. The constructor looks up each required view under
 * the given root and stores it into the matching fragment field. For seven of those views it also
 * installs a debouncing listener that forwards every click to target.onClick. Those seven views
 * are kept in private fields so unbind can detach their listeners. unbind may run once, after
 * which every fragment field set here is null.
 */
package com.calvebex.yilai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class DesireFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here marks the bindings as already
     * released.
     */
    private DesireFragment target;

    /**
     * These references exist only to remove the click listeners in unbind. The fragment fields
     * cannot serve for that, because unbind nulls them first, and tv_add has no fragment field at
     * all.
     */
    private View viewTvTab1;
    private View viewTvTab2;
    private View viewTvTab3;
    private View viewTvLType1;
    private View viewTvLType2;
    private View viewTvLType3;
    private View viewTvAdd;

    public DesireFragment_ViewBinding(final DesireFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent from source or the view is not of the requested class. A layout mismatch
        // therefore fails here rather than as a later NullPointerException.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.rvTab = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'rvTab'", RecyclerView.class);
        target.rvLike = Utils.findRequiredViewAsType(source, R.id.like_rv, "field 'rvLike'", RecyclerView.class);
        // Reused for each clickable view: it is looked up once, cast into the field, remembered
        // for unbind, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1' and method 'onClick'");
        target.tvTab1 = Utils.castView(view, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
        viewTvTab1 = view;
        // DebouncingOnClickListener drops a click that arrives while another debounced click is
        // still being handled, so taps across these views in the same frame reach onClick once.
        // onClick tells the views apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2' and method 'onClick'");
        target.tvTab2 = Utils.castView(view, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
        viewTvTab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3' and method 'onClick'");
        target.tvTab3 = Utils.castView(view, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
        viewTvTab3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lType1, "field 'tvLType1' and method 'onClick'");
        target.tvLType1 = Utils.castView(view, R.id.tv_lType1, "field 'tvLType1'", TextView.class);
        viewTvLType1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lType2, "field 'tvLType2' and method 'onClick'");
        target.tvLType2 = Utils.castView(view, R.id.tv_lType2, "field 'tvLType2'", TextView.class);
        viewTvLType2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three card text views are bound for display only and get no listener.
        target.tvCardAddres = Utils.findRequiredViewAsType(source, R.id.tv_card_addres, "field 'tvCardAddres'", TextView.class);
        target.tvCardZPrice = Utils.findRequiredViewAsType(source, R.id.tv_card_z_price, "field 'tvCardZPrice'", TextView.class);
        target.tvCardCount = Utils.findRequiredViewAsType(source, R.id.tv_card_count, "field 'tvCardCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_lType3, "field 'tvLType3' and method 'onClick'");
        target.tvLType3 = Utils.castView(view, R.id.tv_lType3, "field 'tvLType3'", TextView.class);
        viewTvLType3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'ivTab1'", ImageView.class);
        target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'ivTab2'", ImageView.class);
        target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'ivTab3'", ImageView.class);
        target.rlNoCard = Utils.findRequiredViewAsType(source, R.id.rl_no_card, "field 'rlNoCard'", RelativeLayout.class);
        target.rlHasCard = Utils.findRequiredViewAsType(source, R.id.rl_has_card, "field 'rlHasCard'", LinearLayout.class);
        // tv_add is looked up only for its click; the fragment has no field for it, so the
        // description names only the method.
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        viewTvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local so the fields can still be cleared after this.target is
        // nulled; the null check makes a second call throw instead of running again.
        DesireFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets these views be collected once the view hierarchy is
        // gone, even while the fragment object lives on.
        target.swipeLayout = null;
        target.rvTab = null;
        target.rvLike = null;
        target.tvTab1 = null;
        target.tvTab2 = null;
        target.tvTab3 = null;
        target.tvLType1 = null;
        target.tvLType2 = null;
        target.tvCardAddres = null;
        target.tvCardZPrice = null;
        target.tvCardCount = null;
        target.tvLType3 = null;
        target.ivTab1 = null;
        target.ivTab2 = null;
        target.ivTab3 = null;
        target.rlNoCard = null;
        target.rlHasCard = null;

        // Removing each listener drops the anonymous class that holds the final target parameter,
        // so the views no longer keep the fragment reachable.
        viewTvTab1.setOnClickListener(null);
        viewTvTab1 = null;
        viewTvTab2.setOnClickListener(null);
        viewTvTab2 = null;
        viewTvTab3.setOnClickListener(null);
        viewTvTab3 = null;
        viewTvLType1.setOnClickListener(null);
        viewTvLType1 = null;
        viewTvLType2.setOnClickListener(null);
        viewTvLType2 = null;
        viewTvLType3.setOnClickListener(null);
        viewTvLType3 = null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
    }
}
