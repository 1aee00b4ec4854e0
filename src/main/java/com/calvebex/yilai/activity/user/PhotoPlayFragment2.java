/*
 * Shows a list of image URLs as a swipeable pager with one PhotoFragment per URL and a "current /
 * total" counter, and saves the currently shown image to the public Pictures folder. initView
 * takes the list and start index from the arguments written by getInstance, builds the pages and
 * records the selected page in nsvpPhotoPosition; the download button uses that position to pick
 * the URL for saveGlideImg. saveGlideImg has Glide fetch the file, copies the bytes, then asks the
 * media scanner to index the copy. A second path, Download to showDownloadDialog to downloadFile,
 * streams a URL on a worker thread and posts progress to mUpdateProgressHandler, which updates the
 * dialog views.
 */
package com.calvebex.yilai.activity.user;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.MyFragmentPagerAdapter;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.fragment.PhotoFragment;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.widget.NoScrollViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class PhotoPlayFragment2 extends EventFragment {

    @BindView(R.id.nsvp_photo)
    NoScrollViewPager nsvpPhoto;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.rl_root)
    FrameLayout rlRoot;
    /**
     * 1 switches initView to a white background with black counter text; any other value keeps the
     * layout's colors. Only parseBundle assigns it.
     */
    int type = 0;
    /**
     * Entry i is the URL of pager page i, which is why the download click can index it with the
     * pager position.
     */
    private List<String> imgList;
    @BindView(R.id.iv_download)
    TextView iv_download;
    /**
     * These three views are assigned in showDownloadDialog and read by mUpdateProgressHandler, so
     * that dialog must exist before any progress message arrives.
     */
    private TextView tvProgress;
    private ProgressBar mProgressBar;
    private Dialog mDownloadDialog;

    /*保存文件夹路径*/
    private String fileSavePath = "";
    //下载链接地址
    private String fileDownLoad_path = "";
    /*新建的文件名*/
    private String mfileName = "";
    /**
     * DOWNLOAD_FINISH and DOWNLOADING are the msg.what codes that mUpdateProgressHandler switches
     * on.
     */
    private static final int DOWNLOAD_FINISH = 2;

    /**
     * Written by the download thread and read on the handler's thread; holds a percentage computed
     * from bytes read over the content length.
     */
    private int mProgress;
    private static final int DOWNLOADING = 1;

    /**
     * Read from the activity's intent extras by parseBundle; when non-empty initView shows it in
     * tvColor.
     */
    private String colorName;

    /**
     * Start page; initView applies it only when it is below the page count.
     */
    private int curIndex = 0;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Changed only by onPageSelected, so it always names the page the download button saves.
     */
    private int nsvpPhotoPosition = 0;

    /**
     * The list and start index are kept in fields and also in the fragment's arguments, so they
     * survive recreation.
     */
    public static PhotoPlayFragment2 getInstance(List<String> imgList, int curIndex) {
        PhotoPlayFragment2 photo = new PhotoPlayFragment2();
        photo.imgList = imgList;
        photo.curIndex = curIndex;
        Bundle args = new Bundle();
        // A Bundle stores string lists only as ArrayList, so the list is copied into one; a null
        // list is stored as null.
        args.putStringArrayList("img_list", imgList == null ? null : new ArrayList<>(imgList));
        args.putInt("cur_index", curIndex);
        photo.setArguments(args);
        return photo;
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("PhotoPlayFragment2页面");
        return R.layout.activity_photo_play;
    }

    @Override
    public void initEvent(MessageEvent event) {

    }

    @Override
    protected void initView() {
        // Any arguments bundle overrides the fields, and a missing "img_list" key yields null;
        // cur_index falls back to the field's current value.
        if (getArguments() != null) {
            imgList = getArguments().getStringArrayList("img_list");
            curIndex = getArguments().getInt("cur_index", curIndex);
        }
        if (imgList != null && imgList.size() > 0) {
            for (String imgUrl : imgList) {
                PhotoFragment photoFragment = new PhotoFragment();
                photoFragment.setArguments(PhotoFragment.createBundle(imgUrl));
                fragments.add(photoFragment);
            }
        }
        if (type == 1) {
            rlRoot.setBackgroundColor(Color.parseColor("#ffffff"));
            tvIndex.setTextColor(Color.parseColor("#000000"));
        }


        // Pages come from the fragments list in order, so page position equals imgList index.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getActivity().getSupportFragmentManager(), fragments, true);
        nsvpPhoto.setAdapter(adapter);

        // Starts at "1 / N" because the pager begins on page 0, before any selection event.
        tvIndex.setText("1" + " / " + fragments.size());
        // Registered before setCurrentItem below, so the jump to curIndex also runs onPageSelected
        // and updates both the counter and nsvpPhotoPosition.
        nsvpPhoto.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MyLogUtils.Log_e("滑动position>" + position);
                nsvpPhotoPosition = position;
                // Position is 0-based and shown 1-based: position 2 of 5 pages reads "3 / 5".
                tvIndex.setText((position + 1) + " / " + fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        MyLogUtils.Log_e("curIndex" + curIndex);
        // With 5 pages, curIndex 5 skips the jump and the pager stays on page 0.
        if (fragments.size() > curIndex) {
            nsvpPhoto.setCurrentItem(curIndex);
        }
        if (!TextUtils.isEmpty(colorName)) {
            tvColor.setVisibility(View.VISIBLE);
            tvColor.setText(colorName);
        }

        iv_download.setOnClickListener(v -> {
            // Without write permission the click only requests it; the save happens on a later
            // click once it is granted.
            if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

            } else {
                // Guards an absent list or a position beyond it, so the get below cannot go out of
                // range.
                if (imgList == null || nsvpPhotoPosition >= imgList.size()) {
                    return;
                }
                String imgPathUrl = imgList.get(nsvpPhotoPosition);
                MyLogUtils.Log_e("下载路径>" + imgPathUrl);
                saveGlideImg(imgPathUrl);

            }
        });
    }

    /***
     * 下载方法
     * @param path       下载链接
     * @param fileName   文件名
     */
    private void Download(final String path, final String fileName, String filesFolers) {
        // The worker thread reads these three fields, so they must be set before
        // showDownloadDialog starts it. A folder name "a" gives the external storage root plus
        // "/a".
        fileDownLoad_path = path;
        mfileName = fileName;
        fileSavePath = Environment.getExternalStorageDirectory() + "/" + filesFolers;
        showDownloadDialog();

    }


    /*
 * 显示下载进度的对话框
 */
    protected void showDownloadDialog() {
//构造下载对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
//给下载对话框设置进度布局
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = layoutInflater.inflate(R.layout.dialog_progress, null);
        mProgressBar = view.findViewById(R.id.id_progress);
        tvProgress = view.findViewById(R.id.tv_number);
        builder.setView(view);
//取消下载
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
//设置取消状态
                dialog.dismiss();
                // The worker checks this flag before each read, so cancelling stops the copy
                // without a finish message.
                mIsCancel = true;
            }
        });
        // The new dialog is stored before downloadFile runs, because the worker captures it as the
        // marker of the current download.
        mDownloadDialog = builder.create();
        mDownloadDialog.show();
//下载文件
        mIsCancel = false;
        downloadFile();
    }

    /**
     * volatile so the worker thread sees a cancel set on the UI thread.
     */
    private volatile boolean mIsCancel = false;



    /**
     * Runs the transfer on a new thread and reports progress through mUpdateProgressHandler, which
     * touches the views. A download that a newer one has replaced stops and reports nothing.
     */
    private void downloadFile() {
        // If a later download replaces mDownloadDialog, this thread's loop condition fails and its
        // failure branch stays silent.
        final Dialog dialog = mDownloadDialog;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
//判断SD卡是否存在
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
//创建保存文件夹
                        File file = new File(fileSavePath);
//判断文件目录是否存在
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        URL url = new URL(fileDownLoad_path);
//创建连接
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        try {
                        conn.connect();
//获取文件大小
                        InputStream is = conn.getInputStream();
                        try {
                        int length = conn.getContentLength();
                        FileOutputStream fos = new FileOutputStream(new File(fileSavePath, mfileName));
                        try {
                        int count = 0;
//缓存
                        byte buf[] = new byte[1024];
//写入到文件中
                        while (!mIsCancel && dialog == mDownloadDialog) {
//循环读取
                            int numread = is.read(buf);
                            count += numread;
//得到当前的进度
                            mProgress = (int) (((float) count / length) * 100);
//更新进度
                            mUpdateProgressHandler.sendEmptyMessage(DOWNLOADING);
                            // read returns -1 at end of stream, which posts the finish message and
                            // leaves the loop before the write.
                            if (numread < 0) {
//下载完成
                                mUpdateProgressHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                                break;
                            }
//写入文件
                            fos.write(buf, 0, numread);
                        }
//关闭流
                        } finally {
                        fos.close();
                        }
                        } finally {
                        is.close();
                        }
                        } finally {
                        conn.disconnect();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only the download that is still current dismisses its dialog; posting to the
                    // handler moves the dialog and toast work onto the handler's thread.
                    if (dialog == mDownloadDialog) {
                        mUpdateProgressHandler.post(() -> {
                            mDownloadDialog.dismiss();
                            ToastUtils.showShort("下载失败");
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Created without a Looper argument, so it binds to the thread that constructs the fragment;
     * DOWNLOADING refreshes the bar and percent text, and DOWNLOAD_FINISH closes the dialog and
     * asks the media scanner to index the file.
     */
    private Handler mUpdateProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    mProgressBar.setProgress(mProgress);
                    tvProgress.setText(String.valueOf(mProgress) + "%");
                    //刷新
                    break;
                case DOWNLOAD_FINISH:
                    mDownloadDialog.dismiss();
                    ToastUtils.showShort("视频已保存" + fileSavePath + mfileName);
                    //刷新图库
                    File file = new File(fileSavePath, mfileName);
                    // Tells the media scanner about the new file so gallery apps can list it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(file));
                    getActivity().sendBroadcast(intent);
            }
        }

    };

    /**
     * 网络图片保存到本地
     *
     * @param imgUrl
     */

    private void saveGlideImg(String imgUrl) {
        // downloadOnly makes Glide deliver a File instead of a bitmap, and preload starts the
        // request without a view; the copy work happens in the listener.
        Glide.with(getActivity())
                .downloadOnly()
                .load(imgUrl)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // A failed load shows nothing to the user; returning false leaves the
                        // failure to Glide's normal handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // Target folder is HnnImage under the public Pictures directory.
                        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), "HnnImage");//将要保存图片的文件夹
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        // The name is "hnn" plus the current milliseconds, so each save normally
                        // gets a new file.
                        File newFile = new File(folder,
                                "hnn" + System.currentTimeMillis() + ".png");//将要保存图片的路径
                        try {
                            // Only a name taken in the same millisecond reaches this branch, which
                            // reports success without copying.
                            if (newFile.exists()) {
                                ToastUtils.showLong("已保存到" + folder.getAbsolutePath());

                                return false;
                            }
                            newFile.createNewFile();
                            FileOutputStream out = new FileOutputStream(newFile);
                            try {
                            FileInputStream fileInputStream = new FileInputStream(resource);
                            try {
                            byte[] buffer = new byte[1024];
                            int length = 0;
                            // Copies in 1024-byte chunks until read returns -1.
                            while ((length = fileInputStream.read(buffer)) > 0) {
                                out.write(buffer, 0, length);
                            }
                            } finally {
                            fileInputStream.close();
                            }
                            out.flush();
                            } finally {
                            out.close();
                            }
                            ToastUtils.showLong("已保存到" + folder.getAbsolutePath());
                            //通知图库刷新
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(newFile));
                            getActivity().sendBroadcast(intent);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showLong("保存失败");
                        }
                        // Returning false lets Glide still pass the file on to its target.
                        return false;
                    }
                })
                .preload();

    }


    /**
     * Keys "imgList", "curIndex" and "type" match what parseBundle reads from the activity's
     * intent extras.
     */
    public static Bundle createBundle(ArrayList<String> imgList, int curIndex, int type) {
        Bundle b = new Bundle();
        b.putStringArrayList("imgList", imgList);
        b.putInt("curIndex", curIndex);
        b.putInt("type", type);
        return b;
    }

    /**
     * Omits "type", so parseBundle reads the default 0 and the dark style stays.
     */
    public static Bundle createBundle(ArrayList<String> imgList, int curIndex) {
        Bundle b = new Bundle();
        b.putStringArrayList("imgList", imgList);
        b.putInt("curIndex", curIndex);
        return b;
    }

    public void parseBundle() {
        // Reads the hosting activity's intent extras, not the fragment arguments; missing ints
        // become 0 and a missing colorName becomes null. Only values set before initView affect
        // the view.
        Bundle b = getActivity().getIntent().getExtras();
        if (b != null) {
            imgList = b.getStringArrayList("imgList");
            curIndex = b.getInt("curIndex");
            colorName = b.getString("colorName");
            type = b.getInt("type");

        }
    }

}
