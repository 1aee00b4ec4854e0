/*
 * Binds each goods entry of a list to one row. It registers the delete, up and row views so their
 * taps reach the host screen through the adapter's child-click callback, then loads the thumbnail
 * and fills in stock, class label, creation time, name, prices, storehouse and sell count from the
 * item.
 */
package com.calvebex.yilai.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BAllGoodsListBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.List;

/**
 * 首页商品列表
 */
public class BHomeGoodsListAdapter extends BaseQuickAdapter<BAllGoodsListBean.ListBean, BaseViewHolder> {

    public BHomeGoodsListAdapter(int layoutResId, List<BAllGoodsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BAllGoodsListBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_up);
        helper.addOnClickListener(R.id.rl);

        ImageUtil.loadErrorImageView(item.getImage(), helper.<ImageView>getView(R.id.iv_thumb));

        // An unlimited value of 0 shows the fixed label, and any other value shows the stock
        // number as text.
        if (item.getUnlimited() == 0) {
            helper.setText(R.id.tv_stock, "不限");
        } else {
            helper.setText(R.id.tv_stock, item.getStock()+"");
        }

        // Only classes 1 to 3 have a label. Other values clear it.
        if (item.getIsClass() == 1) {
            helper.setText(R.id.tv_isClass, "新品");
        } else if (item.getIsClass() == 2) {
            helper.setText(R.id.tv_isClass, "特价");
        } else if (item.getIsClass() == 3) {
            helper.setText(R.id.tv_isClass, "清仓");
        } else {
            helper.setText(R.id.tv_isClass, "");
        }

        helper.setText(R.id.tv_createTime, item.getCreateTime());

        // With a oneName of "Shirt" and goods number "A01" the view reads "Shirt/-A01". An empty
        // or null oneName shows only "A01".
        if (TextUtils.isEmpty(item.getOneName())) {
            helper.setText(R.id.tv_oneName, item.getGoodsNo());
        } else {
            helper.setText(R.id.tv_oneName, item.getOneName() + "/-" + item.getGoodsNo());
        }

        // Prices are written only when non-empty and get the yuan sign in front, so "12.5" shows
        // as "￥12.5".
        if (!TextUtils.isEmpty(item.getOldPrice())) {
            helper.setText(R.id.tv_oldPrice, "￥" + item.getOldPrice());
        }

        if (!TextUtils.isEmpty(item.getPrice())) {
            helper.setText(R.id.tv_price, "￥" + item.getPrice());
        }

        helper.setText(R.id.tv_storehouseName, item.getStorehouseName());
        helper.setText(R.id.tv_sellCount, item.getSellCount());
    }
}
