package com.calvebex.yilai.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calvebex.yilai.api.HostUrl;

/**
 * Image loading on Glide. While loading, and when the image can't be loaded, the view shows a
 * framework picture.
 */
public class ImageUtil {

    private static final int PLACEHOLDER = android.R.drawable.ic_menu_gallery;
    private static final int ERROR = android.R.drawable.ic_menu_report_image;

    /**
     * The server gives pictures as paths starting with "/", which go on the image host.
     */
    private static String url(String path) {
        return path != null && path.startsWith("/") ? HostUrl.HOST_IMG_URL + path : path;
    }

    /**
     * Loads a picture path of the server, or a network url.
     */
    public static void loadErrorImageView(String url, ImageView imageView) {
        if (!canLoad(imageView)) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(url(url))
                .apply(new RequestOptions().placeholder(PLACEHOLDER).error(ERROR).fallback(ERROR))
                .into(imageView);
    }

    /**
     * Loads a drawable resource of the app.
     */
    public static void loadErrorImageView(int resId, ImageView imageView) {
        if (!canLoad(imageView)) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(resId)
                .apply(new RequestOptions().error(ERROR))
                .into(imageView);
    }

    /**
     * Small thumbnails of picked or uploaded pictures, cropped to fill the view.
     */
    public static void loadErrorIconImageView(String url, ImageView imageView) {
        if (!canLoad(imageView)) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(url(url))
                .apply(new RequestOptions().centerCrop().placeholder(PLACEHOLDER).error(ERROR).fallback(ERROR))
                .into(imageView);
    }

    /**
     * Avatar, cropped to a circle.
     */
    public static void loadHeader(ImageView imageView, String url) {
        if (!canLoad(imageView)) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(url(url))
                .apply(RequestOptions.circleCropTransform().placeholder(PLACEHOLDER).error(ERROR).fallback(ERROR))
                .into(imageView);
    }

    /**
     * Glide refuses loads for a destroyed activity, which happens when an answer arrives after the
     * screen has closed; such loads are skipped.
     */
    private static boolean canLoad(ImageView imageView) {
        if (imageView == null) {
            return false;
        }
        Context context = imageView.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }
}
