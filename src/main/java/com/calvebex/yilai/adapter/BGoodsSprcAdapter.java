/*
 * Shows one row per goods spec with its attribute name, spec name and stock, starting from an
 * empty list that the caller fills.
 */
package com.calvebex.yilai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BGoodsDetailsBean;

import java.util.ArrayList;

public class BGoodsSprcAdapter extends BaseQuickAdapter<BGoodsDetailsBean.GoodsSpecAttributePriceListBean, BaseViewHolder> {

    public BGoodsSprcAdapter() {
        super(R.layout.item_goods_spec, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, final BGoodsDetailsBean.GoodsSpecAttributePriceListBean goods) {
        holder.setText(R.id.tv_attributeName,goods.getAttributeName() );
        holder.setText(R.id.tv_specName,goods.getSpecName() );
        // The stock is appended to an empty string so it is bound as text.
        holder.setText(R.id.tv_stock, goods.getStock() + "");


    }
}
