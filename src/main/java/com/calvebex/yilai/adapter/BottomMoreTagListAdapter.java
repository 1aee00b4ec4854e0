/*
 * Binds selectable tag chips whose colours follow each bean's choose flag, and lets the host
 * toggle one chip by position. Selection lives in the beans, not in the adapter, so several chips
 * can be chosen at once.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.HomeTagListBean;

public class BottomMoreTagListAdapter extends BaseQuickAdapter<HomeTagListBean, BaseViewHolder> {

    /**
     * Last index passed to setPosition; it is public so the host can read it, and it is 0 before
     * any toggle.
     */
    public int mIndex = 0;

    public BottomMoreTagListAdapter() {
        super(R.layout.item_bottom_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTagListBean bean) {
        helper.addOnClickListener(R.id.tv_name);
        helper.setText(R.id.tv_name, bean.getName());
        TextView tv_name = helper.getView(R.id.tv_name);
        if (bean.isChoose()) {
            tv_name.setTextColor(Color.parseColor("#ffffff"));
            tv_name.setBackgroundResource(R.drawable.solid_333333_50_bg);
        } else {
            tv_name.setTextColor(Color.parseColor("#333333"));
            tv_name.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        }
    }

    /**
     * The refresh is requested before the flag flips. RecyclerView rebinds on its next layout
     * pass, after this method returns, so the flipped flag is what gets drawn. The index must lie
     * within getData().
     */
    public void setPosition(int index) {
        mIndex = index;
        notifyDataSetChanged();
        if (getData().get(index).isChoose()) {
            getData().get(index).setChoose(false);
        } else {
            getData().get(index).setChoose(true);
        }
    }
}
