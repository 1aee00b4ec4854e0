package com.zzhoujay.richtext;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Replacement for the RichText library (not served by Maven Central), written from the app's
 * callers: RichText.from(html).autoFix(true).into(textView) renders the HTML with
 * android.text.Html. Each image shows a light grey placeholder while Glide loads it; with
 * autoFix the loaded image is scaled to the TextView's width.
 */
public class RichText {
    private static final int PLACEHOLDER_SIZE = 100;

    private final String source;
    private boolean autoFix;

    private RichText(String source) {
        this.source = source == null ? "" : source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    public void into(TextView textView) {
        Html.ImageGetter getter = src -> loadImage(src, textView);
        textView.setText(HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY, getter, null));
    }

    private Drawable loadImage(String src, TextView textView) {
        ImageHolder holder = new ImageHolder();
        if (src == null || src.isEmpty()) {
            return holder;
        }
        try {
            Glide.with(textView.getContext()).load(src).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource,
                                            @Nullable Transition<? super Drawable> transition) {
                    int w = resource.getIntrinsicWidth();
                    int h = resource.getIntrinsicHeight();
                    if (w <= 0 || h <= 0) {
                        return;
                    }
                    int viewWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (autoFix && viewWidth > 0) {
                        h = Math.round((float) h * viewWidth / w);
                        w = viewWidth;
                    }
                    resource.setBounds(0, 0, w, h);
                    holder.setImage(resource);
                    // Setting the same text again makes the TextView lay out the new size.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } catch (RuntimeException e) {
            // e.g. the activity is already destroyed: the placeholder stays
        }
        return holder;
    }

    /** The drawable put into the text: a placeholder until the real image arrives. */
    private static class ImageHolder extends Drawable {
        private Drawable image;

        ImageHolder() {
            Drawable placeholder = new ColorDrawable(0xFFEEEEEE);
            placeholder.setBounds(0, 0, PLACEHOLDER_SIZE, PLACEHOLDER_SIZE);
            image = placeholder;
            setBounds(0, 0, PLACEHOLDER_SIZE, PLACEHOLDER_SIZE);
        }

        void setImage(Drawable d) {
            image = d;
            setBounds(d.getBounds());
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            image.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
            image.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            image.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
