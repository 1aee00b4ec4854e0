/*
 * Binds one goods line of a refund order: label names with goods number, attribute breakdown,
 * ordered and refunded counts, and the image. Taps on tv_edit are reported as child clicks.
 */
package com.calvebex.yilai.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.SingleRefundOrderInfoBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.ArrayList;

/**
 * 商品adapter
 */

public class RefundOrderDetailAdapter extends BaseQuickAdapter<SingleRefundOrderInfoBean.OrderGoodsListBean, BaseViewHolder> {


    public RefundOrderDetailAdapter() {
        super(R.layout.item_refund_detail, new ArrayList<>());

    }

    @Override
    protected void convert(BaseViewHolder helper, SingleRefundOrderInfoBean.OrderGoodsListBean item) {

        helper.addOnClickListener(R.id.tv_edit);

        // Labels and goods number are joined as one/two-goodsNo, for example "Top/Shirt-A12".
        helper.setText(R.id.tv_name, item.getLabelNameOne() + "/" + item.getLabelNameTwo() + "-" + item.getGoodsNo());

        // With no attribute groups, tv_attr is cleared in this bind.
        if (item.getOrderGoodsListOne().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            // Each group gives one line: its name, a colon, then every spec as name/count件 with no
            // separator. Group A with x×2 and y×1 gives "A:x/2件y/1件".
            for (int i = 0; i < item.getOrderGoodsListOne().size(); i++) {
                buffer.append(item.getOrderGoodsListOne().get(i).getAttributeName() + ":");
                for (int j = 0; j < item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().size(); j++) {
                    buffer.append(item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().get(j).getSpecName() +
                            "/" + item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().get(j).getNum() + "件");
                }
                buffer.append("\n");
            }

            // Every group line ends with a line break, so removing the last character drops only
            // the final break.
            helper.setText(R.id.tv_attr, buffer.toString().substring(0, buffer.toString().length() - 1));
        } else {
            helper.setText(R.id.tv_attr, "");
        }

        // Appending "" makes each count a String, so setText uses its text overload and not the
        // one taking a resource id.
        helper.setText(R.id.tv_num, item.getNum() + "");
        helper.setText(R.id.tv_refundNum, item.getRefundNum() + "");

        ImageUtil.loadErrorImageView(item.getSpecAttrImage(), helper.getView(R.id.iv_img));
    }
}
