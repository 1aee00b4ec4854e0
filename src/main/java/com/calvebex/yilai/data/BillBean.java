/*
 * Holds a page of wallet entries, each with name, desc, money and createTime as strings and an int
 * type flag, all read-only.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Wallet bill (payments/page).
 */
public class BillBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String desc;
        private String money;
        /**
         * type reads 0 both when 0 is sent and when the value is absent, so an entry without a
         * type counts as the 0 case.
         */
        private int type;// 0 = income
        private String createTime;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getMoney() {
            return money;
        }

        public int getType() {
            return type;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
