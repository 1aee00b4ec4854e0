/*
 * Lists users with their balance. Each row shows the real name, the amount after "￥:", and a
 * status tag read from isArrears. The row is a click target.
 */
package com.calvebex.yilai.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.UserIsArrearsPageBean;

public class MainArrearsAdapter extends BaseQuickAdapter<UserIsArrearsPageBean.ListBean, BaseViewHolder> {

    public MainArrearsAdapter() {
        super(R.layout.item_main_arrears);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserIsArrearsPageBean.ListBean item) {
        helper.addOnClickListener(R.id.ll);

        helper.setText(R.id.tv_realName, item.getRealName());
        helper.setText(R.id.tv_arrears, "￥:" + item.getArrears());
        TextView tv_isArrears = helper.getView(R.id.tv_isArrears);
        // "0" shows 欠款 and "1" shows 余款; any other value hides the tag. The value must be
        // non-null, because equals is called on it.
        if (item.getIsArrears().equals("0")){
            tv_isArrears.setVisibility(View.VISIBLE);
            tv_isArrears.setText("欠款");
        } else if (item.getIsArrears().equals("1")){
            tv_isArrears.setVisibility(View.VISIBLE);
            tv_isArrears.setText("余款");
        } else {
            tv_isArrears.setVisibility(View.GONE);
        }
    }

}
