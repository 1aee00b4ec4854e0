/*
 * Binds RealActivity's title, its two input fields and the submit button from the given root view,
 * and wires the submit and return views to the activity's onClick. unbind clears the fields and
 * both listeners, and it throws if called a second time.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class RealActivity_ViewBinding implements Unbinder {

    private RealActivity target;

    private View tvSubmitView;
    private View imgReturnView;

    public RealActivity_ViewBinding(RealActivity target) {
        // Searches the activity's decor view, so setContentView must have run before this binding
        // is created.
        this(target, target.getWindow().getDecorView());
    }

    public RealActivity_ViewBinding(final RealActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
        // The submit view is fetched untyped first because it serves both as a field and as a
        // click source that unbind needs later.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The return button has no field on the activity; it is stored here only so unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        imgReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RealActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etName = null;
        target.etId = null;
        target.tvSubmit = null;

        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        imgReturnView.setOnClickListener(null);
        imgReturnView = null;
    }
}
