/*
 * Binds each pending-order row: order number, total piece count, formatted creation time and
 * recipient name. It then fills the row's nested vertical RecyclerView with that order's goods
 * through a DaiPeiHuoListItem2Adapter that is given the order id. Taps on R.id.ll are registered
 * as child clicks, so the owner's child-click listener receives them.
 */
package com.calvebex.yilai.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.DaiPeiHuoListBean;
import com.calvebex.yilai.utils.TimeUtils;

public class DaiPeiHuoListAdapter extends BaseQuickAdapter<DaiPeiHuoListBean.ListBean, BaseViewHolder> {
    public DaiPeiHuoListAdapter() {
        super(R.layout.item_daipeihuo);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DaiPeiHuoListBean.ListBean item) {
        helper.addOnClickListener(R.id.ll);

        helper.setText(R.id.tv_orderNo, "单号:"+item.getOrderNo())
                .setText(R.id.tv_numAll, "合计:"+item.getNumAll()+"件");

        //日期格式化
        helper.setText(R.id.tv_time, TimeUtils.getDateToString(item.getCreateTime()));

        helper.setText(R.id.tv_addressName, "收件人:"+item.getAddressName());


        RecyclerView recyclerview = helper.getView(R.id.list_view);
        // A fresh inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the goods or order id of the row it showed before.
        DaiPeiHuoListItem2Adapter adapter = new DaiPeiHuoListItem2Adapter(item.getId());
        //设置RecyclerView的布局管理
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        //recyclerView绑定适配器
        recyclerview.setAdapter(adapter);
        //设置数据源并刷新列表
        adapter.replaceData(item.getGoodsList());

    }
}
