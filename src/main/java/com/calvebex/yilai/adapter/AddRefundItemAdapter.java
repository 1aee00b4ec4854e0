/*
 * Binds one refund spec row (name, num, count) with an editable return quantity, and keeps each
 * item's etNum in step with its EditText. The quantity is capped at getCount(): a larger entry
 * shows a short toast and is reset to the cap, and an empty field stores 0. Every edit posts a
 * CHOOSE_STOCK event on the RxBus so listeners can recompute totals.
 */
package com.calvebex.yilai.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.RefundGoodsListBean;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.api.ConfigCode;

/**
 * 退货实体第三层Adapter
 */

public class AddRefundItemAdapter extends BaseQuickAdapter<RefundGoodsListBean.OrderGoodsListOneBean.OrderGoodsListTwoBean, BaseViewHolder> {

    public AddRefundItemAdapter() {
        super(R.layout.item_refund_stock_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, RefundGoodsListBean.OrderGoodsListOneBean.OrderGoodsListTwoBean item) {
        holder.setText(R.id.tv_name, item.getSpecName());
        holder.setText(R.id.tv_num, item.getNum() + "");
        holder.setText(R.id.tv_count, item.getCount() + "");
        final EditText et_num = holder.getView(R.id.et_num);
        // The watcher from the previous bind is kept in the view's tag under R.id.et_num. It must
        // be removed before the setText below, or recycling this view would fire the old watcher
        // and write this item's text into the other item's etNum.
        Object oldWatcher = et_num.getTag(R.id.et_num);
        if (oldWatcher instanceof TextWatcher) {
            et_num.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        holder.setText(R.id.et_num, item.getEtNum() + "");

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Example: count 5 and input 8 resets the field to "5". That setText runs this
                    // method once more, where 5 is not greater than 5, so etNum becomes 5 and the
                    // event is posted for both passes.
                    if (Integer.parseInt(et_num.getText().toString().trim()) > item.getCount()) {
                        ToastUtils.showShort("输入不能大于可退数量");
                        et_num.setText(item.getCount() + "");
                        item.setEtNum(item.getCount());
                    } else {
                        item.setEtNum(Integer.parseInt(s.toString()));
                    }
                } else {
                    item.setEtNum(0);
                }
                RxBus.getDefault().post(new MessageEvent<>(ConfigCode.CHOOSE_STOCK));
            }
        };
        et_num.addTextChangedListener(watcher);
        // Stores the new watcher so the next bind of this view can detach it.
        et_num.setTag(R.id.et_num, watcher);

    }
}
