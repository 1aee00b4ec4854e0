/*
 * Binds each spec consultation row: the spec name, and a "num-num1" range in tv_num when both
 * bounds are present.
 */
package com.calvebex.yilai.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.GoodsDetailsBean;

public class GoodsAttributeAdapter extends BaseQuickAdapter<GoodsDetailsBean.GoodsAttributeSpecConsultListBean, BaseViewHolder> {

    public GoodsAttributeAdapter() {
        super(R.layout.item_details_goods_attribute);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsBean.GoodsAttributeSpecConsultListBean item) {
        helper.setText(R.id.tv_specName, item.getSpecName());
        // Both values must be non-empty: "10" and "20" show "10-20", and if either one is missing
        // the row shows "-".
        if (!TextUtils.isEmpty(item.getNum()) && !TextUtils.isEmpty(item.getNum1())) {
            helper.setText(R.id.tv_num, item.getNum() + "-" + item.getNum1());
        } else {
            helper.setText(R.id.tv_num, "-");
        }
    }
}
