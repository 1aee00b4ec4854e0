/*
 * Binds one sub-label cell of the category grid, showing its name.
 */
package com.calvebex.yilai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.ClassifyBean;

import java.util.ArrayList;

public class HomeClassifyTwoAdapter extends BaseQuickAdapter<ClassifyBean.LabelTwoBean, BaseViewHolder> {

    public HomeClassifyTwoAdapter() {
        super(R.layout.item_home_classify_two, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean.LabelTwoBean item) {
        // The host adapter listens for this id to report the chosen sub-label.
        helper.addOnClickListener(R.id.ll);

        helper.setText(R.id.tv_title, item.getName());

    }

}
