/*
 * Offers a bottom, full-width wheel picker over a list of label/value items and reports the picked
 * pair. Labels are copied from cxList in order into a non-looping LoopView that starts at index 0.
 * Confirm dismisses and passes the label and value found at the wheel's selected index to the
 * callback, while cancel only dismisses.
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
import com.calvebex.yilai.data.RoomChoiceBean;

import java.util.ArrayList;
import java.util.List;

public class CXBottomListDialog extends Dialog {

    private CXBottomListDialog.Callback mCallback;
    private LoopView wheel;
    private TextView tvCancel;
    private TextView tvSure;

    public interface Callback {
        void onSelected(String name,int value);
    }

    /**
     * cxList is read with size(), so it must not be null.
     */
    public CXBottomListDialog(Context context, int themeResId, CXBottomListDialog.Callback callback, List<RoomChoiceBean.ItemBean> cxList) {
        super(context, themeResId);
        mCallback = callback;
        setContentView(R.layout.dialog_cx_bottom_list);

        wheel = findViewById(R.id.shi);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);

        // labels matches cxList index for index, so the wheel's selected index picks both the
        // label and the value.
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < cxList.size(); i++) {
            labels.add(cxList.get(i).getLabel());
        }

        setStyle(wheel, labels);

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        tvSure.setOnClickListener(v -> {
            dismiss();
            // The same selected index reads both labels and cxList, so index 2 yields the third
            // item's label and its value.
            mCallback.onSelected(labels.get(wheel.getSelectedItem()),cxList.get(wheel.getSelectedItem()).getValue());
        });

        // Same window setup as a bottom sheet: no decor padding, full width, bottom gravity.
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.setCancelable(true);

    }

    /**
     * 添加各种效果
     */
    private void setStyle(LoopView loopView, List<String> list) {
        loopView.setTextSize(16);
        loopView.setItems(list);
        loopView.setCenterTextColor(Color.parseColor("#5762ae"));
        loopView.setDividerColor(Color.parseColor("#f3f3f7"));
        // Without looping, the wheel stops at the first and last labels instead of wrapping
        // around.
        loopView.setNotLoop();
        // 设置初始位置
        loopView.setInitPosition(0);
    }

}
