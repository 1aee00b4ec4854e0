/*
 * Serves as the crash screen named in the app's crash settings. It reads the stack trace, the
 * activity log and the full error report from the launching intent, logs each one and shows them
 * in three text views.
 */
package com.calvebex.yilai;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.calvebex.yilai.base.BaseActivity;

public class MyDefaultErrorActivity extends BaseActivity implements View.OnClickListener {

    private Button        mClose;
    private Button        mButten;
    private TextView      tv_msg;
    private TextView      tv_msg1;
    private TextView      tv_msg2;
    /**
     * Crash handler settings read from the launching intent.
     */
    private CaocConfig    config;

    @Override
    protected void initView() {
        tv_msg = findViewById(R.id.tv_msg);
        tv_msg1 = findViewById(R.id.tv_msg1);
        tv_msg2 = findViewById(R.id.tv_msg2);
        // The views must be found before initData writes into them.
        initData();
    }

    private void initData() {
        // Reads the values the crash library placed in the launching intent.
        String stacktrace = CustomActivityOnCrash.getStackTraceFromIntent(getIntent());
        Log.d("crashlog","将堆栈跟踪作为字符串获取==>"+stacktrace);
        tv_msg.setText("将堆栈跟踪作为字符串获取==>"+stacktrace);
        //获取错误日志报告
        String activityLog = CustomActivityOnCrash.getActivityLogFromIntent(getIntent());
        Log.d("crashlog","获取错误报告的Log信息==>"+activityLog);
        tv_msg1.setText("获取错误报告的Log信息==>"+activityLog);
        //获取所有的信息
        String allErrorDetailsFromIntent = CustomActivityOnCrash.getAllErrorDetailsFromIntent(MyDefaultErrorActivity.this, getIntent());
        Log.d("crashlog","获取所有的信息==>"+allErrorDetailsFromIntent);
        config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        tv_msg2.setText("获取所有的信息==>"+allErrorDetailsFromIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_default_error;
    }
}
