/*
 * Shows a bottom sheet with a three-column grid of tags that the user picks from and then
 * confirms. The tags come from the caller, or from a POST request made by getLabel() when the
 * caller passes an empty list; the response then replaces the adapter data. A tap on a tag's name
 * passes only its position to the adapter, and the confirm handler later reads each row's
 * isChoose() flag to build the result for the Callback. The close icon dismisses without calling
 * back, and onStop cancels any request still tagged with the dialog.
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
import com.calvebex.yilai.adapter.BottomMoreTagListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomBQDialog extends Dialog {

    private ImageView ivCancel;
    private TextView tvCancel, tvSure;
    private RecyclerView rvTab;
    private Callback mCallback;
    private BottomMoreTagListAdapter mTabAdapter;

    /**
     * data must not be null because its size is read directly; an empty list starts the network
     * load instead of filling the grid.
     */
    public BottomBQDialog(Context context, int theme, Callback callback, List<HomeTagListBean> data, String type) {
        super(context, theme);
        this.mCallback = callback;
        this.setContentView(R.layout.dialog_bq_bottom_list);
        ivCancel = findViewById(R.id.iv_close);
        tvSure = findViewById(R.id.tv_sure);
        rvTab = findViewById(R.id.rv_tag);
        rvTab.setLayoutManager(new GridLayoutManager(context, 3));
        mTabAdapter = new BottomMoreTagListAdapter();
        rvTab.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) return;       //判断是否多次点击
                switch (view.getId()) {
                    case R.id.tv_name:
                        // Only the position goes to the adapter; whatever selection results is
                        // read back on confirm through each row's isChoose().
                        mTabAdapter.setPosition(position);
                        break;
                }
            }
        });
        if (data.size() > 0) {
            mTabAdapter.setNewData(data);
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
                // Builds a new copy of every row, chosen or not, holding its id, name and flag, so
                // the caller gets the full state rather than the adapter's own objects. Each
                // chosen row also adds its name and its id, each followed by a comma, to the two
                // builders.
                List<HomeTagListBean> selectList = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                StringBuilder biaoId = new StringBuilder();
                for (int i = 0; i < mTabAdapter.getData().size(); i++) {
                    HomeTagListBean bean = new HomeTagListBean();
                    bean.setId(mTabAdapter.getData().get(i).getId());
                    bean.setName(mTabAdapter.getData().get(i).getName());
                    bean.setChoose(mTabAdapter.getData().get(i).isChoose());
                    selectList.add(bean);
                    if (mTabAdapter.getData().get(i).isChoose()) {
                        builder.append(mTabAdapter.getData().get(i).getName() + ",");
                        biaoId.append(mTabAdapter.getData().get(i).getId() + ",");
                    }
                }
                // With nothing chosen the builder stays empty, so a toast is shown and the dialog
                // stays open; this also keeps the substring below from running on an empty string.
                if (TextUtils.isEmpty(builder.toString())) {
                    ToastUtils.showShort("最少选择一项");
                    return;
                }
                dismiss();
                // Drops the trailing comma: chosen tags A with id 3 and B with id 7 give "A,B" and
                // "3,7".
                mCallback.onSelected(builder.toString().substring(0, builder.toString().length() - 1),
                        biaoId.toString().substring(0, biaoId.toString().length() - 1),
                        selectList
                );
            }
        });

        // Strips the window's decor padding, stretches it to full width and pins it to the bottom
        // so the dialog sits as a bottom sheet.
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.setCancelable(true);
    }

    /**
     * Posts for the tag list with the dialog as its tag so onStop can cancel it. On success the
     * whole adapter data is replaced by the response list; on error the exception message goes to
     * ApiOnSuccessMsg.
     */
    private void getLabel() {
        OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://api.shop.example/api/fuzhuang/goods/tagIds")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
            @Override
            public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
                MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                mTabAdapter.setNewData(response.body().getData());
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
        super.onStop();
        // cancelTag() cancels only the pending OkGo request tagged with this dialog.
        OkGo.getInstance().cancelTag(this);
    }

    public interface Callback {
        /**
         * message holds the chosen names joined by commas, lableId holds the matching ids in the
         * same order, and selectList holds a copy of every row with its flag.
         */
        void onSelected(String message, String lableId, List<HomeTagListBean> selectList);
    }
}
