/*
 * Wraps one page of sell and return slips; each row is a flat set of strings, including type and
 * state codes, with getters only. Only the row type is Serializable, so a single row, not the
 * whole page, can be passed between screens.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of sell/return slips (fuzhuang/order/page).
 */
public class SellListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable: handed back to AddSellActivity as "_bean".
     */
    public static class ListBean implements Serializable {
        private String id;
        private String orderNo;
        private String type;// "6" sell, "7" return
        /**
         * state is a code string, compared as text, not as a number.
         */
        private String state;
        private String accountId;
        private String realName;
        private String toRealName;
        private String money;
        /**
         * money and sum are separate text values with no link kept between them here.
         */
        private String sum;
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

        public String getState() {
            return state;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getRealName() {
            return realName;
        }

        public String getToRealName() {
            return toRealName;
        }

        public String getMoney() {
            return money;
        }

        public String getSum() {
            return sum;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
