/*
 * Shows a list of strings on a non-looping wheel in a bottom sheet. On confirm it passes the
 * string under the wheel's selection to the Callback, while cancel only closes the sheet.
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

import java.util.List;

public class BottomListDialog extends Dialog {

    private Callback mCallback;
    private LoopView loopView;
    private TextView tvCancel, tvSure;

    public BottomListDialog(Context context, int theme, Callback mCallback, List<String> list) {
        super(context, theme);
        this.mCallback = mCallback;
        setContentView(R.layout.dialog_bottom_list);
        loopView = findViewById(R.id.loopview);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
        setStyle(loopView, list);

        tvCancel.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {
            dismiss();
            // An empty list yields "" instead of indexing. Otherwise the wheel's selected index
            // picks the string, so index 2 of [a, b, c] gives "c".
            mCallback.onTimeSelected(list.size()>0?list.get(loopView.getSelectedItem()):"");
        });

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);

        setCancelable(true);
    }

    /**
     * Styles the wheel and loads the data. setInitPosition(0) makes the first entry the starting
     * selection, so confirming without scrolling returns list.get(0).
     */
    private void setStyle(LoopView wheel, List<String> data) {
        wheel.setTextSize(16);// 字体大小

        wheel.setItems(data);
        wheel.setCenterTextColor(Color.parseColor("#5762ae"));// 中间被选中Item字体颜色
        wheel.setDividerColor(Color.parseColor("#f3f3f7"));// 分割线颜色
        // 设置LoopView不能循环滚动
        wheel.setNotLoop();
        wheel.setInitPosition(0);// 让LoopView滚动至指定位置


    }

    public interface Callback {
        void onTimeSelected(String value);
    }
}
