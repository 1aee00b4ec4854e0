package com.calvebex.yilai;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calvebex.yilai.activity.LoginActivity;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.utils.SharePreUtil;

/**
 * Launcher. After a short pause it opens the login screen when no session is stored, otherwise the
 * home of the role that logged in ("loginType" boss: merchant home, else shopper home).
 */
public class SplashActivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        handler.postDelayed(this::goNext, 1000L);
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
