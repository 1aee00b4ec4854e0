/*
 * Binds bank entries to item_bank, showing each name and registering the ll row as a child click
 * target so the host's item-child listener handles the choice.
 */
package com.calvebex.yilai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BankListBean;

public class BankAdapter extends BaseQuickAdapter<BankListBean.listBean, BaseViewHolder> {

    public BankAdapter() {
        super(R.layout.item_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean.listBean bean) {
        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.tv_Name, bean.getName());
    }
}
