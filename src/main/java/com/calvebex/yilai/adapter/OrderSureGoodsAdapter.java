/*
 * Binds a cart goods line for order confirmation, showing price, goods number, quantity and image.
 * Taps on the ll view are reported as child clicks.
 */
package com.calvebex.yilai.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.CartListBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.ArrayList;

public class OrderSureGoodsAdapter extends BaseQuickAdapter<CartListBean.ListBean, BaseViewHolder> {


    public OrderSureGoodsAdapter() {
        super(R.layout.item_order_sure_goods, new ArrayList<>());


    }


    @Override
    protected void convert(BaseViewHolder helper, CartListBean.ListBean item) {


        helper.addOnClickListener(R.id.ll);

        helper.setText(R.id.tv_price,item.getVipPrice());


        helper.setText(R.id.tv_goodsNo,item.getGoodsNo());

        // Appending "" makes nums a String, so setText uses its text overload and not the one
        // taking a resource id.
        helper.setText(R.id.tv_num,item.getNums()+"");

        ImageView view=helper.getView(R.id.iv_img);

        ImageUtil.loadErrorImageView(item.getImage1(),view);
    }
}
