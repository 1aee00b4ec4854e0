/*
 * Connects AddAreaActivity to its layout. The constructor looks up six views by id and stores them
 * in the activity's fields. It also attaches click listeners to five views, three of which are
 * also stored as fields, and every listener forwards to target.onViewClicked. The clickable views
 * are kept in this object's own fields so that unbind can later detach their listeners and null
 * the activity's fields. Construction must come before unbind, and unbind may run only once per
 * instance.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class AddAreaActivity_ViewBinding implements Unbinder {
    private AddAreaActivity target;

    private View view5b8;
    private View view1dd8;
    private View view1ea0;
    private View view186c;
    private View view12e4;

    /**
     * Uses the activity window's decor view as the search root, so every id below must be
     * somewhere in the activity's content hierarchy.
     */
    public AddAreaActivity_ViewBinding(AddAreaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddAreaActivity_ViewBinding(final AddAreaActivity target, View source) {
        this.target = target;

        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        // A required lookup fails at bind time when the id is absent, and the description string
        // names the field and method in that failure message. Area, city and street share one
        // click handler, so onViewClicked has to tell them apart by view id.
        View view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        view5b8 = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
        // finished handling the current one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        view1dd8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_street, "field 'tvStreet' and method 'onViewClicked'");
        target.tvStreet = Utils.castView(view, R.id.tv_street, "field 'tvStreet'", TextView.class);
        view1ea0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        // The back and add views are bound only for their clicks; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onViewClicked'");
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
        AddAreaActivity target = this.target;
        // Clearing target before anything else makes a second unbind call fail here instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.tvArea = null;
        target.tvCity = null;
        target.tvStreet = null;
        target.etName = null;
        target.etAddress = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which in
        // turn reference the activity.
        view5b8.setOnClickListener(null);
        view5b8 = null;
        view1dd8.setOnClickListener(null);
        view1dd8 = null;
        view1ea0.setOnClickListener(null);
        view1ea0 = null;
        view186c.setOnClickListener(null);
        view186c = null;
        view12e4.setOnClickListener(null);
        view12e4 = null;
    }
}
