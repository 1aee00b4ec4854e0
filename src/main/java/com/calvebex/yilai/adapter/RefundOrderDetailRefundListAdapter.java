/*
 * Binds one refund entry: refunded count, amount, admin name and time, plus an optional note.
 */
package com.calvebex.yilai.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.SingleRefundOrderInfoBean;

import java.util.ArrayList;

public class RefundOrderDetailRefundListAdapter extends BaseQuickAdapter<SingleRefundOrderInfoBean.RefundOrderListBean, BaseViewHolder> {


    public RefundOrderDetailRefundListAdapter() {
        super(R.layout.item_refund_detail_refund, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleRefundOrderInfoBean.RefundOrderListBean item) {

        // The count is wrapped in text, so num 2 gives "商品退款2件", and the amount is shown with a
        // leading minus sign.
        helper.setText(R.id.tv_num,"商品退款"+item.getNum()+"件")
        .setText(R.id.tv_money,"-"+item.getMoney())
                .setText(R.id.tv_adminName,item.getAdminName()).setText(R.id.tv_createTime,item.getCreateTime());


        TextView textView=helper.getView(R.id.tv_desc);

        // The note view is shown only when desc is non-empty and hidden otherwise, so a recycled
        // row never shows another entry's note.
        if(!TextUtils.isEmpty(item.getDesc())){
            textView.setVisibility(View.VISIBLE);
            textView.setText("备注:"+item.getDesc());
        }else{
            textView.setVisibility(View.GONE);
        }


    }
}
