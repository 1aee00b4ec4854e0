/*
 * Shows a screen whose text comes from the server. initView sets the title, then posts a fixed key
 * to the metadata endpoint and puts the returned value into tvText. The return icon closes the
 * activity. Both bound text views must be in place before initView runs, since it writes to both.
 */
package com.calvebex.yilai.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.MetaByKeyBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;

public class ImActivity extends EventActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    @BindView(R.id.tv_text)
    TextView tvText;

    /**
     * Starts this activity with an explicit intent carrying no extras, from whatever Context is
     * passed in.
     */
    public static void toImActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ImActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("客服");
        // The text arrives asynchronously, so until onSuccess runs tvText keeps what the layout
        // gives it. On failure tvText is left unchanged and the exception message is reported
        // instead.
        OkGo.<LjbResponse<MetaByKeyBean>>post("https://api.shop.example/api/meta/getMetaByKey")
                .tag(this)
                .params("key", "lianxikefu")
                .execute(new JsonCallback<LjbResponse<MetaByKeyBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<MetaByKeyBean>> response) {
                         tvText.setText(response.body().getData().getValue());
                    }

                    @Override
                    public void onError(Response<LjbResponse<MetaByKeyBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im;
    }

    @Override
    public void initEvent(MessageEvent mMessageEvent) {

    }


    @OnClick({R.id.img_default_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The return icon only finishes the activity; no result is set.
            case R.id.img_default_return:
                finish();
                break;

        }
    }
}
