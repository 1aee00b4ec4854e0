/*
 * Shows the contact-support screen. initView sets the title and starts a POST whose response fills
 * the WeChat id, support phone and business-cooperation lines. A copy button puts the displayed
 * WeChat id on the clipboard, so before the request succeeds it copies whatever tv_wx already
 * holds, or nothing if that is empty.
 */
package com.calvebex.yilai.activity.user;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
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
import com.calvebex.yilai.data.KuFuBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.ToastUtils;

public class KuFuActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_wx)
    TextView tv_wx;
    @BindView(R.id.tv_dh)
    TextView tv_dh;
    @BindView(R.id.tv_hz)
    TextView tv_hz;
    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("联系客服页面");
        return R.layout.activity_kufu;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("联系客服");
        // The request runs asynchronously, so the views are filled later in the callback, not
        // before initView returns.
        getInfo();
    }

    @OnClick({R.id.img_default_return,R.id.iv_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.iv_copy:
                String wechatId = tv_wx.getText().toString();
                // An empty id ends the click with no clipboard write and no toast.
                if (TextUtils.isEmpty(wechatId)) {
                    return;
                }
                // Above API 11 the content-package clipboard is used, and the older text-package
                // class covers earlier versions. Both come from the same service name.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                    android.content.ClipboardManager clip = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                    android.content.ClipData clipData = android.content.ClipData.newPlainText("Label", wechatId);
                    //把数据集设置（复制）到剪贴板
                    clip.setPrimaryClip(clipData);
                } else {
                    android.text.ClipboardManager cm = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    //将文本内容放到系统剪贴板里。
                    cm.setText(wechatId);
                }
                ToastUtils.showShort("复制成功");
                break;
        }
    }



    private void getInfo() {
        HttpParams params = new HttpParams();
        // The params object is empty, so the POST carries no fields. The activity is the request's
        // OkGo tag.
        OkGo.<LjbResponse<KuFuBean>>post("https://service.example/api/meta/getMateDate").tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<KuFuBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<KuFuBean>> response) {
                        // Skips the view updates once the activity is finishing, since the
                        // response can arrive after the user has left.
                        if (isFinishing()) return;
                        // Null data leaves all three views unchanged. Otherwise, for example, a
                        // phone value of 123 shows as 客服电话：123.
                        if (response.body().getData() != null) {
                            tv_wx.setText(response.body().getData().getWechat());
                            tv_dh.setText("客服电话："+response.body().getData().getKefudianhua());
                            tv_hz.setText("商务合作："+response.body().getData().getShangwuhezuo());
                        }
                    }
                    @Override
                    public void onError(Response<LjbResponse<KuFuBean>> response) {
                        super.onError(response);
                        // After the base callback's own handling, the exception's message is
                        // passed to ApiOnSuccessMsg.onError.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }


}
