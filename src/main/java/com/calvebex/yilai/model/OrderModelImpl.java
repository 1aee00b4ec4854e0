/*
 * Runs the same order actions as BOrderModelImpl, each as one OkGo request tagged with this
 * instance. Results go to a single IListener: the unwrapped data on success, a bare signal for
 * state changes, or the exception message on failure. Only the list and detail calls differ, using
 * their own paths and OrderListBean and OrderInfoBean. The detail lookup is also backed by a cache
 * that never expires, as the express lookup is. One cancelTag call stops every pending request
 * together.
 */
package com.calvebex.yilai.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.data.ExpressBean;
import com.calvebex.yilai.data.OrderInfoBean;
import com.calvebex.yilai.data.OrderListBean;
import com.calvebex.yilai.data.PayBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.view.OrderView;

import java.util.List;

/**
 * Holds only the listener, so several requests can run at once and their callbacks come back in
 * whatever order the server replies.
 */
public class OrderModelImpl implements OrderView.Model {
    /**
     * Given once at construction and used by every callback, so it must be non-null before any
     * request is made.
     */
    private IListener iListener;

    public OrderModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        // Every request below is tagged with this, so this call stops all pending ones; call it
        // before the listener is discarded so no late callback reaches it.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void getOrderList(HttpParams httpParams) {
        OkGo.<LjbResponse<OrderListBean>>get("https://api.shop.example/api/order/orderPage")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<OrderListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<OrderListBean>> response) {
                        // Only the nested list is passed on, and the rest of the page object is
                        // dropped; which page is fetched depends entirely on httpParams.
                        iListener.getOrderList(response.body().getData().getList());
                    }

                    @Override
                    public void onError(Response<LjbResponse<OrderListBean>> response) {
                        // The base callback handles the failure before the listener gets the
                        // exception message, and each later request follows the same order.
                        super.onError(response);
                        iListener.onErrorData(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getOrderInfo(HttpParams httpParams) {
        OkGo.<LjbResponse<OrderInfoBean>>get("https://api.shop.example/api/order/detail")
                .tag(this)
                .cacheTime(-1L)
                .params(httpParams)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<OrderInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<OrderInfoBean>> response) {
                        iListener.getOrderInfo(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<OrderInfoBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(response.getException().getMessage());
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<OrderInfoBean>> response) {
                        // Cached details reach the listener through the same getOrderInfo call as
                        // a live reply, so stale data looks exactly like fresh.
                        super.onCacheSuccess(response);
                        iListener.getOrderInfo(response.body().getData());
                    }
                });
    }

    @Override
    public void cancel(HttpParams httpParams) {
        // The reply body is never read; the listener only learns that the state change succeeded
        // and must reload the order itself if it needs the new state.
        OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/order/updateOrderState")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.cancel();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void payment(HttpParams httpParams) {
        // This is the only POST in this class, so the parameters go in the form body; the PayBean
        // data is handed over unchanged.
        OkGo.<LjbResponse<PayBean>>post("https://api.shop.example/api/Order/payment")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<PayBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<PayBean>> response) {
                        iListener.payment(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<PayBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void remind(HttpParams httpParams) {
        // Typed as Object because nothing from the body is used; only success or failure reaches
        // the listener.
        OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/Order/remind")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.remind();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void confirm(HttpParams httpParams) {
        // Like cancel, remind and remove, success sends a bare signal with no data.
        OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/fuzhuang/order/updateState")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.confirm();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getExpress(HttpParams httpParams) {
        OkGo.<LjbResponse<ExpressBean>>get("https://api.shop.example/api/Order/getExpress")
                .tag(this)
                .cacheTime(-1L)
                .params(httpParams)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<ExpressBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<ExpressBean>> response) {
                        iListener.getExpress(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<ExpressBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(response.getException().getMessage());
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<ExpressBean>> response) {
                        super.onCacheSuccess(response);
                        // A cached reply and a live reply both arrive through getExpress, with
                        // nothing to tell them apart.
                        iListener.getExpress(response.body().getData());
                    }
                });
    }

    @Override
    public void remove(HttpParams httpParams) {
        // Success only calls remove(); this class keeps no list, so dropping the order from any
        // displayed list is left to the listener.
        OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/Order/remove")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.remove();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(response.getException().getMessage());
                    }
                });
    }

    /**
     * There is one callback per request, and onErrorData is shared by all of them, so the message
     * alone cannot show which call failed.
     */
    public interface IListener {
        void onErrorData(String msg);

        void getOrderList(List<OrderListBean.ListBean> list);

        void getOrderInfo(OrderInfoBean bean);

        void cancel();

        void payment(PayBean bean);

        void remind();

        void confirm();

        void remove();

        void getExpress(ExpressBean bean);
    }
}
