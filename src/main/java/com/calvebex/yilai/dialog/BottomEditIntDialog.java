/*
 * Builds a bottom-sheet text prompt from the dialog_bottom_int_edit layout, with the title shaping
 * the hint and the empty-input message. Confirm passes the typed text to the Callback and closes
 * the sheet, while cancel only closes it.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calvebex.yilai.R;
import com.calvebex.yilai.utils.ToastUtils;

public class BottomEditIntDialog extends Dialog {

    private Callback mCallback;
    private EditText et_msg;
    private TextView tvCancel, tvSure;

    public BottomEditIntDialog(Context context, int theme, Callback mCallback, final String title) {
        super(context, theme);
        this.mCallback = mCallback;
        setContentView(R.layout.dialog_bottom_int_edit);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
        et_msg = findViewById(R.id.et_msg);
        et_msg.setHint("请输入" + title);

        // The digits-only input type is set only when the title equals 库存. For any other title the
        // layout decides the type.
        if (title.equals("库存")) {
            et_msg.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        tvCancel.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {

            // A blank or whitespace-only entry shows a toast, calls ToastUtils.shake on the field
            // and keeps the dialog open. Otherwise the raw, untrimmed text reaches onTimeSelected
            // before dismiss().
            if (TextUtils.isEmpty(et_msg.getText().toString().trim())) {
                ToastUtils.showShort(title + "不能为空");
                ToastUtils.shake(et_msg);
                return;
            }

            mCallback.onTimeSelected(et_msg.getText().toString()+"");
            dismiss();
        });

        // Zero decor padding plus MATCH_PARENT width let the sheet span the screen from edge to
        // edge at the bottom.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);

        setCancelable(true);
    }

    public interface Callback {
        void onTimeSelected(String value);
    }
}
