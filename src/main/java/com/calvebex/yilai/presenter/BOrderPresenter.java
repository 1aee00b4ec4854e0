/*
 * Two requests go from the view to BOrderModelImpl, the order list and one order's detail, and
 * each model callback is handed unchanged to the same-named method of the view. Results arrive
 * later through the listener methods, for example getOrderList(List) or onErrorData, not as return
 * values.
 */
package com.calvebex.yilai.presenter;

import com.lzy.okgo.model.HttpParams;
import com.calvebex.yilai.data.BOrderInfoBean;
import com.calvebex.yilai.data.BOrderListBean;
import com.calvebex.yilai.data.ExpressBean;
import com.calvebex.yilai.data.PayBean;
import com.calvebex.yilai.model.BOrderModelImpl;
import com.calvebex.yilai.view.BOrderView;

import java.util.List;

/**
 * Pass-through between the view and the model, with no state of its own. The model is built with
 * this as its listener, so results reach the view given here.
 */
public class BOrderPresenter implements BOrderModelImpl.IListener {
    /**
     * The view stays held for the presenter's whole life, so every callback reaches it.
     */
    private BOrderView.View view;
    private BOrderModelImpl model;

    public BOrderPresenter(BOrderView.View view) {
        this.view = view;
        // The view is set before the model exists, so any callback from the model finds it in
        // place.
        model = new BOrderModelImpl(this);
    }

    /**
     * The params go to the model as they are; the list comes back through getOrderList(List) or an
     * error through onErrorData.
     */
    public void getOrderList(HttpParams params) {
        model.getOrderList(params);
    }

    public void getOrderInfo(HttpParams params) {
        model.getOrderInfo(params);
    }

    /**
     * The model's error message reaches the view unchanged.
     */
    @Override
    public void onErrorData(String msg) {
        view.onErrorData(msg);
    }

    @Override
    public void getOrderList(List<BOrderListBean.ListBean> list) {
        view.getOrderList(list);
    }

    @Override
    public void getOrderInfo(BOrderInfoBean bean) {
        view.getOrderInfo(bean);
    }

    @Override
    public void cancel() {
        view.cancel();
    }

    @Override
    public void payment(PayBean bean) {
        view.payment(bean);
    }

    @Override
    public void remind() {
        view.remind();
    }

    @Override
    public void confirm() {
        view.confirm();
    }

    @Override
    public void remove() {
        view.remove();
    }

    @Override
    public void getExpress(ExpressBean bean) {
        view.getExpress(bean);
    }
}
