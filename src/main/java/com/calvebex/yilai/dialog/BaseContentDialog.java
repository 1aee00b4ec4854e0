/*
 * Plain dialog that shows a title and a message and closes on its confirm button.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvebex.yilai.R;

public class BaseContentDialog extends Dialog{
    private String text;
    private String title;
    private Context context;

    public BaseContentDialog(Context context, int themeResId, String title, String text) {
        super(context,themeResId);
        this.context=context;
        this.text=text;
        this.title=title;
    }

    /**
     * The title and text given to the constructor are applied here, when the dialog is first
     * created. Field values are not read again after that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_content);

        TextView msg = findViewById(R.id.tv_msg);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvOk = findViewById(R.id.tv_sub);


        tvTitle.setText(title);
        msg.setText(text);

        // The confirm button only dismisses the dialog and reports nothing back.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
