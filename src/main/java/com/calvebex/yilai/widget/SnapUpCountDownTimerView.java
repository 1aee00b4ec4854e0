/*
 * Shows a remaining time as hour, minute and second boxes split by colons, and counts it down on
 * the main thread. setTime turns the input into a seconds total in mSecondsLeft, which showTime
 * splits into the three fields. start posts mTick, which decrements the total and reposts itself
 * every second until it reaches zero, then clears mRunning. Detach drops the pending tick and
 * attach reposts it while mRunning is set, so the count holds still while the view is off screen.
 */
package com.calvebex.yilai.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Countdown shown as hh:mm:ss. setTime sets the time left, start() counts it down once a second
 * until 00:00:00.
 */
public class SnapUpCountDownTimerView extends LinearLayout {

    private final TextView tvHour;
    private final TextView tvMinute;
    private final TextView tvSecond;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Whole seconds left, never negative; hours are not capped, so 30 hours shows as 30.
     */
    private long mSecondsLeft;
    /**
     * True while ticking should continue; onAttachedToWindow reads it to resume.
     */
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Guard so a tick that arrives at zero does not go negative.
            if (mSecondsLeft > 0) {
                mSecondsLeft--;
                showTime();
            }
            // Checked again after the decrement, so the last tick (1 to 0) shows 00:00:00 and
            // posts nothing more.
            if (mSecondsLeft > 0) {
                mHandler.postDelayed(this, 1000);
            } else {
                mRunning = false;
            }
        }
    };

    public SnapUpCountDownTimerView(Context context) {
        this(context, null);
    }

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvHour = addNumber(context);
        addColon(context);
        tvMinute = addNumber(context);
        addColon(context);
        tvSecond = addNumber(context);
        // Shows 00:00:00 until setTime is called.
        showTime();
    }

    private TextView addNumber(Context context) {
        TextView tv = new TextView(context);
        int pad = (int) (3 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(Color.parseColor("#333333"));
        addView(tv);
        return tv;
    }

    private void addColon(Context context) {
        TextView tv = new TextView(context);
        tv.setText(":");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(Color.parseColor("#333333"));
        addView(tv);
    }

    public void setTime(int hour, int minute, int second) {
        // Long arithmetic avoids int overflow for large hours; 1 h 2 min 3 s gives 3723. Negative
        // totals become 0.
        mSecondsLeft = Math.max(0L, hour * 3600L + minute * 60L + second);
        showTime();
    }

    public void start() {
        // Drops any pending tick, so repeated start calls never run two chains at double speed.
        mHandler.removeCallbacks(mTick);
        mRunning = mSecondsLeft > 0;
        if (mRunning) {
            // The first decrement comes one second after start, so the set time stays visible for
            // a full second.
            mHandler.postDelayed(mTick, 1000);
        }
    }

    private void showTime() {
        // For 3723 s: 3723 / 3600 = 01, (3723 % 3600) / 60 = 02, 3723 % 60 = 03.
        tvHour.setText(String.format(Locale.US, "%02d", mSecondsLeft / 3600));
        tvMinute.setText(String.format(Locale.US, "%02d", (mSecondsLeft % 3600) / 60));
        tvSecond.setText(String.format(Locale.US, "%02d", mSecondsLeft % 60));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            // Removed first so two attaches in a row do not queue a second tick.
            mHandler.removeCallbacks(mTick);
            mHandler.postDelayed(mTick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks when the screen goes away; a later attach carries on.
        mHandler.removeCallbacks(mTick);
    }
}
