/*
 * Six requests go from the view to OrderModelImpl: the order list, one order's detail, cancel,
 * remind, confirm and remove. Each answer comes back through a listener method and is handed
 * unchanged to the same-named method of the view, and payment and express results are forwarded
 * the same way. Request methods take HttpParams and return nothing; the matching no-argument or
 * bean-taking method is the model's reply.
 */
package com.calvebex.yilai.presenter;

import com.lzy.okgo.model.HttpParams;
import com.calvebex.yilai.data.OrderInfoBean;
import com.calvebex.yilai.data.OrderListBean;
import com.calvebex.yilai.data.ExpressBean;
import com.calvebex.yilai.data.PayBean;
import com.calvebex.yilai.model.OrderModelImpl;
import com.calvebex.yilai.view.OrderView;

import java.util.List;

/**
 * Pass-through between the view and the model, with no state of its own. The model is built with
 * this as its listener, so results reach the view given here.
 */
public class OrderPresenter implements OrderModelImpl.IListener {
    private OrderView.View view;
    private OrderModelImpl model;

    public OrderPresenter(OrderView.View view) {
        this.view = view;
        // The view is set before the model exists, so any callback from the model finds it in
        // place.
        model = new OrderModelImpl(this);
    }

    public void getOrderList(HttpParams params) {
        model.getOrderList(params);
    }

    public void getOrderInfo(HttpParams params) {
        model.getOrderInfo(params);
    }

    /**
     * This cancel takes params and starts the request; the no-argument cancel further down is the
     * model's reply.
     */
    public void cancel(HttpParams params) {
        model.cancel(params);
    }

    public void remind(HttpParams params) {
        model.remind(params);
    }

    public void confirm(HttpParams params) {
        model.confirm(params);
    }

    public void remove(HttpParams params) {
        model.remove(params);
    }

    /**
     * Any failed request reports here with the model's message, which reaches the view unchanged.
     */
    @Override
    public void onErrorData(String msg) {
        view.onErrorData(msg);
    }

    @Override
    public void getOrderList(List<OrderListBean.ListBean> list) {
        view.getOrderList(list);
    }

    @Override
    public void getOrderInfo(OrderInfoBean bean) {
        view.getOrderInfo(bean);
    }

    /**
     * Called by the model once a cancel request succeeds.
     */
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
