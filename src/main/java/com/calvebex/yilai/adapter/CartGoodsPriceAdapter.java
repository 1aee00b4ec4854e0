/*
 * Binds one editable quantity row per spec inside the add-to-cart panel. The up and down buttons
 * change the number in the field, store it on the bean and post CART_UP or CART_DOWN on RxBus.
 * Every non-empty text change, including those caused by the buttons, also posts CART_EDIT
 * carrying "text@position". The TextWatcher stored in the view tag is removed before the text is
 * reset, so binding a recycled row never fires the previous row's watcher.
 */
package com.calvebex.yilai.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.CartAddGoodsBean;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.api.ConfigCode;

public class CartGoodsPriceAdapter extends BaseQuickAdapter<CartAddGoodsBean.PricelistList, BaseViewHolder> {

    public CartGoodsPriceAdapter() {
        super(R.layout.item_details_goods_price);
    }

    /**
     * Written only by setClass; no binding logic in this adapter reads it.
     */
    private int mClass = -1;

    @Override
    protected void convert(BaseViewHolder helper, CartAddGoodsBean.PricelistList listBean) {
        helper.setText(R.id.tv_specname, listBean.getSpecName());
        EditText etNum = helper.getView(R.id.ev_num);
        // The watcher is removed before setText below. Otherwise the recycled view's old watcher
        // would treat the new value as an edit and post CART_EDIT with a stale position.
        Object oldWatcher = etNum.getTag(R.id.ev_num);
        if (oldWatcher instanceof TextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextView tvNum = helper.getView(R.id.tv_num);
        etNum.setText(listBean.getNum() + "");
        tvNum.setText(listBean.getNum() + "");
        helper.getView(R.id.tv_stock).setVisibility(View.VISIBLE);
        // An unlimited value of 0 means no stock cap: the stock label is hidden, and the up button
        // skips the stock comparison.
        if (listBean.getUnlimited() == 0) {
            helper.setText(R.id.tv_stock, "不限");
            helper.getView(R.id.tv_stock).setVisibility(View.INVISIBLE);
        } else {
            helper.setText(R.id.tv_stock, listBean.getStock() + "");
        }

        //数量增加
        helper.getView(R.id.tv_up).setOnClickListener(view -> {
            if (listBean.getUnlimited() == 0) {
                // Empty text counts as 0; parseInt throws NumberFormatException on non-numeric
                // text.
                etNum.setText((parseNum(etNum.getText().toString()) + 1) + "");
                listBean.setNum(Integer.parseInt(etNum.getText().toString()));
                RxBus.getDefault().post(new MessageEvent(ConfigCode.CART_UP));
            } else {
                // With a stock cap, the count rises only while it is below stock. At or above the
                // cap, a toast is shown and the field is clamped to the stock value, while the
                // bean keeps its last stored number.
                if (parseNum(etNum.getText().toString()) < listBean.getStock()) {
                    etNum.setText((parseNum(etNum.getText().toString()) + 1) + "");
                    listBean.setNum(Integer.parseInt(etNum.getText().toString()));
                    RxBus.getDefault().post(new MessageEvent(ConfigCode.CART_UP));
                } else {
                    ToastUtils.showShort("库存不足");
                    etNum.setText(listBean.getStock() + "");
                }
            }
        });

        //数量减少
        helper.getView(R.id.tv_down).setOnClickListener(view -> {
            // Returns early at zero, so the count never goes negative. Past this check the text is
            // non-empty, so parseInt on the next line gets digits for values the buttons produced.
            if (parseNum(etNum.getText().toString()) == 0) {
                return;
            }

            etNum.setText((Integer.parseInt(etNum.getText().toString()) - 1) + "");
            listBean.setNum(Integer.parseInt(etNum.getText().toString()));
            RxBus.getDefault().post(new MessageEvent(ConfigCode.CART_DOWN));
        });

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text posts nothing, so clearing the field does not send a zero. For
                // example, typing 3 into the third row posts "3@2".
                if (editable.toString().length()>0){
                    MyLogUtils.Log_e("addgoods发送对象2");
                    RxBus.getDefault().post(new MessageEvent(ConfigCode.CART_EDIT,editable.toString()+"@"+helper.getPosition()));
                }
            }
        };
        etNum.addTextChangedListener(watcher);
        // The watcher is saved under the same id so the next bind of this view can find it and
        // detach it.
        etNum.setTag(R.id.ev_num, watcher);
    }

    /**
     * Treats an empty field as 0 so button taps work after the user clears the text.
     */
    private static int parseNum(String text) {
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    public void setClass(int num) {
        mClass = num;
    }
}
