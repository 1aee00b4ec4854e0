/*
 * Shows a screen whose title text comes from the "agreement" string extra of the launching intent,
 * and the return button closes it. If that extra is absent, getStringExtra returns null and
 * TextView shows an empty title.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvebex.yilai.R;
import com.calvebex.yilai.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText(getIntent().getStringExtra("agreement"));
    }

    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;

        }

    }
}
