/*
 * Binds one goods entry of a listing the user can tick, showing image, shelf state, stock, class
 * tag, creation time, name, prices, storehouse and sales count. The tick state lives in each
 * bean's choose flag, so it survives row recycling. Tapping the tick icon flips that flag, redraws
 * the whole list and posts a REFRESH_CART_MONEY event on RxBus, so subscribers can recompute
 * totals from the beans. Taps on the rl view are reported as child clicks.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.BAllGoodsListBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.ArrayList;
import com.calvebex.yilai.api.ConfigCode;

/**
 * 快速上架adapter
 */

public class QueckUpAdapter extends BaseQuickAdapter<BAllGoodsListBean.ListBean, BaseViewHolder> {

    public QueckUpAdapter() {
        super(R.layout.item_queck_up, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BAllGoodsListBean.ListBean item) {


        ImageView view=helper.getView(R.id.iv_select);

        // The icon is drawn from the bean's flag on every bind, so a recycled row shows its own
        // item's tick and not the previous item's.
        if(item.isChoose()){
            view.setImageResource(R.mipmap.gou);
            item.setChoose(true);
        }else{
            view.setImageResource(R.mipmap.unselect);
            item.setChoose(false);
        }

        // A new listener is set on each bind and captures this item, replacing the listener a
        // recycled view held for another item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.isChoose()){
                    item.setChoose(false);
                }else{
                    item.setChoose(true);
                }
                // The list is redrawn and the event posted only after the flag changes, so both
                // the icon and any total computed from the beans see the new value.
                notifyDataSetChanged();
                RxBus.getDefault().post(new MessageEvent<>(ConfigCode.REFRESH_CART_MONEY));
            }
        });



        if (item != null) {

            helper.addOnClickListener(R.id.rl);

            ImageView iv_thumb = helper.getView(R.id.iv_thumb);

            ImageUtil.loadErrorImageView(item.getImage(), iv_thumb);


            TextView tv_state = helper.getView(R.id.tv_state);

            // State 0 is shown in dark grey. State 1, and every value other than 0 and 1, is shown
            // in red, and those other values read as 待上架.
            if (item.getState() == 0) {
                tv_state.setText("已上架");
                tv_state.setTextColor(Color.parseColor("#333333"));
            } else if (item.getState() == 1) {
                tv_state.setText("已下架");
                tv_state.setTextColor(Color.parseColor("#ff0000"));
            } else {
                tv_state.setText("待上架");
                tv_state.setTextColor(Color.parseColor("#ff0000"));
            }
            // An unlimited value of 0 shows 不限 in place of the stock count; any other value shows
            // the stock number.
            if (item.getUnlimited() == 0) {
                helper.setText(R.id.tv_stock, "不限");
            } else {
                helper.setText(R.id.tv_stock, item.getStock() + "");
            }

            //1，新品，2，特价，3.清仓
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

            // With no oneName the goods number stands alone; otherwise the two are joined as
            // oneName/-goodsNo, for example "Shirt/-A12".
            if (TextUtils.isEmpty(item.getOneName())) {
                helper.setText(R.id.tv_oneName, item.getGoodsNo());


            } else {
                helper.setText(R.id.tv_oneName, item.getOneName() + "/-" + item.getGoodsNo());
            }

            // Non-empty prices are written with the currency sign; an empty price clears its field.
            if(!TextUtils.isEmpty(item.getOldPrice())){
                helper.setText(R.id.tv_oldPrice,"￥"+item.getOldPrice());
            } else {
                helper.setText(R.id.tv_oldPrice, "");
            }

            if(!TextUtils.isEmpty(item.getPrice())){
                helper.setText(R.id.tv_price,"￥"+item.getPrice());
            } else {
                helper.setText(R.id.tv_price, "");
            }


            helper.setText(R.id.tv_storehouseName, item.getStorehouseName());

            helper.setText(R.id.tv_sellCount, item.getSellCount());

        }

    }


}
