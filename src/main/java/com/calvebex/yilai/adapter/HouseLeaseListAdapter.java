/*
 * Shows house lease rows from a fixed layout. It binds no item data and only registers the row as
 * a click target.
 */
package com.calvebex.yilai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.HomeGoodsListBean;

public class HouseLeaseListAdapter extends BaseQuickAdapter<HomeGoodsListBean.ListBean, BaseViewHolder> {

    public HouseLeaseListAdapter() {
        super(R.layout.item_house_lease);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsListBean.ListBean item) {
        helper.addOnClickListener(R.id.rl);


    }

}
