/*
 * Shows one named image slot per item. A slot with no URL shows an add placeholder and a slot with
 * a URL loads that image. The image view is a child-click target, so the host knows which slot was
 * tapped.
 */
package com.calvebex.yilai.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.UpdateColorImgBean;
import com.calvebex.yilai.widget.ImageUtil;

public class UpdateColorImgAdapter extends BaseQuickAdapter<UpdateColorImgBean, BaseViewHolder> {
    /**
     * Public index that callers can read back after setPosition.
     */
    public int mIndex = 0;

    public UpdateColorImgAdapter() {
        super(R.layout.item_update_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpdateColorImgBean item) {

        helper.addOnClickListener(R.id.iv_img);
        helper.setText(R.id.tv_name, item.getName());
        if (TextUtils.isEmpty(item.getUrl())) {
            ((ImageView) helper.getView(R.id.iv_img)).setImageResource(R.mipmap.add);
        } else {
            ImageUtil.loadErrorImageView(item.getUrl(), helper.getView(R.id.iv_img));
        }
    }

    /**
     * Stores the index in mIndex and redraws every row.
     */
    public void setPosition(int useIndex) {
        this.mIndex = useIndex;
        this.notifyDataSetChanged();
    }
}
