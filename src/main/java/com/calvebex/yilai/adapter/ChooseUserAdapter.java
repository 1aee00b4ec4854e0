/*
 * Single-choice list of accounts that highlights the row at index and writes the chosen flag onto
 * each bean as it binds.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.AccountListBean;

public class ChooseUserAdapter extends BaseQuickAdapter<AccountListBean, BaseViewHolder> {

    /**
     * Starts at -1, so no account is highlighted until setPosition is called.
     */
    private int index = -1;

    public ChooseUserAdapter() {
        super(R.layout.item_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountListBean item) {
        helper.addOnClickListener(R.id.tv_name);
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getRealName());
        // The flag is written here, so only beans that have been bound reflect the current
        // selection.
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

    public void setPosition(int position) {
        index = position;
        notifyDataSetChanged();
    }
}
