/*
 * Lets the user pick a room layout on three non-looping wheels (rooms, halls and bathrooms) in a
 * full-width bottom dialog. The constructor fills each wheel from its own list of digit strings
 * and styles it with setStyle. On confirm the dialog closes and passes one combined text to the
 * Callback.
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

import androidx.annotation.NonNull;

import com.weigan.loopview.LoopView;
import com.calvebex.yilai.R;

import java.util.ArrayList;
import java.util.List;

public class HXBottomListDialog extends Dialog {
//    加载自定义的dialog布局
//    为dialog布局中的控件绑定事件
    private Callback mCallback;
    private TextView tvCancel,tvSure;
    private LoopView roomWheel, hallWheel, bathWheel;
    public HXBottomListDialog(@NonNull Context context, int theme, Callback callback) {
        super(context, theme);
        mCallback=callback;

        setContentView(R.layout.dialog_hx_bottom_list);

        roomWheel = findViewById(R.id.shi);
        hallWheel = findViewById(R.id.ting);
        bathWheel = findViewById(R.id.wei);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
        // These lists are final because the confirm listener reads them later to turn wheel
        // indices back into text.
        final List<String> roomCounts = new ArrayList<>();
        final List<String> hallCounts = new ArrayList<>();
        final List<String> bathCounts = new ArrayList<>();
        // Rooms run from 1 to 9 (nine items), so index 0 means one room; halls and bathrooms run
        // from 0 to 9.
        for (int i = 1; i < 10; i++) {
            roomCounts.add(i + "");
        }
        for (int i = 0; i < 10; i++) {
            hallCounts.add(i + "");
        }
        for (int i = 0; i < 10; i++) {
            bathCounts.add(i + "");
        }
        setStyle(roomWheel, roomCounts);
        setStyle(hallWheel, hallCounts);
        setStyle(bathWheel, bathCounts);

        // Cancel closes the dialog without calling the callback.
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
                // Each getSelectedItem() index points into the same list given to that wheel's
                // setItems. The hallWheel value is followed by "厅" and the bathWheel value by
                // "卫". Indices 2, 1, 0 give "3室1厅0卫".
                mCallback.onSelected(roomCounts.get(roomWheel.getSelectedItem()) + "室" + hallCounts.get(hallWheel.getSelectedItem()) + "厅" + bathCounts.get(bathWheel.getSelectedItem())+"卫");
            }
        });

        //获取Window
        Window window = getWindow();
        //去除window内所有间距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获取LayoutParams
        WindowManager.LayoutParams params = window.getAttributes();
        //设置宽
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置生效
        window.setAttributes(params);
        //设置位置
        getWindow().setGravity(Gravity.BOTTOM);
        //设置得的弹窗可取消
        setCancelable(true);
    }

    /**
     * This styles all three wheels alike.
     */
    private void setStyle(LoopView wheel, List<String> items) {
        //设置弹框文字大小
        wheel.setTextSize(16);
        //设置数据
        wheel.setItems(items);
        //设置选中项文字颜色
        wheel.setCenterTextColor(Color.parseColor("#5762ae"));
        //设置分割线颜色
        wheel.setDividerColor(Color.parseColor("#f3f3f7"));
        //设置不循环
        wheel.setNotLoop();
        //设置初始化位置
        wheel.setInitPosition(0);
    }
    /**
     * Implemented by the caller to receive the text, built as room count, 室, hall count, 厅,
     * bathroom count, 卫.
     */
    public interface Callback {
        void onSelected(String text);
    }
}
