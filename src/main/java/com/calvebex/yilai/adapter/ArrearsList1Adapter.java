/*
 * Binds account order rows showing creation time, order number, and a type label with item count
 * and amount. Row taps go to the item-child click listener.
 */
package com.calvebex.yilai.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.AccountOrderPageBean;

/**
 * B端欠款list
 */
public class ArrearsList1Adapter extends BaseQuickAdapter<AccountOrderPageBean.ListBean, BaseViewHolder> {


    public ArrearsList1Adapter() {
        super(R.layout.item_arrears1);

    }

    @Override
    protected void convert(BaseViewHolder holder, AccountOrderPageBean.ListBean item) {
        holder.addOnClickListener(R.id.ll);

        //创建时间
        holder.setText(R.id.tv_createTime, item.getCreateTime());
        //type
        TextView tv_type = holder.getView(R.id.tv_type);
        // Only codes "6" and "7" set the type, count and amount. For example, type "7" with num 3
        // and money 120 shows "退3件" and "-￥120".
        if (item.getType().equals("6")) {
            tv_type.setText("销售单");

            holder.setText(R.id.tv_num, item.getNum() + "件");
            holder.setText(R.id.tv_money, "￥" + item.getMoney());

        } else if (item.getType().equals("7")) {
            tv_type.setText("退货单");

            holder.setText(R.id.tv_num, "退" + item.getNum() + "件");
            holder.setText(R.id.tv_money, "-￥" + item.getMoney());
        }

        //订单号
        holder.setText(R.id.tv_orderNo, "销售单号:" + item.getOrderNo());

    }
}
