/*
 * Connects ChangePwdActivity's three password fields and its onClick handler to views in the
 * layout, and undoes that in unbind. Both constructors must run after the layout is set, because
 * every lookup here fails if its id is absent.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private ChangePwdActivity target;

    /**
     * The two clicked views are kept only so that unbind can remove their listeners.
     */
    private View view7f08006d;
    private View view7f08052d;

    public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail at once when an id is missing or its view has another type,
        // instead of leaving a field null.
        target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
        target.etNewPwd1 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd1, "field 'etNewPwd1'", EditText.class);
        target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd2, "field 'etNewPwd2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f08006d = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap on submit reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view7f08052d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePwdActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOldPwd = null;
        target.etNewPwd1 = null;
        target.etNewPwd2 = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        view7f08006d.setOnClickListener(null);
        view7f08006d = null;
        view7f08052d.setOnClickListener(null);
        view7f08052d = null;
    }
}
