/*
 * Presents a caller-supplied list of tags as a single-choice, three-column grid in a bottom sheet.
 * On confirm it reports the chosen tag's name and id along with a copy of the whole list. There is
 * no network loading, so the constructor's list is the only data source, and selectedId carries
 * the caller's earlier choice until a chosen item replaces it.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.BottomTagListAdapter;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomLXDialog extends Dialog {

    private Callback mCallback;
    private TextView tvCancel, tvSure;
    private ImageView ivCancel;
    private BottomTagListAdapter mTabAdapter;
    private RecyclerView rvTab;
    /**
     * Starts at the passed id only for a non-empty list and is overwritten on confirm by the
     * chosen item. selectedName is set only on confirm.
     */
    private int selectedId;
    private String selectedName;


    public BottomLXDialog(Context context, int theme, Callback mCallback, List<HomeTagListBean> list, int selectedId) {
        super(context, theme);
        this.mCallback = mCallback;
        setContentView(R.layout.dialog_lx_bottom_list);
        ivCancel = findViewById(R.id.iv_close);
        tvSure = findViewById(R.id.tv_sure);

        rvTab = findViewById(R.id.rv_tag);
        rvTab.setLayoutManager(new GridLayoutManager(context, 3));
        mTabAdapter = new BottomTagListAdapter();
        rvTab.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                if (AntiShake.check(view.getId())) {        //判断是否多次点击
                    return;
                }
                switch (view.getId()) {

                    case R.id.tv_name:
                        // Taps only move the adapter's selection. The fields are read back from
                        // isChoose() on confirm.
                        mTabAdapter.setPosition(position);

                        break;
                }
            }
        });

        // Only a non-empty list restores the previous selectedId. With an empty list the passed
        // id is ignored and the field stays 0.
        if (list.size() > 0) {
            mTabAdapter.setNewData(list);
            BottomLXDialog.this.selectedId = selectedId;
            // Highlights the first item whose id matches. An id with no match keeps selectedId but
            // highlights nothing.
            for (int i = 0; i < list.size(); i++) {
                if (selectedId == list.get(i).getId()) {
                    mTabAdapter.setPosition(i);
                    break;
                }
            }
        } else {
            // Reached only with an empty list, so the grid is simply given that empty list.
            showTags(list);
        }

        ivCancel.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {

            // The dialog closes before the result is gathered, and the adapter data is still read
            // afterwards.
            dismiss();

            List<HomeTagListBean> list3 = new ArrayList<>();

            // Each item is copied into a new bean carrying id, name and choose flag, so list3
            // holds no adapter beans and can be passed back as the next list argument.
            for (int i = 0; i < mTabAdapter.getData().size(); i++) {      //获取数据后存在，下次使用


                HomeTagListBean bean = new HomeTagListBean();
                bean.setId(mTabAdapter.getData().get(i).getId());
                bean.setName(mTabAdapter.getData().get(i).getName());
                bean.setChoose(mTabAdapter.getData().get(i).isChoose());

                list3.add(bean);

                // The last chosen item wins. If none is chosen, selectedName stays null and the
                // id keeps its earlier value.
                if (mTabAdapter.getData().get(i).isChoose()) {
                    BottomLXDialog.this.selectedId = mTabAdapter.getData().get(i).getId();
                    selectedName = mTabAdapter.getData().get(i).getName();
                }
            }

            MyLogUtils.Log_e("仓库名称："+selectedName + "   storehouseId:" + BottomLXDialog.this.selectedId);
            // Example: with items of id 1 and 2 and item 2 chosen, the callback gets item 2's
            // name, id 2 and copies of both items.
            mCallback.onSelected(selectedName, BottomLXDialog.this.selectedId, list3);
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
     * Replaces the grid's data with the given list.
     */
    private void showTags(List<HomeTagListBean> list) {
          mTabAdapter.setNewData(list);
    }


    public interface Callback {
        void onSelected(String name, int id,  List<HomeTagListBean> tabList);
    }
}
