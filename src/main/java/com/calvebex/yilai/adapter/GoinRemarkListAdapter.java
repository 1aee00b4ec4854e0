/*
 * Binds each refund record: reason with amount and piece count, creation time, and a one-line text
 * listing the refunded goods.
 */
package com.calvebex.yilai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.GoinInfoBean;

public class GoinRemarkListAdapter extends BaseQuickAdapter<GoinInfoBean.RefundOrderListBean, BaseViewHolder> {

    public GoinRemarkListAdapter() {
        super(R.layout.item_goin_remark_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoinInfoBean.RefundOrderListBean item) {
        // Amount and piece count follow the reason after three spaces, as "reason   -money
        // num件".
        helper.setText(R.id.tv_reason,item.getReason()+"   -"+item.getMoney()+"   "+item.getNum()+"件");
        helper.setText(R.id.tv_createTime,item.getCreateTime());
        // Appends each goods number, then each attribute name and each spec as
        // "specName*refundNum", all joined by two spaces with no break between goods. For example
        // goods A1 with attribute B and spec S refunding 1 gives "A1  B  S*1".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < item.getGoodsList().size(); i++) {
            stringBuilder.append(item.getGoodsList().get(i).getGoodsNo());

            for (int j = 0; j < item.getGoodsList().get(i).getGoodsAttributeList().size(); j++) {
                stringBuilder.append("  "+item.getGoodsList().get(i).getGoodsAttributeList().get(j).getName());

                for (int k = 0; k < item.getGoodsList().get(i).getGoodsAttributeList().get(j).getSpecList().size(); k++) {
                    stringBuilder.append("  "+item.getGoodsList().get(i).getGoodsAttributeList().get(j).getSpecList().get(k).getSpecName()+"*"+item.getGoodsList().get(i).getGoodsAttributeList().get(j).getSpecList().get(k).getRefundNum());
                }
            }
        }
        // An empty goods list leaves the text empty.
        helper.setText(R.id.tv_msg,stringBuilder.toString());
    }
}
