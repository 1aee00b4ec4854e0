/*
 * Shows sale and return orders as rows with customer, operator, time, kind, quantity, amount and
 * order number. It adds a tv_del delete action. Taps on the row and on the delete label both reach
 * the owner's child-click listener.
 */
package com.calvebex.yilai.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.SellListBean;

public class SellTextListAdapter extends BaseQuickAdapter<SellListBean.ListBean, BaseViewHolder> {
    public SellTextListAdapter() {
        super(R.layout.item_sell_text);
    }
    @Override
    protected void convert(BaseViewHolder helper, SellListBean.ListBean item) {
        helper.addOnClickListener(R.id.ll);
        helper.addOnClickListener(R.id.tv_del);
        helper.setText(R.id.tv_realName, "客户:"+item.getRealName());
        helper.setText(R.id.tv_toRealName, "操作员:"+item.getToRealName());
        helper.setText(R.id.tv_createTime, item.getCreateTime());
        TextView type = helper.getView(R.id.tv_type);
        // Type "6" is shown as a sale and type "7" as a return. For example, a return with sum 3
        // and money 20 shows "退3件" and "-￥20".
        if (item.getType().equals("6")){
            type.setText("销售单");
            helper.setText(R.id.tv_sum, item.getSum()+"件");
            helper.setText(R.id.tv_money, "￥"+String.valueOf(item.getMoney()));
        } else if (item.getType().equals("7")){
            type.setText("退货单");
            helper.setText(R.id.tv_sum, "退"+item.getSum()+"件");
            helper.setText(R.id.tv_money, "-￥"+String.valueOf(item.getMoney()));
        }
        helper.setText(R.id.tv_accountId, "销售单号:"+item.getOrderNo());
    }
}
