/*
 * Lists stock-check goods with an image and a name:stock header. Each row has an inner vertical
 * list of spec rows editable through CheckGoodsItemAdapter. The clear button zeroes every entered
 * count in that row's inner list and redraws it.
 */
package com.calvebex.yilai.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BCheckGoodsBean;
import com.calvebex.yilai.widget.ImageUtil;

public class CheckGoodsAdapter extends BaseQuickAdapter<BCheckGoodsBean.GoodsSpecStockListBean, BaseViewHolder> {

    public CheckGoodsAdapter() {
        super(R.layout.item_check_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, BCheckGoodsBean.GoodsSpecStockListBean item) {
        ImageUtil.loadErrorImageView(item.getImage(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getName() + ":" + item.getStock() + "件");
        RecyclerView rv = helper.getView(R.id.rv);
        // A new layout manager and inner adapter are created on every bind, bound to the item's
        // spec list.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        CheckGoodsItemAdapter adapter = new CheckGoodsItemAdapter();
        rv.setAdapter(adapter);
        adapter.setNewData(item.getGoodsSpecAttributePriceList());
        helper.getView(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // Counts are reset on the shared beans, not on the views, so the cleared
                    // values are what the inner adapter shows after the refresh.
                    adapter.getData().get(i).setEtNum(0);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
