/*
 * Shows people as a row of selectable tags labelled by real name, with exactly one position
 * highlighted. setPosition moves the highlight and redraws. convert also writes the choose flag
 * into each bean, so the owner can find the chosen person from the data.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.SellPeopleListBean;

public class SellTag1ListAdapter extends BaseQuickAdapter<SellPeopleListBean, BaseViewHolder> {
    /**
     * Index of the highlighted tag. It starts at the first row.
     */
    public int mIndex = 0;
    public SellTag1ListAdapter() {
        super(R.layout.item_bottom_tag);
    }
    @Override
    protected void convert(BaseViewHolder helper, SellPeopleListBean item) {
        helper.addOnClickListener(R.id.tv_name);
        helper.setText(R.id.tv_name, item.getRealName());
        TextView tvName = helper.getView(R.id.tv_name);
        // Compares with the holder's position. A matching row gets white text on the dark
        // background and is marked chosen; the others are marked not chosen.
        if (mIndex == helper.getPosition()){
            tvName.setTextColor(Color.parseColor("#ffffff"));
            tvName.setBackgroundResource(R.drawable.solid_333333_50_bg);
            item.setChoose(true);
        }else {
            tvName.setTextColor(Color.parseColor("#333333"));
            tvName.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
            item.setChoose(false);
        }
    }
    /**
     * Redraws all rows, so the old tag loses its highlight and the new one gains it.
     */
    public void setPosition(int position) {
        mIndex = position;
        notifyDataSetChanged();
    }
}
