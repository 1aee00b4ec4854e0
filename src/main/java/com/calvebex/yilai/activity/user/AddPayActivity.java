/*
 * Lets the user add a payout method of the kind passed in the "_type" intent extra. initView shows
 * the matching input section and sets the title. The add button validates input and calls
 * doSubmit, which posts the form with the saved token and logs the returned PayBean. The type
 * field is set in initView and compared again in onViewClicked and doSubmit, so it must be set
 * before any click. Only the "支付宝" type sends field values; the "银行卡" type posts no parameters.
 */
package com.calvebex.yilai.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.PayBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

public class AddPayActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.ll_yhk)
    LinearLayout llYhk;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_mobile)
    EditText etMobile;

    private String type;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("添加支付宝/银行卡");
        return R.layout.activity_add_pay;
    }

    @Override
    protected void initView() {
        // A value other than the two literals leaves both sections untouched, but the title still
        // shows that value after "添加".
        type = getIntent().getStringExtra("_type");
        if (type.equals("银行卡")) {
            llYhk.setVisibility(View.VISIBLE);
        } else if (type.equals("支付宝")) {
            llZfb.setVisibility(View.VISIBLE);
        }
        txtDefaultTitle.setText("添加" + type);
    }

    @OnClick({R.id.img_default_return, R.id.tv_add})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) return;     //判断是否多次点击
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_add:
                String url = null;
                // The "银行卡" branch sets the URL with no input checks; only the "支付宝" branch
                // validates its two fields.
                if (type.equals("银行卡")) {
                    url = "https://api.example/api/user.Payment/index";
                } else if (type.equals("支付宝")) {
                    if (TextUtils.isEmpty(etNickname.getText().toString().trim())) {
                        ToastUtils.shake(etNickname);
                        ToastUtils.showShort("姓名不能为空");
                        // This break leaves the whole switch, so doSubmit is not reached while
                        // either field is blank.
                        break;
                    }
                    if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                        ToastUtils.shake(etMobile);
                        ToastUtils.showShort("支付宝号不能为空");
                        break;
                    }
                    url = "https://api.example/api/user.Payment/index";
                }
                doSubmit(url);
                break;
        }
    }

    /**
     * 添加
     */
    private void doSubmit(String url) {
        // The progress dialog shown here is dismissed in onSuccess or onError once the request
        // completes.
        showProgressDialog();
        // 判断支付宝还是银行卡
        HttpParams params = new HttpParams();
        if (type.equals("支付宝")) {
            // Values are sent untrimmed, although validation checked the trimmed text.
            params.put("nickname", etNickname.getText().toString());
            params.put("mobile", etMobile.getText().toString());
        }
        // The XX-Token header is read from SharePreUtil under the key "token" each time a request
        // is built, not cached in the activity.
        OkGo.<LjbResponse<PayBean>>post(url)
                .tag(this)   //会根据tag取消请求
                .params(params)
                .headers("XX-Token", SharePreUtil.getStringData("token"))
                .execute(new JsonCallback<LjbResponse<PayBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<PayBean>> response) {
                        //防止奔溃
                        if (AddPayActivity.this.isFinishing()) {
                            return;
                        }
                        dissMissProgressDialog();
                        PayBean bean = response.body().getData();
                        MyLogUtils.Log_e("支付凭证：" + new Gson().toJson(bean));
                    }

                    @Override
                    public void onError(Response<LjbResponse<PayBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

}
