/*
 * Binds each ordered good in an order's detail list: image, name with goods number, VIP price, a
 * subtotal, quantity and a multi-line attribute summary. Tapping the image opens
 * BGoodDetailsActivity with the goods id passed as the "_id" string extra.
 */
package com.calvebex.yilai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.BGoodDetailsActivity;
import com.calvebex.yilai.data.BOrderInfoBean;
import com.calvebex.yilai.utils.StringUtils;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.List;

/**
 * 订单详情
 */
public class BOrderDetailsListAdapter extends CommonAdapter<BOrderInfoBean.GoodslistBean> {

    public BOrderDetailsListAdapter(Context context, List<BOrderInfoBean.GoodslistBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final BOrderInfoBean.GoodslistBean item) {

        final ImageView goods_image = holder.getView(R.id.goods_image);
        ImageUtil.loadErrorImageView(item.getSpecAttrImage(), goods_image);

        holder.setText(R.id.goods_name, item.getGoodsName()+"-"+item.getGoodsNo());

        holder.setText(R.id.goods_vip_price, "￥" + item.getVipPrice());

        // The subtotal is the VIP price times the quantity, formatted by
        // StringUtils.getTwoDecimal. For example, 12.5 × 3 gives 37.5 before formatting.
        String subtotal = StringUtils.getTwoDecimal(item.getVipPrice() * Double.parseDouble(item.getNum() + "") + "");

        holder.setText(R.id.goods_price, "小计:" + subtotal);

        // The attribute text is only set when there is at least one attribute group. Otherwise
        // tv_attr is cleared.
        if(item.getOrderGoodsListOne().size()>0){
            // Each group adds "name:" and then "spec/n件" for each of its specs with no separator,
            // then a newline. For example, Color with Red×2 and Size with L×1 give
            // "Color:Red/2件\nSize:L/1件\n".
            StringBuffer sb=new StringBuffer();
            for(int i=0;i<item.getOrderGoodsListOne().size();i++){
                sb.append(item.getOrderGoodsListOne().get(i).getAttributeName()+":");
                for(int j=0;j<item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().size();j++){
                    sb.append(item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().get(j).getSpecName()+"/"+item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().get(j).getNum()+"件");
                }
                sb.append("\n");
            }
            // Drops the last character, which here is the trailing newline, since at least one
            // group was appended.
            holder.setText(R.id.tv_attr,sb.toString().substring(0,sb.toString().length()-1));
        } else {
            holder.setText(R.id.tv_attr,"");
        }
        holder.setText(R.id.tv_nums,"x"+item.getNum());

        goods_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("_id", ""+item.getGoodsId());
                i.setClass(mContext, BGoodDetailsActivity.class);
                mContext.startActivity(i);
            }
        });
    }
}
