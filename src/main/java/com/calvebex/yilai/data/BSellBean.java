/*
 * Holds one goods' sale lines, each pairing an order number and time with an int num and a double
 * money. A line total is num times money in double arithmetic: 3 × 12.5 = 37.5.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Sales of one goods (fuzhuang/goods/getSell). The screen shows num * money.
 */
public class BSellBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String orderNo;
        private String createTime;
        private int num;
        private double money;
        /**
         * buy is an int with no setter; it reads 0 when absent.
         */
        private int buy;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getNum() {
            return num;
        }

        public double getMoney() {
            return money;
        }

        public int getBuy() {
            return buy;
        }
    }
}
