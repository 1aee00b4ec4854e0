/*
 * Holds a page of one customer's bills. There are no setters, so the values stay as received.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * A customer's bills (fuzhuang/order/accountOrderPage). type "6" is a sale, "7" a return.
 */
public class AccountOrderPageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * One bill row, with every field as a String.
         */
        private String id;
        private String orderNo;
        /**
         * Compare type with equals against "6" or "7", never by identity.
         */
        private String type;
        /**
         * num and money stay text exactly as sent, so any sum or comparison must parse them first.
         */
        private String num;
        private String money;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getType() {
            return type;
        }

        public String getNum() {
            return num;
        }

        public String getMoney() {
            return money;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
