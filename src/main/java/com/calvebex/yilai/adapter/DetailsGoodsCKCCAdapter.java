/*
 * Shows each string of the list as the text of R.id.iv_name in an item_details_goods_ckcc row,
 * with no click handling.
 */
package com.calvebex.yilai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;

public class DetailsGoodsCKCCAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DetailsGoodsCKCCAdapter() {
        super(R.layout.item_details_goods_ckcc);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.iv_name, item);
    }
}
