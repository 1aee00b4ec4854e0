/*
 * Shows a bottom sheet with a non-looping wheel of area short names and reports the selected name
 * together with its area code. The constructor copies each area's short name into a parallel list
 * in the same order, so on confirm one index from the wheel picks both the label and the matching
 * area's code. Cancel only dismisses.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.weigan.loopview.LoopView;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.ChinaindexBean;

import java.util.ArrayList;
import java.util.List;

public class BottomCityListDialog extends Dialog {

    private LoopView loopView;
    private TextView tvCancel, tvSure;
    private Callback mCallback;

    public BottomCityListDialog(Context context, int theme, Callback callback, List<ChinaindexBean.AreaListBean> lists) {
        super(context, theme);
        this.mCallback = callback;
        this.setContentView(R.layout.dialog_bottom_list);
        loopView = findViewById(R.id.loopview);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);

        // list and lists share indexes: entry i of list is the short name of lists.get(i).
        List<String> list = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            list.add(lists.get(i).getShort_name());
        }

        setStyle(loopView, list);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The selected index is used in both lists; with areas A and B and the wheel on
                // index 1, the callback gets B's short name and B's area code.
                mCallback.onTimeSelected(list.get(loopView.getSelectedItem()),lists.get(loopView.getSelectedItem()).getArea_code());
            }
        });

        // A full-width window with no padding, pinned to the bottom, makes the dialog a bottom
        // sheet.
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.setCancelable(true);
    }

    /**
     * Turns looping off and starts the wheel at the first item, so index 0 is what a confirm
     * reports if the user never scrolls.
     */
    private void setStyle(LoopView loopView, List<String> list) {
        loopView.setTextSize(16);
        loopView.setItems(list);
        loopView.setCenterTextColor(Color.parseColor("#5762ae"));
        loopView.setDividerColor(Color.parseColor("#f3f3f7"));
        loopView.setNotLoop();
        loopView.setInitPosition(0);
    }

    public interface Callback {
        /**
         * shortName is the area's short name and areaCode is its area code.
         */
        void onTimeSelected(String shortName,String areaCode);
    }
}
