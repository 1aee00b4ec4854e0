/*
 * Wraps one page of goods rows; each row is a flat set of strings plus two int flags, isClass and
 * state, with getters only.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * One page of goods for a sell or return slip.
 */
public class SellGoodsListBean {
    /**
     * Rows in the order given; null until filled.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String goodsNo;
        private String image;
        /**
         * Price is text; parse it before any math.
         */
        private String price;
        private int isClass;// 1 normal, 2 特价, 3 清仓
        private int state;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public int getIsClass() {
            return isClass;
        }

        public int getState() {
            return state;
        }
    }
}
