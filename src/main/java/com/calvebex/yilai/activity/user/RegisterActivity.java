/*
 * Handles phone-number sign-up: the user requests an SMS code, then submits the phone, the code
 * and a password typed twice. onClick validates the input and calls getSmsCode or doRegister. Each
 * posts form parameters with OkGo and handles the reply on the activity. A TimeCountUtil tied to
 * the get-code view starts only after a code request succeeds, and is reset when that request
 * fails and in onDestroy. A successful registration saves the user info, opens MainHomeActivity
 * and has AppManager finish both the login and register screens.
 */
package com.calvebex.yilai.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.MainHomeActivity;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.LoginActivity;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.GetOrgInfoBean;
import com.calvebex.yilai.data.UserInfoBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AppManager;
import com.calvebex.yilai.utils.CommonUtil;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.TimeCountUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd1;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_get_code)
    TextView getCode;
    /**
     * Created in initView, so it stays null until then; onDestroy checks for that.
     */
    private TimeCountUtil timeCountUtil;
    private List<String> nameList = new ArrayList<>();
    private List<GetOrgInfoBean> data;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("用户注册页面");
        return R.layout.activity_register;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, getCode);

    }


    @OnClick({R.id.back, R.id.tv_get_code, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_get_code:
                // Only length is checked. Trimmed input under 11 characters is rejected (a
                // 10-digit number fails), while longer input passes.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    ToastUtils.shake(etPhone);
                    return;
                } else if (etPhone.getText().toString().trim().length() < 11) {
                    ToastUtils.showShort("请输入11位手机号");
                    ToastUtils.shake(etPhone);
                    return;
                }
                getSmsCode();
                break;
            case R.id.tv_submit:
                // Only submit is guarded against fast repeat taps, since it starts a network
                // request and shows a progress dialog.
                if (CommonUtil.isFastClick()) return;
                // Checks run in field order and stop at the first failure, which gets a toast and
                // a shake of that field. Emptiness uses trimmed text but the password match
                // compares raw text, so "abc " and "abc" count as different.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    ToastUtils.shake(etPhone);
                    return;
                } else if (etPhone.getText().toString().trim().length() < 11) {
                    ToastUtils.showShort("请正确输入手机号");
                    ToastUtils.shake(etPhone);
                    return;
                } else if (TextUtils.isEmpty(etSmsCode.getText().toString().trim())) {
                    ToastUtils.showShort("请输入验证码");
                    ToastUtils.shake(etSmsCode);
                    return;
                } else if (TextUtils.isEmpty(etPwd1.getText().toString().trim())) {
                    ToastUtils.showShort("请输入新密码");
                    ToastUtils.shake(etPwd1);
                    return;
                } else if (TextUtils.isEmpty(etPwd2.getText().toString().trim())) {
                    ToastUtils.showShort("请再次输入密码");
                    ToastUtils.shake(etPwd2);
                    return;
                } else if (!etPwd1.getText().toString().equals(etPwd2.getText().toString())) {
                    ToastUtils.showShort("两次输入密码不一致");
                    ToastUtils.shake(etPwd2);
                    return;
                }
                doRegister();
                break;
        }
    }

    private void getSmsCode() {
        // Stores the phone as typed, untrimmed, under LOGIN_PHONE before the request, so it is
        // saved even if sending fails.
        SharePreUtil.saveStringData("LOGIN_PHONE", etPhone.getText().toString());
        HttpParams params = new HttpParams();
        params.put("mobile", etPhone.getText().toString());
        params.put("scene", 1);
        OkGo.<LjbResponse<Object>>post("https://shop-api.example/api/account/getVerificationCode").tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {
                // A reply that arrives after the activity began finishing is ignored, so the timer
                // is not started on a closing screen.
                if (isFinishing()) return;
                timeCountUtil.setIsLag(true);
                timeCountUtil.start();
                ToastUtils.showShort("短信发送成功!");
            }

            @Override
            public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);
                ApiOnSuccessMsg.onError(response.getException().getMessage());
                // Clears the lag flag and calls onFinish, the same reset onDestroy applies.
                timeCountUtil.setIsLag(false);
                timeCountUtil.onFinish();
            }
        });
    }

    private void doRegister() {
        showProgressDialog();
        // Clears any stored token before registering, so a failed attempt does not leave an
        // earlier session's token in place.
        SharePreUtil.saveStringData("token", null);
        HttpParams params = new HttpParams();
        // The phone is trimmed here, but the code and password are sent as typed.
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("code", etSmsCode.getText().toString());
        params.put("password", etPwd1.getText().toString());
        OkGo.<LjbResponse<UserInfoBean>>post("https://shop-api.example/api/login/register").tag(this).params(params).execute(new JsonCallback<LjbResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<UserInfoBean>> response) {
                // If the activity is finishing, the whole success path is skipped, including
                // closing the progress dialog.
                if (isFinishing()) return;
                dissMissProgressDialog();
                SharePreUtil.saveStringData("mobile", etPhone.getText().toString());
                CommonUtil.saveUserInfo(response.body().getData());
                startActivity(MainHomeActivity.class, null);
                AppManager.getAppManager().finishActivity(LoginActivity.class);
                AppManager.getAppManager().finishActivity(RegisterActivity.class);
            }

            @Override
            public void onError(Response<LjbResponse<UserInfoBean>> response) {
                super.onError(response);
                dissMissProgressDialog();
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until initView runs. It gets the same lag-flag and onFinish reset as a failed code
        // request.
        if (timeCountUtil != null) {
            timeCountUtil.setIsLag(false);
            timeCountUtil.onFinish();
        }
    }
}
