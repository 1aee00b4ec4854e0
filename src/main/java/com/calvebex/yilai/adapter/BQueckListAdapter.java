/*
 * Binds each order of a stock-up list to a row whose only content is a vertical nested list of its
 * goods, drawn by BQueckPHItemListListAdapter. The ll, refund and shipping views are registered so
 * their taps reach the host through the child-click callback.
 */
package com.calvebex.yilai.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BOrderListBean;

import java.util.List;

/**
 * 备货单列表列表
 */
public class BQueckListAdapter extends BaseQuickAdapter<BOrderListBean.ListBean, BaseViewHolder> {

    public BQueckListAdapter(int layoutResId, List<BOrderListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BOrderListBean.ListBean item) {
        helper.addOnClickListener(R.id.ll);
        helper.addOnClickListener(R.id.tv_refund);
        helper.addOnClickListener(R.id.tv_fh);


        // A new nested adapter is created on every bind, which replaces the goods of any order the
        // reused row held before.
        RecyclerView rvGoods = helper.getView(R.id.rv_goods);
        BQueckPHItemListListAdapter  goodsAdapter=new  BQueckPHItemListListAdapter();
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(item.getOrderGoodsList());
    }
}
