/*
 * Binds a restock row with an image, a colour name and a nested vertical list of the item's sizes.
 * Each bind builds its own inner adapter for that list. The clear button zeroes num on every entry
 * in the inner adapter's data and redraws it.
 */
package com.calvebex.yilai.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.AddStockBean;
import com.calvebex.yilai.widget.ImageUtil;

/**
 * 补货入库
 */

public class AddStockAdapter extends BaseQuickAdapter<AddStockBean, BaseViewHolder> {


    public AddStockAdapter() {
        super(R.layout.item_add_stock);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddStockBean item) {
        ImageUtil.loadErrorImageView(item.getImgUrl(), holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, item.getColorName());
        RecyclerView rv = holder.getView(R.id.rv);
        // A fresh layout manager and adapter are made per bind, so a recycled row never shows
        // another item's sizes.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        AddStockItemAdapter adapter = new AddStockItemAdapter();
        rv.setAdapter(adapter);
        adapter.setNewData(item.getSize());
        holder.getView(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the inner adapter's list when the tap happens, so it clears the sizes this
                // row is showing at that moment.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setNum(0);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

}
