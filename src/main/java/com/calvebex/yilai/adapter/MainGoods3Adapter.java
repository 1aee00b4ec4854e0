/*
 * Binds a compact product card: one thumbnail, name and number, VIP price, sold count, a class
 * label chosen from isClass, a video marker, and a sold row shown only for a positive count. Taps
 * on rl go to the adapter's child-click listener.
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
import com.calvebex.yilai.data.HomeGoodsListBean;
import com.calvebex.yilai.widget.ImageUtil;

/**
 * 商品item
 */
public class MainGoods3Adapter extends BaseQuickAdapter<HomeGoodsListBean.ListBean, BaseViewHolder> {


    public MainGoods3Adapter() {
        super(R.layout.item_main_goods3);
    }


    @Override
    protected void convert(BaseViewHolder holder, HomeGoodsListBean.ListBean item) {
        holder.addOnClickListener(R.id.rl);


        ImageUtil.loadErrorImageView(item.getImage(), holder.getView(R.id.iv_thumb));
        holder.setText(R.id.tv_building, item.getName() + "-" + item.getGoodsNo());
        holder.setText(R.id.tv_z_price, item.getVipPrice());
        holder.setText(R.id.tv_num, item.getSellCount());
        TextView tv_isClass = holder.getView(R.id.tv_isClass);
        // Codes map as 1 to 新品, 2 to 特价 and 3 to 清仓. Code 1 hides the label after setting its
        // text, so only codes 2 and 3 show it; any other code hides it.
        if (item.getIsClass() == 1) {
            tv_isClass.setVisibility(View.GONE);
            holder.setText(R.id.tv_isClass, "新品");
        } else if (item.getIsClass() == 2) {
            holder.setText(R.id.tv_isClass, "特价");
            tv_isClass.setVisibility(View.VISIBLE);
        } else if (item.getIsClass() == 3) {
            tv_isClass.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_isClass, "清仓");
        } else {
            tv_isClass.setVisibility(View.GONE);
        }

        ImageView ivVideo = holder.getView(R.id.iv_video_img);
        if (!TextUtils.isEmpty(item.getVideo())) {
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            ivVideo.setVisibility(View.GONE);
        }
        LinearLayout llSell = holder.getView(R.id.ll_sell);
        // sellCount is parsed with no empty check here, so it must be numeric text. A count of 0
        // hides the row and 3 shows it.
        if (Double.parseDouble(item.getSellCount()) > 0) {
            llSell.setVisibility(View.VISIBLE);
        } else {
            llSell.setVisibility(View.GONE);
        }

    }


}
