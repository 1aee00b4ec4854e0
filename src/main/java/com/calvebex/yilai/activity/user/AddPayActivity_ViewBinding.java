/*
 * Connects AddPayActivity to its layout by storing five views in the activity's fields and routing
 * clicks on the back and add views to target.onViewClicked; unbind reverses both. The two
 * clickable views are kept here only so that unbind can detach their listeners later.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class AddPayActivity_ViewBinding implements Unbinder {
    private AddPayActivity target;

    private View view186c;
    private View view12e4;

    /**
     * Binds against the window's decor view, so all ids below must be present in the activity's
     * content.
     */
    public AddPayActivity_ViewBinding(AddPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddPayActivity_ViewBinding(final AddPayActivity target, View source) {
        this.target = target;

        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
        target.llYhk = Utils.findRequiredViewAsType(source, R.id.ll_yhk, "field 'llYhk'", LinearLayout.class);
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        // Wrapping the forwarding call in DebouncingOnClickListener drops rapid repeat clicks
        // before they reach onViewClicked.
        View view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
        view186c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        view12e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddPayActivity target = this.target;
        // Clearing target before the fields makes a second unbind fail fast here rather than
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.llZfb = null;
        target.llYhk = null;
        target.etNickname = null;
        target.etMobile = null;

        // Detaching the listeners removes the views' references to the anonymous listeners and,
        // through them, to the activity.
        view186c.setOnClickListener(null);
        view186c = null;
        view12e4.setOnClickListener(null);
        view12e4 = null;
    }
}
