/*
 * Shows a history of point changes: each row gets the source text, time and amount, and the item's
 * type decides the sign and the text color of the amount.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.SignListBean;

import java.util.ArrayList;

public class SignListAdapter extends BaseQuickAdapter<SignListBean, BaseViewHolder> {
    public SignListAdapter() {
        super(R.layout.item_sign_details, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SignListBean item) {
        TextView tv_increase = helper.getView(R.id.tv_increase);
        helper.setText(R.id.tv_title, item.getSource_str());
        helper.setText(R.id.tv_time, item.getAddtime());
        // This is the default text without the unit. The type branches below overwrite it for
        // types 1 and 2, so any other type keeps this plain plus form in the layout's color.
        helper.setText(R.id.tv_increase, "+ " + item.getIncrease());
        if (item.getType() == 1) {
            tv_increase.setText("+ " + item.getIncrease() + "积分");
            tv_increase.setTextColor(Color.parseColor("#ff4500"));
        } else if (item.getType() == 2) {
            // Type 2 shows the same magnitude with a minus sign and its own color.
            tv_increase.setText("- " + item.getIncrease() + "积分");
            tv_increase.setTextColor(Color.parseColor("#629755"));

        }
    }
}
