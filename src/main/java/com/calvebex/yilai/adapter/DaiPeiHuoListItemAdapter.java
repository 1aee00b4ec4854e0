/*
 * Gives the same row binding as DaiPeiHuoListItem2Adapter but on CommonAdapter, whose caller
 * supplies the context, list and layout id. Each goods line shows image, name with goods number,
 * price, piece count and an attribute summary. A tap on the image opens DaiPeiHuoDetails2Activity
 * for the constructor's order id unless that id is -1.
 */
package com.calvebex.yilai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.DaiPeiHuoDetails2Activity;
import com.calvebex.yilai.data.DaiPeiHuoListBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.List;

public class DaiPeiHuoListItemAdapter extends CommonAdapter<DaiPeiHuoListBean.GoodsBean> {
    /**
     * -1 means no order is known, and the image tap then does nothing.
     */
    private int orderId = -1;
    public DaiPeiHuoListItemAdapter(Context context, List<DaiPeiHuoListBean.GoodsBean> list, int layoutId, int orderId) {
        super(context, list, layoutId);
        this.orderId = orderId;
    }
    @Override
    public void convert(ViewHolder holder, DaiPeiHuoListBean.GoodsBean item) {
        ImageView goodsImg = holder.getView(R.id.goods_image);
        ImageUtil.loadErrorImageView(item.getImage(), goodsImg);
        holder.setText(R.id.goods_name,item.getName()+"-"+item.getGoodsNo());
        holder.setText(R.id.goods_vip_price,"￥"+item.getPrice());
        holder.setText(R.id.goods_price,"小计:"+item.getNum()+"件");

        // Each attribute becomes "name:" plus every spec as "specName/num件" run together, ending
        // with "\n"; two attributes give two lines.
        if (item.getGoodsAttributeList().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < item.getGoodsAttributeList().size(); i++) {
                buffer.append(item.getGoodsAttributeList().get(i).getName()+":");
                for (int n = 0; n < item.getGoodsAttributeList().get(i).getSpecList().size(); n++) {
                    buffer.append(item.getGoodsAttributeList().get(i).getSpecList().get(n).getSpecName() + "/" + item.getGoodsAttributeList().get(i).getSpecList().get(n).getNum() +"件");
                }
                buffer.append("\n");
            }
            // Cutting one character strips the final "\n"; for "A:S/2件\n" the shown text is
            // "A:S/2件".
            holder.setText(R.id.tv_attr,buffer.toString().substring(0, buffer.toString().length() - 1));
        } else {
            // With no attributes the field is cleared, so a reused view does not keep an older
            // summary.
            holder.setText(R.id.tv_attr, "");
        }
        holder.setText(R.id.tv_nums, "x" + item.getNum());

        goodsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details screen needs an order id, so the -1 default blocks the start.
                if (orderId != -1){
                    Intent intent = new Intent();
                    intent.setClass(mContext, DaiPeiHuoDetails2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", orderId + "");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
