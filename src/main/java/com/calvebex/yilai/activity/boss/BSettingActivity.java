/*
 * Merchant settings screen that shows the app version and local cache size and handles taps on
 * five bound views in onViewClicked. Clearing the cache and logging out each first ask for
 * confirmation in a BaseTitleDialog; only its onSuccess acts, and onFail does nothing. Logout
 * closes the home activity and this one, writes null for the stored user id, token and session id,
 * then opens the login screen. initEvent is empty, so events delivered through EventActivity have
 * no effect here.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvebex.yilai.BMainHomeActivity;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.LoginActivity;
import com.calvebex.yilai.activity.user.ChangePwdActivity;
import com.calvebex.yilai.activity.user.SingleContentActivity;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.AppManager;
import com.calvebex.yilai.utils.DataCleanManager;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.PackageUtil;
import com.calvebex.yilai.utils.SharePreUtil;

public class BSettingActivity extends EventActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    @OnClick({R.id.img_default_return, R.id.ll_clear, R.id.ll_logout, R.id.ll_change_pwd, R.id.ll_about})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {            //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_clear:

                BaseTitleDialog baseTitleDialog = new BaseTitleDialog(this, R.style.SubmitDialog, "是否清除本地缓存?");
                baseTitleDialog.show();
                baseTitleDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        // After clearing, the size is measured again rather than set to zero, so
                        // the label shows whatever cache remains. If measuring throws, the label
                        // keeps its old text.
                        DataCleanManager.clearAllCache(BaseActivity.mContext);
                        try {
                            tvCache.setText(DataCleanManager.getTotalCacheSize(BaseActivity.mContext));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
                break;
            case R.id.ll_logout:
                BaseTitleDialog baseTitleDialog2 = new BaseTitleDialog(this, R.style.SubmitDialog, "是否退出当前登录?");
                baseTitleDialog2.show();
                baseTitleDialog2.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        // The stored user id, token and session id are written as null before
                        // LoginActivity is started, so the login screen never sees the old session
                        // values.
                        AppManager.getAppManager().finishActivity(BMainHomeActivity.class);
                        finish();
                        SharePreUtil.saveStringData("USER_ID", null);
                        SharePreUtil.saveStringData("token", null);
                        SharePreUtil.saveStringData("sessionId", null);
                        startActivity(LoginActivity.class, null);
                    }

                    @Override
                    public void onFail() {
                    }
                });
                break;
            case R.id.ll_change_pwd:
                startActivity(ChangePwdActivity.class, null);
                break;
            case R.id.ll_about:
                // The about page's content is chosen by the string key passed to
                // SingleContentActivity.
                SingleContentActivity.toSingleContentActivity(mContext, "guanyuwomen");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        // The page name is logged each time the layout id is requested.
        MyLogUtils.Log_e("商家设置页面");
        return R.layout.activity_b_account_set;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("设置");
        // The version label gets a "V" prefix. Reading the cache size sits in a try block, so a
        // failure only prints the stack trace and leaves the label at its layout text.
        tvVersionName.setText("V" + PackageUtil.getPackageVersion(mContext));

        try {
            tvCache.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initEvent(MessageEvent event) {

    }
}
