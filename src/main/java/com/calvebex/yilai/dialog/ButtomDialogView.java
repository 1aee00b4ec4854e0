/*
 * Shows a view the caller built as a full-width dialog pinned to the bottom of the screen, styled
 * by R.style.bottomDialog. The constructor only stores the view and the two flags; onCreate
 * applies them, so they take effect when the dialog is first created.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calvebex.yilai.R;

/**
 * Bottom sheet around a view the caller inflated and wired. isCancelable: a tap outside closes it;
 * isBackCancelable: the back key closes it.
 */
public class ButtomDialogView extends Dialog {

    private View view;
    private boolean isCancelable;
    private boolean isBackCancelable;

    public ButtomDialogView(Context context, View view, boolean isCancelable, boolean isBackCancelable) {
        super(context, R.style.bottomDialog);
        this.view = view;
        this.isCancelable = isCancelable;
        this.isBackCancelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view becomes the dialog's content, so it must not already sit inside another parent.
        setContentView(view);
        setCancelable(isBackCancelable);
        setCanceledOnTouchOutside(isCancelable);
        Window window = getWindow();
        // The decor view's padding is cleared so the content can reach the screen edges; otherwise
        // the window background's padding would leave margins around it.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The changed width is only applied when the attributes are set back on the window.
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }
}
