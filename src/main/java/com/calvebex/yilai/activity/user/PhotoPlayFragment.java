/*
 * Shows a list of image paths in a rounded-corner banner and saves the currently shown image when
 * the save text is tapped. Each path is prefixed with a fixed host to form a URL. The banner's
 * position callback keeps downUrl pointing at the visible URL, and the save click passes it to
 * BitmapUtil.saveGlideImg.
 */
package com.calvebex.yilai.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.studyou.library.view.BannerLayout;

import com.google.gson.Gson;
import com.calvebex.yilai.R;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.utils.BitmapUtil;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoPlayFragment extends EventFragment {

    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Set directly by getInstance. It is also read back from the arguments when this field is
     * empty.
     */
    private List<String> imgLists=new ArrayList<>();
    /**
     * The URL the save button downloads. It starts as the first URL and follows the banner
     * position.
     */
    private String downUrl;
    /**
     * Stores the list on the instance and also copies it into the arguments. A fragment rebuilt by
     * the system has only its arguments, so initView can still recover the paths.
     */
    public static PhotoPlayFragment getInstance(List<String> imgList){
        PhotoPlayFragment fragment=new PhotoPlayFragment();
        fragment.imgLists=imgList;
        Bundle args=new Bundle();
        args.putStringArrayList("imgList",new ArrayList<>(imgList));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("视频播放页面2");
        return R.layout.fragment_photo_pay;
    }

    /**
     * Bus events are ignored on this page.
     */
    @Override
    public void initEvent(MessageEvent event) {

    }

    @Override
    protected void initView() {
        // Falls back to the arguments when the field is empty, for example after the fragment is
        // recreated.
        if(imgLists.isEmpty()&&getArguments()!=null&&getArguments().getStringArrayList("imgList")!=null){
            imgLists=getArguments().getStringArrayList("imgList");
        }
        List<String> _temp=new ArrayList<>();
        for(int i=0;i<imgLists.size();i++){
            // Builds full URLs by prefixing each stored path with the same host, keeping the list
            // order.
            _temp.add("https://images.example"+imgLists.get(i));
        }
        // Gives the save button a target before the banner reports any position.
        downUrl=_temp.get(0);
        refreshBanner(_temp);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BitmapUtil.saveGlideImg(getActivity(),downUrl);
            }
        });
    }

    private void refreshBanner(List<String> urls) {
        MyLogUtils.Log_e(new Gson().toJson(urls));
        // 圆角banner
        List<String> filletUrls = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            filletUrls.add(urls.get(i));
        }

        banner.setFilletViewUrls(filletUrls, null);
        banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MyLogUtils.Log_e(position+"onItemClick");
            }
        });

        // Banner positions index the prefixed URL list, so tapping save after scrolling saves the
        // image currently on screen.
        banner.setAddGetPositionListener(new BannerLayout.AddGetPositionListener() {
            @Override
            public void setCurrentPosition(int position) {
                downUrl=urls.get(position);
            }
        });

    }
}
