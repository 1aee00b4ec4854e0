/*
 * Binds each order row in the order management list: order number, freight, original amount, a
 * changed amount when it differs, count, state name, and a vertical nested list of the order's
 * goods. The state name decides which action buttons show. Taps on those buttons and on the row
 * reach the host through the adapter's child-click callback, so the host tells the actions apart
 * by view id. Every branch sets all seven action views, so a reused row never keeps the buttons of
 * another state.
 */
package com.calvebex.yilai.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BOrderListBean;

import java.util.List;

/**
 * 订单列表
 */
public class BOrderListAdapter extends BaseQuickAdapter<BOrderListBean.ListBean, BaseViewHolder> {

    public BOrderListAdapter(int layoutResId, List<BOrderListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BOrderListBean.ListBean item) {
        helper.addOnClickListener(R.id.ll);

        // addOnClickListener accepts several ids at once, and all of these are told apart later
        // only by view id.
        helper.addOnClickListener(R.id.tv_change_money,R.id.tv_refund);//修改金额，退款
        helper.addOnClickListener(R.id.tv_fh);//发货
        helper.addOnClickListener(R.id.tv_ph,R.id.tv_see);//配货，查看
        helper.addOnClickListener(R.id.tv_ddbz);

        final TextView tv_refund=helper.getView(R.id.tv_refund);
        final  TextView tv_fh=helper.getView(R.id.tv_fh);
        final   TextView tv_ph=helper.getView(R.id.tv_ph);
        final  TextView tv_change_money=helper.getView(R.id.tv_change_money);
        final  TextView tv_see=helper.getView(R.id.tv_see);
        final  TextView tv_ddbz=helper.getView(R.id.tv_ddbz);
        final  LinearLayout ll_tab1=helper.getView(R.id.ll_tab1);

        helper.setText(R.id.tv_orderNo,"订单号："+item.getOrderNo());

        helper.setText(R.id.tv_freightName,item.getFreightName());
        helper.setText(R.id.tv_freight,"/￥"+item.getFreight());
        helper.setText(R.id.tv_PreferentialMoney,"￥"+item.getOldMoney());

       final  TextView tv_PreferentialMoney2=helper.getView(R.id.tv_PreferentialMoney2);
        // Both amounts are parsed as doubles and compared exactly. For example, "100.00" and "100"
        // are equal, so the changed amount stays hidden, while "100" and "90" show "修改金额:90".
        if(Double.parseDouble(item.getOldMoney())==Double.parseDouble(item.getMoney())){
            tv_PreferentialMoney2.setVisibility(View.GONE);
        }else {
            tv_PreferentialMoney2.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_PreferentialMoney2,"修改金额:"+item.getMoney());
        }

        helper.setText(R.id.tv_nums,item.getNums()+"");
        helper.setText(R.id.tv_state,item.getStateName());

        // A new nested adapter on every bind replaces the goods of any order this reused row
        // showed before.
        RecyclerView rvGoods = helper.getView(R.id.rv_goods);
        BGoodsItemListListAdapter  goodsAdapter=new  BGoodsItemListListAdapter();
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(item.getOrderGoodsList());

        // The match is on the exact state-name text. "待付款" offers only change amount. "待配货" offers
        // refund, picking and remark. "待发货" offers refund, shipping and remark. "待收货" offers
        // refund, view and remark. "已完成" offers only view.
        if(item.getStateName().equals("待付款")){
            ll_tab1.setVisibility(View.VISIBLE);
            tv_ph.setVisibility(View.GONE);//配货
            tv_change_money.setVisibility(View.VISIBLE);//修改金额
            tv_refund.setVisibility(View.GONE);//退款
            tv_fh.setVisibility(View.GONE);//发货
            tv_see.setVisibility(View.GONE);//查看
            tv_ddbz.setVisibility(View.GONE);//订单备注
        }else if(item.getStateName().equals("待配货")){
            ll_tab1.setVisibility(View.VISIBLE);
            tv_change_money.setVisibility(View.GONE);//修改金额
            tv_refund.setVisibility(View.VISIBLE);//退款
            tv_ph.setVisibility(View.VISIBLE);//配货
            tv_see.setVisibility(View.GONE);//查看
            tv_ddbz.setVisibility(View.VISIBLE);
            tv_fh.setVisibility(View.GONE);//发货
        }else if(item.getStateName().equals("待发货")){
            ll_tab1.setVisibility(View.VISIBLE);
            tv_ph.setVisibility(View.GONE);//配货
            tv_change_money.setVisibility(View.GONE);//修改金额
            tv_refund.setVisibility(View.VISIBLE);//退款
            tv_fh.setVisibility(View.VISIBLE);//发货
            tv_see.setVisibility(View.GONE);//查看
            tv_ddbz.setVisibility(View.VISIBLE);
        }else if(item.getStateName().equals("待收货")){
            ll_tab1.setVisibility(View.VISIBLE);
            tv_ph.setVisibility(View.GONE);//配货
            tv_change_money.setVisibility(View.GONE);//修改金额
            tv_refund.setVisibility(View.VISIBLE);//退款
            tv_fh.setVisibility(View.GONE);//发货
            tv_see.setVisibility(View.VISIBLE);//查看物流
            tv_ddbz.setVisibility(View.VISIBLE);
        }else if(item.getStateName().equals("已完成")){
            ll_tab1.setVisibility(View.VISIBLE);
            tv_ph.setVisibility(View.GONE);//配货
            tv_see.setVisibility(View.VISIBLE);//查看物流
            tv_change_money.setVisibility(View.GONE);//修改金额
            tv_refund.setVisibility(View.GONE);//退款
            tv_fh.setVisibility(View.GONE);//发货
            tv_ddbz.setVisibility(View.GONE);
        }else {
            // Any other state name hides the whole button bar and each of its buttons.
            ll_tab1.setVisibility(View.GONE);
            tv_ph.setVisibility(View.GONE);//配货
            tv_change_money.setVisibility(View.GONE);//修改金额
            tv_refund.setVisibility(View.GONE);//退款
            tv_fh.setVisibility(View.GONE);//发货
            tv_see.setVisibility(View.GONE);//查看物流
            tv_ddbz.setVisibility(View.GONE);
        }
    }
}
