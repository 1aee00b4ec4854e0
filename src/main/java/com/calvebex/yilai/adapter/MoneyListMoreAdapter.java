/*
 * Shows label chips for IndexHotWordsBean values, any number of which can be chosen at once. The
 * chosen flag lives on each bean: setPosition flips it and convert only paints it.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.IndexHotWordsBean;

public class MoneyListMoreAdapter extends BaseQuickAdapter<IndexHotWordsBean.ValueLabelBean, BaseViewHolder> {

    private int index = -1;


    public MoneyListMoreAdapter() {
        super(R.layout.item_money);
    }


    @Override
    protected void convert(BaseViewHolder holder, IndexHotWordsBean.ValueLabelBean item) {

        holder.addOnClickListener(R.id.tv_name);

        TextView tv = holder.getView(R.id.tv_name);
        tv.setText(item.getLabel());

        if (item.isChoose()) {
            tv.setBackgroundResource(R.drawable.solid_eef5ff_5_bg);
            tv.setTextColor(Color.parseColor("#2894ff"));
        } else {
            tv.setBackgroundColor(Color.parseColor("#f4f4f4"));
            tv.setBackgroundResource(R.drawable.solid_f4f4f4_5_bg);
            tv.setTextColor(Color.parseColor("#333333"));
        }


    }

    /**
     * Toggles the chosen state of the item at the given position.
     */
    public void setPosition(int position) {
        // position must lie within the data, or the list get throws. The flip is stored on the
        // bean itself, so it survives rebinding, and notifyDataSetChanged repaints every chip.
        index = position;
        if (getData().get(index).isChoose()) {
            getData().get(index).setChoose(false);
        } else {
            getData().get(index).setChoose(true);
        }

        notifyDataSetChanged();
    }
}
