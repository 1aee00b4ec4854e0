/*
 * Asks for a new price and old price for one goods item, showing the item's current values from
 * the bean as reference. onCreate fills the labels and wires two buttons: cancel reports onFail,
 * and a valid confirm reports both trimmed inputs through onSuccess; each then dismisses. The
 * listener must be set before either button is tapped, since both handlers call it directly.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BGoodsDetailsBean;
import com.calvebex.yilai.utils.ToastUtils;

public class ChangeStateDialog extends Dialog {

    private Context context;
    private String text;
    private IDialogListenter iDialogListenter;
    private BGoodsDetailsBean data;

    public void setiDialogListenter(IDialogListenter iDialogListenter) {
        this.iDialogListenter = iDialogListenter;
    }

    /**
     * text becomes the dialog's heading line; data supplies the current price and old price shown
     * as reference and must be non-null by the time onCreate runs.
     */
    public ChangeStateDialog(Context context, int themeResId, String text, BGoodsDetailsBean data) {
        super(context, themeResId);
        this.context = context;
        this.text = text;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_state);
        TextView tv = findViewById(R.id.tv);
        TextView tv_canlce = findViewById(R.id.tv_canlce);
        TextView tv_sub = findViewById(R.id.tv_sub);
        EditText et_price = findViewById(R.id.et_price);
        EditText et_OldPrice = findViewById(R.id.et_OldPrice);
        TextView tv_price = findViewById(R.id.tv_price);
        TextView tv_oldPrice = findViewById(R.id.tv_oldPrice);
        tv_price.setText("原批发价:￥" + data.getPrice());
        tv_oldPrice.setText("原零售价:￥" + data.getOldPrice());

        tv.setText(text);
        tv_canlce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first and the dialog is dismissed afterwards, the same
                // order the confirm path uses.
                iDialogListenter.onFail();
                dismiss();
            }
        });
        tv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-blank after trimming. The text is not parsed, so any
                // non-blank input such as " abc " passes and is reported as "abc".
                if(TextUtils.isEmpty(et_price.getText().toString().trim())
                || TextUtils.isEmpty(et_OldPrice.getText().toString().trim())){
                    ToastUtils.showShort("请先完善价格");
                }else {
                    iDialogListenter.onSuccess(et_price.getText().toString().trim(),
                            et_OldPrice.getText().toString().trim());
                    dismiss();
                }
            }
        });
    }

    public interface IDialogListenter {
        void onSuccess(String price,String oldPrice);

        void onFail();
    }
}
