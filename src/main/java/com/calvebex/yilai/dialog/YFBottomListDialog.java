/*
 * Shows a full-width dialog at the bottom of the window with two non-looping wheels, both filled
 * with the labels of the same item list, and reports the chosen pair when the confirm view is
 * tapped. The constructor inflates the layout, fills both wheels through setStyle, wires cancel
 * and confirm, then sizes and places the window. On confirm the callback receives a display label
 * and a value string, both built from the items at the two selected wheel positions.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.weigan.loopview.LoopView;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.RoomChoiceBean;

import java.util.ArrayList;
import java.util.List;

public class YFBottomListDialog extends Dialog {

    private LoopView depositWheel, payWheel;
    private TextView tvCancel, tvSure;
    private Callback mCallback;

    /**
     * Receives the combined display label and the two item values joined by a hyphen.
     */
    public interface Callback {
        void onSelected(String label, String values);
    }

    public YFBottomListDialog(Context context, int themeResId, Callback mCallback, List<RoomChoiceBean.ItemBean> ss) {
        super(context, themeResId);
        this.mCallback = mCallback;
        setContentView(R.layout.dialog_yf_bottom_list);
        depositWheel = findViewById(R.id.dt);
        payWheel = findViewById(R.id.wei);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);

        List<String> depositLabels = new ArrayList<>();
        List<String> payLabels = new ArrayList<>();
        for (int i = 0; i < ss.size(); i++) {
            depositLabels.add(ss.get(i).getLabel() + "");
        }
        for (int i = 0; i < ss.size(); i++) {
            payLabels.add(ss.get(i).getLabel() + "");
        }

        setStyle(depositWheel, depositLabels);
        setStyle(payWheel, payLabels);

        //取消
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        //确定
        tvSure.setOnClickListener(v -> {
            dismiss();
            // Wheel positions index straight into ss because both label lists hold one entry per
            // ss item in the same order. Example: picking items labelled 1 and 3 whose values are
            // a and b gives the label "押1付3" and the values "a-b".
            mCallback.onSelected("押" + depositLabels.get(depositWheel.getSelectedItem()) + "付" + payLabels.get(payWheel.getSelectedItem()), ss.get(depositWheel.getSelectedItem()).getValue() + "-" + ss.get(payWheel.getSelectedItem()).getValue());
        });
        //设置窗口宽度为充满全屏
        Window window = getWindow();
        // Clearing the decor view padding lets the MATCH_PARENT width below reach the screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

    private void setStyle(LoopView loopView, List<String> dataList) {
        loopView.setTextSize(16);
        loopView.setItems(dataList);
        loopView.setCenterTextColor(Color.parseColor("#5762ae"));
        loopView.setDividerColor(Color.parseColor("#f3f3f7"));
        //不循环显示
        loopView.setNotLoop();
        //设置初始位置
        loopView.setInitPosition(0);
    }

}
