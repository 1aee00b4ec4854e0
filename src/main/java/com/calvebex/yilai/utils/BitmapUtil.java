package com.calvebex.yilai.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.calvebex.yilai.MyApplication;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Saving pictures and videos to the phone's gallery (Pictures/HnnImage, as PhotoPlayFragment2
 * does), each followed by a media scan so the gallery shows it.
 */
public class BitmapUtil {

    private static File getImageDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HnnImage");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static void scanFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * Writes the bitmap as a PNG into the gallery folder and tells whether it was saved. The
     * callers show "保存成功！" when it was; a file that can't be written toasts here.
     */
    public static boolean saveBitmap2(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(getImageDir(), "hnn" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("图片保存失败");
            return false;
        }
        scanFile(MyApplication.getInstance(), file);
        return true;
    }

    /**
     * Downloads one picture, on its own thread with OkGo's HTTP client (as Download does), into
     * the gallery folder, and toasts when done.
     */
    public static void saveGlideImg(Context context, String url) {
        File dir = getImageDir();
        new Thread(() -> {
            File file = new File(dir, "hnn" + System.nanoTime() + ".png");
            boolean ok = false;
            try {
                Request request = new Request.Builder().url(url).build();
                try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        try (InputStream in = response.body().byteStream();
                             OutputStream out = new FileOutputStream(file)) {
                            copy(in, out);
                        }
                        ok = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean saved = ok;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (saved) {
                    ToastUtils.showLong("已保存到" + dir.getAbsolutePath());
                    scanFile(MyApplication.getInstance(), file);
                } else {
                    file.delete();
                    ToastUtils.showShort("图片保存失败");
                }
            });
        }).start();
    }

    /**
     * Saves every picture of the list (each shows its own toast).
     */
    public static void saveGlideImgList(Context context, List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            ToastUtils.showShort("没有可保存的图片");
            return;
        }
        for (String url : urls) {
            saveGlideImg(context, url);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        out.flush();
    }

    /**
     * Downloads a file (a goods video) into dirName under external storage, e.g. "DCIM", as
     * fileName. It starts at once when built, on its own thread, with OkGo's HTTP client, and
     * toasts when done.
     */
    public static class Download {

        public Download(Context context, String url, String fileName, String dirName) {
            Context app = context.getApplicationContext();
            File dir = new File(Environment.getExternalStorageDirectory(), dirName);
            ToastUtils.showShort("开始下载");
            new Thread(() -> {
                File file = new File(dir, fileName);
                boolean ok = false;
                try {
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    Request request = new Request.Builder().url(url).build();
                    try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
                        if (response.isSuccessful() && response.body() != null) {
                            try (InputStream in = response.body().byteStream();
                                 OutputStream out = new FileOutputStream(file)) {
                                copy(in, out);
                            }
                            ok = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                boolean saved = ok;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (saved) {
                        ToastUtils.showShort("视频已保存" + file.getAbsolutePath());
                        scanFile(app, file);
                    } else {
                        ToastUtils.showShort("下载失败");
                    }
                });
            }).start();
        }
    }
}
