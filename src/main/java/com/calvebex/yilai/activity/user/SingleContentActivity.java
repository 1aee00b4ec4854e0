/*
 * Shows one piece of server content chosen by a key, either as an image or as rich text. Callers
 * start the screen through toSingleContentActivity, which stores the key as an extra. initView
 * requests the content for that key. In the reply, a value ending in .png or .jpg is loaded into
 * the image view, and any other value is rendered as rich text. The returned name becomes the
 * title.
 */
package com.calvebex.yilai.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.MetaByKeyBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.widget.ImageUtil;
import com.zzhoujay.richtext.RichText;

/**
 * 单一文字展示页面
 */
public class SingleContentActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    /**
     * Puts the key under "_key", the same extra name that getInfo reads back.
     */
    public static void toSingleContentActivity(Context context, String _key) {
        Intent intent = new Intent();
        intent.setClass(context, SingleContentActivity.class);
        intent.putExtra("_key", _key);
        context.startActivity(intent);
    }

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
        // Logs the page name before returning the layout to inflate.
        MyLogUtils.Log_e("单一文字展示页面");
        return R.layout.activity_single_content;
    }

    @Override
    protected void initView() {
        // The title and the content stay empty until the reply arrives.
        getInfo();
    }

    // 按 key 获取展示内容（图片地址或富文本）
    private void getInfo() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("key", getIntent().getStringExtra("_key"));
        OkGo.<LjbResponse<MetaByKeyBean>>post("https://api.service.example/api/meta/getMetaByKey")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<MetaByKeyBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<MetaByKeyBean>> response) {
                        if (isFinishing()) return;
                        // With null data, nothing changes, and the title stays unset.
                        if (response.body().getData() != null) {
                            // The suffix test is case-sensitive, so "a.PNG" or "a.jpeg" take the
                            // rich-text branch.
                            if (response.body().getData().getValue().endsWith(".png") || response.body().getData().getValue().endsWith(".jpg")) {
                                // Only one of the image and the text is visible at a time, so each
                                // branch sets both views.
                                ivImg.setVisibility(View.VISIBLE);
                                tvContent.setVisibility(View.GONE);
                                ImageUtil.loadErrorImageView(response.body().getData().getValue(), ivImg);
                            } else {
                                ivImg.setVisibility(View.GONE);
                                tvContent.setVisibility(View.VISIBLE);
                                Html.fromHtml(response.body().getData().getValue());
                                RichText.from("" + response.body().getData().getValue())
                                        .autoFix(true)
                                        .into(tvContent);
                            }
                            // The title is set for both the image and the text content.
                            txtDefaultTitle.setText(response.body().getData().getName());
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<MetaByKeyBean>> response) {
                        super.onError(response);
                        // Passes the failure message to ApiOnSuccessMsg. The views keep their
                        // layout defaults.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });

    }


}
