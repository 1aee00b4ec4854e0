/*
 * Shows a fixed steward-service page: initView sets its title, and the return image closes the
 * screen.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvebex.yilai.R;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.utils.MyLogUtils;

/**管家服务
 */
public class StewardActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    /**
     * Only the return image is bound, so the switch has a single case.
     */
    @OnClick(R.id.img_default_return)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // The log line runs each time getLayoutId is called.
        MyLogUtils.Log_e("管家服务");
        return R.layout.activity_steward;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("管家服务");
    }
}
