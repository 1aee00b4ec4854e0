/*
 * Binds a goods line inside an order with its image, the price after "￥" and the count before "件".
 * Row taps go to the item-child click listener.
 */
package com.calvebex.yilai.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BOrderListBean;
import com.calvebex.yilai.widget.ImageUtil;

public class BGoodsItemListListAdapter extends BaseQuickAdapter<BOrderListBean.GoodsBean, BaseViewHolder> {

    /**
     * The layout is fixed; the caller supplies the data later.
     */
    public BGoodsItemListListAdapter() {
        super(R.layout.item_b_goods_item_list);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final BOrderListBean.GoodsBean item) {
        holder.addOnClickListener(R.id.ll);//列表点击监听

        //图片
        ImageUtil.loadErrorImageView(item.getImage(), holder.getView(R.id.iv_img));
        //购买价
        holder.setText(R.id.tv_Price, "￥"+ item.getPrice());
        //件数
        holder.setText(R.id.tv_num,  item.getNum() + "件");

    }




}
