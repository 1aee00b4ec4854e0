/*
 * Binds limited-offer goods cells, each showing an image and a VIP price.
 */
package com.calvebex.yilai.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.HomeGoodsLimitedListBean;
import com.calvebex.yilai.widget.ImageUtil;

public class MainGood2ItemAdapter
        extends BaseQuickAdapter<HomeGoodsLimitedListBean.LimitedBindingListBean, BaseViewHolder> {

    public MainGood2ItemAdapter() {
        super(R.layout.item_goods_items);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsLimitedListBean.LimitedBindingListBean item) {

        ImageUtil.loadErrorImageView(item.getImage(), helper.getView(R.id.iv_thumb));
        // The price string is shown as-is, with no currency sign, unlike the other goods adapters.
        helper.setText(R.id.tv_price, item.getVipPrice());

    }

}
