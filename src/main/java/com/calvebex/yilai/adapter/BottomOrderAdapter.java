/*
 * Binds cart items into order-summary rows. Each row shows the name, goods number, a per-attribute
 * breakdown of spec quantities, the item count, the total, the VIP price and an image. The
 * attribute text is built with one line per attribute group, and the final newline is removed.
 */
package com.calvebex.yilai.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.CartListBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.ArrayList;

public class BottomOrderAdapter extends BaseQuickAdapter<CartListBean.ListBean, BaseViewHolder> {

    public BottomOrderAdapter() {
        // Starts with an empty mutable list, so rows appear only once data is supplied through the
        // base adapter.
        super(R.layout.item_bottom_order, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_goodsNo,item.getGoodsNo());
        // With no attributes the label is cleared explicitly, so a recycled row does not keep the
        // previous item's text.
        if (item.getAttributeName().size() > 0){
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < item.getAttributeName().size(); i++) {
                sb.append(item.getAttributeName().get(i).getAttributeName() + ":");
                for (int j = 0; j < item.getAttributeName().get(i).getSpecCart().size(); j++) {
                    // Specs follow each other with no separator. For example, attribute "Color"
                    // with specs S/2 and M/1 gives "Color:S/2件M/1件".
                    sb.append(item.getAttributeName().get(i).getSpecCart().get(j).getSpecName()+"/"+item.getAttributeName().get(i).getSpecCart().get(j).getNum()+"件");
                }
                sb.append("\n");
            }
            // Every group ends with "\n", so the buffer is never empty here, and dropping its last
            // character removes only the trailing newline.
            helper.setText(R.id.tv_attr, "" + sb.toString().substring(0,sb.toString().length()-1));
        } else {
            helper.setText(R.id.tv_attr, "");
        }
        helper.setText(R.id.tv_nums, "x" + item.getNums());
        helper.setText(R.id.tv_price, "合计:￥" + item.getMoney() + "");
        helper.setText(R.id.tv_oldPrice, "￥" + item.getVipPrice());
        ImageUtil.loadErrorImageView(item.getImage1(), helper.getView(R.id.iv_img));
    }
}
