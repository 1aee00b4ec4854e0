/*
 * Holds a page of goods. Each ListBean carries identifiers, display fields, counters and a
 * goodsSpecAttributePriceList that gives stock per attributeName and specName pair. All fields are
 * read-only through getters. The flags state, isClass and unlimited are ints that default to 0
 * when absent, while stock, sellCount and the prices are strings.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Goods below their stock warning, for the boss.
 */
public class BYJGoodsListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String goodsNo;
        private String image;
        private int state;
        private int isClass;
        /**
         * stock is text both here and in each spec row, so comparing values needs parsing:
         * compared as strings, "9" sorts after "10".
         */
        private String stock;
        /**
         * unlimited is kept beside stock as its own int; this class doesn't combine the two.
         */
        private int unlimited;
        private String sellCount;
        private String price;
        private String oldPrice;
        private String oneName;
        private String storehouseName;
        private String createTime;
        private List<GoodsSpecAttributePriceListBean> goodsSpecAttributePriceList;

        public String getId() {
            return id;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getImage() {
            return image;
        }

        public int getState() {
            return state;
        }

        public int getIsClass() {
            return isClass;
        }

        public String getStock() {
            return stock;
        }

        public int getUnlimited() {
            return unlimited;
        }

        public String getSellCount() {
            return sellCount;
        }

        public String getPrice() {
            return price;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getOneName() {
            return oneName;
        }

        public String getStorehouseName() {
            return storehouseName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<GoodsSpecAttributePriceListBean> getGoodsSpecAttributePriceList() {
            return goodsSpecAttributePriceList;
        }

        /**
         * One row per attributeName and specName pair, with that pair's stock. The list is flat,
         * so a view grouped by attribute has to collect the rows that share an attributeName.
         */
        public static class GoodsSpecAttributePriceListBean {
            private String attributeName;
            private String specName;
            private String stock;

            public String getAttributeName() {
                return attributeName;
            }

            public String getSpecName() {
                return specName;
            }

            public String getStock() {
                return stock;
            }
        }
    }
}
