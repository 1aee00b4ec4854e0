/*
 * Binds an order's refund entries, putting the refund type into tv_num, then the amount and refund
 * time, starting from an empty list. The admin name view is in the layout but is hidden on every
 * bind and never filled.
 */
package com.calvebex.yilai.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BOrderInfoBean;

import java.util.ArrayList;

public class BRefundOrderDetailRefundListAdapter
        extends BaseQuickAdapter<BOrderInfoBean.RefundOrderListBean, BaseViewHolder> {

    public BRefundOrderDetailRefundListAdapter() {
        super(R.layout.item_refund_detail_refund, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BOrderInfoBean.RefundOrderListBean bean) {
        helper.setText(R.id.tv_num, bean.getRefundType());
        helper.setText(R.id.tv_money, bean.getMoney());
        helper.setText(R.id.tv_createTime, bean.getRefundTime());
        // It is hidden on every bind, and nothing in this adapter makes it visible again.
        TextView tv_adminName = helper.getView(R.id.tv_adminName);
        tv_adminName.setVisibility(View.GONE);
    }
}
