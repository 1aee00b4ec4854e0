/*
 * Binds each business order record into a row showing the order number, the amount, and a type
 * label chosen from the numeric type. Taps on the ll child view are forwarded to whatever
 * item-child listener the host registers on the adapter.
 */
package com.calvebex.yilai.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.GoinDetailsListBean;

import java.util.ArrayList;

public class MyGoinDetailsAdapter extends BaseQuickAdapter<GoinDetailsListBean.accountUserBusinessOrderListBean, BaseViewHolder> {
    public MyGoinDetailsAdapter() {
        super(R.layout.item_my_goin_details, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoinDetailsListBean.accountUserBusinessOrderListBean record) {
        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.tv_1, "订单号：" + record.getOrderNo());
        TextView tv_3 = helper.getView(R.id.tv_3);

        helper.setText(R.id.tv_2, record.getMoney());
        // Types other than 0, 1 or 2 leave tv_3 untouched, so a recycled row keeps whatever label
        // it showed before.
        if (record.getType() == 0) {
            tv_3.setText("普通订单");
        }else if (record.getType() == 1) {
            tv_3.setText("销售订单");
        }else if (record.getType() == 2) {
            tv_3.setText("销售退货单");
        }



    }
}
