/*
 * Binds sale records: a purchase or refund label chosen by the buy flag, time, order number,
 * quantity, unit money, and their product in tv_accountName.
 */
package com.calvebex.yilai.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BSellBean;

import java.util.ArrayList;

public class BSellListAdapter extends BaseQuickAdapter<BSellBean.ListBean, BaseViewHolder> {

    public BSellListAdapter() {
        super(R.layout.item_sell, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BSellBean.ListBean bean) {
        TextView buy = helper.getView(R.id.tv_buy);
        // Only 0 gets the purchase label; any other value shows the refund label.
        if (bean.getBuy() == 0) {
            buy.setText("购买");
        } else {
            buy.setText("退款");
        }
        helper.setText(R.id.tv_createTime, bean.getCreateTime());
        helper.setText(R.id.tv_orderNo, bean.getOrderNo());
        helper.setText(R.id.tv_num, "" + bean.getNum());
        helper.setText(R.id.tv_money, "" + bean.getMoney());
        // The total is computed here from the two getters rather than read from the bean, and
        // string concatenation formats it with no rounding.
        helper.setText(R.id.tv_accountName, "" + bean.getMoney() * bean.getNum());
    }
}
