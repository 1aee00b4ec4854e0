/*
 * Shows goods waiting to be packed, each with goods number, a subtotal of pieces, name, image and
 * a text breakdown of attribute specs.
 */
package com.calvebex.yilai.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.DaiPeiHuoList2Bean;
import com.calvebex.yilai.widget.ImageUtil;

public class DaiPeiHuoAllListAdapter extends BaseQuickAdapter<DaiPeiHuoList2Bean.ListBean, BaseViewHolder> {

    public DaiPeiHuoAllListAdapter() {
        super(R.layout.item_daipeihuo_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaiPeiHuoList2Bean.ListBean item) {
        helper.addOnClickListener(R.id.ll);
        // setText returns the helper, so the two labels are set in one chain.
        helper.setText(R.id.tv_orderNo,item.getGoodsNo()).setText(R.id.tv_numAll,"小计："+item.getCount()+"件");

        helper.setText(R.id.tv_name,item.getName());
        ImageUtil.loadErrorImageView(item.getImage(),helper.getView(R.id.goods_image));
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < item.getGoodsAttributeList().size(); i++) {
            stringBuilder.append(item.getGoodsAttributeList().get(i).getName() + "" + ":");
            for (int j = 0; j < item.getGoodsAttributeList().get(i).getSpecList().size(); j++) {
                // Each spec is followed by three spaces. For example, an attribute "Size" with
                // specs L/2 and M/1 gives "Size:L/2   M/1   ".
                stringBuilder.append(item.getGoodsAttributeList().get(i).getSpecList().get(j).getName() + "/" + item.getGoodsAttributeList().get(i).getSpecList().get(j).getNum() + "   ");
            }
            stringBuilder.append("\n");
        }
        // Unlike the order adapter, the trailing newline after the last group is kept, and an
        // empty attribute list gives an empty label.
        helper.setText(R.id.tv_goodsAttributeList,stringBuilder.toString());
    }
}
