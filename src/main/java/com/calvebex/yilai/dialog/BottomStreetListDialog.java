/*
 * Bottom wheel picker listing street short names: Sure reports the chosen name and its street code
 * through Callback, and cancel only dismisses. The names are copied into a string list in the same
 * order as the beans, so one wheel index addresses both lists.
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

public class BottomStreetListDialog extends Dialog {

    private LoopView loopView;
    private TextView tvCancel;
    private TextView tvSure;

    private Callback mCallback;

    public BottomStreetListDialog(Context context, int theme, Callback callback, List<ChinaindexBean.StreetListBean> lists) {
        super(context, theme);

        this.mCallback = callback;
        setContentView(R.layout.dialog_bottom_list);
        loopView = findViewById(R.id.loopview);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);

        // Index i here matches index i in lists, and the Sure handler relies on this to look up
        // the name and the code with one index.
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
                // The wheel's selected index picks the short name from the copied list and the
                // street code from the matching bean.
                mCallback.onTimeSelected(list.get(loopView.getSelectedItem()),lists.get(loopView.getSelectedItem()).getStreet_code());

            }
        });

        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        //宽度填满全屏
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        win.setAttributes(lp);

        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);

    }

    /**
     * The wheel does not loop and starts at the first entry, so pressing Sure without scrolling
     * reports index 0.
     */
    private void setStyle(LoopView loopView, List<String> list) {

        loopView.setTextSize(16);
        loopView.setItems(list);

        loopView.setCenterTextColor(Color.parseColor("#5762ae"));
        loopView.setDividerColor(Color.parseColor("#f3f3f7"));

        loopView.setNotLoop(); //不循环
        loopView.setInitPosition(0); //首选项
    }

    /**
     * name is the street's short name and id is its street code, despite the method's name.
     */
    public interface Callback {
        void onTimeSelected(String name, String id);
    }
}
