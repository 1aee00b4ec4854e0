/*
 * Lists points records with title, amount and time. The row is registered as a click target.
 */
package com.calvebex.yilai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.base.IntegralBean;

public class IntegralAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {

    public IntegralAdapter() {
        super(R.layout.item_integral);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean item) {
        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.tv_title,item.getTitle());
        // The amount is always prefixed with "+", so negative values would read as "+-".
        helper.setText(R.id.tv_money,"+"+item.getPrice());
        helper.setText(R.id.tv_time,item.getTime());

    }

}
