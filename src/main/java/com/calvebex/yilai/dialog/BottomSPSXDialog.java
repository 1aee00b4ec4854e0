/*
 * Shows a bottom-anchored, full-width dialog that lists attribute groups in one column through
 * BottomSPSXAdapter and returns the chosen options; each HomeSPSXBean holds a name and a list of
 * HomeTagListBean options. The constructor loads list2 when it is non-empty and list otherwise.
 * Selection itself happens inside the adapter, and this class only reads it on confirm. Confirm
 * first scans every group for any chosen option, then either reports three nulls or builds
 * comma-joined names and sIds plus a copied group list for the callback.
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

import com.google.gson.Gson;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.BottomSPSXAdapter;
import com.calvebex.yilai.data.HomeSPSXBean;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomSPSXDialog extends Dialog {
    private ImageView ivCancel;
    private TextView tvSure;
    private Callback mCallback;
    private RecyclerView rvTab;
    private BottomSPSXAdapter mTabAdapter;

    private TextView tvCancel;

    public BottomSPSXDialog(Context context, int themeResId, Callback callback, List<HomeSPSXBean> list, List<HomeSPSXBean> list2) {
        super(context, themeResId);
        mCallback = callback;
        setContentView(R.layout.dialog_spsx_bottom_list);
        ivCancel = findViewById(R.id.iv_close);
        tvSure = findViewById(R.id.tv_sure);
        rvTab = findViewById(R.id.rv_tag);
        rvTab.setLayoutManager(new GridLayoutManager(context, 1));
        mTabAdapter = new BottomSPSXAdapter();
        rvTab.setAdapter(mTabAdapter);

        // An empty list2 falls back to list. The callback's third argument has the same type, so
        // an earlier result can be passed in here.
        if (list2.size()>0){
            mTabAdapter.setNewData(list2);
        }else {
            mTabAdapter.setNewData(list);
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
                boolean choose = false;
                // The break leaves only the inner loop, but once choose is true it stays true, so
                // one chosen option in any group is enough.
                for (int i = 0; i <mTabAdapter.getData().size() ; i++) {
                    for (int j = 0; j <mTabAdapter.getData().get(i).getList().size() ; j++) {
                        if (mTabAdapter.getData().get(i).getList().get(j).isChoose()==true){
                            choose = true;
                            break;
                        }
                    }
                }
                // With no option chosen in any group, the dialog closes and the callback receives
                // null for all three arguments.
                if (choose == false){
                    dismiss();
                    mCallback.onSelected(null,null,null);
                    return;
                }

                List<HomeSPSXBean> list = new ArrayList<>();
                StringBuilder sbName = new StringBuilder();
                StringBuilder sb = new StringBuilder();
                // Every group and option is copied into new beans, keeping each group's name and
                // each option's id, name and choose flag, whether the option is chosen or not.
                for (int i = 0; i <mTabAdapter.getData().size() ; i++) {
                    List<HomeTagListBean> list1 = new ArrayList<>();
                    HomeSPSXBean bean = new HomeSPSXBean();
                    bean.setName(mTabAdapter.getData().get(i).getName());
                    for (int j = 0; j <mTabAdapter.getData().get(i).getList().size() ; j++) {
                        HomeTagListBean bean2 = new HomeTagListBean();
                        bean2.setId(mTabAdapter.getData().get(i).getList().get(j).getId());
                        bean2.setName(mTabAdapter.getData().get(i).getList().get(j).getName());
                        bean2.setChoose(mTabAdapter.getData().get(i).getList().get(j).isChoose());
                        // The joined names come from getName, but the joined ids come from getsId
                        // rather than getId.
                        if (mTabAdapter.getData().get(i).getList().get(j).isChoose()){
                            sbName.append(mTabAdapter.getData().get(i).getList().get(j).getName()+",");
                            sb.append(mTabAdapter.getData().get(i).getList().get(j).getsId()+",");
                        }
                        list1.add(bean2);
                    }
                    bean.setList(list1);
                    list.add(bean);
                }
                dismiss();
                MyLogUtils.Log_e("属性选择："+new Gson().toJson(list));
                // The scan above ensures at least one pick, so both builders end in a comma for
                // substring to drop. Picks Red (sId 5) and, in a later group, L (sId 9) give
                // "Red,L" and "5,9".
                mCallback.onSelected(sbName.toString().substring(0,sbName.toString().length()-1),
                        sb.toString().substring(0,sb.toString().length()-1),list);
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

    public interface Callback {
        void onSelected(String spsxname, String sxid,List<HomeSPSXBean> list);
    }
}
