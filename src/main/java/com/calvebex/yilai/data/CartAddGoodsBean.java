/*
 * Holds one goods' editable spec sheet. The top level has name, image, price and isClass, then
 * goods as ListBean rows; each row is an attributeName with its own num and a specCart of
 * PricelistList entries. Only the two num fields have setters, so they are the only values editing
 * can change. The row num and the entry nums are stored separately, and nothing here keeps the row
 * num equal to the sum of its entries.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * One cart line's spec sheet for editing (fuzhuang/goods/cart/detail): colours, each with
 * its sizes and counts.
 */
public class CartAddGoodsBean {
    private String name;
    private String image;
    private String price;
    private int isClass;
    private List<ListBean> goods;

    public String getName() {
        return name;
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

    public List<ListBean> getGoods() {
        return goods;
    }

    public static class ListBean {
        private String attributeName;
        private int num;
        private List<PricelistList> specCart;

        public String getAttributeName() {
            return attributeName;
        }

        public int getNum() {
            return num;
        }

        /**
         * Setting the row count leaves the entries in specCart untouched: setNum(5) leaves entries
         * that sum to 3 as they were.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public List<PricelistList> getSpecCart() {
            return specCart;
        }
    }

    public static class PricelistList {
        private String cId;
        private String specId;
        private String specName;
        private int stock;
        private int unlimited;
        /**
         * num and stock are both ints, so they compare directly; setNum applies no bound against
         * stock or unlimited.
         */
        private int num;

        /**
         * The getter is spelled getcId, following the cId field name.
         */
        public String getcId() {
            return cId;
        }

        public String getSpecId() {
            return specId;
        }

        public String getSpecName() {
            return specName;
        }

        public int getStock() {
            return stock;
        }

        public int getUnlimited() {
            return unlimited;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
