/*
 * Binds a list of area short names where only the row at the last position passed to setPosition
 * can show a white background. Choose flags live on the items, and binding resets the flag of
 * every other row to false.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.ChinaindexBean;

public class AreaListAdapter extends BaseQuickAdapter<ChinaindexBean.AreaListBean, BaseViewHolder> {

    /**
     * Position last passed to setPosition; -1 until the first call.
     */
    private int index = -1;

    public AreaListAdapter() {
        super(R.layout.item_area);

    }

    @Override
    protected void convert(BaseViewHolder holder, ChinaindexBean.AreaListBean item) {
        holder.addOnClickListener(R.id.tv_name);
        final TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(item.getShort_name());

        // The selected row shows its choose flag: white when chosen, grey otherwise.
        // Every other row is reset to unchosen.
        if (index == holder.getPosition()) {
            if (!item.isChoose()) {
                tv_name.setBackgroundColor(Color.parseColor("#f4f4f4"));
            }else {
                tv_name.setBackgroundColor(Color.parseColor("#ffffff"));
            }

        } else {
            item.setChoose(false);
            tv_name.setBackgroundColor(Color.parseColor("#f4f4f4"));
        }

    }

    public void setPosition(int position) {
        // An out-of-range position, such as -1, only updates index, so every row then binds as
        // unchosen and grey.
        if (position >= 0 && position < getData().size()) {
            ChinaindexBean.AreaListBean item = getData().get(position);
            // Tapping the same row again toggles its flag, and a new row is set chosen. Example:
            // tap 2 makes it white, tap 2 again makes it grey, tap 4 makes row 4 white and resets
            // row 2 when it is next bound.
            item.setChoose(position == index ? !item.isChoose() : true);
        }
        this.index = position;
        notifyDataSetChanged();
    }

}
