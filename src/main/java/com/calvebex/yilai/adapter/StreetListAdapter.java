/*
 * Shows street names as a multi-select list whose selection lives in each item's choose flag
 * rather than in the adapter. setPosition flips that flag for one row and redraws. convert draws
 * chosen rows with a white background and a visible check, and the others with grey and no check.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.ChinaindexBean;

public class StreetListAdapter extends BaseQuickAdapter<ChinaindexBean.StreetListBean, BaseViewHolder> {

    private int index = 0;

    public StreetListAdapter() {
        super(R.layout.item_street);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChinaindexBean.StreetListBean item) {
        helper.addOnClickListener(R.id.tv_name);
        final TextView tv_name = helper.getView(R.id.tv_name);
        final ImageView iv_choose = helper.getView(R.id.iv_choose);
        tv_name.setText(item.getShort_name());

        LinearLayout ll = helper.getView(R.id.ll);

        if (item.isChoose()) {
            tv_name.setBackgroundColor(Color.parseColor("#ffffff"));
            iv_choose.setVisibility(View.VISIBLE);
        } else {
            tv_name.setBackgroundColor(Color.parseColor("#f4f4f4"));
            iv_choose.setVisibility(View.GONE);
        }

    }

    /**
     * Toggles the choose flag of the item at position, so two calls on the same row restore its
     * state. The position must be inside the current data, or the list lookup throws.
     */
    public void setPosition(int position) {

        index = position;
        if (this.getData().get(position).isChoose()) {
            this.getData().get(position).setChoose(false);
        } else {
            this.getData().get(position).setChoose(true);
        }
        notifyDataSetChanged();


    }
}
