package com.calvebex.yilai.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.calvebex.yilai.MyApplication;
import com.calvebex.yilai.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * Sharing to WeChat through WXpayUtils' API object. scene: 0 = a chat, 1 = Moments.
 */
public class WXShareUtils {

    /**
     * Placeholder: the original id ("gh_...") of the app's mini program is not known.
     */
    private static final String MINI_PROGRAM_ID = "gh_mini_program_id";
    /**
     * Placeholder page for WeChat versions that can't open mini programs.
     */
    private static final String MINI_PROGRAM_FALLBACK_URL = "https://shop.example/";

    /**
     * Shares a mini-program page (e.g. "pages/detail/detail?id=1") to a chat. withImage 1 uses
     * the picture shown in imageView (the goods image) as the card image, 0 the app logo.
     */
    public static void shareAppletToPerson(Context context, String path, String title, int withImage, ImageView imageView) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = MINI_PROGRAM_FALLBACK_URL;
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = MINI_PROGRAM_ID;
        miniProgram.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = title;
        Bitmap image = null;
        if (withImage == 1 && imageView != null) {
            image = drawableToBitmap(imageView.getDrawable());
        }
        if (image == null) {
            image = logo(context);
        }
        msg.thumbData = thumbData(image, 250, 200);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        WXpayUtils.getWXAPI().sendReq(req);
    }

    /**
     * Shares a picture (e.g. a rendered bill).
     */
    public static void shareData(Bitmap bitmap, int scene) {
        if (bitmap == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = thumbData(bitmap, 150, 150);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        WXpayUtils.getWXAPI().sendReq(req);
    }

    /**
     * Shares a web page link with the app logo as its image.
     */
    public static void shareData2(Context context, String url, String title, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.thumbData = thumbData(logo(context), 150, 150);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        WXpayUtils.getWXAPI().sendReq(req);
    }

    /**
     * Draws the view as it is laid out (white behind it). A view not laid out yet is measured at
     * its natural size first.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    private static Bitmap logo(Context context) {
        Context c = context != null ? context : MyApplication.getInstance();
        return BitmapFactory.decodeResource(c.getResources(), R.mipmap.logo2);
    }

    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // WeChat refuses large thumbnails, so the image is scaled down and sent as a JPEG.
    private static byte[] thumbData(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, width, height, true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, output);
        return output.toByteArray();
    }

    private static String buildTransaction(String type) {
        return type + System.currentTimeMillis();
    }
}
