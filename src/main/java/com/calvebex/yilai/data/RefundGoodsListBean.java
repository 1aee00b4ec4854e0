/*
 * Describes one refundable goods item as a tree: the goods number and two labels, then attribute
 * groups, each with spec rows. The leaf rows mix server values (id, count, money) with etNum, the
 * one settable field, which holds what the user typed so the screen can read it back when building
 * a refund. etNum starts at 0 on every row until set.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Refundable goods of an order (refund/order/refundGoods).
 */
public class RefundGoodsListBean {
    private String goodsNo;
    private String labelNameOne;
    private String labelNameTwo;
    private List<OrderGoodsListOneBean> orderGoodsListOne;

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getLabelNameOne() {
        return labelNameOne;
    }

    public String getLabelNameTwo() {
        return labelNameTwo;
    }

    public List<OrderGoodsListOneBean> getOrderGoodsListOne() {
        return orderGoodsListOne;
    }

    /**
     * One attribute group with its own image and its own spec rows.
     */
    public static class OrderGoodsListOneBean {
        private String attributeName;
        private String specAttrImage;
        private List<OrderGoodsListTwoBean> orderGoodsListTwo;

        public String getAttributeName() {
            return attributeName;
        }

        public String getSpecAttrImage() {
            return specAttrImage;
        }

        public List<OrderGoodsListTwoBean> getOrderGoodsListTwo() {
            return orderGoodsListTwo;
        }

        public static class OrderGoodsListTwoBean {
            private String id;
            private String specName;
            private String num;
            private int count;// refundable pieces
            /**
             * money is held as a number rather than text, so a caller can do arithmetic with it
             * directly.
             */
            private double money;
            private int etNum;// pieces entered by the user, not sent by the server

            public String getId() {
                return id;
            }

            public String getSpecName() {
                return specName;
            }

            public String getNum() {
                return num;
            }

            public int getCount() {
                return count;
            }

            public double getMoney() {
                return money;
            }

            public int getEtNum() {
                return etNum;
            }

            /**
             * Stores the value as given; any limit against count has to be applied by the caller.
             */
            public void setEtNum(int etNum) {
                this.etNum = etNum;
            }
        }
    }
}
