/*
 * Shows a bottom-anchored, full-width dialog where the user picks one fee type from a three-column
 * grid and edits an amount. It returns the type's name and id, a copy of the list and the amount.
 * The constructor prefills the amount field, loads the tags into BottomTagListAdapter and
 * preselects the one matching initialId; grid taps go through AntiShake to the adapter's
 * setPosition. On confirm the adapter's choose flags are read back, and the fields selectedId and
 * selectedName keep the last pick across confirms on the same instance.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomPSFYDialog extends Dialog {

    private ImageView ivCancel;
    private TextView tvSure;
    private Callback mCallback;
    private RecyclerView rvTab;
    private BottomTagListAdapter mTabAdapter;
    private TextView tvCancel;
    private EditText etMoney;
    private int selectedId;
    private String selectedName;
    /**
     * Used only to prefill etMoney; the amount sent back is whatever the field holds at confirm
     * time.
     */
    private String money;

    public BottomPSFYDialog(Context context, int theme, Callback callback, List<HomeTagListBean> list, int initialId,
                            String money) {
        super(context, theme);
        mCallback = callback;
        this.money = money;
        setContentView(R.layout.dialog_bottom_fy_list);
        ivCancel = findViewById(R.id.iv_close);
        tvSure = findViewById(R.id.tv_sure);
        etMoney = findViewById(R.id.et_money);
        rvTab = findViewById(R.id.rv_tag);
        etMoney.setText(money);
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
            // An empty list is simply set on the adapter, which leaves selectedId at 0.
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
                // dismiss runs before any check, so a confirm with no chosen item closes the
                // dialog, shows the toast and skips the callback.
                dismiss();
                List<HomeTagListBean> list = new ArrayList<>();
                boolean choose = false;
                for (int i = 0; i <mTabAdapter.getData().size() ; i++) {
                    // Each item is copied into a new bean with its id, name and choose flag. If
                    // several items are chosen, the last one sets selectedId, selectedName and
                    // choose.
                    HomeTagListBean bean = new HomeTagListBean();
                    bean.setId(mTabAdapter.getData().get(i).getId());
                    bean.setName(mTabAdapter.getData().get(i).getName());
                    bean.setChoose(mTabAdapter.getData().get(i).isChoose());
                    list.add(bean);
                    if (mTabAdapter.getData().get(i).isChoose()){
                        selectedId = mTabAdapter.getData().get(i).getId();
                        selectedName = mTabAdapter.getData().get(i).getName();
                        choose = true;
                    }
                }
                // The log runs before the choose check, so on a first confirm with nothing chosen
                // it can print a null name.
                MyLogUtils.Log_e("仓库名称："+selectedName+"   storehouseId:"+selectedId);
                if (choose == false){
                    ToastUtils.showShort("请选择费用类型");
                    return;
                }
                // A chosen name equal to "无" forces the amount to "0". Any other name sends the
                // field text unchanged, which may be empty; with "15" in the field, the callback
                // gets "15".
                if (selectedName.equals("无")){
                    mCallback.onSelected(selectedName,selectedId,list,"0");
                }else {
                    mCallback.onSelected(selectedName,selectedId,list,etMoney.getText().toString());
                }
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
        void onSelected(String name, int id, List<HomeTagListBean> list,String money);
    }
}
