/*
 * Sends the address HTTP calls with OkGo: fetching the list, saving a new address, updating one,
 * changing the default and deleting. Each request is tagged with this instance so cancelTag can
 * abort all of them at once, and each result goes to the IListener given at construction, here
 * AddressPresenter. Success calls the matching IListener method, and any failure calls onErrorData
 * with the exception message. Every call except getAddressList needs the caller to supply the full
 * parameter set, including the session id.
 */
package com.calvebex.yilai.activity.user;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.data.AddressListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.SharePreUtil;

import java.util.List;

public class AddressModelImpl implements AddressView.Model {
    /**
     * Receives every result; set once in the constructor and never replaced.
     */
    private IListener iListener;



    public AddressModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        // Cancels only the requests tagged with this instance, leaving other OkGo traffic running.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void addAddress(HttpParams params) {
        // Sends the caller's params unchanged; the response body is ignored, and success only
        // signals the listener.
        OkGo.<LjbResponse<Object>>post("https://api.example/api/address/save").tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.onAddAddress();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        // super.onError runs JsonCallback's own error handling first, then the
                        // message goes to the listener.
                        super.onError(response);
                        iListener.onErrorData(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getAddressList() {
        HttpParams params = new HttpParams();
        // Unlike the other calls, this one builds its own params from the stored session id.
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        // Always asks for page 1 with up to 30 entries, so a user with more addresses gets only
        // the first 30.
        params.put("pageNumber", 1);
        params.put("pageSize", 30);
        OkGo.<LjbResponse<AddressListBean>>get("https://api.example/api/address/page")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<AddressListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<AddressListBean>> response) {
                        // Passes the list inside the response's data wrapper straight to the
                        // listener.
                        iListener.getAddressList( response.body().getData().getList());
                    }

                    @Override
                    public void onError(Response<LjbResponse<AddressListBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void editAddress(HttpParams params) {
        OkGo.<LjbResponse<Object>>post("https://api.example/api/address/update").tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.onEditAddress();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void setDefault(HttpParams params) {
        // Posts to the change endpoint; the caller supplies the address id and the session id.
        OkGo.<LjbResponse<Object>>post("https://api.example/api/address/change").tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.onSetDefault();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void delAddress(HttpParams params) {
        // The caller passes the address id under "ids".
        OkGo.<LjbResponse<Object>>post("https://api.example/api/address/delete").tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.onDelAddress();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(response.getException().getMessage());
                    }
                });
    }

    /**
     * Callback contract for request results: each success method matches one request, and
     * onErrorData serves all of them.
     */
    public interface IListener {
        void onErrorData(String msg);

        void onAddAddress();

        void getAddressList( List<AddressListBean.ListBean> list);

        void onEditAddress();

        void onSetDefault();

        void onDelAddress();
    }
}
