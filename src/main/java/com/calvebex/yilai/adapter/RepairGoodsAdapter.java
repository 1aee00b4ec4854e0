/*
 * Binds one goods attribute group for a repair entry: image, name with stock, and a nested list of
 * its specs in a RepairGoodsItemAdapter. The tv_clear button resets every spec's entered number to
 * 0 in that nested list.
 */
package com.calvebex.yilai.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BRepairGoodsBean;
import com.calvebex.yilai.widget.ImageUtil;

public class RepairGoodsAdapter extends BaseQuickAdapter<BRepairGoodsBean, BaseViewHolder> {

    public RepairGoodsAdapter() {
        super(R.layout.item_check_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, BRepairGoodsBean item) {

        ImageView imageView=helper.getView(R.id.iv_img);

        ImageUtil.loadErrorImageView(item.getImage(),imageView);



        // Attribute name and stock are shown together, for example "Red:5件".
        helper.setText(R.id.tv_name,item.getAttributeName()+":"+item.getStock()+"件");


        RecyclerView rv=helper.getView(R.id.rv);

        rv.setLayoutManager(new LinearLayoutManager(mContext));

        RepairGoodsItemAdapter adapter=new RepairGoodsItemAdapter();

        rv.setAdapter(adapter);


        adapter.setNewData(item.getSpecList());


        // The listener captures the inner adapter made in this bind, so it clears the specs now
        // shown. The entered number lives in each spec bean, and notifyDataSetChanged redraws the
        // inner rows so their fields show 0.
        helper.getView(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for(int i=0;i<adapter.getData().size();i++){
                    adapter.getData().get(i).setEtNum(0);
                }

                adapter.notifyDataSetChanged();
            }
        });

    }
}
