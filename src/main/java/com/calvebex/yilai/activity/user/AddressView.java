/*
 * Groups the three interfaces of the address screen: Model performs requests, Presenter exposes
 * the same requests to the screen, and View receives one success callback per request plus a
 * shared error callback.
 */
package com.calvebex.yilai.activity.user;

import com.lzy.okgo.model.HttpParams;
import com.calvebex.yilai.data.AddressListBean;

import java.util.List;

public class AddressView {
    public interface Model {
        void addAddress(HttpParams params);


        void getAddressList();

        void editAddress(HttpParams params);

        void setDefault(HttpParams params);

        void delAddress(HttpParams params);

        /**
         * Aborts every request the model has in flight.
         */
        void cancelTag();

    }

    public interface View {


        void onAddAddress();

        void getAddressList(List<AddressListBean.ListBean> list);

        void onEditAddress();

        void onSetDefault();

        void onDelAddress();

        void onErrorData(String msg);

    }

    public interface Presenter {
        void addAddress(HttpParams params);


        void getAddressList();

        void editAddress(HttpParams params);

        void setDefault(HttpParams params);

        void delAddress(HttpParams params);

        void cancelTag();
    }
}
