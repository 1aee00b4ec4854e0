/*
 * Binds the per-specification quantity rows of a cart editor. Each row shows the spec name, the
 * current cartNum in both an edit field and a label, and the stock. Up and down buttons change the
 * field, write it back to the item's cartNum and post CART_UP or CART_DOWN on the RxBus. Any
 * non-empty edit to the field also posts CART_EDIT with the new text and the row position.
 * Watchers are kept in the field's tag so a recycled view never carries two.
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
import com.calvebex.yilai.data.AddGoodsBean;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.api.ConfigCode;

public class GoodsPriceAdapter extends BaseQuickAdapter<AddGoodsBean.PricelistList, BaseViewHolder> {

    public GoodsPriceAdapter() {
        super(R.layout.item_details_goods_price);
    }

    private int mClass = -1;

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsBean.PricelistList item) {

        helper.setText(R.id.tv_specname, item.getSpecname());
        EditText ev_num = helper.getView(R.id.ev_num);
        TextView tv_num = helper.getView(R.id.tv_num);

        // A recycled EditText still holds the watcher from its previous binding. Removing it
        // before setText below keeps that stale watcher from posting CART_EDIT with an old
        // position. The new watcher is only added after the text is set, so binding itself posts
        // nothing.
        Object oldWatcher = ev_num.getTag(R.id.ev_num);
        if (oldWatcher instanceof TextWatcher) {
            ev_num.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        ev_num.setText(item.getCartNum() + "");
        tv_num.setText(item.getCartNum() + "");

        helper.getView(R.id.tv_stock).setVisibility(View.VISIBLE);
        // An unlimited value of 0 means there is no stock cap. The stock label is then made
        // invisible, and the up button never refuses.
        if (item.getUnlimited() == 0) {
            helper.setText(R.id.tv_stock, "不限");
            helper.getView(R.id.tv_stock).setVisibility(View.INVISIBLE);
        } else {
            helper.setText(R.id.tv_stock, item.getStock() + "");
        }


        // With a cap, the field rises only while it is below stock. For example, with stock 5 and
        // field 5 the tap toasts and rewrites "5". Each setText fires the watcher, which posts
        // CART_EDIT before cartNum is updated and CART_UP is posted.
        helper.getView(R.id.tv_up).setOnClickListener(view -> {
            if (item.getUnlimited() == 0) {
                ev_num.setText((readNum(ev_num) + 1) + "");

                item.setCartNum(Integer.parseInt(ev_num.getText().toString()));

                RxBus.getDefault().post(new MessageEvent<>(ConfigCode.CART_UP));
            } else if (readNum(ev_num) < item.getStock()) {
                ev_num.setText((readNum(ev_num) + 1) + "");

                item.setCartNum(Integer.parseInt(ev_num.getText().toString()));

                RxBus.getDefault().post(new MessageEvent<>(ConfigCode.CART_UP));
            } else {
                ToastUtils.showShort("库存不足");
                ev_num.setText(item.getStock() + "");
            }



        });

        // Decrement stops at 0, so the quantity never goes negative.
        helper.getView(R.id.tv_down).setOnClickListener(view -> {
            if (readNum(ev_num) == 0){
                return;
            }
            ev_num.setText((readNum(ev_num) - 1) + "");

            item.setCartNum(Integer.parseInt(ev_num.getText().toString()));

            RxBus.getDefault().post(new MessageEvent<>(ConfigCode.CART_DOWN));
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
                // An empty field posts nothing. Otherwise the payload is text, "@", then position;
                // for example, "3@2" means 3 in row 2.
                if (editable.toString().length() > 0) {
                    MyLogUtils.Log_e("addgoods发送对象1");
                    RxBus.getDefault().post(new MessageEvent<>(ConfigCode.CART_EDIT,editable.toString() + "@" + helper.getPosition()));
                }
            }
        };
        ev_num.addTextChangedListener(watcher);
        ev_num.setTag(R.id.ev_num, watcher);

    }

    /**
     * Treats an empty field as 0. Any other non-numeric text makes parseInt throw.
     */
    private int readNum(EditText ev) {
        String s = ev.getText().toString();
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    public void setClass(int mClass){
        this.mClass = mClass;

    }

}
