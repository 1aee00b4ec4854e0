/*
 * Binds payment rows with creation time, a direction label with amount, and a payment method in
 * parentheses. Row taps go to the item-child click listener.
 */
package com.calvebex.yilai.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.PaymentsPageBean;

/**
 * B端欠款list
 */
public class ArrearsList2Adapter extends BaseQuickAdapter<PaymentsPageBean.ListBean, BaseViewHolder> {


    public ArrearsList2Adapter() {
        super(R.layout.item_arrears2);

    }

    @Override
    protected void convert(BaseViewHolder holder, PaymentsPageBean.ListBean item) {
        holder.addOnClickListener(R.id.ll);
        //创建时间
        holder.setText(R.id.tv_createTime, item.getCreateTime());
        //type
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_payType = holder.getView(R.id.tv_payType);//付款方式

        // "11" is a receipt shown as "￥:" plus the money, and "12" is a refund with a leading
        // minus, e.g. money 30 shows "-￥:30". Other codes set neither the label nor the amount.
        if (item.getmType().equals("11")) {
            //收款
            tv_type.setText("收款");
            holder.setText(R.id.tv_money, "￥:" + item.getMoney());

        } else if (item.getmType().equals("12")) {
            //退款
            tv_type.setText("退款");
            holder.setText(R.id.tv_money, "-￥:" + item.getMoney());
        }
        // Payment codes 0, 1, 6, 7 and 8 each have a label; any other code sets none.
        if (item.getPayType().equals("0")) {
            //支付宝
            tv_payType.setText("(支付宝)");
        } else if (item.getPayType().equals("1")) {

            tv_payType.setText("(微信)");
        } else if (item.getPayType().equals("6")) {

            tv_payType.setText("(现金)");
        } else if (item.getPayType().equals("7")) {

            tv_payType.setText("(银行转账)");
        } else if (item.getPayType().equals("8")) {

            tv_payType.setText("(其他)");
        }

    }
}
