/*
 * Renders wish-list entries with a thumbnail and the building, m, lc, desc and z_price fields as
 * text, and makes the row a child-click target. Each row also gets a horizontal nested list, with
 * a new tag adapter created on every bind.
 */
package com.calvebex.yilai.adapter;


import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.WishIndexListBean;
import com.calvebex.yilai.widget.ImageUtil;

public class WishIndexListAdapter extends BaseQuickAdapter<WishIndexListBean.ListBean, BaseViewHolder> {

    public WishIndexListAdapter() {
        super(R.layout.item_screen);
    }

    @Override
    protected void convert(BaseViewHolder helper, WishIndexListBean.ListBean item) {
        helper.addOnClickListener(R.id.rl);

        ImageUtil.loadErrorImageView(item.getThumb(), helper.getView(R.id.iv_thumb));

        helper.setText(R.id.tv_building, item.getBuilding());
        helper.setText(R.id.tv_m, item.getM());
        helper.setText(R.id.tv_lc, item.getLc());
        helper.setText(R.id.tv_desc, item.getDesc());
        helper.setText(R.id.tv_z_price, item.getZ_price());

        // A new adapter and layout manager are attached on each bind, so nothing from a recycled
        // row's nested list carries over.
        RecyclerView tab_rv = helper.getView(R.id.tab_rv);
        MainGood2ItemAdapter RcTagAdapter = new MainGood2ItemAdapter();
        tab_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        tab_rv.setAdapter(RcTagAdapter);

    }
}
