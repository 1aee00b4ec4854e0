/*
 * Binds each sales-cart entry to an item_sell_shopping_car_group row showing name, goods number,
 * attribute spec summary, quantity, line total, unit price and image. Taps on the edit label and
 * the delete icon go to the owner's child-click listener.
 */
package com.calvebex.yilai.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.CartListBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.ArrayList;

public class SellShoppingCarAdapter extends BaseQuickAdapter<CartListBean.ListBean, BaseViewHolder> {
    /**
     * Holds the display mode. It starts as the text the ShoppingCarAdapter compares against.
     */
    private String msgType = "完成";
    public SellShoppingCarAdapter() {
        super(R.layout.item_sell_shopping_car_group, new ArrayList());
    }
    @Override
    protected void convert(BaseViewHolder helper, CartListBean.ListBean goods) {
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.iv_delete);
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
            helper.setText(R.id.tv_attr, "");
        }
        // Uses num, money and price. The purchase carts use nums and vipPrice instead.
        helper.setText(R.id.tv_nums, "x"+String.valueOf(goods.getNum()));
        helper.setText(R.id.tv_price, "合计:￥"+String.valueOf(goods.getMoney()));
        helper.setText(R.id.tv_oldPrice, "￥"+String.valueOf(goods.getPrice()));
        ImageUtil.loadErrorImageView(goods.getImage1(), helper.getView(R.id.iv_img));
    }
    /**
     * Stores the mode and rebinds every row.
     */
    public void setType(String type) {
        msgType = type;
        notifyDataSetChanged();
    }
}
