/*
 * Wires SaveRemarksActivity to its layout. The constructor looks up three views into the
 * activity's fields and sets click listeners on three others that all call onViewClicked. It keeps
 * references to those three so unbind can detach their listeners and null every field. unbind may
 * run only once per binding.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

/**
 * @Describe butterknife 绑定View
 */
public class SaveRemarksActivity_ViewBinding implements Unbinder {
    private SaveRemarksActivity target;

    private View viewImgDefaultReturn;
    private View viewLlChoose;
    private View viewTvAdd;

    @UiThread
    public SaveRemarksActivity_ViewBinding(SaveRemarksActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaveRemarksActivity_ViewBinding(final SaveRemarksActivity target, View source) {
        this.target = target;

        View view;
        // These lookups are required: a missing id or a wrong view type fails here, with the field
        // name in the message.
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
        viewImgDefaultReturn = view;
        // Each listener passes the clicked view on, and onViewClicked tells the three apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onViewClicked'");
        viewLlChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        viewTvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        SaveRemarksActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.rv = null;
        target.etMsg = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        viewImgDefaultReturn.setOnClickListener(null);
        viewImgDefaultReturn = null;
        viewLlChoose.setOnClickListener(null);
        viewLlChoose = null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
    }
}
