package com.calvebex.yilai.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BRepairGoodsBean;

/**
 * Specs of one colour when restocking: spec name, current stock and the editable count to add,
 * kept in the bean as etNum.
 */
public class RepairGoodsItemAdapter extends BaseQuickAdapter<BRepairGoodsBean.SpecListBean, BaseViewHolder> {

    public RepairGoodsItemAdapter() {
        super(R.layout.item_check_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BRepairGoodsBean.SpecListBean item) {
        helper.setText(R.id.tv_name, item.getSpecName());
        helper.setText(R.id.tv_stock, item.getStock() + "");
        EditText etNum = helper.getView(R.id.et_num);
        // A recycled row still carries the watcher of its previous item: it goes before setText.
        if (etNum.getTag() instanceof TextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
        }
        etNum.setText(item.getEtNum() + "");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setEtNum(toInt(s.toString()));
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
