/*
 * Binds one goods line inside a pending-order row: image, name with goods number, price, piece
 * count and a text summary of its attributes and specs. A tap on the image opens
 * DaiPeiHuoDetails2Activity for the order id given to the constructor, but only when that id is
 * not -1.
 */
package com.calvebex.yilai.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.DaiPeiHuoDetails2Activity;
import com.calvebex.yilai.data.DaiPeiHuoListBean;
import com.calvebex.yilai.widget.ImageUtil;

public class DaiPeiHuoListItem2Adapter extends BaseQuickAdapter<DaiPeiHuoListBean.GoodsBean, BaseViewHolder> {
    /**
     * -1 marks "no order", which turns the image tap into a no-op.
     */
    private int orderId = -1;

    public DaiPeiHuoListItem2Adapter(int orderId) {
        super(R.layout.item_order_list_item);
        this.orderId = orderId;
    }

    @Override
    protected void convert(BaseViewHolder helper, DaiPeiHuoListBean.GoodsBean item) {
        ImageView goodsImg = helper.getView(R.id.goods_image);
        ImageUtil.loadErrorImageView(item.getImage(), goodsImg);
        helper.setText(R.id.goods_name, item.getName() + "-" + item.getGoodsNo());
        helper.setText(R.id.goods_vip_price, "￥" + item.getPrice());
        helper.setText(R.id.goods_price, "小计:" + item.getNum() + "件");

        // Builds one line per attribute as "name:" followed by each spec as "specName/num件" with
        // no separator between specs, then a newline; for example, one attribute "A" with specs
        // S/2 and M/1 gives "A:S/2件M/1件\n".
        if (item.getGoodsAttributeList().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < item.getGoodsAttributeList().size(); i++) {
                buffer.append(item.getGoodsAttributeList().get(i).getName() + ":");
                for (int n = 0; n < item.getGoodsAttributeList().get(i).getSpecList().size(); n++) {
                    buffer.append(item.getGoodsAttributeList().get(i).getSpecList().get(n).getSpecName() + "/" + item.getGoodsAttributeList().get(i).getSpecList().get(n).getNum() + "件");
                }
                buffer.append("\n");
            }
            // Dropping the last character removes the trailing "\n", so the text does not end in a
            // blank line.
            helper.setText(R.id.tv_attr, buffer.toString().substring(0, buffer.toString().length() - 1));
        } else {
            helper.setText(R.id.tv_attr, "");
        }
        helper.setText(R.id.tv_nums, "x" + item.getNum());

        goodsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a real order id there is nothing to show, so the tap does nothing.
                if (orderId != -1) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, DaiPeiHuoDetails2Activity.class);
                    Bundle bundle = new Bundle();
                    // The id goes in as a string under "_id", the key the details screen is opened
                    // with.
                    bundle.putString("_id", orderId + "");
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
