/*
 * Shows uploaded images as thumbnails with a close button. The image address comes from each
 * UploadFileBean's result.
 */
package com.calvebex.yilai.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.UploadFileBean;
import com.calvebex.yilai.widget.ImageUtil;

public class GoodsImageCloseAdapter extends BaseQuickAdapter<UploadFileBean, BaseViewHolder> {

    public GoodsImageCloseAdapter() {
        super(R.layout.item_image_close);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadFileBean item) {
        // There are two child click targets, close and image, so the host's listener must branch
        // on the view id.
        helper.addOnClickListener(R.id.iv_close);
        helper.addOnClickListener(R.id.img);

        ImageUtil.loadErrorIconImageView(item.getResult(), helper.getView(R.id.img));


    }

}
