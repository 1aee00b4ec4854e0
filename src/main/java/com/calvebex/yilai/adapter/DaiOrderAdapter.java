/*
 * Shows pending-settlement orders, each with order number, amount, creation time and the expected
 * settlement time in days. The whole row is registered as a child click target.
 */
package com.calvebex.yilai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.DaiOrderListBean;

import java.util.ArrayList;

public class DaiOrderAdapter extends BaseQuickAdapter<DaiOrderListBean.listBean, BaseViewHolder> {

    public DaiOrderAdapter() {
        super(R.layout.item_my_goin, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DaiOrderListBean.listBean item) {
        helper.addOnClickListener(R.id.ll);
        // Concatenating with an empty string turns a non-String order number into text before
        // setText.
        helper.setText(R.id.tv_1,item.getOrderNo()+"");
        helper.setText(R.id.tv_2,item.getMoney());
        helper.setText(R.id.tv_3,item.getCreateTime());
        helper.setText(R.id.tv_4,"预计结算时间："+item.getDay()+"天");
    }
}
