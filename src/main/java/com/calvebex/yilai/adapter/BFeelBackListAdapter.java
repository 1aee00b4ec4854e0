/*
 * Binds feedback rows with update time, content, contact and up to three images, each shown only
 * when its path is set. Tapping an image opens PhotoPlayActivity with a one-entry list for that
 * image. That entry is a fixed base URL put in front of the stored path, while the thumbnails load
 * from the unprefixed path.
 */
package com.calvebex.yilai.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.PhotoPlayActivity;
import com.calvebex.yilai.data.BFeelBackBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class BFeelBackListAdapter extends BaseQuickAdapter<BFeelBackBean, BaseViewHolder> {

    public BFeelBackListAdapter() {
        super(R.layout.item_b_feel_back, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, final BFeelBackBean feedback) {
        holder.setText(R.id.tv_updateTime, feedback.getUpdateTime());
        holder.setText(R.id.tv_content, feedback.getContent());
        holder.setText(R.id.tv_contact, "评价用户：" + feedback.getContact());
        final ImageView iv_img1 = holder.getView(R.id.iv_img1);
        final ImageView iv_img2 = holder.getView(R.id.iv_img2);
        final ImageView iv_img3 = holder.getView(R.id.iv_img3);
        //图片
        iv_img1.setVisibility(View.GONE);
        iv_img2.setVisibility(View.GONE);
        iv_img3.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(feedback.getImage1())) {
            iv_img1.setVisibility(View.VISIBLE);
            ImageUtil.loadErrorImageView(feedback.getImage1(), holder.getView(R.id.iv_img1));
        }
        if (!TextUtils.isEmpty(feedback.getImage2())) {
            iv_img2.setVisibility(View.VISIBLE);

            ImageUtil.loadErrorImageView(feedback.getImage2(), holder.getView(R.id.iv_img2));
        }
        if (!TextUtils.isEmpty(feedback.getImage3())) {
            iv_img3.setVisibility(View.VISIBLE);

            ImageUtil.loadErrorImageView(feedback.getImage3(), holder.getView(R.id.iv_img3));
        }
        //点击看大图
        iv_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list holds only this image and is copied into an ArrayList because
                // putStringArrayList takes that type. It goes under the key "imgList", with
                // "curIndex" set to -1.
                List<String> list = new ArrayList<>();
                list.add("https://oss-bucket.example" + feedback.getImage1());
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgList", new ArrayList<String>(list));
                bundle.putInt("curIndex", -1);
                Intent intent = new Intent();
                // The adapter's own context starts the activity.
                intent.setClass(mContext, PhotoPlayActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // Same as the first image, using getImage2.
        iv_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                list.add("https://oss-bucket.example" + feedback.getImage2());
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgList", new ArrayList<String>(list));
                bundle.putInt("curIndex", -1);
                Intent intent = new Intent();
                intent.setClass(mContext, PhotoPlayActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // Same as the first image, using getImage3.
        iv_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                list.add("https://oss-bucket.example" + feedback.getImage3());
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgList", new ArrayList<String>(list));
                bundle.putInt("curIndex", -1);
                Intent intent = new Intent();
                intent.setClass(mContext, PhotoPlayActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }
}
