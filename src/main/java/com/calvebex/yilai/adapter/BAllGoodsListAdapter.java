/*
 * Binds the merchant's goods rows: thumbnail, listing state with the matching shelf action, stock,
 * class tag, creation time, goods number, prices, warehouse and sales count. Taps on the row, the
 * shelf button and the delete button go to the item-child click listener. The caller supplies the
 * layout and the initial list.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BAllGoodsListBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.List;

public class BAllGoodsListAdapter extends BaseQuickAdapter<BAllGoodsListBean.ListBean, BaseViewHolder> {


    public BAllGoodsListAdapter(int layoutId, List<BAllGoodsListBean.ListBean> dataList) {
        super(layoutId, dataList);

    }

    /**
     * Uses the base adapter's view types, so rows are recycled and the loading footer keeps its
     * own type.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, BAllGoodsListBean.ListBean item) {
        // A null item leaves the row unbound.
        if (item != null) {
            holder.addOnClickListener(R.id.rl);
            holder.addOnClickListener(R.id.tv_up);
            holder.addOnClickListener(R.id.tv_delete);
            //图片
            ImageUtil.loadErrorImageView(item.getImage(), holder.getView(R.id.iv_thumb));
            //状态 0已上架，1已下架，其他待上架
            TextView tv_state = holder.getView(R.id.tv_state);
            TextView tv_up = holder.getView(R.id.tv_up);
            // The state drives two views together. 0 shows "已上架" in dark grey with a "下架" action,
            // 1 shows "已下架" in red, and any other value shows "待上架" in red; the last two both
            // offer "上架".
            if (item.getState() == 0) {
                tv_state.setText("已上架");
                tv_state.setTextColor(Color.parseColor("#333333"));
                tv_up.setText("下架");
            } else if (item.getState() == 1) {
                tv_state.setText("已下架");
                tv_state.setTextColor(Color.parseColor("#ff0000"));
                tv_up.setText("上架");
            } else {
                tv_state.setText("待上架");
                tv_state.setTextColor(Color.parseColor("#ff0000"));
                tv_up.setText("上架");
            }

            //库存 unlimited 0 不限  1 限制
            if (item.getUnlimited() == 0) {
                // unlimited == 0 shows "不限" whatever the stock; any other value prints getStock().
                holder.setText(R.id.tv_stock, "不限");
            } else {
                holder.setText(R.id.tv_stock, item.getStock() + "");
            }
            //分类 1新品,2特价,3清仓
            if (item.getIsClass() == 1) {
                //新品
                holder.setText(R.id.tv_isClass, "新品");
            } else if (item.getIsClass() == 2) {
                holder.setText(R.id.tv_isClass, "特价");
            } else if (item.getIsClass() == 3) {
                holder.setText(R.id.tv_isClass, "清仓");
            } else {
                // Values outside 1 to 3 clear the tag, so a recycled row does not keep an old one.
                holder.setText(R.id.tv_isClass, "");
            }
            //创建时间
            holder.setText(R.id.tv_createTime, item.getCreateTime());
            //商品编号和类型
            if (TextUtils.isEmpty(item.getOneName())) {
                // With no first-level name only the goods number is shown. Otherwise the two are
                // joined by "/-", e.g. "Shoes" and "A01" give "Shoes/-A01".
                holder.setText(R.id.tv_oneName, item.getGoodsNo());
            } else {
                holder.setText(R.id.tv_oneName, item.getOneName() + "/-" + item.getGoodsNo());
            }
            //旧价格
            if (!TextUtils.isEmpty(item.getOldPrice())) {
              // Prices are strings; an empty one clears the view instead of showing a bare "￥".
              holder.setText(R.id.tv_oldPrice, "￥" + item.getOldPrice());
            } else {
                holder.setText(R.id.tv_oldPrice, "");
            }
            //新价格
            if (!TextUtils.isEmpty(item.getPrice())) {
                holder.setText(R.id.tv_price, "￥" + item.getPrice());
            } else {
                holder.setText(R.id.tv_price, "");
            }
            //仓库
            holder.setText(R.id.tv_storehouseName, item.getStorehouseName());
            //销量
            holder.setText(R.id.tv_sellCount, item.getSellCount());

        }
    }
}
