/*
 * Holds a page of listBean rows, each with id, orderNo, money, day and createTime, all strings
 * read through getters.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Unsettled supplier orders (account/user/business/order/pageTwo).
 */
public class DaiOrderListBean {
    private List<listBean> list;

    public List<listBean> getList() {
        return list;
    }

    public static class listBean {
        private String id;
        private String orderNo;
        private String money;
        /**
         * day is kept as text; using it as a number needs parsing: Integer.parseInt("7") gives 7.
         */
        private String day;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getMoney() {
            return money;
        }

        public String getDay() {
            return day;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
