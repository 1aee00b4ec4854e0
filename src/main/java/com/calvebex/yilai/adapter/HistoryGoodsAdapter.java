/*
 * Binds followed or browsed goods rows: name and goods number, creation time, VIP price and image.
 * A class tag is picked by isClass. The row and the add button are separate child click targets
 * for the host's listener.
 */
package com.calvebex.yilai.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.FollowGoodsBean;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.ArrayList;

public class HistoryGoodsAdapter extends BaseQuickAdapter<FollowGoodsBean.FollowGoodslist, BaseViewHolder> {

    public HistoryGoodsAdapter() {
        // Starts with an empty list, so the adapter can render before data arrives.
        super(R.layout.item_history_goods, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowGoodsBean.FollowGoodslist item) {
        helper.addOnClickListener(R.id.ll);
        helper.addOnClickListener(R.id.tv_add);

        // The title joins name and goods number with a dash, for example "Shirt-A12".
        helper.setText(R.id.tv_name, item.getName() + "-" + item.getGoodsNo());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_price, "¥" + item.getVipPrice());
        ImageUtil.loadErrorImageView(item.getImage(), helper.getView(R.id.iv_shop_img));

        TextView tv_class = helper.getView(R.id.tv_class);
        // For 1 the tag gets its text and background but stays hidden. For 2 and 3 it is shown.
        // For any other value the tag is hidden.
        if (item.getIsClass() == 1) {
            tv_class.setText("新品");
            tv_class.setVisibility(View.GONE);
            tv_class.setBackgroundResource(R.drawable.shape_1_ff6060);
        } else if (item.getIsClass() == 2) {
            tv_class.setText("特价");
            tv_class.setVisibility(View.VISIBLE);
            tv_class.setBackgroundResource(R.drawable.shape_2_54a1dc);
        } else if (item.getIsClass() == 3) {
            tv_class.setText("清仓");
            tv_class.setVisibility(View.VISIBLE);
            tv_class.setBackgroundResource(R.drawable.shape_3_ed985f);
        } else {
            tv_class.setVisibility(View.GONE);
        }

    }

}
