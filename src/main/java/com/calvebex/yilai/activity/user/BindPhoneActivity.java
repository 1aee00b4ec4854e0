/*
 * Collects a phone number and an SMS code, asks the server to send the code, then submits a
 * binding login that also carries the nickname, avatar and two ids passed in the starting intent.
 * initView has to run before any click: it builds the countdown helper tied to the get-code button
 * and reads the extras that the submit request forwards. A get-code tap checks the number and
 * calls getSmsCode, whose success starts the countdown and whose failure stops it. A submit tap
 * checks both fields and, on success, stores the user data and replaces the home and login screens
 * with a new home screen.
 */
package com.calvebex.yilai.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.MainHomeActivity;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.LoginActivity;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.UserInfoBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AppManager;
import com.calvebex.yilai.utils.CommonUtil;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.TimeCountUtil;
import com.calvebex.yilai.utils.ToastUtils;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Filled from the launching intent in initView; each stays null if its extra was not supplied,
     * and is sent as is in the submit request.
     */
    private String avatar, nick, unionid, openid;
    /**
     * Shared by both getSmsCode callbacks and onDestroy, so it must exist before the first
     * get-code tap.
     */
    private TimeCountUtil timeCountUtil;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("绑定手机");
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("绑定手机");
        // Passes 60000 and 1000 together with the get-code button, which the helper drives while
        // counting down.
        timeCountUtil = new TimeCountUtil(this, 60000L, 1000L, tvGetCode);
        avatar = getIntent().getStringExtra("avatar");
        nick = getIntent().getStringExtra("nick");
        unionid = getIntent().getStringExtra("unionid");
        openid = getIntent().getStringExtra("openid");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is created only in initView, so this guard covers a destroy that comes before
        // initView ran.
        if (timeCountUtil != null) {
            // Same stop sequence as the failed-SMS path in getSmsCode.
            timeCountUtil.setIsLag(false);
            timeCountUtil.onFinish();
        }
    }

    @OnClick({R.id.img_default_return, R.id.tv_submit, R.id.tv_get_code})
    public void onClick(View view) {
        // A single handler serves the return, get-code and submit views, told apart by view id.
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_get_code:
                // 防快速连续点击
                if (CommonUtil.isFastClick()) {
                    return;
                }
                // Trimming first means input made only of spaces counts as empty.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    ToastUtils.shake(etPhone);
                    return;
                }
                // The length is taken from the untrimmed text, so "1380013800" (10 characters) is
                // rejected and anything of 11 or more characters passes.
                if (etPhone.getText().toString().length() < 11) {
                    ToastUtils.showShort("请正确输入手机号");
                    ToastUtils.shake(etPhone);
                    return;
                }
                getSmsCode();
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    ToastUtils.shake(etPhone);
                    return;
                }
                // Here the length is taken after trimming, so " 1380013800 " counts as 10
                // characters and is rejected.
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

                // The dialog is dismissed in onError, and in onSuccess unless the activity is
                // already finishing.
                showProgressDialog("手机号码绑定中...");
                HttpParams params = new HttpParams();
                params.put("mobile", etPhone.getText().toString().trim());
                params.put("code", etSmsCode.getText().toString());
                params.put("type", 0);
                params.put("nick", nick);
                params.put("avatar", avatar);
                params.put("ids", unionid);
                params.put("openId", openid);

                // The request type is the bound user data wrapped in LjbResponse, and onSuccess
                // reads it from the response body.
                OkGo.<LjbResponse<UserInfoBean>>get("https://api.app-host.example/api/account/bindingMobileLogin")
                        .params(params)
                        .execute(new JsonCallback<LjbResponse<UserInfoBean>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<UserInfoBean>> response) {
                                // Leaves the views, preferences and screen stack alone once this
                                // activity is closing.
                                if (isFinishing()) {
                                    return;
                                }
                                dissMissProgressDialog();
                                // The old home and login screens are finished before the new home
                                // screen is started and this one closes.
                                AppManager.getAppManager().finishActivity(MainHomeActivity.class);
                                AppManager.getAppManager().finishActivity(LoginActivity.class);
                                // The number saved is the field's raw text, not the trimmed value
                                // that was sent.
                                SharePreUtil.saveStringData("mobile", etPhone.getText().toString());
                                // Takes the data straight from the response body with no null
                                // check.
                                CommonUtil.saveUserInfo(response.body().getData());
                                startActivity(MainHomeActivity.class, null);
                                BindPhoneActivity.this.finish();
                            }

                            @Override
                            public void onError(Response<LjbResponse<UserInfoBean>> response) {
                                super.onError(response);
                                dissMissProgressDialog();
                                ApiOnSuccessMsg.onError(response.getException().getMessage());
                            }
                        });
        }
    }

    private void getSmsCode() {
        HttpParams params = new HttpParams();
        // The phone number is sent under "key" without trimming, together with a fixed type of 6.
        params.put("key", etPhone.getText().toString());
        params.put("type", 6);
        // Tagged with this activity, unlike the bind request.
        OkGo.<LjbResponse<Object>>post("https://api.app-host.example/api/account/getVerificationCode")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        // The flag is set before start, the reverse of the stop path, which clears
                        // it and then calls onFinish.
                        timeCountUtil.setIsLag(true);
                        timeCountUtil.start();
                        ToastUtils.showShort("短信发送成功!");
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                        // A failed send stops the countdown so the get-code button is put back
                        // through onFinish.
                        timeCountUtil.setIsLag(false);
                        timeCountUtil.onFinish();
                    }
                });
    }
}
