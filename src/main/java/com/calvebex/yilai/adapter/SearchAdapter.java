/*
 * Shows each search hit as one row: the village name and the count of listings in brackets. Taps
 * on the rl container reach the owner's child-click listener.
 */
package com.calvebex.yilai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.IndexSearchBean;

public class SearchAdapter extends BaseQuickAdapter<IndexSearchBean.ListBean, BaseViewHolder> {
    public SearchAdapter() {
        super(R.layout.item_search);
    }
    @Override
    protected void convert(BaseViewHolder helper, IndexSearchBean.ListBean item) {
        helper.addOnClickListener(R.id.rl);
        helper.setText(R.id.tv_name, item.getVillage_name());
        helper.setText(R.id.tv_count, "("+item.getF_count()+")套房源");
    }
}
