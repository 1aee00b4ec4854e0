/*
 * Shows image thumbnails from plain address strings, with a close button.
 */
package com.calvebex.yilai.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.widget.ImageUtil;

public class ImageCloseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageCloseAdapter() {
        super(R.layout.item_image_close);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only the close button is a child click target here. The image itself is not, unlike in
        // GoodsImageCloseAdapter.
        helper.addOnClickListener(R.id.iv_close);

        ImageUtil.loadErrorIconImageView(item, helper.getView(R.id.img));

    }

}
