package com.maning.updatelibrary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Replacement for the APK update library (not served by Maven Central), written from the app's
 * only caller, UpdataApkDialog: downloads the APK with OkGo's okhttp3 client (the one the app
 * sets up) on a background thread into the app's files dir (external if there is one),
 * reporting on the main thread; checks and opens the "install unknown apps" permission; starts
 * the system installer or a browser.
 */
public class InstallUtils {
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkUrl;
    private DownloadCallBack callBack;

    private InstallUtils(Activity activity) {
        this.activity = activity;
    }

    public static InstallUtils with(Activity activity) {
        return new InstallUtils(activity);
    }

    public InstallUtils setApkUrl(String url) {
        this.apkUrl = url;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void startDownload() {
        final String url = apkUrl;
        final File target = targetFile(activity, url);
        post(() -> {
            if (callBack != null) {
                callBack.onStart();
            }
        });
        Thread thread = new Thread(() -> {
            try {
                download(url, target);
                post(() -> {
                    if (callBack != null) {
                        callBack.onComplete(target.getAbsolutePath());
                    }
                });
            } catch (Exception e) {
                target.delete();
                post(() -> {
                    if (callBack != null) {
                        callBack.onFail(e);
                    }
                });
            }
        }, "InstallUtils-download");
        thread.start();
    }

    private void download(String url, File target) throws IOException {
        if (url == null || url.isEmpty()) {
            throw new IOException("no apk url");
        }
        Request request = new Request.Builder().url(url).build();
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            final long total = body.contentLength();
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                long current = 0;
                long lastReported = -1;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    current += n;
                    // Report about every 1% (or every 64 KB when the length is unknown).
                    long step = total > 0 ? Math.max(1, total / 100) : 64 * 1024;
                    if (lastReported < 0 || current - lastReported >= step || current == total) {
                        lastReported = current;
                        final long now = current;
                        post(() -> {
                            if (callBack != null) {
                                callBack.onLoading(total, now);
                            }
                        });
                    }
                }
            }
        }
    }

    private static File targetFile(Context context, String url) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        String name = "update.apk";
        if (url != null) {
            String path = Uri.parse(url).getLastPathSegment();
            if (path != null && path.toLowerCase().endsWith(".apk")) {
                name = path;
            }
        }
        return new File(new File(dir, "apk"), name);
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    /** Android 8+: may this app install APKs? Earlier versions always may. */
    public static void checkInstallPermission(Activity activity, InstallPermissionCallBack callBack) {
        if (canInstall(activity)) {
            callBack.onGranted();
        } else {
            callBack.onDenied();
        }
    }

    private static boolean canInstall(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return activity.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    /**
     * Opens the "install unknown apps" setting of this app; when the user comes back, calls back
     * with the permission's new state.
     */
    public static void openInstallPermissionSetting(Activity activity, InstallPermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callBack.onGranted();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName()));
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            SettingResultFragment fragment = new SettingResultFragment();
            fragment.callBack = callBack;
            fm.beginTransaction().add(fragment, "InstallUtilsSetting").commitNow();
            try {
                fragment.startActivityForResult(intent, SettingResultFragment.REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                fm.beginTransaction().remove(fragment).commitNow();
                callBack.onDenied();
            }
        } else {
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no settings screen: report the current state
            }
            checkInstallPermission(activity, callBack);
        }
    }

    /**
     * Starts the system installer for the APK. The file goes through a FileProvider when the app
     * declares one with authority "&lt;package&gt;.fileprovider", else as a file:// Uri.
     */
    public static void installAPK(Activity activity, String filePath, InstallCallBack callBack) {
        try {
            File file = new File(filePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            String authority = activity.getPackageName() + ".fileprovider";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    && activity.getPackageManager().resolveContentProvider(authority, 0) != null) {
                uri = FileProvider.getUriForFile(activity, authority, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, APK_TYPE);
            activity.startActivity(intent);
            if (callBack != null) {
                callBack.onSuccess();
            }
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onFail(e);
            }
        }
    }

    /** Opens the URL with ACTION_VIEW (a browser for http links); nothing happens if none can. */
    public static void installAPKWithBrower(Activity activity, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            // no app can open it
        }
    }

    /** Headless fragment that waits for the settings screen to return. */
    public static class SettingResultFragment extends Fragment {
        static final int REQUEST_CODE = 1099;
        InstallPermissionCallBack callBack;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            Activity activity = getActivity();
            InstallPermissionCallBack cb = callBack;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (cb != null && activity != null) {
                checkInstallPermission(activity, cb);
            }
        }
    }

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        /**
         * This stub has no way to cancel a download, so it never calls cancle(); the library calls
         * it when a running download is cancelled.
         */
        void cancle();
    }

    public interface InstallPermissionCallBack {
        void onGranted();

        void onDenied();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }
}
