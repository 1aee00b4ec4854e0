/*
 * Binds ledger rows: remark, creation time, the balance text 资金余额： followed by oldMoney, and a
 * signed amount. Taps on ll go to the child-click listener.
 */
package com.calvebex.yilai.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.MyGoinBean;

import java.util.ArrayList;

public class MyGoinAdapter extends BaseQuickAdapter<MyGoinBean, BaseViewHolder> {

    public MyGoinAdapter() {
        super(R.layout.item_my_goin, new ArrayList<MyGoinBean>());
    }


    @Override
    protected void convert(BaseViewHolder holder, MyGoinBean item) {
        holder.addOnClickListener(R.id.ll);
        holder.setText(R.id.tv_1, item.getRemark());
        TextView tv = holder.getView(R.id.tv_2);

        holder.setText(R.id.tv_3, item.getCreateTime());
        holder.setText(R.id.tv_4, "资金余额：" + item.getOldMoney());
        // type 2 is income, anything else is an expense
        if (item.getType() == 2) {
            // The sign is put in front of the money string as given, so money 50 shows +50 for
            // type 2 and -50 for any other type.
            tv.setText("+" + item.getMoney());
        } else {
            tv.setText("-" + item.getMoney());
        }
    }


}
