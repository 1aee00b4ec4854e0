/*
 * Single-choice tag list in which the tag at mIndex is highlighted. While binding, convert writes
 * the chosen flag onto each bean so the data mirrors the highlight. setPosition moves the
 * selection and triggers a rebind.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.HomeTagListBean;

public class BottomTagListAdapter extends BaseQuickAdapter<HomeTagListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first tag is selected until setPosition is called.
     */
    public int mIndex = 0;

    public BottomTagListAdapter() {
        super(R.layout.item_bottom_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTagListBean item) {
        helper.addOnClickListener(R.id.tv_name);
        helper.setText(R.id.tv_name, item.getName());
        TextView tv_name = helper.getView(R.id.tv_name);
        // The chosen flag is written here during binding, so beans for rows that have not been
        // bound since the selection changed keep their old flag.
        if (mIndex == helper.getPosition()){
            tv_name.setTextColor(Color.parseColor("#ffffff"));
            tv_name.setBackgroundResource(R.drawable.solid_333333_50_bg);
            item.setChoose(true);
        }else {
            tv_name.setTextColor(Color.parseColor("#333333"));
            tv_name.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
            item.setChoose(false);
        }
    }

    public void setPosition(int position){
        mIndex = position;
        notifyDataSetChanged();
    }
}
