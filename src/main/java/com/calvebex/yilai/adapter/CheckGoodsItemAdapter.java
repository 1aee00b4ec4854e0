/*
 * Binds spec rows for a stock check, each showing name, stock and an editable count. A TextWatcher
 * writes every edit straight back to the bean's entered-count field. The watcher kept in the view
 * tag is detached before the field is reset, so refilling a recycled view does not overwrite the
 * previous bean.
 */
package com.calvebex.yilai.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BCheckGoodsBean;

public class CheckGoodsItemAdapter extends BaseQuickAdapter<BCheckGoodsBean.GoodsSpecStockListBean.GoodsSpecAttributePriceListBean, BaseViewHolder> {

    public CheckGoodsItemAdapter() {
        super(R.layout.item_check_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BCheckGoodsBean.GoodsSpecStockListBean.GoodsSpecAttributePriceListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_stock, item.getStock() + "");
        EditText etNum = helper.getView(R.id.et_num);
        // Removing the old watcher first matters because setText below would otherwise fire it and
        // store this row's number into the bean of whichever row used the view before.
        Object oldWatcher = etNum.getTag(R.id.et_num);
        if (oldWatcher instanceof TextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.et_num, item.getEtNum() + "");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field stores 0. Any other text is parsed as an integer and stored on
                // this row's bean.
                if (editable.length()>0){
                    item.setEtNum(Integer.parseInt(editable.toString()));
                }else {
                    item.setEtNum(0);
                }
            }
        };
        etNum.addTextChangedListener(watcher);
        etNum.setTag(R.id.et_num, watcher);
    }
}
