/*
 * Binds each good of a stock-up order with its image, a "one/two-goodsNo" label, an attribute
 * summary, the quantity and the storehouse. It uses its own fixed row layout and holds no data
 * until the parent row calls setNewData.
 */
package com.calvebex.yilai.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BOrderListBean;
import com.calvebex.yilai.widget.ImageUtil;

public class BQueckPHItemListListAdapter extends BaseQuickAdapter<BOrderListBean.GoodsBean, BaseViewHolder> {

    public BQueckPHItemListListAdapter() {
        super(R.layout.item_b_queckph_item_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BOrderListBean.GoodsBean item) {

        ImageUtil.loadErrorImageView(item.getSpecAttrImage(), helper.<ImageView>getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getLabelNameOne() + "/" + item.getLabelNameTwo()+"-"+item.getGoodsNo());

        // Each attribute group writes "name:" followed by every "spec/n件" pair and a newline. The
        // trailing newline is then cut off, and an empty group list gives an empty string, so the
        // substring never runs on an empty buffer.
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<item.getOrderGoodsListOne().size();i++){
            sb.append(item.getOrderGoodsListOne().get(i).getAttributeName()+":");
            for(int j=0;j<item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().size();j++){
                sb.append(item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().get(j).getSpecName()+"/"+item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().get(j).getNum()+"件");
            }
            sb.append("\n");
        }
        helper.setText(R.id.tv_details,sb.length()>0?sb.toString().substring(0,sb.toString().length()-1):"");
        helper.setText(R.id.tv_nums,"x"+item.getNum()+"");
        helper.setText(R.id.tv_storehouseName,item.getStorehouseName());
    }
}
