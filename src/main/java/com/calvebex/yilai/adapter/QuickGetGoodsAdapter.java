/*
 * Binds a goods entry of a distribution list: name joined with goods number, price, image and a
 * class tag. Taps on the whole row (ll) and on the tv_add button are reported as separate child
 * clicks, so the host tells them apart by view id.
 */
package com.calvebex.yilai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.FollowGoodsBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.ArrayList;

/**
 * 铺货中心
 */

public class QuickGetGoodsAdapter extends BaseQuickAdapter<FollowGoodsBean.FollowGoodslist, BaseViewHolder> {


    public QuickGetGoodsAdapter() {
        super(R.layout.item_quick_get_goods, new ArrayList<>());

    }

    @Override
    protected void convert(BaseViewHolder helper, FollowGoodsBean.FollowGoodslist item) {

        helper.addOnClickListener(R.id.ll);

        helper.addOnClickListener(R.id.tv_add);

        // Name and goods number are joined with a dash, for example "Shirt-A12".
        helper.setText(R.id.tv_name, item.getName() + "-" + item.getGoodsNo());

        // The price uses the ¥ sign, not the full-width ￥ used by the order rows.
        helper.setText(R.id.tv_price, "¥" + item.getVipPrice());

        ImageView imageView = helper.getView(R.id.iv_shop_img);

        ImageUtil.loadErrorImageView(item.getImage(),imageView);

        //1，新品，2，特价，3.清仓
        TextView textView=  helper.getView(R.id.tv_class);

        // Classes 1 to 3 each set text, visibility and background together. Class 1 hides the tag;
        // classes 2 and 3 show it; any other class hides it.
        if (item.getIsClass() == 1) {
            textView.setText("新品");
            textView.setVisibility(View.GONE);
            textView.setBackgroundResource(R.drawable.shape_1_ff6060);
        } else if(item.getIsClass() == 2){
            textView.setText("特价");
            textView.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(R.drawable.shape_2_54a1dc);
        }else if(item.getIsClass() == 3){
            textView.setText("清仓");
            textView.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(R.drawable.shape_3_ed985f);
        } else {
            // Only visibility is reset here. The text and background keep whatever a recycled view
            // last had, but they are not seen while the tag is hidden.
            textView.setVisibility(View.GONE);
        }

    }
}
