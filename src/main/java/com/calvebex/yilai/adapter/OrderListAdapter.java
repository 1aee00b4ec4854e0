/*
 * Shows the user's order list, binding for each row the order totals, a status label derived from
 * the numeric state, a nested list of its goods, and action buttons whose visibility and text
 * depend on state and refund state. Button taps do no work here. They are turned into numeric
 * action codes and reported, along with the row's layout position, through IListener. Every
 * handler calls IListener without a null check, so the host must call setiListener before any tap.
 * Taps on a nested goods row's ll open order details for the parent order.
 */
package com.calvebex.yilai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.OrderDetailsActivity;
import com.calvebex.yilai.data.OrderListBean;
import com.calvebex.yilai.utils.StringUtils;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> {


    /**
     * Receives the action codes from the button handlers; it stays null until setiListener is
     * called.
     */
    private IListener iListener;

    public void setiListener(IListener iListener) {
        this.iListener = iListener;
    }

    public OrderListAdapter(int itemId, List<OrderListBean.ListBean> data) {
        super(itemId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.ListBean item) {
        // Taps on the row's ll go to the host's item-child listener rather than being handled
        // here.
        helper.addOnClickListener(R.id.ll);
        RecyclerView item_rv=helper.getView(R.id.item_rv);
        // A new layout manager and OrderListItemAdapter are created on every bind so the nested
        // list shows only this row's goods.
        item_rv.setLayoutManager(new LinearLayoutManager(mContext));
        OrderListItemAdapter orderListItemAdapter=new OrderListItemAdapter();
        item_rv.setAdapter(orderListItemAdapter);
        orderListItemAdapter.setNewData(item.getOrderGoodsList());
        orderListItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.ll) {
                    Bundle bundle = new Bundle();
                    // The parent order id is passed rather than a goods id, so every goods row in
                    // this order opens the same order details.
                    bundle.putString("orderId", "" + item.getId());

                    Intent intent = new Intent();
                    intent.setClass(mContext, OrderDetailsActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
        TextView tv_cancel = helper.getView(R.id.tv_cancel);
        TextView tv_see = helper.getView(R.id.tv_see);
        TextView tv_pay = helper.getView(R.id.tv_pay);
        TextView tv_del = helper.getView(R.id.tv_del);
        TextView tv_discuss = helper.getView(R.id.tv_discuss);
        LinearLayout ll_btn = helper.getView(R.id.ll_btn);


        helper.setText(R.id.tv_orderNo, "订单号：" + item.getOrderNo());
        helper.setText(R.id.tv_freightName, item.getFreightName());
        helper.setText(R.id.tv_freight, "￥" + item.getFreight());
        helper.setText(R.id.tv_PreferentialMoney, "￥" + item.getMoney());
        helper.setText(R.id.tv_nums, "" + item.getNums() + "件");
        // The label chain and the button switch below are separate. States 12, 13 and 15 get their
        // own labels but fall into the default button case. Any unlisted state shows 未知状态 followed
        // by the number, for example 未知状态:5.
        String status = "已完成";
        if (item.getState() == 0) {
            status = "待付款";
        } else if (item.getState() == 2) {
            status = "待发货";
        } else if (item.getState() == 7) {
            status="待收货";
        } else if (item.getState() == 8 || item.getState() == 9) {
            status = "已完成";
        } else if (item.getState() == 15) {
            status = "待发货（已配货）";
        } else if (item.getState() == 12) {
            status = "交易关闭";
        } else if (item.getState() == 13) {
            status = "交易完成";
        } else {
            status = "未知状态:" + item.getState();
        }
        helper.setText(R.id.tv_state, status);

        // Every case sets all five buttons and the container explicitly, because a recycled view
        // would otherwise keep the previous row's visibility.
        switch (item.getState()) {
            case 0:
                // State 0 shows only the pay button; tv_cancel gets its text but stays hidden.
                tv_cancel.setVisibility(View.GONE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_see.setVisibility(View.GONE);
                tv_del.setVisibility(View.GONE);
                tv_discuss.setVisibility(View.GONE);
                ll_btn.setVisibility(View.VISIBLE);
                tv_cancel.setText("取消订单");
                tv_pay.setText("去付款");
                break;
            // State 2 hides the whole button bar.
            case 2:
                tv_cancel.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_see.setVisibility(View.GONE);
                tv_del.setVisibility(View.GONE);
                tv_discuss.setVisibility(View.GONE);
                ll_btn.setVisibility(View.GONE);
                tv_cancel.setText("取消订单");
                break;
                case 7:
                    tv_cancel.setVisibility(View.VISIBLE);
                    tv_pay.setVisibility(View.VISIBLE);
                    tv_see.setVisibility(View.VISIBLE);
                    tv_del.setVisibility(View.GONE);
                    tv_discuss.setVisibility(View.GONE);
                    ll_btn.setVisibility(View.VISIBLE);
                    // A refundState of 0 offers after-sales and 1 shows it in progress; any other
                    // value hides the cancel button entirely.
                    if (item.getRefundState() == 0) {
                        tv_cancel.setText("售后");
                    } else if (item.getRefundState() == 1) {
                        tv_cancel.setText("售后中");
                    } else {
                        //售后成功
                        tv_cancel.setVisibility(View.GONE);
                    }
                    tv_pay.setText("确认收货");
                    break;
            // State 8 follows state 7 except that pay is hidden and the discuss button is shown.
            case 8:
                tv_cancel.setVisibility(View.VISIBLE);
                tv_pay.setVisibility(View.GONE);
                tv_see.setVisibility(View.VISIBLE);
                tv_del.setVisibility(View.GONE);
                tv_discuss.setVisibility(View.VISIBLE);
                ll_btn.setVisibility(View.VISIBLE);
                if (item.getRefundState() == 0) {
                    tv_cancel.setText("售后");
                } else if (item.getRefundState() == 1) {
                    tv_cancel.setText("售后中");
                } else {
                    //售后成功
                    tv_cancel.setVisibility(View.GONE);
                }
                break;
            // State 9 is state 8 without the discuss button.
            case 9:
                tv_cancel.setVisibility(View.VISIBLE);
                tv_pay.setVisibility(View.GONE);
                tv_see.setVisibility(View.VISIBLE);
                tv_del.setVisibility(View.GONE);
                tv_discuss.setVisibility(View.GONE);
                ll_btn.setVisibility(View.VISIBLE);
                if (item.getRefundState() == 0) {
                    tv_cancel.setText("售后");
                } else if (item.getRefundState() == 1) {
                    tv_cancel.setText("售后中");
                } else {
                    //售后成功
                    tv_cancel.setVisibility(View.GONE);
                }
                break;
            // States without a case, including 12, 13 and 15, hide every action.
            default:
                tv_discuss.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                ll_btn.setVisibility(View.GONE);
                tv_del.setVisibility(View.GONE);
                tv_see.setVisibility(View.GONE);
                break;
        }
        // The cancel button reports 0 for state 0, 2 for state 2, and 10 (after-sales) for states
        // 7, 8 and 9; other states report nothing.
        tv_cancel.setOnClickListener(v -> {
            switch (item.getState()) {
                case 0:
                    //取消订单
                    iListener.onChange(0, helper.getLayoutPosition());
                    break;
                case 2:
                    iListener.onChange(2, helper.getLayoutPosition());
                    break;
                case 7:
                case 8:
                case 9:
                    //申请售后
                    iListener.onChange(10, helper.getLayoutPosition());
                    break;
            }
        });
        // The view button reports 4 whatever the state; the switch above makes it visible only in
        // states 7, 8 and 9.
        tv_see.setOnClickListener(v -> {
            iListener.onChange(4, helper.getLayoutPosition());
        });
        // The delete button reports 7, and only in state 9.
        tv_del.setOnClickListener(v -> {
            switch (item.getState()) {
                case 9:
                    iListener.onChange(7, helper.getLayoutPosition());
                    break;
            }
        });
        // The discuss button reports 12, and only in state 8, the one state whose case shows it.
        tv_discuss.setOnClickListener(v -> {
            //评价
            switch (item.getState()) {
                case 8:
                    iListener.onChange(12, helper.getLayoutPosition());
                    break;
            }
        });
        // The pay button reports 1 in state 0, 5 in state 2, 3 (confirm receipt) in state 7 and 6
        // in state 9.
        tv_pay.setOnClickListener(v -> {
            switch (item.getState()) {
                case 0:
                    //去付款
                    iListener.onChange(1, helper.getLayoutPosition());
                    break;
                case 2:
                    iListener.onChange(5, helper.getLayoutPosition());
                    break;
                case 7:
                    //确认收货
                    iListener.onChange(3, helper.getLayoutPosition());
                    break;
                case 9:
                    iListener.onChange(6, helper.getLayoutPosition());
                    break;
            }
        });

    }

    /**
     * The type argument is one of the action codes above. The position is the row's layout
     * position, read at tap time rather than at bind time.
     */
    public interface IListener {
        void onChange(int type, int position);
    }



    /**
     * This CommonAdapter variant binds OrderListBean goods. Here vipPrice is a string parsed with
     * Double.parseDouble, so a non-numeric price throws NumberFormatException during bind.
     */
    class ListAdapter extends CommonAdapter<OrderListBean.GoodsBean> {

        ListAdapter(Context context, List<OrderListBean.GoodsBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, OrderListBean.GoodsBean item) {

            ImageView goods_image = holder.getView(R.id.goods_image);
            ImageUtil.loadErrorImageView(item.getSpecAttrImage(), goods_image);
            holder.setText(R.id.goods_name, item.getGoodsName());
            holder.setText(R.id.goods_vip_price, "￥" + item.getVipPrice());
            holder.setText(R.id.goods_price, "小计:" + StringUtils.getTwoDecimal("" + Double.parseDouble(item.getVipPrice()) * Double.parseDouble(item.getNum() + "")));
            // Each attribute becomes one line in the form attribute name, colon, then specs as
            // name/count件; the trailing newline of the last line is trimmed.
            if (item.getOrderGoodsListOne().size()>0){
                StringBuffer stringBuffer=new StringBuffer();

                for (int i=0;i<item.getOrderGoodsListOne().size();i++){
                    stringBuffer.append(item.getOrderGoodsListOne().get(i).getAttributeName()+":");
                    for (int j=0;j<item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().size();j++){
                        stringBuffer.append(item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().get(j).getSpecName()+"/"+item.getOrderGoodsListOne().get(i).getOrderGoodsListTwo().get(j).getNum()+"件");
                    }
                    stringBuffer.append("\n");
                }
                holder.setText(R.id.tv_attr,stringBuffer.toString().substring(0,stringBuffer.toString().length()-1));
            } else {
                holder.setText(R.id.tv_attr, "");
            }
            holder.setText(R.id.tv_nums,"x"+item.getNum());
        }
    }
}
