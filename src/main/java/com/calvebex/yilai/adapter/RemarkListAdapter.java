/*
 * Binds one order remark: author nick, remark text, time and up to three images. Taps on each
 * image are reported as their own child click.
 */
package com.calvebex.yilai.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BOrderInfoBean;
import com.calvebex.yilai.widget.ImageUtil;

/**
 * 订单备注列表
 */

public class RemarkListAdapter extends BaseQuickAdapter<BOrderInfoBean.OrderMoneyRecordListBean, BaseViewHolder> {

    public RemarkListAdapter() {
        super(R.layout.item_remark_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, BOrderInfoBean.OrderMoneyRecordListBean item) {


        helper.addOnClickListener(R.id.img1);
        helper.addOnClickListener(R.id.img2);
        helper.addOnClickListener(R.id.img3);

        helper.setText(R.id.tv_nick, item.getNick());

        // This record type carries the remark text in desc, which is shown in the tv_updateMoney
        // view.
        helper.setText(R.id.tv_updateMoney, item.getDesc());

        helper.setText(R.id.tv_createTime, item.getCreateTime());


        LinearLayout linearLayout = helper.getView(R.id.ll_img);

        // Only image1 decides whether the image strip shows: when image1 is empty the strip is
        // hidden, even if image2 or image3 is set.
        if(TextUtils.isEmpty(item.getImage1())){
            linearLayout.setVisibility(View.GONE);
        }else{
            linearLayout.setVisibility(View.VISIBLE);
        }


        if(!TextUtils.isEmpty(item.getImage1())){
            ImageUtil.loadErrorImageView(item.getImage1(), helper.getView(R.id.img1));
        }


        // An empty second or third image clears its view, so a recycled row does not show the
        // previous remark's picture. Image1 needs no clearing when empty, because its strip is
        // hidden.
        if(!TextUtils.isEmpty(item.getImage2())){
            ImageUtil.loadErrorImageView(item.getImage2(), helper.getView(R.id.img2));
        }else{
            ((ImageView) helper.getView(R.id.img2)).setImageDrawable(null);
        }

        if(!TextUtils.isEmpty(item.getImage3())){
            ImageUtil.loadErrorImageView(item.getImage3(), helper.getView(R.id.img3));
        }else{
            ((ImageView) helper.getView(R.id.img3)).setImageDrawable(null);
        }


    }
}
