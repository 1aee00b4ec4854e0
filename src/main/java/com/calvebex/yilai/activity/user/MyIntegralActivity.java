/*
 * A wallet screen that shows the user's balance and links to a bill detail page and a membership
 * page. Each time the screen resumes, it posts the stored session id to an account endpoint. It
 * writes the returned balance into the balance label and passes the returned user data to
 * CommonUtil.saveUserInfo2. Clicks on the return, detail and add views all go to one handler,
 * which AntiShake.check filters first.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.HomeUserInfoBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.CommonUtil;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

/**
 * @Description: 我的钱包页面
 */
public class MyIntegralActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("我的钱包页面");
        txtDefaultTitle.setText("我的钱包");
        txtDefaultSub.setText("明细");
        txtDefaultSub.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs in onResume rather than initView, so the balance is reloaded each time
        // the user comes back, for example from the membership page.
        getInfo();
    }

    private void getInfo() {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        // tag(this) files the request under this activity in OkGo, so it can be cancelled by that
        // tag.
        OkGo.<LjbResponse<HomeUserInfoBean>>post("https://mall.example/api/account/user/getAccountUserInfoV2").tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<HomeUserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<HomeUserInfoBean>> response) {
                        // The reply can arrive after the screen is closing; returning early keeps
                        // it from writing into views that are going away.
                        if (isFinishing()) {
                            return;
                        }
                        // The balance label shows the value exactly as the server returns it.
                        tvBalance.setText(response.body().getData().getBalance());
                        // The stored user info is saved from the same response that fills the
                        // label, so the saved data and the screen agree.
                        CommonUtil.saveUserInfo2(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeUserInfoBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });

    }

    @OnClick({R.id.img_default_return, R.id.tv_add, R.id.txt_default_sub})
    public void onViewClicked(View view) {
        // When AntiShake.check reports this view id, the click is dropped and no page opens.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.txt_default_sub: //明细
                startActivity(MyBillActivity.class, null);
                break;
            // The add view opens VipActivity with no extras.
            case R.id.tv_add:
                startActivity(VipActivity.class,null);
                break;
        }
    }
}
