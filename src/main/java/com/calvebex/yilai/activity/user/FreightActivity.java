package com.calvebex.yilai.activity.user;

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
import com.calvebex.yilai.utils.MyLogUtils;
import com.zzhoujay.richtext.RichText;

/**
 * 运费说明: a help page opened from both help centres. Its text is the meta value stored under the
 * key "yunfeishuoming", read the way SingleContentActivity reads its key.
 */
public class FreightActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("运费说明页面");
        return R.layout.activity_freight_info;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("运费说明");
        getInfo();
    }

    private void getInfo() {
        OkGo.<LjbResponse<MetaByKeyBean>>post("https://api.shop.example/api/meta/getMetaByKey")
                .tag(this)
                .params("key", "yunfeishuoming")
                .execute(new JsonCallback<LjbResponse<MetaByKeyBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<MetaByKeyBean>> response) {
                        if (isFinishing()) return;
                        // With null data the layout's placeholder text stays.
                        if (response.body().getData() != null && response.body().getData().getValue() != null) {
                            RichText.from("" + response.body().getData().getValue())
                                    .autoFix(true)
                                    .into(tvContent);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<MetaByKeyBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }
}
