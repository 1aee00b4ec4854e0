/*
 * Shows the lease-renewal screen: it supplies its layout, sets the title text, and closes when the
 * return image is clicked.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvebex.yilai.R;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.utils.MyLogUtils;

/**
 * function: 办理续租
 */

public class HouseAgainActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    @Override
    protected int getLayoutId() {
        // Passes the page name to MyLogUtils.Log_e on every call, before returning the layout.
        MyLogUtils.Log_e("办理续租页面");
        return R.layout.activity_house_again;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("办理续租");
    }

    @OnClick(R.id.img_default_return)
    public void onViewClicked(View view) {
        // Only the return image id is handled. Any other id falls through with no effect.
        switch (view.getId()){
            case R.id.img_default_return:
                finish();
                break;
        }

    }

}
