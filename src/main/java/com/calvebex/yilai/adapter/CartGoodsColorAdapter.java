/*
 * Shows one chip per colour or attribute, with the chip at mIndex highlighted and a count badge.
 * setNum fills each chip's count by summing the spec quantities the caller collected under that
 * attribute name. setPosition moves the highlight, and both methods trigger a full redraw.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.CartAddGoodsBean;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CartGoodsColorAdapter extends BaseQuickAdapter<CartAddGoodsBean.ListBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first chip is highlighted at start.
     */
    private int mIndex = 0;

    public CartGoodsColorAdapter() {
        super(R.layout.item_details_goods_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartAddGoodsBean.ListBean item) {
        // The whole row container is the click target, not only the name text.
        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.tv_name, item.getAttributeName());
        TextView mTvName = helper.getView(R.id.tv_name);
        if (mIndex == helper.getPosition()) {
            mTvName.setBackgroundResource(R.drawable.shape_1_ff6060);
            mTvName.setTextColor(Color.parseColor("#ffffff"));
        } else {
            mTvName.setBackgroundResource(R.drawable.solid_e1e1e1_3_bg);
            mTvName.setTextColor(Color.parseColor("#999999"));
        }

        TextView mTvNum = helper.getView(R.id.tv_GoodsNum);
        // A count of zero or less hides the badge instead of showing "0".
        if (item.getNum() > 0){
            mTvNum.setVisibility(View.VISIBLE);
            mTvNum.setText(item.getNum()+"");
        }else {
            mTvNum.setVisibility(View.GONE);
        }
    }

    public void setPosition(int position) {
        mIndex = position;
        notifyDataSetChanged();
    }

    /**
     * Keys are matched against attribute names with equals. Rows whose name is absent from the map
     * keep their previous count. For example, key "Red" with entries of 2 and 3 pieces sets the
     * Red chip's count to 5.
     */
    public void setNum(HashMap<String, List<CartAddGoodsBean.PricelistList>> arr) {
        Iterator it = arr.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            List<CartAddGoodsBean.PricelistList> value = (List<CartAddGoodsBean.PricelistList>) entry.getValue();
            MyLogUtils.Log_e("处理键和值>" + new Gson().toJson(key) + "  >" + new Gson().toJson(value));
            // A match does not stop the scan, so every row sharing the same name receives the same
            // sum.
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getAttributeName().equals(key)){
                    MyLogUtils.Log_e("处理键和值>" + getData().get(i).getAttributeName() + "  >" + new Gson().toJson(getData().get(i).getSpecCart()));
                    int num = 0;
                    for (int j = 0; j < value.size(); j++) {
                        num = num + value.get(j).getNum();
                    }
                    getData().get(i).setNum(num);
                }
            }
        }
        notifyDataSetChanged();
    }
}
