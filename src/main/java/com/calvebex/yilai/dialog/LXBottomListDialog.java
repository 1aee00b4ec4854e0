/*
 * Lets the user pick elevator status, floor and total floors on three non-looping wheels in a
 * full-width bottom dialog. The constructor builds the three lists, styles each wheel through
 * setStyle and wires the buttons. Confirming closes the dialog and reports both a display text and
 * the parsed numbers to the Callback.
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

public class LXBottomListDialog extends Dialog {
    //加载自定义的dialog布局
//    为dialog布局中的控件绑定事件
    private Callback mCallback;
    private TextView tvCancel,tvSure;
    private LoopView dt, floorWheel, totalFloorWheel;
    public LXBottomListDialog(@NonNull Context context, int theme,Callback callback) {
        super(context, theme);
        mCallback=callback;
        setContentView(R.layout.dialog_lc_bottom_list);
        // floorWheel is bound to the view id wei, and totalFloorWheel to ting.
        dt = findViewById(R.id.dt);
        floorWheel = findViewById(R.id.wei);
        totalFloorWheel = findViewById(R.id.ting);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
        final List<String> dtLists = new ArrayList<>();
        final List<String> floors = new ArrayList<>();
        final List<String> totalFloors = new ArrayList<>();
        dtLists.add("电梯");
        dtLists.add("无电梯");
        // Both floor lists hold "1" to "50", so index i means floor i + 1.
        for (int i = 1; i < 51; i++) {
            floors.add(i + "");
        }
        for (int i = 1; i < 51; i++) {
            totalFloors.add(i + "");
        }
        setStyle(dt, dtLists);
        setStyle(floorWheel, floors);
        setStyle(totalFloorWheel, totalFloors);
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
                // hasElevator is 1 only when the chosen item is "电梯", and 0 otherwise.
                int dt1;
                if (dtLists.get(dt.getSelectedItem()).equals("电梯")){
                    dt1 = 1;
                }else {
                    dt1 = 0;
                }
                // The text is the elevator label, the floor, 层, the total, 层. Indices 1, 4 and 9
                // give "无电梯5层10层" together with the numbers 0, 5 and 10. The numbers are parsed
                // back from the same digit strings the wheels show.
                mCallback.onSelected(dtLists.get(dt.getSelectedItem()) +floors.get(floorWheel.getSelectedItem())+"层"+totalFloors.get(totalFloorWheel.getSelectedItem())+"层",dt1, Integer.parseInt(floors.get(floorWheel.getSelectedItem())), Integer.parseInt(totalFloors.get(totalFloorWheel.getSelectedItem())));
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
     * Every wheel starts at index 0, so confirming without moving any wheel reports 电梯, floor 1
     * and total 1.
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
     * hasElevator is 1 or 0, and floor and totalFloor each fall between 1 and 50.
     */
    public interface Callback {
        void onSelected(String text,int hasElevator, int floor, int totalFloor);
    }
}
