package com.calvebex.yilai.view;

import com.lzy.okgo.model.HttpParams;
import com.calvebex.yilai.data.BOrderInfoBean;
import com.calvebex.yilai.data.BOrderListBean;
import com.calvebex.yilai.data.ExpressBean;
import com.calvebex.yilai.data.PayBean;

import java.util.List;

/**
 * Groups the Model and View contracts of the merchant order screens. The class itself has no members.
 */
public class BOrderView {
    public interface Model {
        void getOrderList(HttpParams httpParams);

        void getOrderInfo(HttpParams httpParams);

        void cancel(HttpParams httpParams);

        void payment(HttpParams httpParams);

        void remind(HttpParams httpParams);

        void confirm(HttpParams httpParams);

        void getExpress(HttpParams httpParams);

        void remove(HttpParams httpParams);

        void cancelTag();
    }

    /**
     * One callback per request; onErrorData is the only failure callback for every request.
     */
    public interface View {
        void getOrderList(List<BOrderListBean.ListBean> list);

        void getOrderInfo(BOrderInfoBean bean);

        void cancel();

        void payment(PayBean bean);

        void remind();

        void confirm();

        void remove();

        void getExpress(ExpressBean bean);

        void onErrorData(String msg);
    }
}
