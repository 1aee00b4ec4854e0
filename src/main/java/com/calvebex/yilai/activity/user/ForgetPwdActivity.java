/*
 * Resets a password by phone number in two requests. The code button checks the phone field and
 * asks for an SMS code. A 60-second countdown on the button starts only after the server reports
 * success. The submit button checks phone, code and both password fields, requires the two
 * passwords to match, and then posts mobile, code and password. The activity closes on success.
 * timeCountUtil is shared by getSmsCode and onDestroy: a failed request or teardown sets its flag
 * to false and calls onFinish.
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
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.CommonUtil;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.TimeCountUtil;
import com.calvebex.yilai.utils.ToastUtils;

//忘记密码
public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.et_pwd)
    EditText etPwd1;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;


    /**
     * Created in initView and bound to tvGetCode; it is started only after a successful code
     * request.
     */
    private TimeCountUtil timeCountUtil;


    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("找回密码页面");
        return R.layout.activity_forgetpwd;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        // 60000 ms total with a 1000 ms tick gives sixty one-second steps.
        timeCountUtil = new TimeCountUtil(this, 60000L, 1000L, tvGetCode);

    }


    @OnClick({R.id.back, R.id.tv_get_code, R.id.tv_submit})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_get_code: //获取验证码
                // A second guard after AntiShake; either one can drop the click.
                if (CommonUtil.isFastClick()) {
                    return;
                }

                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    ToastUtils.shake(etPhone);
                    return;
                }
                // Only a minimum of 11 characters is required, checked here on the untrimmed text,
                // whereas the submit path checks the trimmed text.
                if (etPhone.getText().toString().length() < 11) {
                    ToastUtils.showShort("请正确输入手机号");
                    ToastUtils.shake(etPhone);
                    return;
                }

                getSmsCode();


                break;
            case R.id.tv_submit:
                if (CommonUtil.isFastClick()) {
                    return;
                }

                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    ToastUtils.shake(etPhone);
                    return;
                }
                if (etPhone.getText().toString().trim().length() < 11) {
                    ToastUtils.showShort("请正确输入手机号");
                    ToastUtils.shake(etPhone);
                    return;
                }


                if (TextUtils.isEmpty(etSmsCode.getText().toString().trim())) {
                    ToastUtils.showShort("请输入验证码");
                    ToastUtils.shake(etSmsCode);
                    return;
                }

                if (TextUtils.isEmpty(etPwd1.getText().toString().trim())) {
                    ToastUtils.showShort("请输入新密码");
                    ToastUtils.shake(etPwd1);
                    return;
                }

                if (TextUtils.isEmpty(etPwd2.getText().toString().trim())) {
                    ToastUtils.showShort("请再次输入密码");
                    ToastUtils.shake(etPwd2);
                    return;
                }

                // Compared untrimmed while the empty checks above trim, so "abc " and "abc" count
                // as different.
                if (!etPwd1.getText().toString().equals(etPwd2.getText().toString())) {
                    ToastUtils.showShort("两次输入密码不一致");
                    ToastUtils.shake(etPwd2);
                    return;

                }

                doForgetPwd();
                break;
        }
    }


    /**
     * Sends the phone text untrimmed along with the fixed scene value 3.
     */
    private void getSmsCode() {
        /**
         * 获取短信
         */
        HttpParams params = new HttpParams();
        params.put("mobile", etPhone.getText().toString());
        params.put("scene", 3);


        OkGo.<LjbResponse<Object>>post("https://mall.example/api/account/getVerificationCode").tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {

            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {

                if (isFinishing())
                    return;
                // The flag is set to true before start; onError and onDestroy set it to false
                // before calling onFinish.
                timeCountUtil.setIsLag(true);
                timeCountUtil.start();
                ToastUtils.showShort("短信发送成功!");

            }

            @Override
            public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);
                ApiOnSuccessMsg.onError(response.getException().getMessage());
                timeCountUtil.setIsLag(false);
                // Calls onFinish directly instead of starting the countdown, so the button is not
                // held for sixty seconds after a failure.
                timeCountUtil.onFinish();

            }
        });
    }


    private void doForgetPwd() {
        // Both callbacks dismiss this dialog, except the success path when the activity is already
        // finishing.
        showProgressDialog();

        HttpParams params = new HttpParams();
        params.put("mobile", etPhone.getText().toString().trim());
        // Mobile is trimmed but code and password are sent exactly as typed.
        params.put("code", etSmsCode.getText().toString());
        params.put("password", etPwd1.getText().toString());
        OkGo.<LjbResponse<Object>>post("https://mall.example/api/login/retrievePassword").tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {

            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {

                if (isFinishing())
                    return;
                dissMissProgressDialog();
                ToastUtils.showShort("密码重置成功!");
                ForgetPwdActivity.this.finish();


            }

            @Override
            public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);
                dissMissProgressDialog();
                ApiOnSuccessMsg.onError(response.getException().getMessage());

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has assigned the timer.
        if (timeCountUtil != null) {
            timeCountUtil.setIsLag(false);
            timeCountUtil.onFinish();
        }
    }
}
