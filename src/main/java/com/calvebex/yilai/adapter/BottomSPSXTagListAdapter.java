/*
 * Displays selectable tags whose look follows each bean's chosen flag. setPosition records an
 * index and marks that tag as chosen.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.HomeTagListBean;

public class BottomSPSXTagListAdapter extends BaseQuickAdapter<HomeTagListBean, BaseViewHolder> {

    /**
     * Holds the last position passed to setPosition; convert ignores it and relies only on the
     * bean flags.
     */
    public int mIndex = 0;

    public BottomSPSXTagListAdapter() {
        super(R.layout.item_bottom_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTagListBean item) {
        helper.addOnClickListener(R.id.tv_name);
        helper.setText(R.id.tv_name, item.getName());
        TextView tv_name = helper.getView(R.id.tv_name);
        // A chosen tag gets white text on the dark pill; every other tag gets dark text on the
        // light pill.
        if (item.isChoose()) {
            tv_name.setTextColor(Color.parseColor("#ffffff"));
            tv_name.setBackgroundResource(R.drawable.solid_333333_50_bg);
        } else {
            tv_name.setTextColor(Color.parseColor("#333333"));
            tv_name.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
            item.setChoose(false);
        }
    }

    public void setPosition(int position) {
        mIndex = position;
        notifyDataSetChanged();
        // The flag is set after the refresh has been requested, which still takes effect because
        // rebinding happens later on the UI thread.
        getData().get(position).setChoose(true);
    }
}
