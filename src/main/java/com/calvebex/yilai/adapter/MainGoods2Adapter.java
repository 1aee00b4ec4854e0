/*
 * Binds one limited-offer row: a cover image or, when there is none, the description text, plus
 * the name and a nested three-column grid of at most three bound goods. Each bind builds a fresh
 * inner MainGood2ItemAdapter. A tap on any grid cell opens SpeciallyGoodsActivity with the whole
 * offer, while a tap on rl goes to the outer adapter's child-click listener.
 */
package com.calvebex.yilai.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.SpeciallyGoodsActivity;
import com.calvebex.yilai.data.HomeGoodsLimitedListBean;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品item
 */
public class MainGoods2Adapter extends BaseQuickAdapter<HomeGoodsLimitedListBean.ListBean, BaseViewHolder> {


    public MainGoods2Adapter() {
        super(R.layout.item_main_goods2);
    }


    @Override
    protected void convert(BaseViewHolder holder, HomeGoodsLimitedListBean.ListBean limited) {
        // Every bind serialises the whole item to JSON with a new Gson instance and passes the
        // text to MyLogUtils.Log_e.
        MyLogUtils.Log_e(new Gson().toJson(limited));

        holder.addOnClickListener(R.id.rl);

        ImageView iv_thumb0 = holder.getView(R.id.iv_thumb0);
        TextView tv_desc = holder.getView(R.id.tv_desc);

        // Exactly one of the image and the description is visible, chosen by whether imageOne is
        // empty. Both views are set each time because holders are recycled.
        if (TextUtils.isEmpty(limited.getImageOne())) {
            iv_thumb0.setVisibility(View.GONE);
            tv_desc.setVisibility(View.VISIBLE);
        } else {
            iv_thumb0.setVisibility(View.VISIBLE);
            tv_desc.setVisibility(View.GONE);
            ImageUtil.loadErrorImageView(limited.getImageOne(), holder.getView(R.id.iv_thumb0));
        }
        RecyclerView tab_rv = holder.getView(R.id.tab_rv);
        holder.setText(R.id.tv_desc, limited.getDesc());
        holder.setText(R.id.tv_name, limited.getName());
        MainGood2ItemAdapter goodsAdapter = new MainGood2ItemAdapter();

        tab_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Nested scrolling is turned off so the inner grid does not take scroll gestures of its
        // own inside the outer list.
        tab_rv.setNestedScrollingEnabled(false);
        tab_rv.setAdapter(goodsAdapter);

        // show at most the first three bound goods
        if (limited.getLimitedBindingList().size() > 3) {
            // For example, five bound goods give a list of their first three. Lists of three or
            // fewer, including an empty one, are passed through whole.
            List<HomeGoodsLimitedListBean.ListBean.LimitedBindingListBean> firstThree = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                if (i < limited.getLimitedBindingList().size()) {
                    firstThree.add(limited.getLimitedBindingList().get(i));
                }
            }
            goodsAdapter.replaceData(firstThree);
        } else {
            goodsAdapter.replaceData(limited.getLimitedBindingList());
        }
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("_data", limited);
                Intent intent = new Intent();
                intent.setClass(mContext, SpeciallyGoodsActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }


}
