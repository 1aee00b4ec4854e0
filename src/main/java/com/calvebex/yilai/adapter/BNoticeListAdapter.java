/*
 * Shows one notice per row with its name, push time, content, a visibility label and up to three
 * images. The edit and clean buttons are registered as child clicks for the host. Each image that
 * has a path is shown and loaded. Tapping an image opens PhotoPlayActivity with a one-entry list
 * made from a fixed host prefix plus that path. The notice is captured as final so the three
 * listeners read its image paths at tap time.
 */
package com.calvebex.yilai.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.PhotoPlayActivity;
import com.calvebex.yilai.data.BNoticeListBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表
 */
public class BNoticeListAdapter extends BaseQuickAdapter<BNoticeListBean.ListBean, BaseViewHolder> {
    /**
     * Starts with an empty list, and rows are supplied later through the base adapter's data
     * methods.
     */
    public BNoticeListAdapter() {
        super(R.layout.item_b_notice_list, new ArrayList<BNoticeListBean.ListBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final BNoticeListBean.ListBean notice) {
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_clean);

        helper.setText(R.id.tv_name, notice.getName());
        helper.setText(R.id.tv_updateTime, notice.getPushTime());
        helper.setText(R.id.tv_content, notice.getContent());

        TextView tvLook = helper.getView(R.id.tv_look);
        // Look values 0 to 3 each map to a label. Any other value leaves the text that the reused
        // view already had.
        if (notice.getLook() == 0) {
            tvLook.setText("全部可见");
        } else if (notice.getLook() == 1) {
            tvLook.setText("仅普通会员可见");
        } else if (notice.getLook() == 2) {
            tvLook.setText("仅VIP会员可见");
        } else if (notice.getLook() == 3) {
            tvLook.setText("仅SVIP会员可见");
        }

        ImageView iv_img1=helper.getView(R.id.iv_img1);
        ImageView iv_img2=helper.getView(R.id.iv_img2);
        ImageView iv_img3=helper.getView(R.id.iv_img3);

        // All three images are hidden first because row views are reused. Without this, a row with
        // fewer images would still show images from a notice bound earlier.
        iv_img1.setVisibility(View.GONE);
        iv_img2.setVisibility(View.GONE);
        iv_img3.setVisibility(View.GONE);

        // An empty or null path keeps its view gone, so slots appear only for paths that are
        // present. For example, a notice with image1 and image3 set shows two images.
        if(!TextUtils.isEmpty(notice.getImage1())){
            iv_img1.setVisibility(View.VISIBLE);
            ImageUtil.loadErrorImageView(notice.getImage1(), helper.<ImageView>getView(R.id.iv_img1));
        }
        if(!TextUtils.isEmpty(notice.getImage2())){
            iv_img2.setVisibility(View.VISIBLE);
            ImageUtil.loadErrorImageView(notice.getImage2(), helper.<ImageView>getView(R.id.iv_img2));
        }
        if(!TextUtils.isEmpty(notice.getImage3())){
            iv_img3.setVisibility(View.VISIBLE);
            ImageUtil.loadErrorImageView(notice.getImage3(), helper.<ImageView>getView(R.id.iv_img3));
        }

        // Each listener builds a list holding one URL, the prefix joined to the path, and puts it
        // in a Bundle as "imgList" with "curIndex" set to -1 for PhotoPlayActivity. The listener
        // is attached even when the view is gone, but a gone view receives no taps.
        iv_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> imgList=new ArrayList<>();
                imgList.add("https://images.example"+notice.getImage1());

                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgList", new ArrayList<String>(imgList));
                bundle.putInt("curIndex", -1);
                Intent intent = new Intent();
                intent.setClass(mContext, PhotoPlayActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        // Same as the first image listener, using image2.
        iv_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> imgList=new ArrayList<>();
                imgList.add("https://images.example"+notice.getImage2());

                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgList", new ArrayList<String>(imgList));
                bundle.putInt("curIndex", -1);
                Intent intent = new Intent();
                intent.setClass(mContext, PhotoPlayActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        // Same as the first image listener, using image3.
        iv_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> imgList=new ArrayList<>();
                imgList.add("https://images.example"+notice.getImage3());

                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgList", new ArrayList<String>(imgList));
                bundle.putInt("curIndex", -1);
                Intent intent = new Intent();
                intent.setClass(mContext, PhotoPlayActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
