/*
 * Binds one attribute group of a refund request: its image and name, plus a nested list of the
 * group's specs shown by an AddRefundItemAdapter.
 */
package com.calvebex.yilai.adapter;


import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.RefundGoodsListBean;
import com.calvebex.yilai.widget.ImageUtil;

/**
 * 申请退款
 */

public class RefundGoodsAdapter extends BaseQuickAdapter<RefundGoodsListBean.OrderGoodsListOneBean, BaseViewHolder> {


    public RefundGoodsAdapter() {
        super(R.layout.item_refund_goods);

    }

    @Override
    protected void convert(BaseViewHolder helper, RefundGoodsListBean.OrderGoodsListOneBean item) {

        ImageUtil.loadErrorImageView(item.getSpecAttrImage(), helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_name, item.getAttributeName());


        RecyclerView rv = helper.getView(R.id.rv);

        // A new layout manager and inner adapter are made on every bind, so a recycled row never
        // keeps the previous group's inner list.
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        AddRefundItemAdapter adapter=new AddRefundItemAdapter();

        rv.setAdapter(adapter);


        // The inner list shows exactly the specs in this group's getOrderGoodsListTwo.
        adapter.setNewData(item.getOrderGoodsListTwo());

    }
}
