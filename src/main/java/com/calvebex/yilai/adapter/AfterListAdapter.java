/*
 * Binds after-sales rows: order number, type and state text, a cancel action and up to three
 * thumbnails. Taps on the row, the view button and the cancel button go to the item-child click
 * listener. The cancel button shows only while the state name reads "申请中", and the thumbnail strip
 * shows only when the first image path is set.
 */
package com.calvebex.yilai.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.AfterListBean;
import com.calvebex.yilai.widget.ImageUtil;

/**
 * 售后总列表
 */

public class AfterListAdapter extends BaseQuickAdapter<AfterListBean.ListBean, BaseViewHolder> {


    public AfterListAdapter() {
        super(R.layout.item_after_list);

    }

    @Override
    protected void convert(BaseViewHolder holder, AfterListBean.ListBean item) {
        holder.addOnClickListener(R.id.ll);
        holder.addOnClickListener(R.id.tv_see);
        holder.addOnClickListener(R.id.tv_clean);
        TextView tv_clean = holder.getView(R.id.tv_clean);
        LinearLayout ll_img = holder.getView(R.id.ll_img);

        holder.setText(R.id.tv_orderNo, "订单号:" + item.getOrderNo());

        TextView tv_typeName = holder.getView(R.id.tv_typeName);
        tv_typeName.setText("售后类型:" + item.getTypeName());

        TextView tv_state = holder.getView(R.id.tv_state);
        tv_state.setText(item.getStateName());

        // The match is on the exact state name text, not a code.
        if (item.getStateName().equals("申请中")) {
            tv_clean.setVisibility(View.VISIBLE);
        } else {
            tv_clean.setVisibility(View.GONE);
        }
        // An empty image1 hides the whole strip, so image2 and image3 are still loaded but not
        // seen even when set.
        if (!TextUtils.isEmpty(item.getImage1())) {
            ImageUtil.loadErrorImageView(item.getImage1(), holder.getView(R.id.img1));
            ll_img.setVisibility(View.VISIBLE);
        } else {
            ll_img.setVisibility(View.GONE);
        }
        // image2 and image3 are loaded only when present. An empty path clears that view.
        if (!TextUtils.isEmpty(item.getImage2())) {
            ImageUtil.loadErrorImageView(item.getImage2(), holder.getView(R.id.img2));
        } else {
            ((ImageView) holder.getView(R.id.img2)).setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(item.getImage3())) {
            ImageUtil.loadErrorImageView(item.getImage3(), holder.getView(R.id.img3));
        } else {
            ((ImageView) holder.getView(R.id.img3)).setImageDrawable(null);
        }

    }

}
