/*
 * Binds each cart entry to an item_sx_shopping_car_group row showing name, goods number, a
 * per-attribute spec summary, quantity, member price and image. Taps on the clean button, the
 * image and the details area are registered with the base adapter, so the owner handles them in
 * its child-click listener.
 */
package com.calvebex.yilai.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.CartListBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.ArrayList;

public class SXShoppingCarAdapter extends BaseQuickAdapter<CartListBean.ListBean, BaseViewHolder> {

    public SXShoppingCarAdapter() {
        // Starts from an empty list that the owner fills later.
        super(R.layout.item_sx_shopping_car_group, new ArrayList());
    }
    @Override
    protected void convert(BaseViewHolder helper, CartListBean.ListBean goods) {
        helper.addOnClickListener(R.id.tv_clean);
        helper.addOnClickListener(R.id.iv_img);
        helper.addOnClickListener(R.id.ll_details);
        helper.setText(R.id.tv_name, goods.getName());
        helper.setText(R.id.tv_goodsNo, goods.getGoodsNo());
        //特殊服务属性显示
        if (goods.getAttributeName().size()>0){
            StringBuffer stringBuffer = new StringBuffer();
            for (int i=0; i<goods.getAttributeName().size(); i++){
                stringBuffer.append(goods.getAttributeName().get(i).getAttributeName()+":");
                for (int i2=0; i2<goods.getAttributeName().get(i).getSpecCart().size(); i2++){
                    stringBuffer.append(goods.getAttributeName().get(i).getSpecCart().get(i2).getSpecName()+"/"+goods.getAttributeName().get(i).getSpecCart().get(i2).getNum()+"件");
                }
                stringBuffer.append("\n");
            }
            helper.setText(R.id.tv_attr, stringBuffer.toString().substring(0, stringBuffer.toString().length()-1));
        } else {
            // Clears the text so a recycled row keeps no summary from a previous item.
            helper.setText(R.id.tv_attr, "");
        }
        helper.setText(R.id.tv_nums, "x"+String.valueOf(goods.getNums()));
        helper.setText(R.id.tv_price, "￥"+String.valueOf(goods.getVipPrice()));
        ImageUtil.loadErrorImageView(goods.getImage1(), helper.getView(R.id.iv_img));
    }
}
