/*
 * Shows one image or mp4 video taken from the "photo" argument and can save it to external
 * storage. initView picks the video player or the PhotoView by the ".mp4" suffix. A save tap first
 * checks the write-storage permission, then either streams the video through Download,
 * showDownloadDialog and downloadFile on a background thread, or lets Glide fetch the image file
 * and copies it in saveGlideImg. The download thread and the UI share fileSavePath, mfileName,
 * mProgress, mIsCancel and mDownloadDialog, and report back through mUpdateProgressHandler, which
 * onPause and onDestroy clear along with the video players.
 */
package com.calvebex.yilai.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.calvebex.yilai.R;
import com.calvebex.yilai.base.BaseFragment;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.TimeUtils;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.widget.MyJzvdStd;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PhotoFragment extends BaseFragment {

    /**
     * The save folder, source URL and file name are set by Download before each video download and
     * read by the thread and by DOWNLOAD_FINISH.
     */
    private String fileSavePath = "";
    private String fileDownLoad_path = "";
    private String mfileName = "";
    private ProgressBar mProgressBar;
    private Dialog mDownloadDialog;
    /**
     * Percentage written by the download thread and shown by the handler on DOWNLOADING.
     */
    private int mProgress;
    /**
     * Set by the dialog's cancel button and reset for each new dialog. The download loop checks it
     * before every read.
     */
    private boolean mIsCancel = false;
    private TextView tvProgress;

    @BindView(R.id.iv_photo)
    PhotoView ivPhoto;
    @BindView(R.id.iv_download)
    TextView ivDownload;
    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;

    /**
     * Message codes sent from the download thread to mUpdateProgressHandler.
     */
    private static final int DOWNLOADING = 1;
    private static final int DOWNLOAD_FINISH = 2;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("图片浏览页面Fragment页面");
        return R.layout.fragment_photo;

    }

    @Override
    protected void initView() {
        ivPhoto.enable();

        Bundle arguments = getArguments();
        if (arguments != null) {
            String photo = arguments.getString("photo");
            Log.e("photo", photo);
            ivDownload.setVisibility(View.GONE);

            // The check is case-sensitive, so a URL ending in ".MP4" takes the image branch.
            if (photo.endsWith(".mp4")) {
                jzVideo.setVisibility(View.VISIBLE);
                jzVideo.setUp(photo, "");
                // frame(0) loads the video's first frame as the player's cropped thumbnail.
                Glide.with(getActivity()).setDefaultRequestOptions(new RequestOptions().frame(0).centerCrop()).load(photo).into(jzVideo.thumbImageView);
                jzVideo.startVideo();
            } else {
                // Stops any video still playing before the image is shown.
                MyJzvdStd.releaseAllVideos();
                jzVideo.setVisibility(View.INVISIBLE);
                Glide.with(getActivity()).load(photo).error(R.mipmap.logo).into(ivPhoto);
            }


            // Tapping the photo closes the hosting activity.
            ivPhoto.setOnClickListener(view -> getActivity().finish());

            ivDownload.setOnClickListener(view -> {

                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // When the permission is missing, this tap only asks for it (request code 1)
                    // and saves nothing.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    if (photo.endsWith(".mp4")) {

                        // Videos are named with TimeUtils.timeStamp() plus ".MP4" and go to the
                        // "DCIM" folder.
                        Download (photo, TimeUtils.timeStamp() + ".MP4", "DCIM");
                    } else {
                        //保存图片
                        saveGlideImg(photo);
                    }
                }
            });
        }
    }

    /**
     * @param url
     * @param fileName
     * @param Path     存放的目标文件夹路径 例如 "DCIM"
     */
    private void Download ( String url, String fileName, String Path) {
        this.fileDownLoad_path = url;
        this.mfileName = fileName;
        // For Path "DCIM", the target becomes the external storage root followed by "/DCIM".
        this.fileSavePath = Environment.getExternalStorageDirectory() + "/" + Path;

        showDownloadDialog();
    }

    /**
     * The dialog is built before the thread starts, so mProgressBar and tvProgress exist when the
     * first progress message arrives.
     */
    protected void showDownloadDialog () {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progress, null);
        mProgressBar = v.findViewById(R.id.id_progress);
        tvProgress = v.findViewById(R.id.tv_number);
        builder.setView(v);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick (DialogInterface dialog, int which) {
                dialog.dismiss();
                mIsCancel = true;
            }
        });
        mDownloadDialog = builder.create();
        mDownloadDialog.show();
        // Cleared before the thread starts, so a cancel from an earlier dialog cannot stop this
        // download.
        mIsCancel = false;
        downloadFile();
    }

    /**
     * Runs the transfer off the main thread; progress and completion go back through
     * mUpdateProgressHandler. Exceptions are printed and end the download with a failure message.
     * A download that a newer one has replaced stops and reports nothing.
     */
    private void downloadFile () {
        // Captures this download's dialog. The loop and the error path compare it by identity with
        // the field, which changes as soon as showDownloadDialog builds a newer dialog.
        final Dialog dialog = mDownloadDialog;
        new Thread(new Runnable() {
            @Override
            public void run () {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // Without mounted external storage, no connection is made and the failure is
                    // shown.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        File file = new File(fileSavePath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        URL url = new URL(fileDownLoad_path);
                        conn = (HttpURLConnection) url.openConnection();
                        conn.connect();
                        is = conn.getInputStream();
                        // Total size in bytes, used as the divisor for progress. For example,
                        // 256000 bytes read of 512000 gives mProgress 50.
                        int max_progress = conn.getContentLength();
                        File savedFile = new File(fileSavePath, mfileName);
                        fos = new FileOutputStream(savedFile);
                        int count = 0;
                        byte[] buf = new byte[1024];
                        while (!mIsCancel && dialog == mDownloadDialog) {
                            int numread = is.read(buf);
                            count += numread;
                            mProgress = (int) (((float) count / max_progress) * 100);    //更新进度条
                            mUpdateProgressHandler.sendEmptyMessage(DOWNLOADING);
                            // read returns -1 at end of stream. DOWNLOAD_FINISH is sent and the
                            // loop ends before that -1 reaches write.
                            if (numread < 0) {
                                //下载完毕
                                mUpdateProgressHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                                break;
                            } fos.write(buf, 0, numread);
                        }
                        // Closed here on success. The finally block also closes the streams on the
                        // exception paths.
                        fos.close();
                        is.close();
                    } else {
                        showDownloadFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (dialog == mDownloadDialog) {
                        showDownloadFailed();
                    }
                } finally {
                    closeQuietly(fos);
                    closeQuietly(is);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }

            }
        }).start();
    }

    private void showDownloadFailed () {
        // Called from the download thread, so the dismiss and toast are posted to the handler's
        // looper. A post still pending when onPause clears the handler is dropped.
        mUpdateProgressHandler.post(() -> {
            mDownloadDialog.dismiss();
            ToastUtils.showShort("视频保存失败");
        });
    }

    /**
     * Accepts null and only prints an IOException, so cleanup never throws.
     */
    private static void closeQuietly (Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private Handler mUpdateProgressHandler = new Handler() {
        @Override
        public void handleMessage (Message msg) {
            // DOWNLOADING redraws the bar and label from mProgress. DOWNLOAD_FINISH dismisses the
            // dialog, shows the saved path and broadcasts a media scan so the gallery lists the
            // new file.
            switch (msg.what) {
                case DOWNLOADING:
                    mProgressBar.setProgress(mProgress);//更新进度
                    tvProgress.setText(String.valueOf(mProgress) + "%");//更新进度
                    break;
                case DOWNLOAD_FINISH:
                    mDownloadDialog.dismiss();//取消对话框的显示
                    ToastUtils.showShort("视频已保存" + fileSavePath + mfileName);
                    //保存之后更新图片库
                    File file = new File(fileSavePath, mfileName);
                    // 最后通知图库更新
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    getActivity().sendBroadcast(intent);
                    break;
            }
        }
    };

    private void saveGlideImg (String url) {

        // downloadOnly fetches the source into a Glide cache file, and preload starts the request
        // without a view target. onResourceReady copies that file into Pictures/HnnImage as "hnn"
        // plus the current milliseconds and ".png". A failed load returns false and shows no
        // message.
        Glide.with(getActivity())
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed (GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady (File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), "HnnImage");
                        if (!appDir.exists()) {
                            appDir.mkdirs();
                        }
                        File file = new File(appDir, "hnn" + System.currentTimeMillis() + ".png");
                        FileOutputStream outputStream = null;
                        FileInputStream inputStream = null;
                        try {
                            // The millisecond name rarely collides. If it does, the save is
                            // reported without copying.
                            if (file.exists()) {
                                ToastUtils.showLong("已保存到" + appDir.getAbsolutePath());
                                return false;
                            }
                            file.createNewFile();
                            outputStream = new FileOutputStream(file);
                            inputStream = new FileInputStream(resource);
                            byte[] buffer = new byte[1024];
                            int len;
                            // Copies the cached file in 1 KB chunks until read returns 0 or -1.
                            while ((len = inputStream.read(buffer)) > 0) {
                                outputStream.write(buffer, 0, len);
                            }
                            inputStream.close();
                            outputStream.flush();
                            outputStream.close();
                            ToastUtils.showLong("已保存到" + appDir.getAbsolutePath());

                            // 最后通知图库更新
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(file);
                            intent.setData(uri);
                            getActivity().sendBroadcast(intent);


                        } catch (IOException e) {
                            e.printStackTrace();
                            closeQuietly(inputStream);
                            closeQuietly(outputStream);
                            file.delete();
                            ToastUtils.showLong("图片保存失败");
                        }
                        return false;
                    }
                })
                .preload();
    }

    /**
     * Builds the "photo" argument that initView reads.
     */
    public static Bundle createBundle (String photo) {
        Bundle bundle = new Bundle();
        bundle.putString("photo", photo);
        return bundle;
    }

    /**
     * Releases every video player and drops pending handler posts and messages.
     */
    @Override
    public void onDestroy () {
        super.onDestroy();
        if (jzVideo != null)
            MyJzvdStd.releaseAllVideos();
        if (mUpdateProgressHandler != null)
            mUpdateProgressHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause () {
        // The same cleanup runs on pause. The download thread keeps running, but its progress and
        // finish messages sent after this point are dropped.
        super.onPause();
        if (jzVideo != null)
            MyJzvdStd.releaseAllVideos();
        if (mUpdateProgressHandler != null)
            mUpdateProgressHandler.removeCallbacksAndMessages(null);
    }
}
