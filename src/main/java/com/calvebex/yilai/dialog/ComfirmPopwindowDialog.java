/*
 * Shows a consent text containing two clickable document titles and waits for the user to accept
 * or decline. onCreate sets the text through generateSp, which attaches a link span to every
 * occurrence of each title. Each link opens SingleContentActivity with its own key and sets the
 * matching readlight flag. Accepting calls onSuccess and dismisses. Declining only calls onFail,
 * and since back and outside taps are disabled, the caller has to dismiss the dialog itself in
 * that case.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.SingleContentActivity;

/**
 * 协议弹框
 */
public class ComfirmPopwindowDialog extends Dialog {

    private IDialogListenter iDialogListenter;
    private Context context;
    private String text;

    public void setiDialogListenter(IDialogListenter iDialogListenter) {
        this.iDialogListenter = iDialogListenter;
    }
    public ComfirmPopwindowDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    /**
     * Set to true when a link for the first title is clicked; nothing here resets it, and it is
     * public, so callers can read it.
     */
    public boolean readlight1;
    /**
     * Same as readlight1, for the second title.
     */
    public boolean readlight2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comfirm);
        TextView tvContent=findViewById(R.id.content);
        findViewById(R.id.tv_canlce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDialogListenter.onFail();
            }
        });
        findViewById(R.id.tv_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDialogListenter.onSuccess();
                dismiss();
            }
        });
        String content="您在使用禾悦产品或服务前，请认真阅读并充分理解相关用户条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。\n" +
                "\n" +
                "用户隐私政策主要包括以下内容：个人信息及设备权限（手机号，姓名，订单信息，位置，设备信息等）的收集，使用与调用。\n" +
                "\n" +
                "您可阅读《服务协议》和《隐私政策》了解详情。如您同意，请点击“同意”开始接受我们的服务";
        tvContent.setText(generateSp(content));
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        setCanceledOnTouchOutside(false); // 外部点击取消
        setCancelable(false);//按返回键是否能取消
    }

    private SpannableString generateSp(String content) {
        SpannableString sp = new SpannableString(content);
        String str ="《服务协议》";
        int i1 = 0;
        // Finds each occurrence from i1 onward and stops when indexOf returns -1. With one
        // occurrence at index p, the span covers p to p+6 (the title is six characters), i1 moves
        // to p+6, and the next search ends the loop.
        while (true) {
            int i = content.indexOf(str, i1);
            int start = i;
            int end = i + str.length();
            if (start <= -1) {
                break;
            }
            sp.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Both branches apply blue_bg, so the link colour is the same before and after
                    // the link is clicked.
                    if(!readlight1){
                        ds.setColor(ContextCompat.getColor(getContext(),R.color.blue_bg));
                    }else{
                        ds.setColor(ContextCompat.getColor(getContext(),R.color.blue_bg));
                    }
                }
                @Override
                public void onClick(@NonNull View widget) {
                    // Records the click, then opens SingleContentActivity with this title's key,
                    // using the context passed to the constructor.
                    readlight1=true;
                    SingleContentActivity.toSingleContentActivity(context,"yonghuxieyi");
                }
            },start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            i1=start+str.length(); // 为了下次检索是衔接上一次断开的位置
        }

        // The second title gets the same scan and span, differing only in its flag and key.
        String str1 ="《隐私政策》";
        i1 = 0;
        while (true) {
            int i = content.indexOf(str1, i1);
            int start = i;
            int end = i + str1.length();
            if (start <= -1) {
                break;
            }
            sp.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if(!readlight2){
                        ds.setColor(ContextCompat.getColor(getContext(),R.color.blue_bg));
                    }else{
                        ds.setColor(ContextCompat.getColor(getContext(),R.color.blue_bg));
                    }
                }
                @Override
                public void onClick(@NonNull View widget) {
                    readlight2=true;
                    SingleContentActivity.toSingleContentActivity(context,"yinsizhengce");
                }
            },start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            i1=start+str1.length(); // 为了下次检索是衔接上一次断开的位置
        }
        return sp;
    }

    /**
     * onSuccess is sent on accept, just before dismissal; onFail is sent on decline.
     */
    public interface IDialogListenter {
        void onSuccess();

        void onFail();
    }
}
