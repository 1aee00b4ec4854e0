/*
 * Wires the two message rows of a HomeMsgFragment to its onClick method through debouncing
 * listeners, and detaches them in unbind. No view fields are set, so only the two listener views
 * are remembered.
 */
package com.calvebex.yilai.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

public class HomeMsgFragment_ViewBinding implements Unbinder {
    private HomeMsgFragment target;

    private View viewRlSystemMsg;
    private View viewRlUserMsg;

    public HomeMsgFragment_ViewBinding(final HomeMsgFragment target, View source) {
        this.target = target;

        View view;
        // If either row is missing from source, findRequiredView throws IllegalStateException
        // whose message names onClick.
        view = Utils.findRequiredView(source, R.id.rl_system_msg, "method 'onClick'");
        viewRlSystemMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_msg, "method 'onClick'");
        viewRlUserMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeMsgFragment target = this.target;
        // A second unbind throws here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewRlSystemMsg.setOnClickListener(null);
        viewRlSystemMsg = null;
        viewRlUserMsg.setOnClickListener(null);
        viewRlUserMsg = null;
    }
}
