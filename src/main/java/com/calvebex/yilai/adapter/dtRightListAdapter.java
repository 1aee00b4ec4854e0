/*
 * Shows area names as a multi-select list using the street row layout. Each item's choose flag
 * holds its selection, drawn as a white background with a visible check, or grey with the check
 * hidden.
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
import com.calvebex.yilai.data.ChinalinesBean;

public class dtRightListAdapter extends BaseQuickAdapter<ChinalinesBean.AreaListBean, BaseViewHolder> {

    private int index = 0;

    public dtRightListAdapter() {
        super(R.layout.item_street);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChinalinesBean.AreaListBean item) {
        helper.addOnClickListener(R.id.tv_name);
        final TextView tv_name = helper.getView(R.id.tv_name);
        final ImageView iv_choose = helper.getView(R.id.iv_choose);
        tv_name.setText(item.getName());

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
     * Flips the choose flag of the item at position and redraws every row. Calling it twice on the
     * same row restores the old state, and a position outside the data throws.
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
