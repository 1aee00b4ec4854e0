/*
 * Renders a ranked list of plain strings. Each row shows a 1-based rank number before the text,
 * and the rank colour depends on position.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;

public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistoryAdapter() {
        super(R.layout.item_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_count = helper.getView(R.id.tv_count);
        // Position 0 shows "1", position 1 shows "2", and so on.
        tv_count.setText(helper.getPosition() + 1 + "");
        // The first three ranks each get their own colour, and every later rank is grey.
        if (helper.getPosition() == 0) {
            tv_count.setTextColor(Color.parseColor("#c89e63"));
        } else if (helper.getPosition() == 1) {
            tv_count.setTextColor(Color.parseColor("#70af8d"));
        } else if (helper.getPosition() == 2) {
            tv_count.setTextColor(Color.parseColor("#ce7579"));
        } else {
            tv_count.setTextColor(Color.parseColor("#999999"));
        }

        helper.setText(R.id.tv_name, item);

    }

}
