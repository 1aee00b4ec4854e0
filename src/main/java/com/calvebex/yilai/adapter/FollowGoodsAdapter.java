/*
 * Binds each followed goods row: name with goods number, VIP price, image and a class badge. Taps
 * on the row, clean and add views are registered as child clicks for the owner's listener.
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

public class FollowGoodsAdapter extends BaseQuickAdapter<FollowGoodsBean.FollowGoodslist, BaseViewHolder> {

    public FollowGoodsAdapter() {
        // The adapter starts with an empty list of its own rather than waiting for data.
        super(R.layout.item_follow_goods, new ArrayList<FollowGoodsBean.FollowGoodslist>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowGoodsBean.FollowGoodslist item) {
        // These three ids go to the owner's child-click listener, which must tell them apart by
        // view id.
        helper.addOnClickListener(R.id.ll);
        helper.addOnClickListener(R.id.tv_clean);
        helper.addOnClickListener(R.id.tv_add);

        helper.setText(R.id.tv_name, item.getName()+"-"+item.getGoodsNo());
        helper.setText(R.id.tv_price, "¥" + item.getVipPrice() + "");

        ImageView ivShopImg = helper.getView(R.id.iv_shop_img);
        ImageUtil.loadErrorImageView(item.getImage(), ivShopImg);

        //1:新品 2：特价  3：清仓
        TextView tvClass = helper.getView(R.id.tv_class);
        // Class 1 sets its text and background yet keeps the badge hidden, so only classes 2 and 3
        // appear; any other value hides it.
        if(item.getIsClass()==1){
            tvClass.setText("新品");
            tvClass.setVisibility(View.GONE);
            tvClass.setBackgroundResource(R.drawable.shape_1_ff6060);
        }else if(item.getIsClass()==2){//特价
            tvClass.setText("特价");
            tvClass.setVisibility(View.VISIBLE);
            tvClass.setBackgroundResource(R.drawable.shape_2_54a1dc);
        }else if(item.getIsClass()==3){//清仓
            tvClass.setText("清仓");
            tvClass.setVisibility(View.VISIBLE);
            tvClass.setBackgroundResource(R.drawable.shape_3_ed985f);
        }else{
            tvClass.setVisibility(View.GONE);
        }

    }
}
