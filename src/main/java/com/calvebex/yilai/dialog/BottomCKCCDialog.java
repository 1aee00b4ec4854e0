/*
 * Shows a bottom sheet listing size rows, each with a name, a minimum and a maximum, in a single
 * column filled from the caller's list. On confirm every row is checked in order, and the first
 * row that fails shows a toast and leaves the dialog open with nothing reported. When all rows
 * pass, the dialog is dismissed and the Callback receives the comma-joined minimums and maximums,
 * a readable summary string and copies of the rows. The close icon only dismisses.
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

import com.lzy.okgo.OkGo;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.BottomCKCCAdapter;
import com.calvebex.yilai.data.ReferSizeBean;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomCKCCDialog extends Dialog {

    private ImageView ivCancel;
    private TextView tvCancel, tvSure;
    private RecyclerView rvTab;
    private Callback mCallback;
    private BottomCKCCAdapter mTabAdapter;

    public BottomCKCCDialog(Context context, int theme, Callback callback, List<ReferSizeBean> sizeList) {
        super(context, theme);
        this.mCallback = callback;
        this.setContentView(R.layout.dialog_ckcc_bottom_list);
        ivCancel = findViewById(R.id.iv_close);
        tvSure = findViewById(R.id.tv_sure);
        rvTab = findViewById(R.id.rv_tag);
        rvTab.setLayoutManager(new GridLayoutManager(context, 1));
        mTabAdapter = new BottomCKCCAdapter();
        rvTab.setAdapter(mTabAdapter);
        //设置尺码列表
        mTabAdapter.setNewData(sizeList);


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
                StringBuilder min = new StringBuilder();
                StringBuilder max = new StringBuilder();
                StringBuffer selectSize = new StringBuffer();
                List<ReferSizeBean> selectSileList=new ArrayList<>();
                for (int i = 0; i < mTabAdapter.getData().size(); i++) {
                    // Empty values are rejected before parsing because || short-circuits; a
                    // non-numeric value would make Integer.parseInt throw NumberFormatException.
                    // The bounds are inclusive: 70 and 250 pass, 69 and 251 fail.
                    if (TextUtils.isEmpty(mTabAdapter.getData().get(i).getMinNum()) || Integer.parseInt(mTabAdapter.getData().get(i).getMinNum()) < 70) {
                        ToastUtils.showShort("尺寸最小70");
                        return;
                    }
                    if (TextUtils.isEmpty(mTabAdapter.getData().get(i).getMaxNum()) || Integer.parseInt(mTabAdapter.getData().get(i).getMaxNum()) > 250) {
                        ToastUtils.showShort("尺寸最大250");
                        return;
                    }
                    // Equal bounds such as 100-100 pass; only a minimum above the maximum is
                    // refused.
                    if (Integer.parseInt(mTabAdapter.getData().get(i).getMinNum()) > Integer.parseInt(mTabAdapter.getData().get(i).getMaxNum())){
                        ToastUtils.showShort("最小尺寸不能大于最大尺寸");
                        return;
                    }
                    // The builders are local, so when a later row fails, whatever earlier rows
                    // appended is discarded along with them.
                    min.append(mTabAdapter.getData().get(i).getMinNum() + ",");
                    max.append(mTabAdapter.getData().get(i).getMaxNum() + ",");
                    // Each row adds "name:min-max" followed by two spaces, so a row S with 80-90
                    // adds "S:80-90  ".
                    selectSize.append(mTabAdapter.getData().get(i).getName()+":"+mTabAdapter.getData().get(i).getMinNum()+"-"+mTabAdapter.getData().get(i).getMaxNum()+"  ");
                    // The callback gets new beans holding only the name, minimum and maximum, not
                    // the adapter's row objects.
                    ReferSizeBean bean=new ReferSizeBean();
                    bean.setName(mTabAdapter.getData().get(i).getName());
                    bean.setMinNum(mTabAdapter.getData().get(i).getMinNum());
                    bean.setMaxNum(mTabAdapter.getData().get(i).getMaxNum());
                    selectSileList.add(bean);
                }



                dismiss();
                // Each substring drops one last character. Rows 80-90 and 91-100 give min "80,91"
                // and max "90,100". selectSize keeps one of its two trailing spaces. No rows give
                // three empty strings.
                mCallback.onSelected(min.length() > 0 ? min.toString().substring(0, min.toString().length() - 1) : "",
                        max.length() > 0 ? max.toString().substring(0, max.toString().length() - 1) : "",
                        selectSize.length() > 0 ? selectSize.toString().substring(0,selectSize.toString().length()-1) : "",
                        selectSileList
                        );
            }
        });

        // A full-width window with no padding, pinned to the bottom, makes the dialog a bottom
        // sheet.
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.setCancelable(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only the pending OkGo requests tagged with this dialog.
        OkGo.getInstance().cancelTag(this);
    }

    public interface Callback {
        /**
         * minNum and maxNum are comma-joined in row order, sellectSizeName is the summary text,
         * and selectList holds one copy per row.
         */
        void onSelected(String minNum,String maxNum,String sellectSizeName,List<ReferSizeBean> selectList);
    }
}
