/*
 * Handles sign-in for two roles on one screen. isBoss switches between a user form (phone and SMS
 * code, plus WeChat) and a merchant form (phone and password), and a tv_change click flips it.
 * Phone logins pass the checks in onClick and go to doLogin, which on success stores the phone,
 * the role and the returned user info, closes any open MainHomeActivity and opens the role's home.
 * WeChat login happens in two steps: the click only sends an auth request, and the code returns as
 * a MessageEvent to initEvent, which calls wxLogin.
 */
package com.calvebex.yilai.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.BMainHomeActivity;
import com.calvebex.yilai.MainHomeActivity;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.BindPhoneActivity;
import com.calvebex.yilai.activity.user.ForgetPwdActivity;
import com.calvebex.yilai.activity.user.RegisterActivity;
import com.calvebex.yilai.activity.user.SingleContentActivity;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.api.ConfigCode;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.UserInfoBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AppManager;
import com.calvebex.yilai.utils.CommonUtil;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.TimeCountUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.wxapi.WXpayUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Login. User mode: phone + SMS code, or WeChat; merchant mode: phone + password. The agreement
 * must be ticked for the phone logins.
 */
public class LoginActivity extends EventActivity {
    /**
     * Merchant phone field; etPhone is the user-mode phone, and each login path reads only its own
     * field.
     */
    @BindView(R.id.et_b_phone)
    EditText etMobile;
    @BindView(R.id.et_u_phone)
    EditText etPhone;
    @BindView(R.id.et_b_pass)
    EditText etPwd;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ll_boss)
    LinearLayout llBoss;
    @BindView(R.id.wx_login)
    LinearLayout wxLogin;
    /**
     * Counts down 60 s in 1 s ticks on tvGetCode. It is started only after the server accepts the
     * SMS request, and it is reset on error and in onDestroy.
     */
    private TimeCountUtil timeCountUtil;
    /**
     * Both flags start false, so the screen opens in user mode with the agreement unticked; each
     * is changed only by its own click.
     */
    private boolean isBoss;
    private boolean isAgree;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // No role until a login here sets it: after a logout, registering or binding a phone
        // (which set none) must not open the last role's home on the next start.
        SharePreUtil.saveStringData("loginType", null);
        timeCountUtil = new TimeCountUtil(this, 60000L, 1000L, tvGetCode);
        showMode();
    }

    /**
     * The WeChat button is shown only in user mode, so merchant mode offers only the password
     * login.
     */
    private void showMode() {
        tvTitle.setText(isBoss ? "商家登录" : "用户登录");
        tvChange.setText(isBoss ? "用户登录" : "商家登录");
        llUser.setVisibility(isBoss ? View.GONE : View.VISIBLE);
        llBoss.setVisibility(isBoss ? View.VISIBLE : View.GONE);
        wxLogin.setVisibility(isBoss ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_get_code, R.id.iv_protocol, R.id.tv_change, R.id.wx_login, R.id.tv_login, R.id.tv_register,
            R.id.tv_pwd_login, R.id.tv_service, R.id.rl_back, R.id.tv_ys_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_change:
                // Switching mode keeps what was typed in both forms; only titles and visibility
                // change.
                isBoss = !isBoss;
                showMode();
                break;
            case R.id.iv_protocol:
                isAgree = !isAgree;
                ivProtocol.setImageResource(isAgree ? R.mipmap.btn_sel_1 : R.mipmap.btn_nor);
                break;
            case R.id.tv_get_code:
                // The SMS request is gated only by the fast-click guard and the check on the user
                // phone field, not by the agreement tick.
                if (CommonUtil.isFastClick() || !checkPhone(etPhone)) {
                    return;
                }
                getSmsCode();
                break;
            case R.id.tv_login:
                if (CommonUtil.isFastClick()) {
                    return;
                }
                // The agreement is checked before the form fields, so an unticked box is reported
                // ahead of an empty phone.
                if (!isAgree) {
                    ToastUtils.showShort("请先阅读并同意用户协议和隐私政策");
                    return;
                }
                // isBoss picks both the endpoint and which phone field doLogin saves as mobile.
                if (isBoss) {
                    if (!checkPhone(etMobile)) {
                        return;
                    }
                    if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                        ToastUtils.showShort("请输入密码");
                        ToastUtils.shake(etPwd);
                        return;
                    }
                    HttpParams params = new HttpParams();
                    params.put("mobile", etMobile.getText().toString().trim());
                    params.put("password", etPwd.getText().toString().trim());
                    doLogin("https://shop.example/api/account/loginByMobile", params, etMobile);
                } else {
                    if (!checkPhone(etPhone)) {
                        return;
                    }
                    if (TextUtils.isEmpty(etSmsCode.getText().toString().trim())) {
                        ToastUtils.showShort("请输入验证码");
                        ToastUtils.shake(etSmsCode);
                        return;
                    }
                    HttpParams params = new HttpParams();
                    params.put("mobile", etPhone.getText().toString().trim());
                    params.put("code", etSmsCode.getText().toString().trim());
                    doLogin("https://shop.example/api/account/loginByMobileCode", params, etPhone);
                }
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class, null);
                break;
            case R.id.tv_pwd_login:
                startActivity(ForgetPwdActivity.class, null);
                break;
            case R.id.tv_service:
                SingleContentActivity.toSingleContentActivity(this, "yonghuxieyi");
                break;
            case R.id.tv_ys_service:
                SingleContentActivity.toSingleContentActivity(this, "yinsizhengce");
                break;
            case R.id.wx_login:
                if (!WXpayUtils.getWXAPI().isWXAppInstalled()) {
                    ToastUtils.showShort("请先安装微信");
                    return;
                }
                // WeChat answers through WXEntryActivity, which posts the auth code (initEvent).
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wx_login";
                WXpayUtils.getWXAPI().sendReq(req);
                break;
        }
    }

    /**
     * Same checks as the register screen: empty, then fewer than 11 characters.
     */
    private boolean checkPhone(EditText et) {
        // Only the trimmed length is tested, so 12 characters or non-digits pass. For example,
        // "1380013" has 7 characters and gets the second message.
        String phone = et.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            ToastUtils.shake(et);
            return false;
        }
        if (phone.length() < 11) {
            ToastUtils.showShort("请正确输入手机号");
            ToastUtils.shake(et);
            return false;
        }
        return true;
    }

    private void getSmsCode() {
        HttpParams params = new HttpParams();
        params.put("mobile", etPhone.getText().toString().trim());
        // Reads the phone again from etPhone, which is the value checkPhone just accepted in
        // onClick.
        params.put("scene", 2);
        OkGo.<LjbResponse<Object>>post("https://shop.example/api/account/getVerificationCode").tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {
                // A reply that arrives while the screen is finishing is ignored, so the countdown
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
                // Resets the countdown with the same two calls as onDestroy.
                timeCountUtil.setIsLag(false);
                timeCountUtil.onFinish();
            }
        });
    }

    /**
     * Shared by both phone logins: url picks the endpoint, and phone is the field whose text is
     * saved as mobile on success. The progress dialog stays up until a response arrives.
     */
    private void doLogin(String url, HttpParams params, EditText phone) {
        showProgressDialog("登录中...");
        OkGo.<LjbResponse<UserInfoBean>>post(url).tag(this).params(params).execute(new JsonCallback<LjbResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<UserInfoBean>> response) {
                // When the screen is already finishing, the whole success path is skipped,
                // including saving the session.
                if (isFinishing()) return;
                dissMissProgressDialog();
                SharePreUtil.saveStringData("mobile", phone.getText().toString().trim());
                // SplashActivity reads this role on the next start to choose between the two
                // homes.
                SharePreUtil.saveStringData("loginType", isBoss ? "boss" : "user");
                CommonUtil.saveUserInfo(response.body().getData());
                // Any MainHomeActivity still open is closed first, so an earlier shopper home does
                // not stay beneath the new one.
                AppManager.getAppManager().finishActivity(MainHomeActivity.class);
                startActivity(isBoss ? BMainHomeActivity.class : MainHomeActivity.class, null);
                finish();
            }

            @Override
            public void onError(Response<LjbResponse<UserInfoBean>> response) {
                super.onError(response);
                dissMissProgressDialog();
                // The shown text comes from the exception carried by the response.
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void initEvent(MessageEvent event) {
        // Events other than WX_LOGIN, and any that arrive while the screen finishes, are ignored.
        // The event data must be the auth code as a String, or the cast throws.
        if (event.getEventCode() == ConfigCode.WX_LOGIN && !isFinishing()) {
            wxLogin((String) event.getData());
        }
    }

    /**
     * Exchanges WeChat's auth code: a WeChat user with a bound phone is logged in (bind 1), else
     * the phone is bound first with what the server tells of the WeChat user.
     */
    private void wxLogin(String code) {
        showProgressDialog("登录中...");
        OkGo.<LjbResponse<JsonObject>>post("https://shop.example/api/account/authorizedLogin").tag(this).params("code", code).execute(new JsonCallback<LjbResponse<JsonObject>>() {
            @Override
            public void onSuccess(Response<LjbResponse<JsonObject>> response) {
                if (isFinishing()) return;
                dissMissProgressDialog();
                JsonObject data = response.body().getData();
                // This path always saves loginType as user and, unlike doLogin, stores no mobile.
                if (data.get("bind").getAsInt() == 1) {
                    SharePreUtil.saveStringData("loginType", "user");
                    CommonUtil.saveUserInfo(new Gson().fromJson(data, UserInfoBean.class));
                    AppManager.getAppManager().finishActivity(MainHomeActivity.class);
                    startActivity(MainHomeActivity.class, null);
                    finish();
                } else {
                    Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                    // All four keys must be present in the server's data, because get returns null
                    // for a missing key and the call on it throws. This screen stays open beneath
                    // BindPhoneActivity.
                    for (String key : new String[]{"avatar", "nick", "unionid", "openid"}) {
                        intent.putExtra(key, data.get(key).getAsString());
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Response<LjbResponse<JsonObject>> response) {
                super.onError(response);
                dissMissProgressDialog();
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Resets the countdown as the error path does; the null check covers a destroy that
        // happens before initView created it.
        super.onDestroy();
        if (timeCountUtil != null) {
            timeCountUtil.setIsLag(false);
            timeCountUtil.onFinish();
        }
    }
}
