/*
 * Bottom share sheet for one goods item: building it requests a share link for goodsId with the
 * stored account and session ids, and the rows then report a target key and that link through
 * Callback. The save row is shown only when the caller asks for it, and tapping it calls onDownImg
 * without passing any data. As in the app share sheet, the wx and py rows wait for url while the
 * circle rows do not. onStop cancels the request tagged with this dialog if it is still pending.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

public class BottomShareDialog extends Dialog {

    private Callback mCallback;
    private boolean isDown = false;
    private LinearLayout ll_wx, ll_py, ll_wx_circle, ll_py_circle, ll_save;
    private String url;

    public BottomShareDialog(Context context, int theme, Callback callback, String goodsId, boolean hasSave) {
        super(context, theme);

        this.mCallback = callback;
        setContentView(R.layout.dialog_share_bottom2);
        ll_wx = findViewById(R.id.ll_wx);
        ll_py = findViewById(R.id.ll_py);
        ll_wx_circle = findViewById(R.id.ll_wx_circle);
        ll_py_circle = findViewById(R.id.ll_py_circle);
        ll_save = findViewById(R.id.ll_save);
        // The save row is made visible only when hasSave is true; otherwise it keeps the
        // visibility the layout gives it.
        if (hasSave) {
            ll_save.setVisibility(View.VISIBLE);
        }

        // The circle rows pass url even while it is still null.
        ll_wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mCallback.onSelected("wx_circle", url);
            }
        });

        ll_py_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mCallback.onSelected("py_circle", url);
            }
        });

        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // url is null until loadShareUrl's request succeeds, so an early tap on a target that
                // shares the link is ignored.
                if (url == null) {
                    return;
                }
                dismiss();
                mCallback.onSelected("wx", url);

            }
        });

        ll_py.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (url == null) {
                    return;
                }
                dismiss();
                mCallback.onSelected("py", url);
            }
        });

        ll_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // No image is passed, so the caller has to produce whatever gets saved.
                mCallback.onDownImg();

            }
        });

        // The request is only started here; its callback fills url in later, so the window setup
        // below does not wait for it.
        loadShareUrl(goodsId);

        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        //宽度填满全屏
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        win.setAttributes(lp);

        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);

    }

    private void loadShareUrl(String goodsId) {

        // Query parameters are the account id stored under "USER_ID", the session id and the goods
        // id given to the constructor.
        OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/share/goodsDetail")
                .tag(this)
                .params("accountId", SharePreUtil.getStringData("USER_ID"))
                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                .params("goodsId", goodsId)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // The payload is logged as JSON, which can differ from the toString text
                        // kept below; for example, a string payload appears quoted in the log.
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        // There is no finishing-activity check here, so url is set whenever the
                        // request succeeds before onStop cancels it.
                        url = response.body().getData().toString();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        // Failure leaves url null, so wx and py taps stay ignored.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only the pending goods request tagged with this dialog.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * onSelected gets the target key and the link, which may be null; onDownImg carries no data.
     */
    public interface Callback {
        void onSelected(String type, String url);

        void onDownImg();

    }
}
