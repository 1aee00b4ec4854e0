/*
 * Backs a selectable list of colour options, each drawn as a chip with an optional count badge.
 * convert styles one row as selected when its holder position equals mIndex. setPosition moves
 * that selection, and setNum fills each option's count from a map of per-colour price lists. Both
 * methods redraw every row, so the whole list always reflects the shared index and counts.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.AddGoodsBean;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GoodsColorAdapter extends BaseQuickAdapter<AddGoodsBean.ListBean, BaseViewHolder> {

    public GoodsColorAdapter() {
        super(R.layout.item_details_goods_color);
    }

    /**
     * Position of the highlighted chip. It starts at 0, so the first row looks selected until
     * setPosition is called.
     */
    private int mIndex = 0;

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsBean.ListBean item) {

        helper.addOnClickListener(R.id.ll);

        helper.setText(R.id.tv_name, item.getName());
        TextView tv_name = helper.getView(R.id.tv_name);
        // Only the row whose holder position matches mIndex gets the filled red shape and white
        // text. All other rows get the grey shape and text.
        if (mIndex == helper.getPosition()) {
            tv_name.setBackgroundResource(R.drawable.shape_1_ff6060);
            tv_name.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv_name.setBackgroundResource(R.drawable.solid_e1e1e1_3_bg);
            tv_name.setTextColor(Color.parseColor("#999999"));
        }


        TextView tv_GoodsNum = helper.getView(R.id.tv_GoodsNum);
        // The badge hides for a count of zero or less. For example, a count of 3 shows as "3".
        if (item.getNum() > 0){
            tv_GoodsNum.setVisibility(View.VISIBLE);
            tv_GoodsNum.setText(""+item.getNum());
        }else {
            tv_GoodsNum.setVisibility(View.GONE);
        }

    }

    public void setPosition(int index) {
        this.mIndex = index;
        notifyDataSetChanged();
    }

    /**
     * Each map key is matched against option names. The matching option's num becomes the sum of
     * cartNum over that key's list; for example, cart numbers 2 and 3 give 5. Options that no key
     * matches keep their previous num, and every option sharing a name gets the same sum.
     */
    public void setNum(HashMap<String, List<AddGoodsBean.PricelistList>> skuItemArrayListMap) {
        Iterator<Map.Entry<String, List<AddGoodsBean.PricelistList>>> entries = skuItemArrayListMap
                .entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry<String, List<AddGoodsBean.PricelistList>> entity = entries.next();

            String key = entity.getKey();//处理键
            List<AddGoodsBean.PricelistList> value = entity.getValue();//处理值

            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getName().equals(key)){
                    MyLogUtils.Log_e("处理键和值>"+ getData().get(i).getName() + "  >" + new Gson().toJson(getData().get(i).getPricelist()));

                    int sum = 0;
                    for (int j = 0; j < value.size(); j++) {
                        sum += value.get(j).getCartNum();
                    }
                    getData().get(i).setNum(sum);
                }
            }

        }
        // Runs once after all entries are applied, so the badges refresh in a single pass.
        notifyDataSetChanged();
    }

}
