/*
 * Binds one price-change record to a row, each field with its label: the admin nick, the new
 * amount with ￥, and the time of the change.
 */
package com.calvebex.yilai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BOrderInfoBean;

/**
 * 记录列表
 */

public class RecoedListAdapter extends BaseQuickAdapter<BOrderInfoBean.OrderMoneyRecordListBean, BaseViewHolder> {


    public RecoedListAdapter() {
        super(R.layout.item_recoed_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BOrderInfoBean.OrderMoneyRecordListBean item) {

        helper.setText(R.id.tv_nick,"管理员:"+item.getNick());

        // A record with updateMoney 20 shows "修改价格:￥20".
        helper.setText(R.id.tv_updateMoney,"修改价格:￥"+item.getUpdateMoney());

        helper.setText(R.id.tv_createTime,"修改时间:"+item.getCreateTime());


    }
}
