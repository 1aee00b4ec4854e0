/*
 * Shows a confirmation dialog with two buttons. It inflates its layout and binds its views in
 * onCreate, fills the main text from the constructor and shows the optional message only when it
 * is non-empty. Each button reports to IDialogListenter and then dismisses the dialog.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvebex.yilai.R;

public class BaseTitleDialog extends Dialog {
    private Context context;
    private String text;
    private String msg;
    private BaseTitleDialog.IDialogListenter iDialogListenter;
    TextView tv_sub;
    private TextView tv_msg;

    public void setiDialogListenter(BaseTitleDialog.IDialogListenter iDialogListenter) {
        this.iDialogListenter = iDialogListenter;
    }

    /**
     * tv_sub is bound in onCreate, so call this only after the dialog has been created, for
     * example after show().
     */
    public void setRightText(String str) {
        tv_sub.setText(str);
    }

    public BaseTitleDialog(Context context, int theme, String text) {
        super(context, theme);
        this.context = context;
        this.text = text;
    }

    public BaseTitleDialog(Context context, int theme, String text, String msg) {
        super(context, theme);
        this.context = context;
        this.text = text;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_base);
        TextView tv_right = this.findViewById(R.id.tv);
        TextView tv_cancle = this.findViewById(R.id.tv_canlce);
        tv_sub = this.findViewById(R.id.tv_sub);
        tv_msg = this.findViewById(R.id.tv_msg);
        // The three-argument constructor leaves msg null, which takes the GONE branch.
        if (!TextUtils.isEmpty(msg)) {
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(msg);
        } else {
            tv_msg.setVisibility(View.GONE);
        }

        tv_right.setText(this.text);
        // The listener must be set before either button is tapped. Cancel calls onFail and tv_sub
        // calls onSuccess, each before the dialog dismisses.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                iDialogListenter.onFail();
                BaseTitleDialog.this.dismiss();
            }
        });
        tv_sub.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                iDialogListenter.onSuccess();
                BaseTitleDialog.this.dismiss();
            }
        });
    }

    public interface IDialogListenter {
        void onSuccess();

        void onFail();
    }
}
