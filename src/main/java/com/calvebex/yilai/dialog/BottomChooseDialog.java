/*
 * Shows a bottom sheet listing plain strings, one per row, and returns the tapped string through
 * the Callback. The inner adapter binds each string to a row and registers that row's container
 * for child clicks. The dialog's listener turns each such click into a dismiss and a callback. The
 * cancel text only dismisses.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.utils.AntiShake;

import java.util.List;

public class BottomChooseDialog extends Dialog {
    private RecyclerView rv;
    private TextView tvCancel;
    private Callback mCallback;
    private mAdapter adapter;

    public BottomChooseDialog(Context context, int theme, Callback callback, List<String> sizeList) {
        super(context, theme);
        this.mCallback = callback;
        this.setContentView(R.layout.dialog_bottom_choose_list);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter=new mAdapter();
        rv.setAdapter(adapter);
        adapter.replaceData(sizeList);
        tvCancel = findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) return;       //判断是否多次点击
                // The dialog dismisses before the id switch, so any child click that passes the
                // debounce closes it. convert registers only R.id.ll, so each such click also
                // calls back.
                dismiss();
                switch (view.getId()) {
                    case R.id.ll:
                        // toString() on the stored String returns the row's text unchanged.
                        mCallback.onSelected(adapter.getData().get(position).toString());
                        break;

                }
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

    public interface Callback {
        void onSelected(String message);
    }

    /**
     * Each row registers R.id.ll for child clicks, which is what reaches the dialog's listener,
     * and shows its string in tv_title.
     */
    public class mAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public mAdapter() {
            super(R.layout.item_choose_string);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.addOnClickListener(R.id.ll);
            helper.setText(R.id.tv_title, item);
        }
    }
}
