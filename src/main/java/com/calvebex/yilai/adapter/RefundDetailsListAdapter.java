/*
 * Binds one goods line of a refund detail through the project's CommonAdapter, showing image,
 * name, unit price and the attribute breakdown. The caller passes the data list and row layout in
 * through the constructor.
 */
package com.calvebex.yilai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.calvebex.yilai.R;
import com.calvebex.yilai.data.UserRefundDetailBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.List;

public class RefundDetailsListAdapter extends CommonAdapter<UserRefundDetailBean.GoodslistBean> {


    public RefundDetailsListAdapter(Context context, List<UserRefundDetailBean.GoodslistBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, UserRefundDetailBean.GoodslistBean item) {


        ImageView img = holder.getView(R.id.goods_image);

        ImageUtil.loadErrorImageView(item.getSpecAttrImage(), img);

        holder.setText(R.id.goods_name, item.getGoodsName());

        holder.setText(R.id.goods_vip_price, "￥" + item.getVipPrice());


        // Each attribute group becomes one line: its name, a colon, then every spec as name/count件
        // with no separator. Group A with specs x×2 and y×1 gives "A:x/2件y/1件". With no groups
        // tv_attr is cleared, so a reused row shows no old text.
        if(item.getOrderGoodsListOne().size()>0){
            StringBuffer buffer=new StringBuffer();
            for(int i=0;i<item.getOrderGoodsListOne().size();i++){
                buffer.append(item.getOrderGoodsListOne().get(i).getAttributeName()+":");
                for(int j=0;j<item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().size();j++){
                    buffer.append(item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().get(j).getSpecName()+
                            "/"+item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().get(j).getNum()+"件");
                }
                buffer.append("\n");
            }

            // drop the trailing line break
            holder.setText(R.id.tv_attr,buffer.toString().substring(0,buffer.toString().length()-1));
        } else {
            holder.setText(R.id.tv_attr, "");
        }


        // Setting a listener, even an empty one, makes the image clickable, so taps on it are
        // taken by the image and do nothing.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

    }

}
