package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.IndexHotWordsBean;

/**
 * Single-choice chip list. index holds the last position passed to setPosition, and -1 means none.
 */
public class MoneyListAdapter extends BaseQuickAdapter<IndexHotWordsBean.ValueLabelBean, BaseViewHolder> {

    private int index = -1;


    public MoneyListAdapter() {
        super(R.layout.item_money);
    }


    @Override
    protected void convert(BaseViewHolder holder, IndexHotWordsBean.ValueLabelBean item) {

        holder.addOnClickListener(R.id.tv_name);

        TextView tv = holder.getView(R.id.tv_name);
        tv.setText(item.getLabel());

        // setPosition flips the chosen flag of the row at index; binding only shows it. Every other row is forced back to unchosen,
        // so at most one chip is highlighted. Passing the same position again flips it back off.
        if (index == holder.getPosition()) {

            if (!item.isChoose()) {
                tv.setBackgroundResource(R.drawable.solid_f4f4f4_5_bg);
                tv.setTextColor(Color.parseColor("#333333"));
            } else {
                tv.setBackgroundResource(R.drawable.solid_eef5ff_5_bg);
                tv.setTextColor(Color.parseColor("#2894ff"));
            }
        } else {
            item.setChoose(false);
            tv.setBackgroundResource(R.drawable.solid_f4f4f4_5_bg);
            tv.setTextColor(Color.parseColor("#333333"));
        }


    }

    /**
     * All rows are rebound so that the previously chosen chip gets reset.
     */
    public void setPosition(int position) {
        for (int i = 0; i < getData().size(); i++) {
            IndexHotWordsBean.ValueLabelBean bean = getData().get(i);
            bean.setChoose(i == position && !bean.isChoose());
        }
        index = position;
        notifyDataSetChanged();
    }
}
