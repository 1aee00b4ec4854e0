/*
 * Binds a row of recommended goods. Each row shows the VIP price after a yen sign and loads the
 * item image through ImageUtil, with a fallback image on error.
 */
package com.calvebex.yilai.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.GoodsDetailsTuiJianBean;
import com.calvebex.yilai.widget.ImageUtil;

public class GoodsDetailsTuiJianAdapter extends BaseQuickAdapter<GoodsDetailsTuiJianBean, BaseViewHolder> {

    public GoodsDetailsTuiJianAdapter() {
        super(R.layout.item_goods_details_tuijian);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsTuiJianBean item) {
        // Registers the whole row as a child click target, so the host's child-click listener
        // receives the tap.
        helper.addOnClickListener(R.id.ll);

        helper.setText(R.id.tv_price, "¥" + item.getVipPrice());
        ImageUtil.loadErrorImageView(item.getImage(), helper.getView(R.id.iv_shop_img));

    }

}
