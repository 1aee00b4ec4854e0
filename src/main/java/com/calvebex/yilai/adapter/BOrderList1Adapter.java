/*
 * Binds each order row with its order number, amount, addressee name, creation time, total count
 * and a state label, and nests a horizontal list of the order's goods. The row's ll view is
 * registered as a child click for the host. Taps on ll inside a nested goods row open
 * BOrderDetails1Activity for this outer order.
 */
package com.calvebex.yilai.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.boss.BOrderDetails1Activity;
import com.calvebex.yilai.data.BOrderListBean;

import java.util.List;

/**
 * 订单列表
 */

public class BOrderList1Adapter extends BaseQuickAdapter<BOrderListBean.ListBean, BaseViewHolder> {

    public BOrderList1Adapter(int layoutResId, List<BOrderListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BOrderListBean.ListBean item) {
        helper.addOnClickListener(R.id.ll);

        helper.setText(R.id.tv_orderNo,"单号:"+item.getOrderNo());
        helper.setText(R.id.tv_PreferentialMoney,"￥"+item.getMoney());

        helper.setText(R.id.tv_name,item.getAddressName());
        helper.setText(R.id.tv_time,item.getCreateTime());

        helper.setText(R.id.tv_nums,item.getNumAll()+"");

        // The nested adapter and layout manager are replaced on each bind, so a reused row never
        // keeps the goods of an earlier order.
        RecyclerView rvGoods = helper.getView(R.id.rv_goods);
        BGoodsItemListListAdapter  goodsAdapter=new  BGoodsItemListListAdapter();
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(item.getGoodsList());

        // The listener captures the outer order, so any goods row in it opens details with the
        // order id as the "_id" string extra, and the index i goes unused. Taps on other child
        // views do nothing here.
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View v, int i) {
                switch (v.getId()) {
                    case R.id.ll:
                        Intent intent = new Intent();
                        intent.setClass(mContext, BOrderDetails1Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("_id", item.getId()+"");
                        intent.putExtras(bundle);
                        mContext. startActivity(intent);
                        break;
                }
            }
        });

        // States 0 to 3 set both the text and the color, with 2 in grey and 3 in red. Any other
        // state leaves the previous text and color on the reused view.
        TextView tvState=helper.getView(R.id.tv_state);
        if(item.getState()==0){
            tvState.setText("待配货");
            tvState.setTextColor(Color.parseColor("#333333"));
        }else if(item.getState()==1){
            tvState.setText("待结算");
            tvState.setTextColor(Color.parseColor("#333333"));
        }else if(item.getState()==2){
            tvState.setText("已结算");
            tvState.setTextColor(Color.parseColor("#999999"));
        }else if(item.getState()==3){
            tvState.setText("已取消");
            tvState.setTextColor(Color.parseColor("#ff0000"));
        }
    }
}
