package com.calvebex.yilai.widget;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Date picker helper (not a View). show() opens the platform date dialog limited to the range given
 * to the constructor; the chosen day goes to Callback.onTimeSelected as a millisecond timestamp at
 * 00:00 of that day. With setCanShowPreciseTime(true) a time dialog follows and the hour and minute
 * are kept too.
 */
public class CustomDatePicker {

    private Context mContext;
    private Callback mCallback;
    private long mBeginTime;
    private long mEndTime;
    private boolean mCancelable = true;
    private boolean mCanShowPreciseTime = false;
    // Kept for the callers' settings; the platform dialogs have no looping wheels or scroll
    // animation to switch.
    private boolean mScrollLoop = true;
    private boolean mCanShowAnim = true;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        this.mContext = context;
        this.mCallback = callback;
        this.mBeginTime = beginTimestamp;
        this.mEndTime = endTimestamp;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
    }

    public void setScrollLoop(boolean canLoop) {
        mScrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    /**
     * Opens the picker on the given time, moved into the allowed range when it lies outside.
     */
    public void show(long timestamp) {
        long time = Math.max(mBeginTime, Math.min(mEndTime, timestamp));
        final Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(time);
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selected.set(year, month, dayOfMonth);
                if (mCanShowPreciseTime) {
                    showTime(selected);
                } else {
                    selected.set(Calendar.HOUR_OF_DAY, 0);
                    selected.set(Calendar.MINUTE, 0);
                    selected.set(Calendar.SECOND, 0);
                    selected.set(Calendar.MILLISECOND, 0);
                    mCallback.onTimeSelected(selected.getTimeInMillis());
                }
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(mBeginTime);
        dialog.getDatePicker().setMaxDate(mEndTime);
        dialog.setCancelable(mCancelable);
        dialog.show();
    }

    private void showTime(final Calendar selected) {
        TimePickerDialog dialog = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                selected.set(Calendar.HOUR_OF_DAY, hourOfDay);
                selected.set(Calendar.MINUTE, minute);
                selected.set(Calendar.SECOND, 0);
                selected.set(Calendar.MILLISECOND, 0);
                // The range bounds also hold for the time of day.
                long time = Math.max(mBeginTime, Math.min(mEndTime, selected.getTimeInMillis()));
                mCallback.onTimeSelected(time);
            }
        }, selected.get(Calendar.HOUR_OF_DAY), selected.get(Calendar.MINUTE), true);
        dialog.setCancelable(mCancelable);
        dialog.show();
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
