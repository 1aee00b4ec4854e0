/*
 * Binds one goods line of an order to a row: image, name, unit price, a subtotal of unit price
 * times quantity, the attribute and spec breakdown, and the quantity. Taps on the ll view are
 * reported as child clicks through the adapter's item-child click listener. Every field is set on
 * each bind, so a recycled row keeps nothing from the item it showed before.
 */
package com.calvebex.yilai.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.OrderListBean;
import com.calvebex.yilai.utils.StringUtils;
import com.calvebex.yilai.widget.ImageUtil;

/**
 * 订单列表子项目
 */

public class OrderListItemAdapter extends BaseQuickAdapter<OrderListBean.GoodsBean, BaseViewHolder> {


    public OrderListItemAdapter() {
        super(R.layout.item_order_list_item);

    }


    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.GoodsBean item) {

        helper.addOnClickListener(R.id.ll);

        ImageView img = helper.getView(R.id.goods_image);


        ImageUtil.loadErrorImageView(item.getSpecAttrImage(), img);


        helper.setText(R.id.goods_name, item.getGoodsName());

        helper.setText(R.id.goods_vip_price, "￥" + item.getVipPrice());

        // The subtotal is vipPrice times num as doubles. A vipPrice of "12.5" and a num of 3 give
        // 37.5, which is passed as the string "37.5" to StringUtils.getTwoDecimal. A vipPrice that
        // does not parse as a number makes parseDouble throw.
        helper.setText(R.id.goods_price, "小计:" + StringUtils.getTwoDecimal(Double.parseDouble(item.getVipPrice()) * Double.parseDouble(item.getNum() + "") + ""));


        // With no attribute groups, tv_attr is cleared in this bind.
        if (item.getOrderGoodsListOne().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            // Each attribute group becomes one line: its name, a colon, then every spec as
            // name/count件 with no separator between specs. Group A with specs x×2 and y×1 gives
            // "A:x/2件y/1件".
            for (int i = 0; i < item.getOrderGoodsListOne().size(); i++) {
                buffer.append(item.getOrderGoodsListOne().get(i).getAttributeName() + ":");
                for (int j = 0; j < item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().size(); j++) {
                    buffer.append(item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().get(j).getSpecName() +
                            "/" + item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().get(j).getNum() + "件");
                }
                buffer.append("\n");
            }

            // drop the trailing line break
            helper.setText(R.id.tv_attr, buffer.toString().substring(0, buffer.toString().length() - 1));
        } else {
            helper.setText(R.id.tv_attr, "");
        }

        helper.setText(R.id.tv_nums, "x" + item.getNum());


    }


}
