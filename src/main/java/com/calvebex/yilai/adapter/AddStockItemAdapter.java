package com.calvebex.yilai.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.AddStockBean;

/**
 * Sizes of one colour when stocking goods: the size name and an editable count, kept in the bean.
 */
public class AddStockItemAdapter extends BaseQuickAdapter<AddStockBean.SizeBean, BaseViewHolder> {

    public AddStockItemAdapter() {
        super(R.layout.item_check_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddStockBean.SizeBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The shared row layout has a stock column; new goods have no stock yet.
        helper.getView(R.id.tv_stock).setVisibility(View.GONE);
        EditText etNum = helper.getView(R.id.et_num);
        // A recycled row still carries the watcher of its previous item: it goes before setText.
        if (etNum.getTag() instanceof TextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
        }
        etNum.setText(item.getNum() + "");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setNum(toInt(s.toString()));
            }
        };
        etNum.addTextChangedListener(watcher);
        etNum.setTag(watcher);
    }

    /**
     * Empty or unreadable text counts as 0.
     */
    private static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
