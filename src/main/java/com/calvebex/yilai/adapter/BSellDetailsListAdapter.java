/*
 * Binds one goods line of an order through CommonAdapter with a layout chosen by the caller. Each
 * row shows image, name with goods number, unit price, subtotal, quantity, and a multi-line spec
 * summary. The summary walks two nested lists, one line per spec group listing each spec with its
 * count. Tapping the image opens BGoodDetailsActivity with the goods id in the "_id" extra.
 */
package com.calvebex.yilai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.BGoodDetailsActivity;
import com.calvebex.yilai.data.BOrderInfoBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.List;

public class BSellDetailsListAdapter extends CommonAdapter<BOrderInfoBean.GoodslistBean> {

    public BSellDetailsListAdapter(Context context, List<BOrderInfoBean.GoodslistBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder helper, BOrderInfoBean.GoodslistBean item) {
        ImageView goods_image = helper.getView(R.id.goods_image);
        ImageUtil.loadErrorImageView(item.getSpecAttrImage(), goods_image);
        helper.setText(R.id.goods_name, item.getGoodsName() + "-" + item.getGoodsNo());
        helper.setText(R.id.goods_vip_price, "￥" + item.getPrice());
        helper.setText(R.id.goods_price, "小计:" + item.getMoney());
        // When the group list is empty, tv_attr is cleared.
        if (item.getOrderGoodsListOne().size() > 0) {
            // Each group becomes "attributeName:" followed by "specName/num件" for every spec, with
            // no separator between specs. For example, group 颜色 with specs 红 x2 and 蓝 x1 yields
            // "颜色:红/2件蓝/1件\n". A group always adds at least "name:\n", so the buffer is never
            // empty here.
            StringBuffer sb = new StringBuffer();
            //拿到规格组
            for (int i1 = 0; i1 < item.getOrderGoodsListOne().size(); i1++) {
                //拿到规格
                sb.append(item.getOrderGoodsListOne().get(i1).getAttributeName() + ":");
                //拿到属性
                for (int j = 0; j < item.getOrderGoodsListOne().get(i1).getOrderGoodsListTwo().size(); j++) {
                    sb.append(item.getOrderGoodsListOne().get(i1).getOrderGoodsListTwo().
                            get(j).getSpecName() + "/" + item.getOrderGoodsListOne().
                            get(i1).getOrderGoodsListTwo().get(j).getNum() + "件");
                }
                sb.append("\n");
            }
            // Cuts the last character, the final "\n". For example,
            // "颜色:红/2件\n" displays as "颜色:红/2件". An empty result would throw.
            helper.setText(R.id.tv_attr, sb.toString().substring(0, sb.toString().length() - 1));
        } else {
            helper.setText(R.id.tv_attr, "");
        }
        helper.setText(R.id.tv_nums, "x" + item.getNum());

        goods_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Concatenating with "" makes the extra a String whatever type getGoodsId returns.
                intent.putExtra("_id", "" + item.getGoodsId());
                intent.setClass(mContext, BGoodDetailsActivity.class);
                mContext.startActivity(intent);
            }
        });
    }
}
