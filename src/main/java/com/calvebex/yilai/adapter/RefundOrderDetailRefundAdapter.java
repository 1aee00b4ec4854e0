/*
 * Binds one refund record of an order: its type name, refund type, amount with ￥ and refund time.
 */
package com.calvebex.yilai.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BOrderInfoBean;

import java.util.ArrayList;

/**
 * 已退款
 */

public class RefundOrderDetailRefundAdapter extends BaseQuickAdapter<BOrderInfoBean.RefundOrderListBean, BaseViewHolder> {

    public RefundOrderDetailRefundAdapter() {
        super(R.layout.item_refund_detail_refund2, new ArrayList<>());

    }

    @Override
    protected void convert(BaseViewHolder helper, BOrderInfoBean.RefundOrderListBean item) {


        TextView textView = helper.getView(R.id.tv_type);

        textView.setText(item.getName());


        // BaseViewHolder's setText returns the holder, so the three fields are set in one chain.
        // An amount of 15 shows as "￥15".
        helper.setText(R.id.tv_refundType, item.getRefundType()).setText(R.id.tv_money, "￥" + item.getMoney())
                .setText(R.id.tv_createTime, item.getRefundTime());


    }
}
