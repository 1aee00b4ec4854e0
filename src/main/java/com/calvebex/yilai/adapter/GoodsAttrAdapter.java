/*
 * Shows each string as the text of R.id.tv_specName in an item_details_goods_attr row, with no
 * click handling.
 */
package com.calvebex.yilai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;

public class GoodsAttrAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsAttrAdapter() {
        super(R.layout.item_details_goods_attr);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_specName, item);
    }
}
