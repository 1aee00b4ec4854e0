/*
 * Renders a horizontal tag bar in which the tag at mIndex is drawn in the highlight colour and the
 * others in dark grey.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.HomeTagListBean;

public class HomeTagListAdapter extends BaseQuickAdapter<HomeTagListBean, BaseViewHolder> {

    public HomeTagListAdapter() {
        super(R.layout.item_home_tag);
    }

    /**
     * This field is public, so writing it directly skips the redraw that setPosition performs.
     */
    public int mIndex = 0;

    @Override
    protected void convert(BaseViewHolder helper, HomeTagListBean item) {
        helper.setText(R.id.tv_name, item.getName());

        TextView tv_name = helper.getView(R.id.tv_name);

        if (mIndex == helper.getPosition()) {
            tv_name.setTextColor(Color.parseColor("#73157a"));
        } else {
            tv_name.setTextColor(Color.parseColor("#333333"));
        }

    }

    /**
     * Redraws every row so that the old and new highlights both update.
     */
    public void setPosition(int index) {
        this.mIndex = index;
        notifyDataSetChanged();
    }

}
