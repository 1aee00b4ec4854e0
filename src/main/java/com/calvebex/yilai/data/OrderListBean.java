/*
 * Holds one page of shopper orders as a read-only tree: the page holds orders (ListBean), each
 * order holds goods (GoodsBean), each goods item holds attribute groups, and each group holds spec
 * rows with a piece count. No type here has setters or logic, so values are only read once filled,
 * and any list getter returns null for a level that was never set. Money, counts and freight stay
 * as text, while state and refundState are ints.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * One page of shopper orders (order/orderPage).
 */
public class OrderListBean {
    /**
     * Orders of this page in the order given; null until filled.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String orderNo;
        private int state;
        private int refundState;
        private String refundOrderId;
        /**
         * Money, piece count and freight stay as strings, so any arithmetic on them needs parsing
         * by the caller first.
         */
        private String money;
        private String nums;
        private String freight;
        private String freightName;
        private String logisticCode;
        /**
         * Goods of this order; each item carries its own attribute and spec breakdown.
         */
        private List<GoodsBean> orderGoodsList;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getState() {
            return state;
        }

        public int getRefundState() {
            return refundState;
        }

        public String getRefundOrderId() {
            return refundOrderId;
        }

        public String getMoney() {
            return money;
        }

        public String getNums() {
            return nums;
        }

        public String getFreight() {
            return freight;
        }

        public String getFreightName() {
            return freightName;
        }

        public String getLogisticCode() {
            return logisticCode;
        }

        public List<GoodsBean> getOrderGoodsList() {
            return orderGoodsList;
        }
    }

    public static class GoodsBean {
        private String goodsName;
        private String specAttrImage;
        private String vipPrice;
        private String num;
        private List<OrderGoodsListOneBean> orderGoodsListOne;

        public String getGoodsName() {
            return goodsName;
        }

        public String getSpecAttrImage() {
            return specAttrImage;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getNum() {
            return num;
        }

        public List<OrderGoodsListOneBean> getOrderGoodsListOne() {
            return orderGoodsListOne;
        }

        /**
         * One attribute group; its name heads the spec rows held in orderGoodsListTwo.
         */
        public static class OrderGoodsListOneBean {
            private String attributeName;
            private List<OrderGoodsListTwoBean> orderGoodsListTwo;

            public String getAttributeName() {
                return attributeName;
            }

            public List<OrderGoodsListTwoBean> getOrderGoodsListTwo() {
                return orderGoodsListTwo;
            }

            /**
             * Leaf level of the tree: one spec name with its piece count as text.
             */
            public static class OrderGoodsListTwoBean {
                private String specName;
                private String num;

                public String getSpecName() {
                    return specName;
                }

                public String getNum() {
                    return num;
                }
            }
        }
    }
}
