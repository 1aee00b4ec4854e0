/*
 * Binds each XSListBean as an item_my_electric_report row showing only its money value in tv_xVal,
 * starting from an empty list until data is supplied.
 */
package com.calvebex.yilai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.XSListBean;

import java.util.ArrayList;

public class MyAlarmAdapter extends BaseQuickAdapter<XSListBean, BaseViewHolder> {

    public MyAlarmAdapter() {
        super(R.layout.item_my_electric_report, new ArrayList<XSListBean>());
    }


    @Override
    protected void convert(BaseViewHolder holder, XSListBean item) {
        holder.setText(R.id.tv_xVal, item.getMoney());
    }


}
