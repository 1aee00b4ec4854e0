/*
 * Shows a full-width bottom sheet whose title comes from the caller and whose body text is fetched
 * from the server by a key. The constructor sets the title at once, posts the key with OkGo and
 * fills tv_Content1 when the response arrives. The body may therefore still be empty when the
 * dialog first shows.
 */
package com.calvebex.yilai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.data.MetaByKeyBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;

public class GoodsDetailsOtherDialog extends Dialog {
    private ImageView  ivCancel;
    private TextView textTitle,tv_Content1;
    /**
     * context must be an Activity, because the success callback casts it to check whether that
     * screen is finishing.
     */
    public GoodsDetailsOtherDialog(@NonNull Context context, int theme, String key,String title) {
        super(context, theme);

        MyLogUtils.Log_e("政策弹窗详情");
        //加载布局
        setContentView(R.layout.dialog_other_goods_details);
        ivCancel = findViewById(R.id.iv_cancel);
        textTitle = findViewById(R.id.textTitle);
        tv_Content1 = findViewById(R.id.tv_Content1);
        textTitle.setText(title);
        // The request is tagged with this dialog, which is the handle OkGo uses to cancel requests
        // by tag.
        OkGo.<LjbResponse<MetaByKeyBean>>post("https://app-server.example/api/meta/getMetaByKey")
                .tag(this)
                .params("key",key)
                .execute(new JsonCallback<LjbResponse<MetaByKeyBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<MetaByKeyBean>> response) {
                        // A reply that arrives after the Activity has started finishing is
                        // dropped, so no view is touched on a closing screen.
                        if (((Activity) context).isFinishing()) {
                            return;
                        }
                        // When the body carries no data, the text view keeps its layout text.
                        if (response.body().getData() != null) {
                            tv_Content1.setText(""+response.body().getData().getValue());
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<MetaByKeyBean>> response) {
                        super.onError(response);
                        // Failures are only reported through ApiOnSuccessMsg with the exception
                        // message, and the body text stays unchanged.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());

                    }
                });


        ivCancel.setOnClickListener(new View.OnClickListener() {      //取消
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //获取Window
        Window window = getWindow();
        //去除window内所有间距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获取LayoutParams
        WindowManager.LayoutParams params = window.getAttributes();
        //设置宽
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置生效
        window.setAttributes(params);
        //设置位置
        getWindow().setGravity(Gravity.BOTTOM);
        //设置得的弹窗可取消
        setCancelable(true);
    }
}
