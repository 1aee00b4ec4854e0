/*
 * Binds MyIntegralActivity's views and click handlers using ButterKnife helpers. The constructor
 * fills the activity's three TextView fields from the layout. It also gives each of the three
 * clickable views a debouncing listener that forwards to onViewClicked. Those clickable views are
 * kept in fields so that unbind can detach their listeners later; unbind is allowed to run once.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
    private MyIntegralActivity target;

    private View txtDefaultSubView;
    private View imgDefaultReturnView;
    private View tvAddView;

    public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
        // With no source view given, the lookup uses the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
        this.target = target;

        View view;
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        // The detail view is both a bound field and a click target, so it is found once, then cast
        // for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.txt_default_sub, "field 'txtDefaultSub' and method 'onViewClicked'");
        target.txtDefaultSub = Utils.castView(view, R.id.txt_default_sub, "field 'txtDefaultSub'", TextView.class);
        txtDefaultSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // The return and add views are only click targets, so they get a listener but no field on
        // the activity.
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
        imgDefaultReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyIntegralActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.txtDefaultSub = null;
        target.tvBalance = null;

        // Removing each listener drops the anonymous listener's reference to the activity along
        // with the view reference.
        txtDefaultSubView.setOnClickListener(null);
        txtDefaultSubView = null;
        imgDefaultReturnView.setOnClickListener(null);
        imgDefaultReturnView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
    }
}
