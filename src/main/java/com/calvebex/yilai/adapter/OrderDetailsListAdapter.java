/*
 * Binds one ordered goods line in the order details list through the CommonAdapter base. It shows
 * image, name, unit VIP price, subtotal, attribute summary and quantity, and makes the ll row open
 * goods details for that goods id.
 */
package com.calvebex.yilai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.GoodDetailsActivity;
import com.calvebex.yilai.data.OrderInfoBean;
import com.calvebex.yilai.utils.StringUtils;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.List;

public class OrderDetailsListAdapter extends CommonAdapter<OrderInfoBean.GoodsBean> {
    public OrderDetailsListAdapter(Context context, List<OrderInfoBean.GoodsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, OrderInfoBean.GoodsBean item) {
        ImageView goods_image = holder.getView(R.id.goods_image);
        ImageUtil.loadErrorImageView(item.getSpecAttrImage(), goods_image);
        holder.setText(R.id.goods_name, item.getGoodsName());
        holder.setText(R.id.goods_vip_price, "￥" + item.getVipPrice());
        // The subtotal is vipPrice times num, with num passed through a string into parseDouble;
        // for example 12.5 and 3 give 37.5 before getTwoDecimal formats it.
        holder.setText(R.id.goods_price, "小计:" + StringUtils.getTwoDecimal("" + item.getVipPrice() * Double.parseDouble(item.getNum() + "")));

        // Builds one line per attribute, with specs appended as name/count件 and no separator
        // between them, such as Color:red/2件blue/1件. Each line ends in a newline, and the
        // substring drops the final one, which always exists here because the list has at least
        // one entry.
        if (item.getOrderGoodsListOne().size()>0){
            StringBuffer stringBuffer=new StringBuffer();

            for (int i=0;i<item.getOrderGoodsListOne().size();i++){
                stringBuffer.append(item.getOrderGoodsListOne().get(i).getAttributeName()+":");
                for (int j=0;j<item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().size();j++){
                    stringBuffer.append(item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().get(j).getSpecName()+"/"+item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().get(j).getNum()+"件");
                }
                stringBuffer.append("\n");
            }
            holder.setText(R.id.tv_attr,stringBuffer.toString().substring(0,stringBuffer.toString().length()-1));
        } else {
            holder.setText(R.id.tv_attr, "");
        }
        holder.setText(R.id.tv_nums,"x"+item.getNum());
        
        holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Goods details receives the goods id under the _id key.
                bundle.putString("_id", "" + item.getGoodsId());

                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(mContext, GoodDetailsActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

}
