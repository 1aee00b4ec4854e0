/*
 * Bottom dialog for choosing a date range: tapping the begin or end field opens one shared
 * CustomDatePicker, and timeIndex records which field the picked date is written into. Existing
 * begin and end values are shown only when both are given. Sure reports the current text of both
 * fields, while clean reports two nulls. onStop cancels any OkGo requests tagged with this dialog.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.calvebex.yilai.R;
import com.calvebex.yilai.utils.DateFormatUtils;
import com.calvebex.yilai.widget.CustomDatePicker;

public class BottomTimeDialog extends Dialog {

    private ImageView ivCancel;
    private TextView tvCancel;
    private TextView tvSure, tv_clean;
    private TextView tvEnd, tvBegin;

    private Callback mCallback;

    private String beginTime, endTime;
    private CustomDatePicker mDatePicker;
    /**
     * 1 targets the begin field and 2 the end field; it stays 0 until a field is tapped, and the
     * picker callback ignores any other value.
     */
    private int timeIndex;

    public BottomTimeDialog(Context context, int theme, Callback callback, String beginTime, String endTime) {
        super(context, theme);

        this.mCallback = callback;
        this.beginTime = beginTime;
        this.endTime = endTime;
        setContentView(R.layout.dialog_time_bottom_list);
        ivCancel = findViewById(R.id.iv_close);
        tvSure = findViewById(R.id.tv_sure);
        tv_clean = findViewById(R.id.tv_clean);
        tvEnd = findViewById(R.id.tv_end);
        tvBegin = findViewById(R.id.tv_begin);
        //选择时间
        initDatePicker();

        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeIndex = 2;
                // The picker always opens at the current time, not at the date already shown in
                // the field.
                mDatePicker.show(System.currentTimeMillis());
            }
        });
        tvBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeIndex = 1;
                mDatePicker.show(System.currentTimeMillis());
            }
        });
        // If only one of the two values is given, neither is shown and both fields keep their
        // layout text.
        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
            tvBegin.setText(beginTime);
            tvEnd.setText(endTime);
        }


        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The fields' text is sent as it is, so a field that was never set sends whatever
                // text the layout gave it.
                mCallback.onSelected(tvBegin.getText().toString(), tvEnd.getText().toString());

            }
        });

        tv_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Two nulls tell the caller the range was cleared rather than chosen.
                mCallback.onSelected(null, null);

            }
        });

        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        //宽度填满全屏
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        win.setAttributes(lp);

        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);

    }


    private void initDatePicker() {
        // These two strings, parsed by DateFormatUtils.str2Long, set the earliest and latest dates
        // the picker allows.
        long beginTimestamp = DateFormatUtils.str2Long("2022-1-1", false);
        long endTimestamp = DateFormatUtils.str2Long("2999-12-30", false);

        mDatePicker = new CustomDatePicker(this.getContext(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {

                // For example, tapping the end field sets timeIndex to 2, so the picked timestamp
                // is formatted with long2Str and written into tvEnd only.
                if (timeIndex == 1) {
                    tvBegin.setText(DateFormatUtils.long2Str(timestamp, false));
                } else if (timeIndex == 2) {
                    tvEnd.setText(DateFormatUtils.long2Str(timestamp, false));
                }
            }
        }, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(true);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        //不允许循环滚动
        mDatePicker.setScrollLoop(false);
        //不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This dialog sends no request; stopping it cancels only OkGo requests tagged with it.
        OkGo.getInstance().cancelTag(this);
    }

    public interface Callback {
        void onSelected(String begin, String end);
    }
}
