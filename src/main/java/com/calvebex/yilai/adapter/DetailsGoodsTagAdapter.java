/*
 * Shows the name of each SpecListBean as the text of R.id.iv_name in an item_details_goods_tag
 * row, with no click handling.
 */
package com.calvebex.yilai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.GoodsDetailsBean;

public class DetailsGoodsTagAdapter extends BaseQuickAdapter<GoodsDetailsBean.SpecListBean, BaseViewHolder> {

    public DetailsGoodsTagAdapter() {
        super(R.layout.item_details_goods_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.SpecListBean item) {
        helper.setText(R.id.iv_name, item.getName());
    }

}
