/*
 * Binds bill entries: title, description, time, and a signed amount whose sign and colour come
 * from the type field.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BillBean;

public class BillAdapter extends BaseQuickAdapter<BillBean.ListBean, BaseViewHolder> {

    public BillAdapter() {
        super(R.layout.item_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillBean.ListBean bean) {
        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.tv_title, bean.getName());
        helper.setText(R.id.tv_desc, bean.getDesc());

        TextView tv_money = helper.getView(R.id.tv_money);
        // Type 0 gets a plus sign in red; any other type gets a minus sign in grey, e.g. type 2
        // with money 8 shows -￥8.
        if (bean.getType() == 0) {
            tv_money.setText("+￥" + bean.getMoney());
            tv_money.setTextColor(Color.parseColor("#ff0000"));
        } else {
            tv_money.setText("-￥" + bean.getMoney());
            tv_money.setTextColor(Color.parseColor("#999999"));
        }

        helper.setText(R.id.tv_time, bean.getCreateTime());
    }
}
