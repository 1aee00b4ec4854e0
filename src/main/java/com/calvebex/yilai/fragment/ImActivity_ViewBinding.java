/*
 * Binds the title and text views of an ImActivity and forwards clicks on the return icon to
 * onViewClicked, with unbind reversing both.
 */
package com.calvebex.yilai.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class ImActivity_ViewBinding implements Unbinder {
    private ImActivity target;

    private View viewImgDefaultReturn;

    /**
     * For an activity the lookup root is the window's decor view, so this constructor must run
     * after the content view is set. Otherwise the required views are not found and the
     * two-argument constructor throws.
     */
    public ImActivity_ViewBinding(ImActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImActivity_ViewBinding(final ImActivity target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
        viewImgDefaultReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ImActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
        target.txtDefaultTitle = null;

        // Only the return icon carries a listener, so it is the one view kept for detaching.
        viewImgDefaultReturn.setOnClickListener(null);
        viewImgDefaultReturn = null;
    }
}
