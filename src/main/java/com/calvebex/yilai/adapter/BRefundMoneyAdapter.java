/*
 * Binds refund payment records: time, operator, a negative amount, the buyer's nick and phone, and
 * the channel the money went back to. The base list starts empty and mutable, so rows appear only
 * once data is set or added.
 */
package com.calvebex.yilai.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.RefundMoneyBean;

import java.util.ArrayList;

public class BRefundMoneyAdapter extends BaseQuickAdapter<RefundMoneyBean.PaymentListBean, BaseViewHolder> {

    public BRefundMoneyAdapter() {
        super(R.layout.item_refund_money, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundMoneyBean.PaymentListBean bean) {
        helper.setText(R.id.tv_time, bean.getCreateTime());
        helper.setText(R.id.tv_name, "操作人：" + bean.getName());
        // The minus sign is added here, e.g. a money value of 12.5 shows as ￥：-12.5.
        helper.setText(R.id.tv_money, "￥" + "：" + "-" + bean.getMoney());
        helper.setText(R.id.tv_user, bean.getNick() + "/" + bean.getPhone());
        TextView tv_payType = helper.getView(R.id.tv_payType);
        // payType 0 and 1 each get their own label; every other value, including unknown codes,
        // falls to the third label.
        if (bean.getPayType() == 0) {
            tv_payType.setText("退回支付宝");
        } else {
            if (bean.getPayType() == 1) {
                tv_payType.setText("退回微信");
            } else {
                tv_payType.setText("退回余额");
            }
        }
    }
}
