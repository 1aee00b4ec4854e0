/*
 * Stock-take data for one goods in two parts: checkList lists earlier counts, and
 * goodsSpecStockList holds current stock per colour, then per size. Only the per-size etNum is
 * writable, and it holds the user's entry beside the server stock.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Stock-take of one goods (fuzhuang/goods/check).
 */
public class BCheckGoodsBean {
    private List<CheckListBean> checkList;
    private List<GoodsSpecStockListBean> goodsSpecStockList;

    public List<CheckListBean> getCheckList() {
        return checkList;
    }

    public List<GoodsSpecStockListBean> getGoodsSpecStockList() {
        return goodsSpecStockList;
    }

    /**
     * One earlier count: who made it, the number and when.
     */
    public static class CheckListBean {
        private String realName;
        /**
         * The count is a String, so it needs parsing before any comparison.
         */
        private String num;
        private String createTime;

        public String getRealName() {
            return realName;
        }

        public String getNum() {
            return num;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * One colour with its image, its total stock as a String, and its sizes.
     */
    public static class GoodsSpecStockListBean {
        private String name;
        private String image;
        private String stock;
        private List<GoodsSpecAttributePriceListBean> goodsSpecAttributePriceList;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getStock() {
            return stock;
        }

        public List<GoodsSpecAttributePriceListBean> getGoodsSpecAttributePriceList() {
            return goodsSpecAttributePriceList;
        }

        /**
         * One size. It is the only level that carries an id, which ties an entered count to a
         * specific size.
         */
        public static class GoodsSpecAttributePriceListBean {
            private String id;
            private String name;
            /**
             * Server stock is a String while etNum is an int, so comparing them means parsing
             * stock, for example "12" against an entered 10 gives a difference of -2.
             */
            private String stock;
            private int etNum;// the counted stock the user enters

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getStock() {
                return stock;
            }

            public int getEtNum() {
                return etNum;
            }

            /**
             * Overwrites the entered count; before any call it stays at 0.
             */
            public void setEtNum(int etNum) {
                this.etNum = etNum;
            }
        }
    }
}
