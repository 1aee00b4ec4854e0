/*
 * Displays tags as independent toggles: setPosition flips the chosen flag of one tag and redraws
 * the list. Several tags can be chosen at once, and convert paints each tag from its own flag.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.HomeTagListBean;

public class BottomTagList2Adapter extends BaseQuickAdapter<HomeTagListBean, BaseViewHolder> {

    public int mIndex = 0;

    public BottomTagList2Adapter() {
        super(R.layout.item_bottom_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTagListBean item) {
        helper.addOnClickListener(R.id.tv_name);
        helper.setText(R.id.tv_name, item.getName());
        TextView tv_name = helper.getView(R.id.tv_name);
        // Appearance comes only from the bean flag, so it matches whatever setPosition last stored
        // for that tag.
        if (item.isChoose()) {
            tv_name.setTextColor(Color.parseColor("#ffffff"));
            tv_name.setBackgroundResource(R.drawable.solid_333333_50_bg);
        } else {
            tv_name.setTextColor(Color.parseColor("#333333"));
            tv_name.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        }
    }

    /**
     * Each call inverts the flag, so tapping the same tag twice returns it to unchosen. The
     * position must be within the current data, or get throws.
     */
    public void setPosition(int position) {
        mIndex = position;
        if (getData().get(mIndex).isChoose()) {
            getData().get(mIndex).setChoose(false);
        } else {
            getData().get(mIndex).setChoose(true);
        }
        notifyDataSetChanged();
    }
}
