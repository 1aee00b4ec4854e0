/*
 * Shows a titled phone number with three actions: copy it to the clipboard, open the dialer with
 * it, or close. The constructor only stores the context, title and number. The views are inflated
 * and wired in onCreate, which Dialog runs the first time the dialog is shown.
 */
package com.calvebex.yilai.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calvebex.yilai.R;
import com.calvebex.yilai.utils.ToastUtils;

public class HouseDetailsTelDialog extends Dialog {
    private String text;
    private String title;
    /**
     * Kept for the clipboard service and for starting the dialer Activity.
     */
    private Context context;

    public HouseDetailsTelDialog(Context context, int themeResId, String title, String phone) {
        super(context, themeResId);
        this.context = context;
        this.text = phone;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_house_tel);
        TextView tvMsg = findViewById(R.id.tv_msg);
        TextView  tvTitle = findViewById(R.id.tv_title);
        TextView  tvFz = findViewById(R.id.tv_fz);
        TextView  tvTel = findViewById(R.id.tv_tel);
        FrameLayout  flSub = findViewById(R.id.fl_sub);
        tvTitle.setText(title);

        tvMsg.setText("电话：" + text);
        flSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvFz.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // On API levels above Honeycomb, the content ClipboardManager stores a ClipData;
                // older levels use the text-package ClipboardManager instead.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The label only describes the clip; the copied text is the phone number
                    // itself.
                    ClipData clip = ClipData.newPlainText("Label", text);
                    clipboard.setPrimaryClip(clip);
                } else {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(text);
                }
                ToastUtils.showShort("复制成功");
                dismiss();
            }
        });
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + text);
                intent.setData(data);
                context.startActivity(intent);
                dismiss();
            }
        });
    }
}
