/*
 * Holds what a printed sell slip needs: business contact lines, totals as text, and goods blocks
 * made of rows of cells.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Print data of a sell slip (fuzhuang/order/orderPrint).
 */
public class SellInfoPrintBean {
    private String businessMobile;
    private String businessAddress;
    private String nums;
    private String oldMoney;
    private List<GoodsListBean> goodsList;

    public String getBusinessMobile() {
        return businessMobile;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getNums() {
        return nums;
    }

    public String getOldMoney() {
        return oldMoney;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * One goods block: rows of cells, each row printed as one line.
     */
    public static class GoodsListBean {
        /**
         * Outer list holds the rows, inner list the cells of that row in order; rows may differ in
         * cell count.
         */
        private List<List<RowListBean>> rowList;

        public List<List<RowListBean>> getRowList() {
            return rowList;
        }

        public static class RowListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
