/*
 * A form screen: initView sets the title, and the save button runs save. save validates the three
 * trimmed inputs, then posts them through OkGo together with the stored session and business ids.
 * A progress dialog covers the request. Success closes the screen with a toast; failure dismisses
 * the dialog and reports the exception message, leaving the form open for another try. Back and
 * save share onViewClicked, which drops repeat taps via AntiShake.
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
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

/**
 * Supplier settings (SupplierFragment menu "设置"): the supplier's contact name, phone and address,
 * saved on the supplier's business record.
 */
public class SupplierAddAddressActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_address)
    EditText etAddress;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("供应商设置页面");
        return R.layout.activity_supplier_add_address;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("设置");
    }

    @OnClick({R.id.img_default_return, R.id.tv_save})
    public void onViewClicked(View view) {
        // A repeat tap on save ends here, so one press cannot send the update twice.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * Same checks and texts as AddAddressActivity: every field filled, an 11-digit phone.
     */
    private void save() {
        // The trimmed values are both checked and sent, so leading or trailing spaces never reach
        // the request, and a field of only spaces counts as empty.
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(address)) {
            ToastUtils.showShort("请将信息填写完成");
            return;
        }
        // Only the length of the trimmed text is tested: an 11-character entry passes, while 10 or
        // 12 characters show the toast and stop.
        if (mobile.length() != 11) {
            ToastUtils.showShort("请正确输入联系方式");
            return;
        }
        // Shown before the request is built, so both callbacks below can dismiss it.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        // Both ids are read from shared preferences at save time and sent exactly as getStringData
        // returns them.
        params.put("accountUserBusinessId", SharePreUtil.getStringData("accountUserBusinessId"));
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("address", address);
        // The activity is the request tag, so OkGo can cancel this request by that tag.
        OkGo.<LjbResponse<Object>>post("https://shop.example/api/account/user/business/update")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // If the screen is already closing, the reply is ignored and nothing
                        // further is shown.
                        if (isFinishing()) {
                            return;
                        }
                        dissMissProgressDialog();
                        ToastUtils.showShort("操作成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        // JsonCallback's own error handling runs first; then the dialog is
                        // dismissed and the exception message is handed to
                        // ApiOnSuccessMsg.onError.
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }
}
