/*
 * Binds each goods line of an order detail, with image, name with goods number, unit price, count
 * with line total, and a spec summary. A tap on the image opens SupplierGoodsDetailsActivity for
 * that goods item's own id.
 */
package com.calvebex.yilai.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.SupplierGoodsDetailsActivity;
import com.calvebex.yilai.data.GoinInfoBean;
import com.calvebex.yilai.utils.StringUtils;
import com.calvebex.yilai.widget.ImageUtil;

public class GoinDetailsListAdapter extends BaseQuickAdapter<GoinInfoBean.GoodsListBean, BaseViewHolder> {

    public GoinDetailsListAdapter() {
        super(R.layout.item_order_list_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, final GoinInfoBean.GoodsListBean item) {
        ImageView goodsImg = helper.getView(R.id.goods_image);
        ImageUtil.loadErrorImageView(item.getImage(), goodsImg);
        helper.setText(R.id.goods_name,item.getName()+"-"+item.getGoodsNo());
        helper.setText(R.id.goods_vip_price,"￥"+item.getPrice());
        // The line total is num times price, passed as text to StringUtils.getTwoDecimal; for
        // example num 3 and price 12.5 give 37.5 before formatting.
        helper.setText(R.id.goods_price,"小计:"+item.getNum()+"件 ￥"+StringUtils.getTwoDecimal((item.getNum()*item.getPrice())+""));

        if (item.getGoodsAttributeList().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < item.getGoodsAttributeList().size(); i++) {
                buffer.append(item.getGoodsAttributeList().get(i).getName()+":");
                for (int n = 0; n < item.getGoodsAttributeList().get(i).getSpecList().size(); n++) {
                    // Specs are written as "specName*num" with two trailing spaces each, so "A:S*2
                    // M*1  \n" comes from one attribute with two specs.
                    buffer.append(item.getGoodsAttributeList().get(i).getSpecList().get(n).getSpecName() + "*" + item.getGoodsAttributeList().get(i).getSpecList().get(n).getNum() +"  ");
                }
                buffer.append("\n");
            }
            // Cutting two characters removes the final "\n" and one of the two spaces after the
            // last spec: "A:S*2  \n" shows as "A:S*2 ".
            helper.setText(R.id.tv_attr,buffer.toString().substring(0, buffer.toString().length() - 2));
        } else {
            helper.setText(R.id.tv_attr, "");
        }
        helper.setText(R.id.tv_nums, "x" + item.getNum());

        goodsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The id sent here is the goods item's id, and unlike the order adapters there is
                // no -1 guard.
                intent.putExtra("_id", item.getId() + "");
                intent.setClass(mContext, SupplierGoodsDetailsActivity.class);
                mContext.startActivity(intent);
            }
        });
    }
}
