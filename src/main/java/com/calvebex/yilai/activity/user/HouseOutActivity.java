/*
 * Shows the check-out screen: it supplies its layout, sets the title, and closes when the return
 * image is clicked, unless that click is filtered out as a repeat.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvebex.yilai.R;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;

/**
 * function: 退房
 */

public class HouseOutActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("退房页面");
        return R.layout.activity_house_out;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("退房");
    }

    @OnClick(R.id.img_default_return)
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this id, the handler returns at once and the
        // activity stays open.
        if (AntiShake.check(view.getId()))   // 判断是否多次点击
            return;
        switch (view.getId()) {
            // The return image is the only id handled here.
            case R.id.img_default_return:
                finish();
                break;
        }


    }
}
