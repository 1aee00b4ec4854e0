/*
 * Shows a bottom sheet with a three-column grid of storehouses and reports the chosen one's name
 * and id. The list comes from the caller, in which case the row whose id equals the given
 * storehouseId is preselected. If the caller's list is empty it comes from a POST request in
 * getLabel(), which prepends an all-stores entry when type is "choose". The confirm handler reads
 * each row's isChoose() flag, stores the chosen name and id in the instance fields and passes
 * them, with a copy of all rows, to the Callback. setTitle changes the header text, and onStop
 * cancels the tagged request.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.BottomTagListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomCKDialog extends Dialog {

    private ImageView ivCancel;
    private TextView tvCancel, tvSure;
    private RecyclerView rvTab;
    private Callback mCallback;
    private BottomTagListAdapter mTabAdapter;
    /**
     * Set from the constructor argument only when the caller supplies data; otherwise it stays 0
     * until a confirm finds a chosen row.
     */
    private int storehouseId; //dangqian xuanzhe id
    /**
     * Stays null until a confirm finds a chosen row, and keeps its last value across later
     * confirms.
     */
    private String storehouseName;       //dangqian xuan zhong mingcheng
    /**
     * Read only in getLabel, where the value "choose" adds the 全部 entry with id -1 ahead of the
     * fetched rows.
     */
    private String type;
    private TextView tv_title;

    public BottomCKDialog(Context context, int theme, Callback callback, List<HomeTagListBean> data,int storehouseId,String type) {
        super(context, theme);
        this.mCallback = callback;
        this.type=type;
        this.setContentView(R.layout.dialog_ck_bottom_list);
        ivCancel = findViewById(R.id.iv_close);
        tv_title=findViewById(R.id.tv_title);
        tvSure = findViewById(R.id.tv_sure);
        rvTab = findViewById(R.id.rv_tag);
        rvTab.setLayoutManager(new GridLayoutManager(context, 3));
        mTabAdapter = new BottomTagListAdapter();
        rvTab.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) return;       //判断是否多次点击
                switch (view.getId()) {
                    case R.id.tv_name:
                        mTabAdapter.setPosition(position);
                        break;
                }
            }
        });
        if (data.size() > 0) {
            mTabAdapter.setNewData(data);
            this.storehouseId=storehouseId;     //默认选中的仓库id
            // Preselects only the first matching row; with no match nothing is preselected, but
            // storehouseId still keeps the caller's value.
            for (int i = 0; i < data.size(); i++) {
                if (storehouseId==data.get(i).getId()){
                    mTabAdapter.setPosition(i);
                    break;
                }
            }
        } else {
            getLabel();
        }
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //确定
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the tag dialog, confirm always dismisses and calls back, even when no row
                // is chosen; the fields then carry whatever they held before.
                dismiss();
                List<HomeTagListBean> selectList = new ArrayList<>();
                for (int i = 0; i < mTabAdapter.getData().size(); i++) {
                    HomeTagListBean bean = new HomeTagListBean();
                    bean.setId(mTabAdapter.getData().get(i).getId());
                    bean.setName(mTabAdapter.getData().get(i).getName());
                    bean.setChoose(mTabAdapter.getData().get(i).isChoose());
                    selectList.add(bean);
                    // The loop does not stop at a match, so if several rows were chosen, the last
                    // one sets the name and id.
                    if (mTabAdapter.getData().get(i).isChoose()) {
                        BottomCKDialog.this.storehouseId=mTabAdapter.getData().get(i).getId();
                        storehouseName=mTabAdapter.getData().get(i).getName();
                    }
                }
                MyLogUtils.Log_e("仓库名称："+storehouseName+"   storehouseId:"+BottomCKDialog.this.storehouseId);
                mCallback.onSelected(storehouseName,BottomCKDialog.this.storehouseId,selectList);
            }
        });

        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.setCancelable(true);
    }

    private void getLabel() {
        OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://api.shop.example/api/fuzhuang/goods/storehouse")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
            @Override
            public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
                MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                // A null or empty type, or any value other than "choose", shows the response list
                // unchanged.
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("choose")) {
                        // For "choose", a made-up row named 全部 with id -1 is put first, followed
                        // by all fetched rows.
                        List<HomeTagListBean> data = new ArrayList<>();
                        HomeTagListBean bean = new HomeTagListBean();
                        bean.setName("全部");
                        bean.setId(-1);
                        data.add(bean);
                        data.addAll(response.body().getData());
                        mTabAdapter.setNewData(data);
                    }else {
                        mTabAdapter.setNewData(response.body().getData());
                    }
                } else {
                    mTabAdapter.setNewData(response.body().getData());
                }
            }

            @Override
            public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                super.onError(response);
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * tv_title is bound in the constructor, so this works any time after construction.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the pending OkGo request tagged with this dialog.
        OkGo.getInstance().cancelTag(this);
    }

    public interface Callback {
        /**
         * storeName and id come from the last chosen row, or keep their previous values if none is
         * chosen; selectList copies every row with its flag.
         */
        void onSelected(String storeName, int id, List<HomeTagListBean> selectList);
    }
}
