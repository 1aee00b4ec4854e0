/*
 * Wraps one page of payments as a list of flat string rows; the outer page is not Serializable, so
 * only single rows can be passed between screens this way.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a customer's payments (fuzhuang/payments/page).
 */
public class PaymentsPageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable: travels to ArrearsDetailsActivity as "_bean".
     */
    public static class ListBean implements Serializable {
        private String id;
        private String mType;// "11" receipt, "12" refund
        /**
         * Amount as text, so parse it before any sum.
         */
        private String money;
        private String payType;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getmType() {
            return mType;
        }

        public String getMoney() {
            return money;
        }

        public String getPayType() {
            return payType;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
