/*
 * Sits between the address screen and AddressModelImpl: request methods from AddressView.Presenter
 * forward to the model, and result callbacks from the model's IListener forward to the view. It
 * adds no logic of its own, so the view sees results exactly as the model reports them.
 */
package com.calvebex.yilai.activity.user;

import com.lzy.okgo.model.HttpParams;
import com.calvebex.yilai.data.AddressListBean;

import java.util.List;

public class AddressPresenter implements AddressView.Presenter, AddressModelImpl.IListener {
    private AddressView.View view;
    private AddressModelImpl model;

    public AddressPresenter(AddressView.View view) {
        this.view = view;
        // The model is created here with this presenter as its listener, so every request result
        // comes back through the methods above.
        model = new AddressModelImpl(this);
    }


    @Override
    public void onErrorData(String msg) {
        view.onErrorData(msg);
    }

    @Override
    public void onAddAddress() {
        view.onAddAddress();
    }

    @Override
    public void getAddressList(List<AddressListBean.ListBean> list) {
        view.getAddressList(list);
    }

    @Override
    public void onEditAddress() {
        view.onEditAddress();
    }

    @Override
    public void onSetDefault() {
        view.onSetDefault();
    }

    @Override
    public void onDelAddress() {
        view.onDelAddress();
    }

    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void addAddress(HttpParams params) {
        model.addAddress(params);
    }

    @Override
    public void getAddressList() {
        model.getAddressList();
    }

    @Override
    public void editAddress(HttpParams params) {
        model.editAddress(params);
    }

    @Override
    public void setDefault(HttpParams params) {
        model.setDefault(params);
    }

    @Override
    public void delAddress(HttpParams params) {
        model.delAddress(params);
    }
}
