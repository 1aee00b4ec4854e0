/*
 * Shows each string as an image URL in R.id.iv_img and registers R.id.ll as a child click for the
 * owner.
 */
package com.calvebex.yilai.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.widget.ImageUtil;

public class DetailsGoodsImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DetailsGoodsImgAdapter() {
        super(R.layout.item_details_goods_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.ll);

        if (!TextUtils.isEmpty(item)){
            ImageView imageView = helper.getView(R.id.iv_img);
            ImageUtil.loadErrorImageView(item, imageView);
        } else {
            // An empty or null string clears the drawable, so a recycled row does not keep the
            // previous image.
            helper.setImageDrawable(R.id.iv_img, null);
        }
    }
}
