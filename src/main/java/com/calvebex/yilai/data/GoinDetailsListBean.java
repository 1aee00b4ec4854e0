/*
 * Holds one fund record together with the list of orders it settles; the screen reads the record
 * fields and then walks the order list. Amounts and times are text, and the type flags are ints
 * that read 0 when absent.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Detail of one supplier fund record (payments/detail) with the orders it covers.
 */
public class GoinDetailsListBean {
    /**
     * Text, so summing it with the order amounts means parsing each value first.
     */
    private String money;
    private String content;
    private String createTime;
    private String paymentsNo;
    private String remark;
    /**
     * Applies to the whole record, separate from the per-order type in the nested list below.
     */
    private int type;
    /**
     * Null when the answer has no key for it; guard it before iterating.
     */
    private List<accountUserBusinessOrderListBean> accountUserBusinessOrderList;

    public String getMoney() {
        return money;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPaymentsNo() {
        return paymentsNo;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public List<accountUserBusinessOrderListBean> getAccountUserBusinessOrderList() {
        return accountUserBusinessOrderList;
    }

    /**
     * The lowercase class name matches the JSON key and is used as it stands.
     */
    public static class accountUserBusinessOrderListBean {
        private String id;
        private String orderNo;
        /**
         * Text, like the record's own money, so the per-order amounts need parsing before any
         * total is formed.
         */
        private String money;
        private int type;// 0 普通订单, 1 销售订单, 2 销售退货单

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getMoney() {
            return money;
        }

        public int getType() {
            return type;
        }
    }
}
