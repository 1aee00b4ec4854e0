/*
 * Static factory for a transparent-background loading dialog with a message line; each getInstance
 * call builds and returns a new, unshown Dialog.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.calvebex.yilai.R;

public class LoadingDialog {
    public static Dialog getInstance(Context context, String tip) {
        return createLoadingDialog(context, tip);
    }
    public static Dialog getInstance(Context context) {
        return createLoadingDialog(context, "loading...");
    }
    private static Dialog createLoadingDialog(Context context, String msg) {

        // 创建自定义样式dialog
        Dialog mLoadingDialog = new Dialog(context, R.style.progress_dialog);
        // 设置布局
        mLoadingDialog.setContentView(R.layout.layout_loading_dialog);
        // The back key can cancel the dialog, but touches outside it cannot.
        mLoadingDialog.setCancelable(true);// 可以用“返回键”取消
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // The transparent window background leaves only the layout's own view visible.
        mLoadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView tvMsg=mLoadingDialog.findViewById(R.id.tv_loading_msg);
        // Skipped if the layout has no tv_loading_msg view; a null or empty message falls back to
        // "loading...".
        if (tvMsg!=null){
            if (TextUtils.isEmpty(msg)){
                tvMsg.setText("loading...");
            }else {
                tvMsg.setText(msg);
            }
        }

        return mLoadingDialog;
    }
}
