/*
 * Shows a list of tags in a three-column grid inside a full-width dialog anchored to the bottom of
 * the window, and reports the chosen tag. Selection lives in the adapter. Tapping a tag's name
 * view calls setPosition, and the constructor preselects the tag whose id equals the passed
 * selectedId. On confirm the dialog dismisses, copies every adapter item into a new bean with its
 * id, name and choose flag, and passes the chosen tag's name and id plus those copies to the
 * callback. The close icon only dismisses.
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

public class BottomZTDialog extends Dialog {

    private Callback mCallback;
    private ImageView ivCancel;
    private TextView tvSure;
    private RecyclerView rvTab;
    private TextView tvCancel;

    private BottomTagListAdapter mTabAdapter;

    public interface Callback {
        void onSelected(String name, int selectedId, List<HomeTagListBean> listBean);
    }

    /**
     * Null until a confirm finds an item whose choose flag is set; after that it keeps its value
     * across later confirms that find none.
     */
    private String selectedName;
    /**
     * Starts from the constructor's selectedId when the list is non-empty, otherwise 0, and is
     * overwritten with the chosen item's id on confirm.
     */
    private int selectedId;

    /**
     * selectedId is the id of the previously chosen tag. It is preselected only if a tag in list
     * carries that id. list is read with size(), so it must not be null.
     */
    public BottomZTDialog(Context context, int themeResId, Callback callback, List<HomeTagListBean> list, int selectedId) {
        super(context, themeResId);
        mCallback = callback;
        setContentView(R.layout.dialog_zt_bottom_list);

        ivCancel = findViewById(R.id.iv_close);
        tvSure = findViewById(R.id.tv_sure);
        rvTab = findViewById(R.id.rv_tag);

        rvTab.setLayoutManager(new GridLayoutManager(context, 3));
        mTabAdapter = new BottomTagListAdapter();
        rvTab.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) {        //判断是否多次点击
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_name:
                        // Only taps on the name view change the selection; the confirm handler
                        // later reads it back through each item's isChoose.
                        mTabAdapter.setPosition(position);
                        break;
                    default:
                        break;
                }
            }
        });

        // With a non-empty list, the first tag whose id matches is selected, so with duplicate ids
        // the earliest one wins. With an empty list the field selectedId stays 0.
        if (list.size() > 0) {
            mTabAdapter.setNewData(list);//更新数据
            this.selectedId = selectedId;//上次选中仓库
            for (int i = 0; i < list.size(); i++) {
                if (selectedId == list.get(i).getId()) {
                    mTabAdapter.setPosition(i);//标签选中
                    break;
                }
            }
        } else {
            // An empty list is still handed to the adapter, so the grid shows no tags and nothing
            // is preselected.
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
                dismiss();

                // Fresh beans are built for the callback, so it receives objects separate from the
                // adapter's items.
                List<HomeTagListBean> listBeans = new ArrayList<>();

                for (int i = 0; i < mTabAdapter.getData().size(); i++) {
                    HomeTagListBean bean = new HomeTagListBean();
                    bean.setId(mTabAdapter.getData().get(i).getId());
                    bean.setName(mTabAdapter.getData().get(i).getName());
                    bean.setChoose(mTabAdapter.getData().get(i).isChoose());
                    listBeans.add(bean);

                    // If several items are marked chosen, the last one in list order wins; if none
                    // is, selectedName and selectedId keep their previous values.
                    if(mTabAdapter.getData().get(i).isChoose()){//被选中的仓库
                        BottomZTDialog.this.selectedId = mTabAdapter.getData().get(i).getId();
                        selectedName = mTabAdapter.getData().get(i).getName();
                    }
                }

                MyLogUtils.Log_e("仓库名称："+selectedName+"   storehouseId:"+BottomZTDialog.this.selectedId);

                mCallback.onSelected(selectedName,BottomZTDialog.this.selectedId,listBeans);

            }
        });

        // Zero decor padding with MATCH_PARENT width lets the dialog span the full screen width,
        // and bottom gravity anchors it there; with setCancelable(true) the back key dismisses it
        // without calling the callback.
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.setCancelable(true);

    }

    private void showTags(List<HomeTagListBean> list) {
        mTabAdapter.setNewData(list);
    }

}
