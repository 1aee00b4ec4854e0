/*
 * Bottom-anchored share sheet that requests an app share link from the share/app endpoint as soon
 * as it is built, then hands a target key and that link to the Callback when a share row is
 * tapped. The constructor binds the views and click listeners, sizes the window to full width at
 * the bottom, and starts the request tagged with the dialog itself. The request's success handler
 * stores the link in url, which the "wx" and "py" rows need before they act. The save row passes
 * the bitmap shown in the image view to onDown, and onStop cancels the tagged request if it is
 * still pending.
 */
package com.calvebex.yilai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.SharePreUtil;

public class BottomShareAppDialog extends Dialog {

    private Callback mCallback;
    private ImageView iv_img;

    private LinearLayout ll_wx, ll_py, ll_wx_circle, ll_py_circle, ll_save;
    /**
     * url stays null until the share request succeeds, and every share row reads it at tap time.
     */
    private String url, downUrl;

    public BottomShareAppDialog(Context context, int theme, Callback callback) {
        super(context, theme);

        this.mCallback = callback;
        setContentView(R.layout.dialog_share_bottom);
        iv_img = findViewById(R.id.iv_save);
        ll_wx = findViewById(R.id.ll_wx);
        ll_py = findViewById(R.id.ll_py);
        ll_wx_circle = findViewById(R.id.ll_wx_circle);
        ll_py_circle = findViewById(R.id.ll_py_circle);
        ll_save = findViewById(R.id.ll_save);
        // The save row is made visible unconditionally in this dialog.
        ll_save.setVisibility(View.VISIBLE);

        // Unlike the wx and py rows, the circle rows do not wait for url, so onSelected can
        // receive null here.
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
                // url is null until the share request succeeds, so an early tap is ignored.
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
                // The cast needs the image view to hold a BitmapDrawable, which depends on the
                // resource set from R.mipmap.share below; the bitmap is read when the row is
                // tapped.
                mCallback.onDown(((BitmapDrawable) iv_img.getDrawable()).getBitmap());
            }
        });

        Window win = this.getWindow();
        // Zero decor padding together with the full-width layout parameters lets the sheet reach
        // both screen edges, and bottom gravity then anchors it there.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        //宽度填满全屏
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        win.setAttributes(lp);

        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
        iv_img.setImageResource(R.mipmap.share);

        //分享app
        OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/share/app")
                .tag(this)
                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // The context is cast to Activity, so this dialog must be built with an
                        // Activity; if that activity is finishing, the link is dropped and url
                        // stays null.
                        if (((Activity) context).isFinishing()) {
                            return;
                        }
                        // The Object payload is turned into text with toString and kept as the
                        // share link.
                        url = response.body().getData().toString();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        // On failure url stays null, so later taps on wx and py keep doing
                        // nothing; only the exception message is passed on.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only the pending OkGo request tagged with this dialog.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * onSelected gets one of "wx", "py", "wx_circle" or "py_circle" with the link; onDown gets the
     * bitmap to save.
     */
    public interface Callback {
        void onSelected(String type, String url);

        void onDown(Bitmap bitmap);

    }
}
