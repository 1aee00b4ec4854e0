/*
 * Renders hot-word labels as single text tabs.
 */
package com.calvebex.yilai.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.IndexHotWordsBean;

public class ItemSingleAdapter extends BaseQuickAdapter<IndexHotWordsBean.ValueLabelBean, BaseViewHolder> {

    public ItemSingleAdapter() {
        super(R.layout.item_tab_sigle);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexHotWordsBean.ValueLabelBean item) {

        // Shows the label only; the bean's other fields are not bound and no click target is
        // registered.
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getLabel());


    }

}
