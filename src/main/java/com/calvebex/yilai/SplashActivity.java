package com.calvebex.yilai;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calvebex.yilai.activity.LoginActivity;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.dialog.ComfirmPopwindowDialog;
import com.calvebex.yilai.utils.SharePreUtil;

/**
 * Launcher. On the first start it shows the agreement dialog (协议弹框): 同意 stores "isAgree" and
 * goes on, the other button closes the app. After a short pause it opens the login screen when no
 * session is stored, otherwise the home of the role that logged in ("loginType" boss: merchant
 * home, else shopper home).
 */
public class SplashActivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        if ("1".equals(SharePreUtil.getStringData("isAgree"))) {
            handler.postDelayed(this::goNext, 1000L);
            return;
        }
        ComfirmPopwindowDialog dialog = new ComfirmPopwindowDialog(this, R.style.SubmitDialog);
        dialog.setiDialogListenter(new ComfirmPopwindowDialog.IDialogListenter() {
            @Override
            public void onSuccess() {
                SharePreUtil.saveStringData("isAgree", "1");
                handler.postDelayed(SplashActivity.this::goNext, 1000L);
            }

            @Override
            public void onFail() {
                finish();
            }
        });
        dialog.show();
    }

    private void goNext() {
        if (isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(SharePreUtil.getStringData("sessionId"))) {
            startActivity(LoginActivity.class, null);
        } else if ("boss".equals(SharePreUtil.getStringData("loginType"))) {
            startActivity(BMainHomeActivity.class, null);
        } else {
            startActivity(MainHomeActivity.class, null);
        }
        finish();
    }

    @Override
    public void initDestroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
