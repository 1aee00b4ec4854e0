package com.calvebex.yilai.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "get SMS code" button: while counting it shows "60s", "59s", ... and can't be
 * clicked; when done (or reset with setIsLag(false) + onFinish()) it shows "重新获取" again.
 */
public class TimeCountUtil extends CountDownTimer {

    private final Activity mActivity;
    private final TextView btn;
    // True while a countdown is running; ticks after a reset are ignored.
    private boolean isLag;

    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, TextView btn) {
        super(millisInFuture, countDownInterval);
        this.mActivity = activity;
        this.btn = btn;
    }

    public void setIsLag(boolean isLag) {
        this.isLag = isLag;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!isLag || btn == null || mActivity.isFinishing()) {
            return;
        }
        btn.setClickable(false);
        btn.setEnabled(false);
        btn.setText(Math.round(millisUntilFinished / 1000.0) + "s");
    }

    /**
     * Also called by the screens to stop a countdown early.
     */
    @Override
    public void onFinish() {
        cancel();
        isLag = false;
        if (btn == null) {
            return;
        }
        btn.setText("重新获取");
        btn.setClickable(true);
        btn.setEnabled(true);
    }
}
