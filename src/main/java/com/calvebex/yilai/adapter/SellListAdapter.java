/*
 * Shows sale and return orders as rows with customer, operator, time, kind, quantity, amount,
 * order number and a state marker. Taps on the ll container reach the owner's child-click
 * listener.
 */
package com.calvebex.yilai.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.SellListBean;

public class SellListAdapter extends BaseQuickAdapter<SellListBean.ListBean, BaseViewHolder> {
    public SellListAdapter() {
        super(R.layout.item_sell1);
    }
    @Override
    protected void convert(BaseViewHolder helper, SellListBean.ListBean item) {
        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.tv_realName, "客户:"+item.getRealName());
        helper.setText(R.id.tv_toRealName, "操作员:"+item.getToRealName());
        helper.setText(R.id.tv_createTime, item.getCreateTime());
        TextView type = helper.getView(R.id.tv_type);
        ImageView iv6 = helper.getView(R.id.iv_state6);
        // Type "6" is shown as a sale. Type "7" is shown as a return, with prefixed quantity and
        // negative money. For example, sum 2 and money 50 give "退2件" and "-￥50".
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
        // An empty state hides iv_state6. Only "6" shows it.
        if (!TextUtils.isEmpty(item.getState())){
            // Only state "6" shows iv_state6. Every other state, like an empty one, hides it.
            if (item.getState().equals("6")){
                iv6.setVisibility(View.VISIBLE);
            }else {
                iv6.setVisibility(View.GONE);
            }
        } else {
            iv6.setVisibility(View.GONE);
        }
    }
}
