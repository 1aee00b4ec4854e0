/*
 * Lets the user pick a two-level tag pair from two three-column grids in a bottom sheet, where
 * choosing a first-level tag loads its children from the server into the second grid. If the
 * caller passes both lists non-empty, they are shown and the given ids are preselected. Otherwise
 * the first-level list is fetched, and the first tag and its first child become the defaults. Both
 * requests are tagged with the dialog so onStop() can cancel them, and on confirm the ids, a
 * combined "name1/name2" label and copies of both lists go to the Callback.
 */
package com.calvebex.yilai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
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

public class BottomFLDialog extends Dialog {

    private Callback mCallback;
    private TextView tvCancel, tvSure;
    private ImageView ivCancel;
    private BottomTagListAdapter mTabAdapter;
    private BottomTagListAdapter mTabTwoAdapter;
    private RecyclerView rvTab;
    private RecyclerView rvTwoTab;
    /**
     * labelId1/labelId2 and their names hold the current pick. They are set from the caller's ids,
     * from the first items the server returns, from second-grid taps, and finally from chosen
     * items on confirm.
     */
    private int labelId1;
    private int labelId2;
    private String labelIdName1;
    private String labelIdName2;
    /**
     * When equal to "choose", the fetched first-level list gets a leading 全部 entry with id -1.
     */
    private String type;
    /**
     * Must be an Activity, because both network callbacks cast it to check isFinishing(). Any
     * other Context throws ClassCastException once a response arrives.
     */
    private Context context;

    public BottomFLDialog(Context context, int theme, Callback mCallback, List<HomeTagListBean> tabList,
                          List<HomeTagListBean> twoList, int labelId1, int labelId2, String type) {
        super(context, theme);
        this.mCallback = mCallback;
        this.type = type;
        this.context = context;
        setContentView(R.layout.dialog_fl_bottom_list);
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
                        // labelId1 is not changed here. Confirm reads it from the first-level item
                        // whose isChoose() is true.
                        mTabAdapter.setPosition(position);
                        // The second grid is replaced by this tag's children, and labelId2 defaults
                        // to the first child once they arrive, until a second-level tag is tapped
                        // or confirm finds a chosen item.
                        getSecond(mTabAdapter.getData().get(position).getId());

                        break;
                }
            }
        });

        rvTwoTab = findViewById(R.id.rv_tag_two);
        rvTwoTab.setLayoutManager(new GridLayoutManager(context, 3));
        mTabTwoAdapter = new BottomTagListAdapter();
        rvTwoTab.setAdapter(mTabTwoAdapter);
        mTabTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                if (AntiShake.check(view.getId())) {        //判断是否多次点击
                    return;
                }
                switch (view.getId()) {

                    case R.id.tv_name:
                        mTabTwoAdapter.setPosition(position);
                        // Unlike the first grid, a second-level tap records its id and name at
                        // once, so they survive even if no item ends up marked chosen.
                        BottomFLDialog.this.labelId2 = ((HomeTagListBean) adapter.getData().get(position)).getId();
                        BottomFLDialog.this.labelIdName2 = ((HomeTagListBean) adapter.getData().get(position)).getName();

                        break;
                }
            }
        });

        // Both lists must be non-empty to skip the network. If either is empty, both grids are
        // reloaded and the passed ids are not used.
        if (tabList.size() > 0 && twoList.size() > 0) {
            mTabAdapter.setNewData(tabList);
            BottomFLDialog.this.labelId1 = labelId1;
            // Preselects the first entry whose id equals labelId1. If none matches, no position is
            // set but labelId1 still holds the passed id. labelIdName1 is not set on this path, so
            // it comes only from a chosen item at confirm.
            for (int i = 0; i < tabList.size(); i++) {
                if (labelId1 == tabList.get(i).getId()) {
                    mTabAdapter.setPosition(i);
                    break;
                }
            }

            mTabTwoAdapter.setNewData(twoList);
            BottomFLDialog.this.labelId2 = labelId2;
            for (int i = 0; i < twoList.size(); i++) {
                if (labelId2 == twoList.get(i).getId()) {
                    mTabTwoAdapter.setPosition(i);
                    break;
                }
            }
        } else {
            getLabel();
        }

        ivCancel.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {

            // dismiss() runs onStop(), which cancels this dialog's OkGo requests, so a pending
            // second-level load is dropped.
            dismiss();

            // Each entry is copied into a fresh bean with id, name and choose flag, so the lists
            // handed back share no bean objects with the adapters.
            List<HomeTagListBean> list1 = new ArrayList<>();
            List<HomeTagListBean> list2 = new ArrayList<>();

            for (int i = 0; i < mTabAdapter.getData().size(); i++) {      //获取数据后存在，下次使用


                HomeTagListBean bean = new HomeTagListBean();
                bean.setId(mTabAdapter.getData().get(i).getId());
                bean.setName(mTabAdapter.getData().get(i).getName());
                bean.setChoose(mTabAdapter.getData().get(i).isChoose());

                list1.add(bean);

                // If several items report chosen, the last one wins. If none does, the earlier id
                // and name are kept.
                if (mTabAdapter.getData().get(i).isChoose()) {
                    BottomFLDialog.this.labelId1 = mTabAdapter.getData().get(i).getId();
                    labelIdName1 = mTabAdapter.getData().get(i).getName();
                }
            }

            for (int i = 0; i < mTabTwoAdapter.getData().size(); i++) {      //获取数据后存在，下次使用


                HomeTagListBean bean = new HomeTagListBean();
                bean.setId(mTabTwoAdapter.getData().get(i).getId());
                bean.setName(mTabTwoAdapter.getData().get(i).getName());
                bean.setChoose(mTabTwoAdapter.getData().get(i).isChoose());

                list2.add(bean);

                if (mTabTwoAdapter.getData().get(i).isChoose()) {
                    BottomFLDialog.this.labelId2 = mTabTwoAdapter.getData().get(i).getId();
                    labelIdName2 = mTabTwoAdapter.getData().get(i).getName();
                }
            }

            MyLogUtils.Log_e("分类名称："+labelIdName1 + "/" + labelIdName2 + "   labelId1:" + BottomFLDialog.this.labelId1+"   labelId2:" + BottomFLDialog.this.labelId2);
            // Example: first-level Men (id 3) and second-level Coats (id 12) give "Men/Coats", 3
            // and 12. A name that was never set appears as "null" in the combined string.
            mCallback.onSelected(labelIdName1 + "/" + labelIdName2, BottomFLDialog.this.labelId1, BottomFLDialog.this.labelId2, list1, list2);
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
     * 获取一级标签列表
     */
    private void getLabel() {
        // Fetches first-level tags by POST. The response replaces the first grid, its first entry
        // becomes labelId1, and that entry's children are requested right away.
        OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://api.example/api/fuzhuang/goods/label")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {

                        // Results that arrive while the host Activity is finishing are dropped
                        // without touching the views.
                        if (((Activity) context).isFinishing()) {
                            return;
                        }
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));

                        // For "choose", id -1 (全部) is both the default selection and the id sent
                        // to getSecond.
                        if (!TextUtils.isEmpty(type) && type.equals("choose")) {

                            List<HomeTagListBean> list = new ArrayList<>();
                            HomeTagListBean bean = new HomeTagListBean();
                            bean.setName("全部");
                            bean.setId(-1);
                            list.add(bean);
                            list.addAll(response.body().getData());

                            mTabAdapter.setNewData(list);
                            labelId1 = list.get(0).getId();
                            labelIdName1 = list.get(0).getName();
                            getSecond(list.get(0).getId());

                        } else {

                            mTabAdapter.setNewData(response.body().getData());
                            labelId1 = response.body().getData().get(0).getId();
                            labelIdName1 = response.body().getData().get(0).getName();

                            getSecond(response.body().getData().get(0).getId());
                        }
                    }


                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        // Failures are only reported through ApiOnSuccessMsg, and the grids keep
                        // whatever they held.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }


    private void getSecond(int p_id) {

        // Loads the children of p_id and passes the returned list to the second grid's setNewData,
        // even when it is empty or null.
        OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://api.example/api/fuzhuang/goods/second")
                .tag(this)
                .params("id", p_id)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {

                        if (((Activity) context).isFinishing()) {
                            return;
                        }

                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));

                        mTabTwoAdapter.setNewData(response.body().getData());
                        // labelId2 and its name move to the first child only when children exist.
                        // With none, the previous second-level pick stays in the fields while the
                        // grid shows the new data.
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            labelId2 = response.body().getData().get(0).getId();
                            labelIdName2 = response.body().getData().get(0).getName();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    protected void onStop() {
        // After the base stop, cancels every request tagged with this dialog, which covers both
        // getLabel and getSecond.
        super.onStop();


        //取消网络请求
        OkGo.getInstance().cancelTag(this);
    }



    public interface Callback {
        /**
         * tabList and twoList are the copies made on confirm, in the same form the constructor
         * accepts as its tabList and twoList.
         */
        void onSelected(String name, int labelId1, int labelId2, List<HomeTagListBean> tabList, List<HomeTagListBean> twoList);
    }
}
