/*
 * Shows a bottom-anchored, full-width dialog where the user picks any number of items from a
 * four-column grid, and returns the picks as two comma-joined strings. The constructor turns each
 * incoming item's label and value into an unchosen ValueLabelBean and hands the beans to
 * MoneyListMoreAdapter. Grid taps go through AntiShake and then to the adapter's setPosition. The
 * confirm button reads each bean's choose flag back from the adapter, so the adapter's data is the
 * only shared selection state.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.MoneyListMoreAdapter;
import com.calvebex.yilai.data.IndexHotWordsBean;
import com.calvebex.yilai.data.RoomChoiceBean;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomMoreChooseDialog extends Dialog {

    private TextView tvCancel,tvSure;
    private RecyclerView rv;
    private Callback mCallback;
    private MoneyListMoreAdapter mAdapter;

    public BottomMoreChooseDialog(Context context, int theme, Callback callback, List<RoomChoiceBean.ItemBean> fyItems) {
        super(context, theme);
        this.mCallback = callback;
        setContentView(R.layout.dialog_more_choose_bottom_list);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
        rv = findViewById(R.id.rv);

        // Every item starts unchosen (the first constructor argument is false), so nothing is
        // preselected; an empty fyItems gives an empty grid.
        List<IndexHotWordsBean.ValueLabelBean> list =new ArrayList<>();
        for (int i = 0; i < fyItems.size(); i++) {
            list.add(new IndexHotWordsBean.ValueLabelBean(false, fyItems.get(i).getLabel(), fyItems.get(i).getValue()));
        }
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new MoneyListMoreAdapter();
        rv.setAdapter(mAdapter);
        mAdapter.replaceData(list);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is dropped whenever AntiShake.check returns true for this view id, and
                // only a tap on the tv_name child changes the selection.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.tv_name) {
                    mAdapter.setPosition(position);
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder sbName = new StringBuilder();
                StringBuilder sb = new StringBuilder();
                // Each chosen bean's label and value are appended in grid order, each followed by
                // a comma.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isChoose()){
                        sbName.append(mAdapter.getData().get(i).getLabel()+",");
                        sb.append(mAdapter.getData().get(i).getValue()+",");
                    }
                }
                // With nothing chosen the label builder stays empty, so a toast is shown, the
                // dialog stays open and the callback is not called.
                if (TextUtils.isEmpty(sbName.toString())){
                    ToastUtils.showShort("最少选择一项");
                    return;
                }
                // The callback runs after dismiss. The substring calls drop the trailing comma, so
                // picks labelled A and C with values 1 and 3 turn "A,C," into "A,C" and "1,3,"
                // into "1,3".
                dismiss();
                mCallback.onSelected(sbName.toString().substring(0,sbName.toString().length()-1),
                        sb.toString().substring(0,sb.toString().length()-1));
            }
        });
        Window window = getWindow(); // 得到对话框窗口
        // Zero decor padding together with the MATCH_PARENT width below lets the dialog reach both
        // screen edges, and bottom gravity pins it to the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度充满屏幕
        window.setAttributes(wl);
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

    /**
     * Receives the joined labels first and the joined values second, in the same order.
     */
    public interface Callback {
        void onSelected(String signName, String s);
    }
}
