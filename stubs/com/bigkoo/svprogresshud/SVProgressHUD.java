/*
 * Shows the status text in a dark rounded box centred in a mask over the activity's content view,
 * replacing any box this instance already shows. The box is removed after SHOW_MS unless a newer
 * one has replaced it. A finishing or non-activity context gets a Toast instead.
 */
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Replacement for the SVProgressHUD library (not served by Maven Central), written from the
 * app's callers: shows a short message in a dark rounded box over the activity's content, with
 * the chosen mask behind it, and hides it after 1.5 s. Without an activity it falls back to a
 * Toast.
 */
public class SVProgressHUD {
    private static final long SHOW_MS = 1500;

    private final Context context;
    private View overlay;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    /**
     * Shows only the text, without the error icon that the SVProgressHUD library draws.
     */
    public void showErrorWithStatus(String string, SVProgressHUDMaskType maskType) {
        show(string, maskType);
    }

    public void showInfoWithStatus(String string, SVProgressHUDMaskType maskType) {
        show(string, maskType);
    }

    private void show(String text, SVProgressHUDMaskType maskType) {
        ViewGroup content = null;
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            content = ((Activity) context).findViewById(android.R.id.content);
        }
        if (content == null) {
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            return;
        }
        dismiss();

        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout mask = new FrameLayout(context);
        switch (maskType) {
            case Black:
            case BlackCancel:
                mask.setBackgroundColor(0x66000000);
                break;
            case Gradient:
            case GradientCancel: {
                GradientDrawable g = new GradientDrawable();
                g.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                g.setColors(new int[]{0x22000000, 0x99000000});
                g.setGradientRadius(context.getResources().getDisplayMetrics().widthPixels);
                mask.setBackground(g);
                break;
            }
            default:
                break;
        }
        // Every type but None blocks touches to the screen behind; the *Cancel types close on tap.
        if (maskType != SVProgressHUDMaskType.None) {
            mask.setClickable(true);
        }
        if (maskType == SVProgressHUDMaskType.ClearCancel || maskType == SVProgressHUDMaskType.BlackCancel
                || maskType == SVProgressHUDMaskType.GradientCancel) {
            mask.setOnClickListener(v -> dismiss());
        }

        TextView box = new TextView(context);
        box.setText(text);
        box.setTextColor(Color.WHITE);
        box.setTextSize(14);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        box.setPadding(pad, pad, pad, pad);
        box.setMaxWidth((int) (240 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        mask.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        content.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        overlay = mask;
        mask.postDelayed(() -> {
            if (overlay == mask) {
                dismiss();
            }
        }, SHOW_MS);
    }

    private void dismiss() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    public enum SVProgressHUDMaskType {
        None,
        Clear,
        Black,
        Gradient,
        ClearCancel,
        BlackCancel,
        GradientCancel
    }
}
