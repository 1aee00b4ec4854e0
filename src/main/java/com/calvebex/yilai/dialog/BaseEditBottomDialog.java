package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calvebex.yilai.R;
import com.calvebex.yilai.utils.ToastUtils;

/**
 * Bottom sheet with one text field whose hint is the given text. Confirm passes the trimmed text
 * to Callback.onSelected, then closes; empty text only shows the hint as a toast. Cancel closes
 * without calling back.
 */
public class BaseEditBottomDialog extends Dialog {

    private Callback mCallback;
    private EditText et_msg;
    private TextView tvCancel, tvSure;

    /**
     * maxLength limits the characters that can be typed; -1 sets no limit.
     */
    public BaseEditBottomDialog(Context context, int maxLength, final String hint, int theme, Callback mCallback) {
        super(context, theme);
        this.mCallback = mCallback;
        setContentView(R.layout.dialog_bottom_edit);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
        et_msg = findViewById(R.id.et_msg);
        et_msg.setHint(hint);
        // The price callers parse the text as a number, so a price hint gets the number keyboard.
        if (hint != null && hint.contains("价格")) {
            et_msg.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        if (maxLength > 0) {
            et_msg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        tvCancel.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {
            String text = et_msg.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShort(hint);
                ToastUtils.shake(et_msg);
                return;
            }
            dismiss();
            mCallback.onSelected(text);
        });

        // Zero decor padding plus MATCH_PARENT width makes the sheet span the full screen width at
        // the bottom.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);

        setCancelable(true);
    }

    public interface Callback {
        void onSelected(String value);
    }
}
