/*
 * Lists the price specs of one goods item, each with its stock and a quantity field changed by up
 * and down buttons. Each tap updates the field and writes the count back into the item's cartNum.
 * It then posts CART_UP or CART_DOWN on RxBus so another part of the app can react.
 */
package com.calvebex.yilai.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.AddGoodsBean;
import com.calvebex.yilai.api.ConfigCode;

public class SellGoodsPriceAdapter extends BaseQuickAdapter<AddGoodsBean.PricelistList, BaseViewHolder> {
    private int mClass = -1;

    public SellGoodsPriceAdapter() {
        super(R.layout.item_details_goods_price);

    }

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsBean.PricelistList item) {
        helper.setText(R.id.tv_specname, item.getSpecname());
        TextView evNum = helper.getView(R.id.ev_num);
        // The listeners read the count back from this view's text, not from the item, so the view
        // is the working value.
        evNum.setText(item.getCartNum()+"");
        // An unlimited value of 0 means no stock cap. The stock label then shows fixed text
        // instead of a number.
        if (item.getUnlimited()==0){
            helper.setText(R.id.tv_stock, "不限");
        }else {
            helper.setText(R.id.tv_stock, item.getStock()+"");
        }
        helper.getView(R.id.tv_up).setOnClickListener((view) -> {
            if (item.getUnlimited()==0){
                // With no cap, each tap adds one, stores it in cartNum and posts CART_UP.
                int num = parseNum(evNum.getText().toString()) + 1;
                evNum.setText(num + "");
                item.setCartNum(Integer.parseInt(evNum.getText().toString()));
                RxBus.getDefault().post(new MessageEvent(ConfigCode.CART_UP));
            }else {
                // Capped at stock. For example, with stock 3 and the field at 3, the tap changes
                // nothing and posts no event.
                if (parseNum(evNum.getText().toString()) < item.getStock()) {
                    int num = parseNum(evNum.getText().toString()) + 1;
                    evNum.setText(num + "");
                    item.setCartNum(Integer.parseInt(evNum.getText().toString()));
                    RxBus.getDefault().post(new MessageEvent(ConfigCode.CART_UP));
                }
            }

        });

        helper.getView(R.id.tv_down).setOnClickListener((view) -> {
            // At zero the tap is ignored, so the count never goes below 0 and no CART_DOWN is
            // posted.
            if (parseNum(evNum.getText().toString())==0){
                return;
            }
            int num = Integer.parseInt(evNum.getText().toString()) - 1;
            evNum.setText(num + "");
            item.setCartNum(Integer.parseInt(evNum.getText().toString()));
            RxBus.getDefault().post(new MessageEvent(ConfigCode.CART_DOWN));
        });
    }

    private static int parseNum(String text) {
        // Treats an empty field as 0, so a cleared field does not make Integer.parseInt throw.
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    public void setClass(int mClass) {
        this.mClass = mClass;
    }
}
