/*
 * Binds a list of names where at most the row at index can look chosen. setPosition toggles or
 * sets that row's choose flag and rebinds every visible row.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.ChinalinesBean;

public class DtLeftListAdapter extends BaseQuickAdapter<ChinalinesBean.ListBean, BaseViewHolder> {
    /**
     * Position of the last row passed to setPosition; -1 means none yet.
     */
    private int index = -1;

    public DtLeftListAdapter() {
        super(R.layout.item_area);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChinalinesBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_name);
        final TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());

        // Only the row at index shows its choose flag: white when chosen, grey otherwise.
        // Every other row is reset to unchosen and grey.
        if (index == helper.getPosition()){
            if (!item.isChoose()){//点击
                tvName.setBackgroundColor(Color.parseColor("#f4f4f4"));
            }else {//选中
                tvName.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }else {
            item.setChoose(false);
            tvName.setBackgroundColor(Color.parseColor("#f4f4f4"));
        }

    }

    /**
     * Calling it again with the same index toggles that row, so setPosition(2) twice leaves row 2
     * unchosen; a new valid index sets it chosen. An out-of-range index such as -1 changes no flag
     * but still becomes index, so later binds reset every rebound row.
     */
    public void setPosition(int index){
        if (index >= 0 && index < getData().size()) {
            ChinalinesBean.ListBean item = getData().get(index);
            item.setChoose(index == this.index ? !item.isChoose() : true);
        }
        this.index = index;
        notifyDataSetChanged();
    }
}
