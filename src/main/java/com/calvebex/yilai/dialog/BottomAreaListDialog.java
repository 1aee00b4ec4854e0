/*
 * Three-level cascading province, city and district picker shown in a bottom dialog. Provinces
 * load as the dialog is constructed. Each loaded or selected province fetches its cities, and each
 * loaded or selected city fetches its districts, through OkGo POSTs tagged with the dialog so
 * onStop can cancel them. Every response replaces that level's AreaShengBean and refills its
 * LoopView. shiParentId and quParentId record the newest requested parent, so a late reply for an
 * earlier selection is dropped. Confirm needs all three lists non-empty and returns names and ids
 * at the wheels' selected positions.
 */
package com.calvebex.yilai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.data.AreaShengBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomAreaListDialog extends Dialog {
    private Callback mCallback;
    private LoopView shengLoop;
    private LoopView shiLoop;
    private LoopView quLoop;
    private TextView tvCancel;
    private TextView tvSure;
    private AreaShengBean shengData;
    private AreaShengBean shiData;
    private AreaShengBean quData;
    /**
     * Parent id of the latest city request. For example, if the user scrolls from province 11 to
     * 12 and 11's reply arrives last, that reply is ignored because this field holds 12.
     */
    private int shiParentId;
    private int quParentId;
    /**
     * The response handlers cast this to Activity to call isFinishing, so it must be an Activity.
     */
    private Context context;

    public BottomAreaListDialog(Context context, int style,
                                Callback callback) {
        super(context, style);
        this.mCallback = callback;

        this.context = context;

        setContentView(R.layout.dialog_bottom_area_list);
        shengLoop = findViewById(R.id.sheng);
        shiLoop = findViewById(R.id.shi);
        quLoop = findViewById(R.id.qu);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);

        // Starts the chain: the province response loads the first province's cities, and that
        // response loads the first city's districts.
        getSheng();

        shengLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Returns early on an empty list so get(index) is never reached.
                if (shengData.getList().size() == 0) {
                    return;
                }
                getShi(shengData.getList().get(index).getId());
            }
        });

        shiLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (shiData.getList().size() == 0) {
                    return;
                }
                getQu(shiData.getList().get(index).getId());
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener()//设置确定按钮
        {
            @Override
            public void onClick(View v) {
                // A province with no cities leaves the city list empty, which fails this check
                // even though quData may still hold older districts.
                if (shengData == null || shengData.getList() == null || shiData == null || shiData.getList() == null
                        || quData == null || quData.getList() == null
                        || shengData.getList().size()==0||shiData.getList().size()==0||quData.getList().size()==0){
                    ToastUtils.showShort("请选择完整地址");
                }else {
                    dismiss();
                    // Selected indices line up with the current lists because setStyle puts each
                    // wheel back at position 0 whenever its items are replaced.
                    mCallback.onSelected(shengData.getList().get(shengLoop.getSelectedItem()).getName(),
                            shiData.getList().get(shiLoop.getSelectedItem()).getName(),
                            quData.getList().get(quLoop.getSelectedItem()).getName(),
                            shengData.getList().get(shengLoop.getSelectedItem()).getId(),
                            shiData.getList().get(shiLoop.getSelectedItem()).getId(),
                            quData.getList().get(quLoop.getSelectedItem()).getId());
                }
            }
        });
        //获取当前Dialog的窗体
        Window dialogWindow = this.getWindow();
        //设置Dialog内容的内边距
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获得窗体的属性
        android.view.WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        //设置窗体的宽度
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        //将属性设置给窗体
        dialogWindow.setAttributes(layoutParams);
        //显示在底部
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

    private void getSheng() {

        // Sends no parameters and asks for the full province list.
        OkGo.<LjbResponse<AreaShengBean>>post("https://app.server.example/api/area/getByShengList")//
                .tag(this)//
                .execute(new JsonCallback<LjbResponse<AreaShengBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<AreaShengBean>> response) {
                        // Replies arriving while the host activity is finishing are ignored and
                        // leave the wheels untouched.
                        if (((Activity) context).isFinishing()) {
                            return;
                        }
                        shengData = response.body().getData();
                        List<String> mList = new ArrayList<>();
                        for (int i = 0; i < shengData.getList().size(); i++) {
                            mList.add(shengData.getList().get(i).getName());
                        }
                        setStyle(shengLoop, mList);
                        // Loads cities for element 0 to match the wheel's initial position.
                        getShi(shengData.getList().get(0).getId());

                    }

                    @Override
                    public void onError(Response<LjbResponse<AreaShengBean>> response) {
                        super.onError(response);
                        // Reports the failure message after the base callback's own handling. The
                        // wheel keeps its previous items.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    private void getShi(final int parentId) {
        // Recorded before sending, so only the newest request's reply passes the check in
        // onSuccess.
        shiParentId = parentId;

        OkGo.<LjbResponse<AreaShengBean>>post("https://app.server.example/api/area/getByShiList")//
                .tag(this)//
                .params("parentId", parentId)
                .execute(new JsonCallback<LjbResponse<AreaShengBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<AreaShengBean>> response) {
                        if (((Activity) context).isFinishing()) {
                            return;
                        }
                        if (parentId != shiParentId) {
                            return;
                        }
                        shiData = response.body().getData();
                        List<String> mList = new ArrayList<>();
                        // With no cities, both the city and district wheels are emptied so no
                        // district from an earlier province stays visible.
                        if (shiData == null || shiData.getList() == null||shiData.getList().size()==0) {
                            setStyle(shiLoop, mList);
                            setStyle(quLoop, mList);
                        } else {
                            for (int i = 0; i < shiData.getList().size(); i++) {
                                mList.add(shiData.getList().get(i).getName());
                            }
                            setStyle(shiLoop, mList);
                            // Loads districts for the first city, again matching position 0.
                            getQu(shiData.getList().get(0).getId());
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<AreaShengBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    private void getQu(final int parentId) {
        // Recorded before sending, as with shiParentId, so only the newest district request's
        // reply is applied.
        quParentId = parentId;

        OkGo.<LjbResponse<AreaShengBean>>post("https://app.server.example/api/area/getByQuList")//
                .tag(this)//
                .params("parentId", parentId)
                .execute(new JsonCallback<LjbResponse<AreaShengBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<AreaShengBean>> response) {
                        if (((Activity) context).isFinishing()) {
                            return;
                        }
                        // Drops a district reply that belongs to a city the user has already
                        // scrolled past.
                        if (parentId != quParentId) {
                            return;
                        }
                        quData = response.body().getData();
                        List<String> mList = new ArrayList<>();
                        if (quData == null || quData.getList() == null||quData.getList().size()==0) {
                            setStyle(quLoop, mList);
                        } else {
                            for (int i = 0; i < quData.getList().size(); i++) {
                                mList.add(quData.getList().get(i).getName());
                            }
                            setStyle(quLoop, mList);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<AreaShengBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Shared by all three wheels. Each refill applies the same text style, disables looping and
     * resets the selection to the first item.
     */
    private void setStyle(LoopView wheel, List<String> items) {
        wheel.setTextSize(16);
        wheel.setItems(items);
        wheel.setCenterTextColor(Color.parseColor("#5762ae"));
        wheel.setDividerColor(Color.parseColor("#f3f3f7"));
        wheel.setNotLoop();
        wheel.setInitPosition(0);
    }

    public interface Callback {
        void onSelected(String province, String city, String district, int provinceId, int cityId, int districtId);
    }

    /**
     * Dialog calls onStop when it is dismissed. Because every request uses tag(this), this stops
     * replies from reaching a picker that has already closed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Stops the pending OkGo requests tagged with this dialog.
        OkGo.getInstance().cancelTag(this);
    }
}
