/*
 * getLayoutId supplies the layout, and initView fills the bound labels with a fixed title, the app
 * version and the current cache size. All five click targets go through onViewClicked, which drops
 * repeat taps via AntiShake and then branches on the view id. The clear and logout branches act
 * only after the user confirms a BaseTitleDialog. The dialog's onSuccess callback does the work,
 * while onFail does nothing, so cancelling leaves everything as it was.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvebex.yilai.MainHomeActivity;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.LoginActivity;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.AppManager;
import com.calvebex.yilai.utils.DataCleanManager;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.PackageUtil;
import com.calvebex.yilai.utils.SharePreUtil;

/**
 * Shopper settings, the same entries as the merchant's BSettingActivity: password change, cache
 * size and clearing, the about page with the version label, and logout.
 */
public class SettingActivity extends BaseActivity {
    /**
     * Filled by the generated SettingActivity_ViewBinding before initView runs, and null again
     * after unbind.
     */
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_cache)
    TextView tvCache;

    @OnClick({R.id.img_default_return, R.id.ll_clear, R.id.ll_logout, R.id.ll_change_pwd, R.id.ll_about})
    public void onViewClicked(View view) {
        // A true result drops the tap, so no dialog or screen opens twice from a quick double tap.
        if (AntiShake.check(view.getId())) {            //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_clear:
                // The dialog is shown before its listener is set. Both calls run on the main
                // thread within this click, so the listener is in place before any button press
                // can be handled.
                BaseTitleDialog baseTitleDialog = new BaseTitleDialog(this, R.style.SubmitDialog, "是否清除本地缓存?");
                baseTitleDialog.show();
                baseTitleDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        // Clears first, then re-reads the size, so the label reflects what is left
                        // rather than the value shown before clearing.
                        DataCleanManager.clearAllCache(mContext);
                        try {
                            // Any exception from the size lookup is only printed, and the label
                            // keeps its previous text.
                            tvCache.setText(DataCleanManager.getTotalCacheSize(mContext));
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
                        // As on the merchant side: close the home screen and this one, clear the
                        // stored user id, token and sessionId, then open login.
                        AppManager.getAppManager().finishActivity(MainHomeActivity.class);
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
                // Opens the password change screen with no extras; this screen stays open beneath
                // it.
                startActivity(ChangePwdActivity.class, null);
                break;
            case R.id.ll_about:
                // The about page is SingleContentActivity given a content key, and the key must
                // match what that screen looks up.
                SingleContentActivity.toSingleContentActivity(mContext, "guanyuwomen");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Logs the page name each time the base class asks for the layout id.
        MyLogUtils.Log_e("用户设置页面");
        return R.layout.activity_user_setting;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("设置");
        // The label is "V" followed by the package version; for example, a version of 2.1.0 shows
        // as V2.1.0.
        tvVersionName.setText("V" + PackageUtil.getPackageVersion(mContext));
        try {
            // Same guarded size read as after clearing; on failure the layout's own text stays.
            tvCache.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
