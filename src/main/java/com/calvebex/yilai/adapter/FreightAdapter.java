/*
 * Binds each freight option: name, freight amount with a currency sign, and an estimated number of
 * days.
 */
package com.calvebex.yilai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.FreightBean;

public class FreightAdapter extends BaseQuickAdapter<FreightBean, BaseViewHolder> {

    public FreightAdapter() {
        super(R.layout.item_freight);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreightBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_freightAmount,"￥"+item.getFreightAmount());
        // The data value is shown as a count of days, for example 3 as "约3天".
        helper.setText(R.id.tv_data,"约"+item.getData()+"天");
    }
}
