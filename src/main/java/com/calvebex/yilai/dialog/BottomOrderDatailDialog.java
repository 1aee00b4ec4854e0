/*
 * Shows a bottom-anchored, full-width dialog that lists the given cart items in a single column
 * through BottomOrderAdapter, for viewing only. The list is handed to the adapter once in the
 * constructor. Both the close icon and the confirm button only dismiss the dialog, so nothing is
 * returned to the caller.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.BottomOrderAdapter;
import com.calvebex.yilai.data.CartListBean;

import java.util.List;

public class BottomOrderDatailDialog extends Dialog {

    private ImageView ivCancel;
    private TextView tv_sure;
    private BottomOrderAdapter carAdapter;
    private RecyclerView rvTab;

    public BottomOrderDatailDialog(Context context, int theme, List<CartListBean.ListBean> list2) {
        super(context, theme);
        setContentView(R.layout.dialog_order_bottom_list);
        ivCancel = findViewById(R.id.iv_close);
        rvTab = findViewById(R.id.rv_tag);
        tv_sure = findViewById(R.id.tv_sure);
        // A GridLayoutManager with one column lays the items out as a plain vertical list.
        rvTab.setLayoutManager(new GridLayoutManager(context, 1));
        carAdapter = new BottomOrderAdapter();
        rvTab.setAdapter(carAdapter);
        carAdapter.setNewData(list2);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow(); // 得到对话框窗口
        // Zero decor padding plus the MATCH_PARENT width make the dialog span the screen, and
        // bottom gravity anchors it there; setCancelable(true) lets the back key close it.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度充满屏幕
        window.setAttributes(wl);
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

}
