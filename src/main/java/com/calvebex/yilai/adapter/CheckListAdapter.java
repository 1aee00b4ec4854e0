/*
 * Shows stock-check records, each with creation time, total counted pieces and the name of the
 * person who did the check.
 */
package com.calvebex.yilai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BCheckGoodsBean;

import java.util.ArrayList;

public class CheckListAdapter extends BaseQuickAdapter<BCheckGoodsBean.CheckListBean, BaseViewHolder> {

    public CheckListAdapter() {
        // Starts with an empty mutable list that is filled later through the base adapter.
        super(R.layout.item_check, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BCheckGoodsBean.CheckListBean item) {
        helper.setText(R.id.tv_createTime,item.getCreateTime());
        helper.setText(R.id.tv_num,"盘点总数:"+item.getNum()+"件");
        helper.setText(R.id.tv_realName,item.getRealName());
    }
}
