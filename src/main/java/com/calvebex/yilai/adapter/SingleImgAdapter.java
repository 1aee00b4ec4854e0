/*
 * Shows a list of image URLs, one image per row, and registers the row container for child clicks,
 * so the host's child-click listener learns which picture was tapped.
 */
package com.calvebex.yilai.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.ArrayList;

public class SingleImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SingleImgAdapter() {
        super(R.layout.item_single_img, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.rl);
        ImageUtil.loadErrorImageView(item, helper.getView(R.id.goods_image));
    }
}
