/*
 * Wraps one page of customer rows; each row holds the account id, name, arrears amount as text and
 * a flag string. Only the rows are Serializable.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of customers with their arrears (fuzhuang/account/userIsArrearsPage).
 */
public class UserIsArrearsPageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable: travels to ArrearsActivity as "_bean".
     */
    public static class ListBean implements Serializable {
        private String accountId;
        private String realName;
        /**
         * Amount as text, kept apart from the isArrears flag.
         */
        private String arrears;
        private String isArrears;// "0" or "1"

        public String getAccountId() {
            return accountId;
        }

        public String getRealName() {
            return realName;
        }

        public String getArrears() {
            return arrears;
        }

        public String getIsArrears() {
            return isArrears;
        }
    }
}
