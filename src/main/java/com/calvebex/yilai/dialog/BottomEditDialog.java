/*
 * Shows a full-width bottom sheet with one text field, whose hint and empty-input warning are
 * built from the given title, and hands the typed text to the Callback on confirm. The constructor
 * does all the work: it inflates the layout and wires cancel and confirm, then stretches the
 * window and pins it to the bottom.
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

public class BottomEditDialog extends Dialog {

    private Callback mCallback;
    private EditText et_msg;
    private TextView tvCancel, tvSure;

    public BottomEditDialog(Context context, int theme, Callback mCallback, final String title) {
        super(context, theme);
        this.mCallback = mCallback;
        setContentView(R.layout.dialog_bottom_edit);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
        et_msg = findViewById(R.id.et_msg);
        et_msg.setHint("请输入" + title);

        // Only the exact title 库存 switches the field to digits-only input. Any other title keeps
        // the layout's input type.
        if (title.equals("库存")) {
            et_msg.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        tvCancel.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {


            // Whitespace-only input counts as empty here, but the value passed on is untrimmed, so
            // "  5 " is delivered as "  5 ".
            if (TextUtils.isEmpty(et_msg.getText().toString().trim())) {
                ToastUtils.showShort(title + "不能为空");
                ToastUtils.shake(et_msg);
                return;
            }

            mCallback.onTimeSelected(et_msg.getText().toString() + "");
            dismiss();
        });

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
