/*
 * initView reads the title extra, falls back to the VIP title when it is absent, shows it and
 * starts getData. getData picks a meta key from that title and posts it through OkGo, and the
 * reply's value becomes the rights text. The back image closes the screen and the recharge button
 * opens VipActivity, both after AntiShake drops repeat taps.
 */
package com.calvebex.yilai.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.MetaByKeyBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;

/**
 * Member upgrade page opened from UserInfoActivity with the title in "_title" ("升级VIP会员" or
 * "升级SVIP采购商"). It shows the rights of the target level and leads to recharge (VipActivity).
 */
public class UpdateVipActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Set in initView before getData reads it, so getData must not run earlier. After initView it
     * is never null or empty.
     */
    private String title;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("会员升级页面");
        return R.layout.activity_update_vip;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("_title");
        // isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(title)) {
            title = "升级VIP会员";
        }
        txtDefaultTitle.setText(title);
        getData();
    }

    /**
     * Rights text of the level offered: the SVIP key for the SVIP title, else the VIP key (the keys
     * UserInfoActivity reads).
     */
    private void getData() {
        // The test is case-sensitive and looks for "SVIP". "升级SVIP采购商" contains it and uses
        // svipquanyi; "升级VIP会员" contains only "VIP" and uses huiyuanquanyi.
        String key = title.contains("SVIP") ? "svipquanyi" : "huiyuanquanyi";
        OkGo.<LjbResponse<MetaByKeyBean>>post("https://api.shop.example/api/meta/getMetaByKey").tag(this)
                .params("key", key)
                .execute(new JsonCallback<LjbResponse<MetaByKeyBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<MetaByKeyBean>> response) {
                        // A reply that arrives after the screen starts closing is ignored.
                        if (isFinishing()) {
                            return;
                        }
                        // When data is null, the label keeps its layout text. body() is used
                        // without a check, so this path relies on a parsed body.
                        if (response.body().getData() != null) {
                            tvContent.setText(response.body().getData().getValue());
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<MetaByKeyBean>> response) {
                        super.onError(response);
                        // Errors only report the message; tvContent is left unchanged.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @OnClick({R.id.img_default_return, R.id.tv_recharge})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_recharge:
                // VipActivity opens with no extras. This screen is not finished, so going back
                // returns here.
                startActivity(VipActivity.class, null);
                break;
        }
    }
}
