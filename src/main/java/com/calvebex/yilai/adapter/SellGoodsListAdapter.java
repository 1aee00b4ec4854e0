/*
 * Binds each goods entry of a seller's list to a row. The row shows the thumbnail, a shelf-state
 * label in its colour, a class tag, the name, the goods number and the price. Taps on the add
 * area, the thumbnail and the details label go to the owner's child-click listener. The layout and
 * the starting data come from the caller.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.SellGoodsListBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.List;

public class SellGoodsListAdapter extends BaseQuickAdapter<SellGoodsListBean.ListBean, BaseViewHolder> {

    /**
     * Unlike most adapters here, the caller picks the layout, so one adapter can serve different
     * row designs.
     */
    public SellGoodsListAdapter(int layoutResId, List<SellGoodsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellGoodsListBean.ListBean item) {
        // A null entry sets no listeners and no texts.
        if (item!=null){
            helper.addOnClickListener(R.id.ll_add);
            helper.addOnClickListener(R.id.iv_thumb);
            helper.addOnClickListener(R.id.tv_details);
            //图片
            ImageUtil.loadErrorImageView(item.getImage(), helper.getView(R.id.iv_thumb));
            //上下架
            TextView tvState = helper.getView(R.id.tv_state);
            // State 0 shows the first label in dark grey and 1 the second in red. Any other value,
            // for example 2 or -1, falls through to the third label, also in red.
            if (item.getState() == 0){
                tvState.setText("已上架");
                tvState.setTextColor(Color.parseColor("#333333"));
            }else if (item.getState()==1){
                tvState.setText("已下架");
                tvState.setTextColor(Color.parseColor("#ff0000"));
            }else {
                tvState.setText("待上架");
                tvState.setTextColor(Color.parseColor("#ff0000"));
            }
            //新品 特价 清仓
            if (item.getIsClass()==1){
                helper.setText(R.id.tv_isClass, "新品");
            }else if (item.getIsClass()==2){
                helper.setText(R.id.tv_isClass, "特价");
            }else if (item.getIsClass()==3){
                helper.setText(R.id.tv_isClass, "清仓");
            }else {
                helper.setText(R.id.tv_isClass, "");
            }
            helper.setText(R.id.tv_Name, item.getName());
            helper.setText(R.id.tv_goodsNo, item.getGoodsNo());
            // An empty price clears tv_price, so no bare "￥" is shown.
            if (!TextUtils.isEmpty(item.getPrice()))helper.setText(R.id.tv_price,"￥"+item.getPrice());
            else helper.setText(R.id.tv_price, "");
        }
    }
    /**
     * Uses the base adapter's view types, so rows are recycled and header, footer and loading
     * views keep their own types.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
