/*
 * Collects a real name and an 18-character ID number, checks them on the device, and posts them as
 * a multipart form to the user authentication endpoint. The return button and the submit button
 * both arrive in onClick. Pressing submit shows a progress dialog while the request runs. On
 * success the screen closes with a toast; on failure the dialog is dismissed and the exception
 * message is passed to ApiOnSuccessMsg.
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
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.List;

public class RealActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * These hold the trimmed input from the latest submit press and are overwritten on every
     * press.
     */
    private String name, id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("实名认证");
        tvTitle.setText("实名认证");
    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick({R.id.img_default_return, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_submit:
                // Trimming first means input made only of spaces counts as empty and is rejected
                // by the check below.
                name = etName.getText().toString().trim();
                id = etId.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入真是姓名");
                    return;
                }

                // Only the length is checked, so any 18 characters pass, while 17 or 19 characters
                // are rejected before a request or dialog starts.
                if (TextUtils.isEmpty(id) || id.length() != 18) {
                    ToastUtils.showShort("请输入正确身份证号码");
                    return;
                }
                showProgressDialog();
                HttpParams params = new HttpParams();
                params.put("real_name", name);
                params.put("id_number", id);
                OkGo.<LjbResponse<List<Object>>>post("https://api.shop.example/api/users/auth")
                        .isMultipart(true)
                        .params(params)
                        .execute(new JsonCallback<LjbResponse<List<Object>>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<List<Object>>> response) {
                                // Skips the dialog, toast and finish when the activity is already
                                // closing by the time the reply arrives.
                                if (isFinishing()) return;
                                dissMissProgressDialog();
                                ToastUtils.showShort("提交成功!");
                                finish();
                            }

                            @Override
                            public void onError(Response<LjbResponse<List<Object>>> response) {
                                super.onError(response);
                                dissMissProgressDialog();
                                ApiOnSuccessMsg.onError(response.getException().getMessage());
                            }
                        });
                break;
        }
    }
}
