/*
 * Lists cash amounts as a single-choice set: the row whose position matches the stored index is
 * drawn highlighted. Each bound item's choose flag is rewritten to match, so the flags follow the
 * selection only for rows that have been bound.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.CashMoneyBean;

public class SingleChooseAdapter extends BaseQuickAdapter<CashMoneyBean, BaseViewHolder> {

    /**
     * The value -1 matches no position, so every row starts unhighlighted and unchosen.
     */
    private int index = -1;

    public SingleChooseAdapter() {
        super(R.layout.item_money);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CashMoneyBean item) {
        helper.addOnClickListener(R.id.tv_name);

        final TextView tv_name = helper.getView(R.id.tv_name);

        tv_name.setText("￥" + item.getMoney());

        // The choose flag is set here during binding, so a caller reading it sees the new
        // selection only after the rows redraw.
        if (index == helper.getPosition()) {
            tv_name.setBackgroundResource(R.drawable.solid_eef5ff_5_bg);
            tv_name.setTextColor(Color.parseColor("#2894ff"));
            item.setChoose(true);
        } else {
            item.setChoose(false);
            tv_name.setBackgroundResource(R.drawable.solid_f4f4f4_5_bg);
            tv_name.setTextColor(Color.parseColor("#333333"));

        }
    }

    /**
     * Stores the new selection and redraws all rows, which clears the old highlight and flag on
     * each row as it binds.
     */
    public void setPosition(int position) {

        index = position;

        notifyDataSetChanged();


    }
}
