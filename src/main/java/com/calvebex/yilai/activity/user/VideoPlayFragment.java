/*
 * Plays one video in a fragment with a MyJzvdStd player. getInstance passes the URL through the
 * arguments bundle. initView sets up the player, loads frame 0 of the same URL as the thumbnail
 * and starts playback at once. The save button downloads the file into DCIM under a name built
 * from a timestamp. Playback is released on pause, on destroy and whenever the fragment is
 * reported invisible, so a page that is not shown does not keep playing.
 */
package com.calvebex.yilai.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calvebex.yilai.R;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.utils.BitmapUtil;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.TimeUtils;
import com.calvebex.yilai.widget.MyJzvdStd;

public class VideoPlayFragment extends EventFragment {
    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private String videoUrl;

    /**
     * The URL is kept in this field and also placed in the fragment arguments so it survives recreation.
     */
    public static VideoPlayFragment getInstance(String url){
        VideoPlayFragment fragment = new VideoPlayFragment();
        fragment.videoUrl = url;
        Bundle args = new Bundle();
        args.putString("video_url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("VideoPlayFragment页面");
        return R.layout.fragment_video_pay;
    }

    @Override
    protected void initView() {
        // The arguments override the field, because only the arguments survive when the system
        // recreates the fragment, and the field would then be null.
        if (getArguments() != null) {
            videoUrl = getArguments().getString("video_url");
        }
        jzVideo.setUp(videoUrl, "");

        // use the first frame of the video as thumbnail
        Glide.with(getActivity()).
                setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(0L)
                                .centerCrop()
                )
                .load(videoUrl)
                .into(jzVideo.thumbImageView);
        jzVideo.startVideo();

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // Each tap starts a separate download of the same URL into DCIM, named from
                    // TimeUtils.timeStamp() with an .MP4 suffix.
                    new BitmapUtil.Download(getContext(),videoUrl,TimeUtils.timeStamp()+".MP4","DCIM");
            }
        });
    }

    @Override
    public void initEvent(MessageEvent event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLogUtils.Log_e("onDestroy>");
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLogUtils.Log_e("onResume>");
    }

    @Override
    public void onPause() {
        super.onPause();
        MyLogUtils.Log_e("onPause>");
        MyJzvdStd.releaseAllVideos();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MyLogUtils.Log_e("isVisibleToUser>" + isVisibleToUser);
        // Only the hidden case acts: becoming visible does not restart the video, because playback
        // is started only in initView.
        if (!isVisibleToUser) {
            MyJzvdStd.releaseAllVideos();
        }
    }
}
