/*
 * Binds product rows for a goods management list whose layout id and initial data come from the
 * caller. Each row shows a thumbnail, a coloured state label, stock as unlimited or as a total
 * with a per-spec breakdown, a class tag, name and number, prices, warehouse and sales count. rl,
 * iv_thumb and ll_details are child click targets for the host's listener. A null item leaves the
 * holder untouched, so it keeps whatever the row bound before it showed.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BYJGoodsListBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.List;

public class BYJGoodsListAdapter extends BaseQuickAdapter<BYJGoodsListBean.ListBean, BaseViewHolder> {

    public BYJGoodsListAdapter(int layoutId, List<BYJGoodsListBean.ListBean> mDatas) {
        super(layoutId, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, BYJGoodsListBean.ListBean bean) {
        if (bean != null) {
            helper.addOnClickListener(R.id.rl);
            helper.addOnClickListener(R.id.iv_thumb);
            helper.addOnClickListener(R.id.ll_details);
            ImageUtil.loadErrorImageView(bean.getImage(), helper.getView(R.id.iv_thumb));

            TextView tv_state = helper.getView(R.id.tv_state);
            // State 0 is dark grey; 1 and every other value are red, and every value other than 0
            // and 1 gets the third label.
            if (bean.getState() == 0) {
                tv_state.setText("已上架");
                tv_state.setTextColor(Color.parseColor("#333333"));
            } else if (bean.getState() == 1) {
                tv_state.setText("已下架");
                tv_state.setTextColor(Color.parseColor("#ff0000"));
            } else {
                tv_state.setText("待上架");
                tv_state.setTextColor(Color.parseColor("#ff0000"));
            }

            TextView tv_stock_name = helper.getView(R.id.tv_stock_name);
            // An unlimited value of 0 means the stock is unlimited, so the per-spec line is
            // hidden; any nonzero value shows the numeric stock and the breakdown.
            if (bean.getUnlimited() == 0) {
                helper.setText(R.id.tv_stock, "不限");
                helper.setText(R.id.tv_stock2, "库存:不限");
                tv_stock_name.setVisibility(View.GONE);
            } else {
                helper.setText(R.id.tv_stock, bean.getStock() + "");

                //拼接各规格的库存
                StringBuffer sb = new StringBuffer();
                // Each spec entry adds "specName/attributeName:stock" and three spaces, e.g. two
                // entries give "M/红:5   L/红:3   ", trailing spaces included.
                for (int i = 0; i < bean.getGoodsSpecAttributePriceList().size(); i++) {
                    sb.append(bean.getGoodsSpecAttributePriceList().get(i).getSpecName()
                            + "/" + bean.getGoodsSpecAttributePriceList().get(i).getAttributeName()
                            + ":" + bean.getGoodsSpecAttributePriceList().get(i).getStock() + "   ");
                }
                tv_stock_name.setVisibility(View.VISIBLE);
                tv_stock_name.setText(sb.toString());

                helper.setText(R.id.tv_stock2, "库存:" + bean.getStock() + "件");
            }

            // Only 1, 2 and 3 set a label. Other values clear tv_isClass.
            if (bean.getIsClass() == 1) {
                helper.setText(R.id.tv_isClass, "新品");
            } else if (bean.getIsClass() == 2) {
                helper.setText(R.id.tv_isClass, "特价");
            } else if (bean.getIsClass() == 3) {
                helper.setText(R.id.tv_isClass, "清仓");
            } else {
                helper.setText(R.id.tv_isClass, "");
            }
            helper.setText(R.id.tv_createTime, bean.getCreateTime());

            // Without a oneName only the goods number shows; otherwise the text is oneName, "/-",
            // then the goods number.
            if (TextUtils.isEmpty(bean.getOneName())) {
                helper.setText(R.id.tv_oneName, bean.getGoodsNo());
            } else {
                helper.setText(R.id.tv_oneName, bean.getOneName() + "/" + "-" + bean.getGoodsNo());
            }

            // An empty oldPrice or price clears the field.
            if (!TextUtils.isEmpty(bean.getOldPrice())) {
                helper.setText(R.id.tv_oldPrice, "￥" + bean.getOldPrice());
            } else {
                helper.setText(R.id.tv_oldPrice, "");
            }
            if (!TextUtils.isEmpty(bean.getPrice())) {
                helper.setText(R.id.tv_price, "￥" + bean.getPrice());
            } else {
                helper.setText(R.id.tv_price, "");
            }
            helper.setText(R.id.tv_storehouseName, bean.getStorehouseName());
            helper.setText(R.id.tv_sellCount, bean.getSellCount());
        }
    }

    /**
     * View types come from the base adapter, so holders may be rebound to other positions and
     * every field is set on each bind.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
