/*
 * Lets the user change their password: the old password and the new one typed twice are checked on
 * the submit tap, then posted as a multipart form with the stored token as a header. On success it
 * shows a toast and closes the screen; on failure it shows the exception message in a toast. The
 * three fields are set by ChangePwdActivity_ViewBinding before any tap can reach onClick. The
 * progress dialog opened before the request is dismissed in both callbacks.
 */
package com.calvebex.yilai.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity {

    /**
     * Set by the binding class from the layout and cleared to null again in its unbind.
     */
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd1)
    EditText etNewPwd1;
    @BindView(R.id.et_new_pwd2)
    EditText etNewPwd2;

    /**
     * Submit runs its checks in order and stops at the first failing one, showing a toast and
     * shaking that field, so no request is sent until all four checks pass.
     */
    @OnClick({R.id.back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //提交
            case R.id.tv_submit:
                if (TextUtils.isEmpty(etOldPwd.getText().toString())) {
                    ToastUtils.showShort("原始密码不能为空");
                    ToastUtils.shake(etOldPwd);
                } else if (TextUtils.isEmpty(etNewPwd1.getText().toString())) {
                    ToastUtils.showShort("新密码不能为空");
                    ToastUtils.shake(etNewPwd1);
                } else if (TextUtils.isEmpty(etNewPwd2.getText().toString())) {
                    ToastUtils.showShort("原始密码不能为空");
                    ToastUtils.shake(etNewPwd2);
                } else if (!etNewPwd1.getText().toString().equals(etNewPwd2.getText().toString())) {
                    ToastUtils.showShort("两次输入密码不相同");
                    ToastUtils.shake(etNewPwd2);
                } else {
                    // The dialog stays up until one of the two callbacks below dismisses it.
                    showProgressDialog("密码修改中...");
                    HttpParams params = new HttpParams();
                    // The form sends only two keys: j_pass carries the old password and x_pass the
                    // new one; the confirm field is used only for the local comparison.
                    params.put("j_pass", etOldPwd.getText().toString());
                    params.put("x_pass", etNewPwd1.getText().toString());
                    // The token header is read from shared preferences when submit is tapped, not
                    // when the screen opens.
                    OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/account/user/updateAccountInfo")
                            .isMultipart(true)  //强制使用multipart/form-data表单上传
                            .params(params)
                            .headers("XX-Token", SharePreUtil.getStringData("token"))
                            .execute(new JsonCallback<LjbResponse<Object>>() {
                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    dissMissProgressDialog();
                                    // The dialog is dismissed first so it never outlives the
                                    // screen; the toast and finish are skipped if the activity is
                                    // already closing.
                                    if (isFinishing()) return;
                                    ToastUtils.showShort("密码修改成功!");
                                    finish();
                                }
                                @Override
                                public void onError(Response<LjbResponse<Object>> response) {
                                    // Runs the base callback's own error handling before this
                                    // screen's dismiss and toast.
                                    super.onError(response);
                                    dissMissProgressDialog();
                                    ToastUtils.showShort("用户信息修改：" + response.getException().getMessage());
                                }
                            });
                }
                break;
        }
    }

    /**
     * 状态栏
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        // Logs the page name each time the base class asks for the layout.
        MyLogUtils.Log_e("修改密码");
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {

    }

}
