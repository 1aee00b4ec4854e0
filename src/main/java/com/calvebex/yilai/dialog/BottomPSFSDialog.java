/*
 * Shows a bottom-anchored, full-width dialog with a three-column grid of HomeTagListBean tags, and
 * reports the chosen tag's name and id along with a copy of the whole list. The constructor loads
 * the list into BottomTagListAdapter and may preselect the item matching initialId. Grid taps pass
 * through AntiShake to the adapter's setPosition, and the confirm button reads each item's choose
 * flag back from the adapter. selectedId and selectedName are fields, so they carry over between
 * confirms on the same dialog instance.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.BottomTagListAdapter;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomPSFSDialog extends Dialog {

    private ImageView ivCancel;
    private TextView tvSure;
    private Callback mCallback;
    private RecyclerView rvTab;
    private BottomTagListAdapter mTabAdapter;
    private TextView tvCancel;
    /**
     * Id of the last confirmed pick; it starts as initialId for a non-empty list and as 0
     * otherwise.
     */
    private int selectedId;
    /**
     * Name of the last confirmed pick; it stays null until a confirm finds a chosen item.
     */
    private String selectedName;

    public BottomPSFSDialog(Context context, int theme, Callback callback, List<HomeTagListBean> list, int initialId) {
        super(context, theme);
        mCallback = callback;
        setContentView(R.layout.dialog_psfs_bottom_list);
        ivCancel = findViewById(R.id.iv_close);
        tvSure = findViewById(R.id.tv_sure);
        rvTab = findViewById(R.id.rv_tag);
        rvTab.setLayoutManager(new GridLayoutManager(context, 3));
        mTabAdapter = new BottomTagListAdapter();
        rvTab.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is ignored whenever AntiShake.check returns true for the view id, and only
                // the tv_name child changes the selection.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.tv_name) {
                    mTabAdapter.setPosition(position);
                }
            }
        });
        // Only a non-empty list gets a preselection: the first item whose id equals
        // initialId. With no match nothing is marked, but selectedId still holds
        // initialId.
        if (list.size()>0){
            mTabAdapter.setNewData(list);
            selectedId = initialId;
            for (int i = 0;i <list.size();i++){
                if (initialId == list.get(i).getId()){
                    mTabAdapter.setPosition(i);
                    break;
                }
            }
        }else {
            // With an empty list the adapter just gets that empty list, and selectedId stays 0.
            showTags(list);
        }

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so the dialog is already closing when the
                // caller gets the result.
                dismiss();
                List<HomeTagListBean> list = new ArrayList<>();
                // If several items are chosen, the last one wins. If none is chosen, selectedId
                // keeps its earlier value and selectedName keeps its own, which is null on the
                // first confirm.
                for (int i = 0; i <mTabAdapter.getData().size() ; i++) {
                    // Each item is copied into a new bean that holds only its id, name and choose
                    // flag, so the callback's list holds new objects rather than the adapter's
                    // own.
                    HomeTagListBean bean = new HomeTagListBean();
                    bean.setId(mTabAdapter.getData().get(i).getId());
                    bean.setName(mTabAdapter.getData().get(i).getName());
                    bean.setChoose(mTabAdapter.getData().get(i).isChoose());
                    list.add(bean);
                    if (mTabAdapter.getData().get(i).isChoose()){
                        selectedId = mTabAdapter.getData().get(i).getId();
                        selectedName = mTabAdapter.getData().get(i).getName();
                    }
                }
                MyLogUtils.Log_e("仓库名称："+selectedName+"   storehouseId:"+selectedId);
                // Example: with items of ids 3, 7 and 9 where only 7 is chosen, the callback gets
                // 7's name, id 7, and three copies whose choose flags are false, true and false.
                mCallback.onSelected(selectedName,selectedId,list);
            }
        });
        Window window = getWindow(); // 得到对话框窗口
        // Zero decor padding and the MATCH_PARENT width let the dialog span the screen; bottom
        // gravity anchors it, and setCancelable(true) lets the back key close it.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度充满屏幕
        window.setAttributes(wl);
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

    private void showTags(List<HomeTagListBean> list) {
        mTabAdapter.setNewData(list);
    }

    public interface Callback {
        void onSelected(String name, int id, List<HomeTagListBean> list);
    }
}
