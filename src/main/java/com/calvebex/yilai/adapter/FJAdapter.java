package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.IndexHotWordsBean;

public class FJAdapter extends BaseQuickAdapter<IndexHotWordsBean.ValueLabelBean, BaseViewHolder> {
    /**
     * Position of the tapped label. -1 matches no row, so every label starts unchosen.
     */
    private int index = -1;

    public FJAdapter() {
        super(R.layout.item_area);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexHotWordsBean.ValueLabelBean item) {
        helper.addOnClickListener(R.id.tv_name);
        final TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getLabel());

        // The row at index shows its choose flag: white when chosen, grey when not.
        // All other rows are forced back to unchosen and grey.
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
     * Toggles the row at index (a new index is chosen) and unchooses every other row, so -1 clears
     * them all even while the list is hidden. Calls notifyDataSetChanged so the whole list is
     * rebound against the new index.
     */
    public void setPosition(int index){
        for (int i = 0; i < getData().size(); i++) {
            IndexHotWordsBean.ValueLabelBean item = getData().get(i);
            item.setChoose(i == index && (index != this.index || !item.isChoose()));
        }
        this.index = index;
        notifyDataSetChanged();
    }
}
