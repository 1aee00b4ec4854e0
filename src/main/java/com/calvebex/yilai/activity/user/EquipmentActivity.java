/*
 * Shows the smart-device page: it sets the title and closes when the back button is tapped, with
 * repeated taps filtered out.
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

public class EquipmentActivity extends BaseActivity {


    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;


    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("智能设备");
        return R.layout.activity_equipment;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("智能设备");

    }


    @OnClick(R.id.img_default_return)
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {   //判断是否多次点击
            return;
        }
        // Only the back button is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;

        }
    }
}
