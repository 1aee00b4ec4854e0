/*
 * Binds each refund request row: order number, state, optional reason, amounts, the order's buyer
 * and address fields, and up to three attached images. tv_details, tv_refund and tv_finish are
 * registered with the base adapter as child click targets, so the hosting screen tells these
 * actions apart by view id in its item-child click listener. The three actions are shown only for
 * one exact state name. Every visibility is set again on each bind because a recycled holder keeps
 * the previous row's settings. Tapping a visible image opens PhotoPlayActivity with that single
 * image.
 */
package com.calvebex.yilai.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.PhotoPlayActivity;
import com.calvebex.yilai.data.BRefundListBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class BRefundListAdapter extends BaseQuickAdapter<BRefundListBean.ListBean, BaseViewHolder> {

    public BRefundListAdapter() {
        super(R.layout.item_refund_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BRefundListBean.ListBean item) {
        // Registration repeats on every bind; the base adapter routes clicks on these ids, plus
        // the whole-row rl, to the host's item-child listener.
        helper.addOnClickListener(R.id.tv_details);
        helper.addOnClickListener(R.id.rl);
        helper.addOnClickListener(R.id.tv_refund);
        helper.addOnClickListener(R.id.tv_finish);

        TextView tv_details = helper.getView(R.id.tv_details);
        TextView tv_refund = helper.getView(R.id.tv_refund);
        TextView tv_finish = helper.getView(R.id.tv_finish);

        helper.setText(R.id.tv_no, "订单号：" + item.getNo());
        helper.setText(R.id.tv_state, item.getStateName());
        // The comparison is exact, so any other state name, even one differing only by spaces,
        // hides all three actions together.
        if (item.getStateName().equals("待处理")) {
            tv_details.setVisibility(View.VISIBLE);
            tv_refund.setVisibility(View.VISIBLE);
            tv_finish.setVisibility(View.VISIBLE);
        } else {
            tv_details.setVisibility(View.GONE);
            tv_refund.setVisibility(View.GONE);
            tv_finish.setVisibility(View.GONE);
        }
        TextView tv_reason = helper.getView(R.id.tv_reason);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the reason row instead
        // of showing the bare prefix.
        if (TextUtils.isEmpty(item.getReason())) {
            tv_reason.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_reason, "理由：" + item.getReason());
            tv_reason.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_createTime, "时间：" + item.getCreateTime());
        helper.setText(R.id.tv_refundNum, item.getRefundNum());
        helper.setText(R.id.tv_money, item.getMoney());
        // getOrder() is dereferenced for five fields in a row, so every item bound here is
        // expected to carry an order object.
        helper.setText(R.id.tv_freight, item.getOrder().getFreight());
        helper.setText(R.id.tv_nick, item.getOrder().getNick());
        helper.setText(R.id.tv_addressName, item.getOrder().getAddressName());
        helper.setText(R.id.tv_addressPhone, item.getOrder().getAddressPhone());
        helper.setText(R.id.tv_phone, item.getOrder().getPhone());
        ImageView iv_img1 = helper.getView(R.id.iv_img1);
        ImageView iv_img2 = helper.getView(R.id.iv_img2);
        ImageView iv_img3 = helper.getView(R.id.iv_img3);
        LinearLayout ll_img = helper.getView(R.id.ll_img);
        // All three images are hidden first so a recycled holder never shows a picture from
        // another row; the checks below show again only those with a path.
        iv_img1.setVisibility(View.GONE);
        iv_img2.setVisibility(View.GONE);
        iv_img3.setVisibility(View.GONE);
        // The container follows image1 alone: if image1 is empty but image2 or image3 is set,
        // ll_img is gone and those images are hidden along with it.
        if (TextUtils.isEmpty(item.getImage1())) {
            ll_img.setVisibility(View.GONE);
        } else {
            ll_img.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(item.getImage1())) {
            iv_img1.setVisibility(View.VISIBLE);
            ImageUtil.loadErrorImageView(item.getImage1(), helper.getView(R.id.iv_img1));
        } else {
            iv_img1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getImage2())) {
            iv_img2.setVisibility(View.VISIBLE);
            ImageUtil.loadErrorImageView(item.getImage2(), helper.getView(R.id.iv_img2));
        } else {
            iv_img2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getImage3())) {
            iv_img3.setVisibility(View.VISIBLE);
            ImageUtil.loadErrorImageView(item.getImage3(), helper.getView(R.id.iv_img3));
        } else {
            iv_img3.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on each bind and captures the current item, so a tap
        // opens the image of the row bound last. The list holds just this image, its stored path
        // prefixed with a fixed host, and curIndex is -1. The listener is attached even when the
        // view is hidden, where it cannot be tapped.
        iv_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> imgList = new ArrayList<>();
                imgList.add("https://images.example" + item.getImage1());
                Bundle bundle = new Bundle();
                // Bundle.putStringArrayList takes an ArrayList, and imgList is declared as a List,
                // hence the copy.
                bundle.putStringArrayList("imgList", new ArrayList<>(imgList));
                bundle.putInt("curIndex", -1);
                Intent intent = new Intent();
                intent.setClass(mContext, PhotoPlayActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        // Same flow as image1, using image2's path.
        iv_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> imgList = new ArrayList<>();
                imgList.add("https://images.example" + item.getImage2());
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgList", new ArrayList<>(imgList));
                bundle.putInt("curIndex", -1);
                Intent intent = new Intent();
                intent.setClass(mContext, PhotoPlayActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        // Same flow as image1, using image3's path.
        iv_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> imgList = new ArrayList<>();
                imgList.add("https://images.example" + item.getImage3());
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgList", new ArrayList<>(imgList));
                bundle.putInt("curIndex", -1);
                Intent intent = new Intent();
                intent.setClass(mContext, PhotoPlayActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
