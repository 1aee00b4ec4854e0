/*
 * Shows the payment management screen, which has a back button and two add buttons. The add
 * buttons open AddPayActivity, passing the chosen payment kind as the "_type" string extra.
 */
package com.calvebex.yilai.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvebex.yilai.R;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.utils.MyLogUtils;

public class PayManagerActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @Override
    protected int getLayoutId() {
        // Logs the page name each time the layout id is requested.
        MyLogUtils.Log_e("支付管理");
        return R.layout.activity_pay_manager;
    }
    @Override
    protected void initView() {
        txtDefaultTitle.setText("支付管理");
    }

    /**
     * All three ids share this handler and are told apart by view id. An id outside the switch
     * does nothing.
     */
    @OnClick({R.id.img_default_return, R.id.iv_add_zfb,R.id.iv_add_yhk})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.img_default_return://返回
                finish();
                break;
            case R.id.iv_add_zfb://支付宝
                // Each add button builds a fresh bundle. The two branches differ only in the
                // "_type" value passed to the same target activity.
                bundle = new Bundle();
                bundle.putString("_type", "支付宝");
                startActivity(AddPayActivity.class, bundle);
                break;
            case R.id.iv_add_yhk://银行卡
                bundle = new Bundle();
                bundle.putString("_type", "银行卡");
                startActivity(AddPayActivity.class, bundle);
                break;
        }
    }
}
